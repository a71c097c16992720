/*
 * Connects to the billing client as soon as it is built. Once setup reports OK, it tells the
 * updates listener and then asks for the details of every id in SKUS, passing a product-to-price
 * map to the activity. A purchase starts by fetching the one product's details and launching the
 * store flow with them. The client reports the outcome to this object's onPurchasesUpdated, and
 * queryPurchases feeds owned products to the same listener method. Every store call uses the one
 * client built in the constructor, and every details query goes through querySkuDetails, which
 * logs failed answers and drops them.
 */
package com.dravino.mapquiz.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dravino.mapquiz.MapQuizActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to the store for MapQuizActivity. It connects on construction, then reports that billing
 * is ready and hands the prices of the app's products to MapQuizActivity.updatePrices. Bought and
 * owned products go to the BillingUpdatesListener; a cancelled or failed flow is only logged.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Log tag shared by every warning and info line written here.
     */
    private static final String TAG = "BillingManager";

    /** The product ids that BillingInterface sells. */
    private static final List<String> SKUS = Arrays.asList(
            "sweden.purchased", "us.purchased", "india.purchased", "japan.purchased",
            "uk.purchased", "turkey.purchased", "germany.purchased", "indonesia.purchased",
            "france.purchased", "spain.purchased", "italy.purchased", "brazil.purchased",
            "china.purchased", "nigeria.purchased", "mexico.purchased", "southkorea.purchased",
            "russia.purchased", "philippines.purchased", "egypt.purchased", "vietnam.purchased",
            "thailand.purchased", "tanzania.purchased", "colombia.purchased",
            "argentina.purchased", "uganda.purchased", "switzerland.purchased",
            "ireland.purchased", "caribbean.purchased", "northwestafrica.purchased",
            "libya.purchased", "kenya.purchased", "ethiopia.purchased", "chile.purchased",
            "canada.purchased", "iran.purchased", "greenland.purchased", "uruguay.purchased",
            "bolivia.purchased", "peru.purchased", "venezuela.purchased", "ecuador.purchased",
            "paraguay.purchased", "guyana.purchased", "suriname.purchased", "madagascar.purchased",
            "cambodia.purchased", "bangladesh.purchased", "australia.purchased",
            "newzealand.purchased", "hongkong.purchased", "azerbaijan.purchased",
            "benelux.purchased", "malaysia.purchased", "mongolia.purchased", "nepal.purchased",
            "centralamerica.purchased", "middleeast.purchased", "worldpackage.purchased",
            "europepackage.purchased", "asiapackage.purchased", "americaspackage.purchased",
            "africapackage.purchased", "oceaniapackage.purchased");

    /**
     * Within this class, onBillingClientSetupFinished fires only after an OK setup, and
     * onPurchasesUpdated fires both for a finished purchase flow and for queryPurchases.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    /**
     * Used as the client's context, as the activity that hosts the purchase flow, and as the
     * receiver of the price map.
     */
    private final MapQuizActivity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    /**
     * Built with this object as its purchases listener, so every purchase flow's outcome comes
     * back through onPurchasesUpdated below.
     */
    private final BillingClient mBillingClient;

    public BillingManager(MapQuizActivity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        // The Play Billing library's build() rejects a builder on which enablePendingPurchases was
        // not called.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On failure nothing retries, so the listener never hears of setup and no prices
                // are fetched.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.w(TAG, "Billing setup failed: " + billingResult.getResponseCode());
                    return;
                }
                // The listener is told before prices are requested, so whatever it does on setup
                // comes ahead of updatePrices.
                mBillingUpdatesListener.onBillingClientSetupFinished();
                querySkuDetails(SKUS, BillingClient.SkuType.INAPP, (result, skuDetailsList) -> {
                    // LinkedHashMap keeps the order in which the store listed the details; a
                    // product id listed twice keeps only its last price.
                    Map<String, String> prices = new LinkedHashMap<>();
                    for (SkuDetails details : skuDetailsList) {
                        prices.put(details.getSku(), details.getPrice());
                    }
                    mActivity.updatePrices(prices);
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; nothing reconnects, so later queries go to the disconnected client.
                Log.w(TAG, "Billing service disconnected");
            }
        });
    }

    /** Launches the store's purchase flow for one product; its outcome comes to onPurchasesUpdated. */
    public void initiatePurchaseFlow(String skuId, String billingType) {
        // Queries only the given id. If the store returns no details for it, no flow is launched
        // and the listener hears nothing.
        querySkuDetails(Collections.singletonList(skuId), billingType, (result, skuDetailsList) -> {
            for (SkuDetails details : skuDetailsList) {
                mBillingClient.launchBillingFlow(mActivity,
                        BillingFlowParams.newBuilder().setSkuDetails(details).build());
            }
        });
    }

    /** Hands the products that the store says are owned to the listener. */
    public void queryPurchases() {
        // Only in-app products are asked for. On OK, the list, even an empty one, goes to the same
        // listener method as a new purchase, so the listener cannot tell a restore from a fresh
        // buy.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mBillingUpdatesListener.onPurchasesUpdated(purchases);
            } else {
                Log.w(TAG, "Purchases query failed: " + billingResult.getResponseCode());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK result with a null list counts as no purchase. A cancelled or failed flow is
        // logged only at info level.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            mBillingUpdatesListener.onPurchasesUpdated(purchases);
        } else {
            Log.i(TAG, "Purchase flow ended without a purchase: " + billingResult.getResponseCode());
        }
    }

    /**
     * Calls the listener only for an OK answer with a non-null list, so callers can loop without
     * null checks; on any failure they get no callback.
     */
    private void querySkuDetails(List<String> skus, String skuType, SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        mBillingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
            } else {
                Log.w(TAG, "Product details query failed: " + billingResult.getResponseCode());
            }
        });
    }
}
