/*
 * Exposes billing actions to page script. initBillingManager builds a BillingManager from the
 * activity and update listener stored by the constructor. Each make...Purchase method then starts
 * an in-app purchase flow for one fixed product id, and queryPurchases asks the manager for owned
 * purchases. No result goes back to the script call; outcomes reach the BillingUpdatesListener
 * given to the constructor. initBillingManager must run before any purchase or query method,
 * because those use mBillingManager, which stays null until then.
 */
package com.dravino.mapquiz;

import android.webkit.JavascriptInterface;

import com.android.billingclient.api.BillingClient;
import com.dravino.mapquiz.billing.BillingManager;

public class BillingInterface {
    /**
     * Set only by initBillingManager; every purchase method and queryPurchases go through it.
     */
    BillingManager mBillingManager;
    /**
     * Listener passed to BillingManager so purchase and query results are reported back outside
     * this class.
     */
    BillingManager.BillingUpdatesListener updateListener;
    MapQuizActivity activity;

    /**
     * Only stores its arguments, so no BillingManager exists until script calls
     * initBillingManager.
     */
    public BillingInterface(BillingManager.BillingUpdatesListener ul, MapQuizActivity mqa){
        updateListener = ul;
        activity = mqa;
    }

    @JavascriptInterface
    public void hideAd() {
    }

    @JavascriptInterface
    public void showAd() {
    }

    @JavascriptInterface
    public void showConsentForm() {
    }

    @JavascriptInterface
    public void initBillingManager() {
        // Each call builds a fresh manager and replaces the previous one held in the field.
        mBillingManager = new BillingManager(activity, updateListener);
    }

    @JavascriptInterface
    public void makePurchase() {
        // The method name has no region, but the product id it starts is "sweden.purchased". INAPP
        // marks it as a one-time product rather than a subscription, and the id has to match an
        // in-app product set up for the app.
        mBillingManager.initiatePurchaseFlow("sweden.purchased", BillingClient.SkuType.INAPP);
    }

/**
 * From here on, each method follows one pattern: the id is the lowercase region name followed by
 * ".purchased", here "us.purchased".
 */
@JavascriptInterface
    public void makeUSPurchase() {
        mBillingManager.initiatePurchaseFlow("us.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeIndiaPurchase() {
        mBillingManager.initiatePurchaseFlow("india.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeJapanPurchase() {
        mBillingManager.initiatePurchaseFlow("japan.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeUKPurchase() {
        mBillingManager.initiatePurchaseFlow("uk.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeTurkeyPurchase() {
        mBillingManager.initiatePurchaseFlow("turkey.purchased", BillingClient.SkuType.INAPP);
    }
/**
 * Same pattern as the methods above, with the id "germany.purchased". Adding a region means one
 * more method with its own id string.
 */
@JavascriptInterface
    public void makeGermanyPurchase() {
        mBillingManager.initiatePurchaseFlow("germany.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeIndonesiaPurchase() {
        mBillingManager.initiatePurchaseFlow("indonesia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeFrancePurchase() {
        mBillingManager.initiatePurchaseFlow("france.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeSpainPurchase() {
        mBillingManager.initiatePurchaseFlow("spain.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeItalyPurchase() {
        mBillingManager.initiatePurchaseFlow("italy.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeBrazilPurchase() {
        mBillingManager.initiatePurchaseFlow("brazil.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeChinaPurchase() {
        mBillingManager.initiatePurchaseFlow("china.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeNigeriaPurchase() {
        mBillingManager.initiatePurchaseFlow("nigeria.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeMexicoPurchase() {
        mBillingManager.initiatePurchaseFlow("mexico.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeSouthKoreaPurchase() {
        // Words of a multi-word region are joined with no separator, so South Korea becomes
        // "southkorea.purchased".
        mBillingManager.initiatePurchaseFlow("southkorea.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeRussiaPurchase() {
        mBillingManager.initiatePurchaseFlow("russia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makePhilippinesPurchase() {
        mBillingManager.initiatePurchaseFlow("philippines.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeEgyptPurchase() {
        mBillingManager.initiatePurchaseFlow("egypt.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeVietnamPurchase() {
        mBillingManager.initiatePurchaseFlow("vietnam.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeThailandPurchase() {
        mBillingManager.initiatePurchaseFlow("thailand.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeTanzaniaPurchase() {
        mBillingManager.initiatePurchaseFlow("tanzania.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeColombiaPurchase() {
        mBillingManager.initiatePurchaseFlow("colombia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeArgentinaPurchase() {
        mBillingManager.initiatePurchaseFlow("argentina.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeUgandaPurchase() {
        mBillingManager.initiatePurchaseFlow("uganda.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeSwitzerlandPurchase() {
        mBillingManager.initiatePurchaseFlow("switzerland.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeIrelandPurchase() {
        mBillingManager.initiatePurchaseFlow("ireland.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeCaribbeanPurchase() {
        // Grouped regions use the same joined form, for example "northwestafrica.purchased" in the
        // next method.
        mBillingManager.initiatePurchaseFlow("caribbean.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeNorthWestAfricaPurchase() {
        mBillingManager.initiatePurchaseFlow("northwestafrica.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeLibyaPurchase() {
        mBillingManager.initiatePurchaseFlow("libya.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeKenyaPurchase() {
        mBillingManager.initiatePurchaseFlow("kenya.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeEthiopiaPurchase() {
        mBillingManager.initiatePurchaseFlow("ethiopia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeChilePurchase() {
        mBillingManager.initiatePurchaseFlow("chile.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeCanadaPurchase() {
        mBillingManager.initiatePurchaseFlow("canada.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeIranPurchase() {
        mBillingManager.initiatePurchaseFlow("iran.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeGreenlandPurchase() {
        mBillingManager.initiatePurchaseFlow("greenland.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeUruguayPurchase() {
        mBillingManager.initiatePurchaseFlow("uruguay.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeBoliviaPurchase() {
        mBillingManager.initiatePurchaseFlow("bolivia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makePeruPurchase() {
        mBillingManager.initiatePurchaseFlow("peru.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeVenezuelaPurchase() {
        mBillingManager.initiatePurchaseFlow("venezuela.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeEcuadorPurchase() {
        mBillingManager.initiatePurchaseFlow("ecuador.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeParaguayPurchase() {
        mBillingManager.initiatePurchaseFlow("paraguay.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeGuyanaPurchase() {
        mBillingManager.initiatePurchaseFlow("guyana.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeSurinamePurchase() {
        mBillingManager.initiatePurchaseFlow("suriname.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeMadagascarPurchase() {
        mBillingManager.initiatePurchaseFlow("madagascar.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeCambodiaPurchase() {
        mBillingManager.initiatePurchaseFlow("cambodia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeBangladeshPurchase() {
        mBillingManager.initiatePurchaseFlow("bangladesh.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeAustraliaPurchase() {
        mBillingManager.initiatePurchaseFlow("australia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeNewZealandPurchase() {
        mBillingManager.initiatePurchaseFlow("newzealand.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeHongKongPurchase() {
        mBillingManager.initiatePurchaseFlow("hongkong.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeAzerbaijanPurchase() {
        mBillingManager.initiatePurchaseFlow("azerbaijan.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeBeneluxPurchase() {
        // The id is "benelux.purchased". Like every other method here it starts the flow and
        // returns at once.
        mBillingManager.initiatePurchaseFlow("benelux.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeMalaysiaPurchase() {
        mBillingManager.initiatePurchaseFlow("malaysia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeMongoliaPurchase() {
        mBillingManager.initiatePurchaseFlow("mongolia.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeNepalPurchase() {
        mBillingManager.initiatePurchaseFlow("nepal.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeCentralAmericaPurchase() {
        mBillingManager.initiatePurchaseFlow("centralamerica.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeMiddleEastPurchase() {
        mBillingManager.initiatePurchaseFlow("middleeast.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeWorldPackagePurchase() {
        // The package products also keep the ".purchased" suffix, with "package" joined to the
        // area name, as in "worldpackage.purchased".
        mBillingManager.initiatePurchaseFlow("worldpackage.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeEuropePackagePurchase() {
        mBillingManager.initiatePurchaseFlow("europepackage.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeAsiaPackagePurchase() {
        mBillingManager.initiatePurchaseFlow("asiapackage.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeAmericasPackagePurchase() {
        mBillingManager.initiatePurchaseFlow("americaspackage.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeAfricaPackagePurchase() {
        mBillingManager.initiatePurchaseFlow("africapackage.purchased", BillingClient.SkuType.INAPP);
    }

@JavascriptInterface
    public void makeOceaniaPackagePurchase() {
        // This is the last product method. Its id is "oceaniapackage.purchased", and any result
        // comes back through the listener, not this call.
        mBillingManager.initiatePurchaseFlow("oceaniapackage.purchased", BillingClient.SkuType.INAPP);
    }

   @JavascriptInterface
   public void queryPurchases() {
       // Asks the manager for purchases already owned. As with the purchase methods, the outcome
       // goes to the update listener, and this needs initBillingManager to have run first.
       mBillingManager.queryPurchases();
   }
}
