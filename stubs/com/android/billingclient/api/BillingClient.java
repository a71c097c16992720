// Stand-in for Google Play Billing's client, which the registries here do not serve. It plays the
// store for this app alone: products.properties lists the products and their prices, a purchase
// flow is cancelled unless a test has called payNextPurchase(), and bought products stay owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static final Properties PRODUCTS = new Properties();
    private static final Set<String> OWNED = new LinkedHashSet<>();
    private static boolean payNext;

    static {
        try (InputStream in = BillingClient.class.getResourceAsStream("products.properties")) {
            PRODUCTS.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** For tests only: the next purchase flow is paid instead of cancelled. */
    public static void payNextPurchase() {
        payNext = true;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK at once, in the calling thread; Play Billing connects to the store
        // asynchronously and can report a failed setup.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            if (PRODUCTS.containsKey(sku)) {
                details.add(new SkuDetails(sku, PRODUCTS.getProperty(sku)));
            }
        }
        // Answers in the calling thread and ignores the product type; Play Billing answers later,
        // from the store.
        detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.getSku();
        // No purchase screen is shown, and the listener is called before this returns; in Play
        // Billing the user completes or cancels the flow and the outcome arrives later.
        if (payNext) {
            payNext = false;
            OWNED.add(sku);
            List<Purchase> bought = new ArrayList<>();
            bought.add(new Purchase(sku));
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought);
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : OWNED) {
            purchases.add(new Purchase(sku));
        }
        purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }
}
