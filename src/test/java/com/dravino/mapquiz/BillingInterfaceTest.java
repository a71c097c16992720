/*
 * Drives BillingInterface through the page's calls, with the BillingClient on the test classpath
 * acting as the store. It answers each query in the calling thread, reads prices from
 * products.properties and pays a flow only after payNextPurchase. Each test then reads what was
 * loaded into the WebView.
 */
package com.dravino.mapquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingInterfaceTest {
    private MapQuizActivity activity;

    @Before
    public void startBilling() throws Exception {
        activity = MapQuizStart.start();
        // Drains the main menu load from start, so the events left queued afterwards are those
        // that billing setup causes.
        MapQuizStart.run(activity);
        MapQuizStart.call(activity, "BillingInterface.initBillingManager");
    }

    @Test
    public void setupStartsTheGameAndShowsTheStorePrices() throws Exception {
        List<String> events = MapQuizStart.run(activity);

        assertEquals(2, events.size());
        assertEquals("load javascript:startGame()", events.get(0));
        // Strips the wrapper, so "load javascript:updatePrices('{...}')" leaves just "{...}" for
        // Gson.
        String json = events.get(1).replaceFirst("^load javascript:updatePrices\\('(.*)'\\)$", "$1");
        Properties products = new Properties();
        // The same resource, relative to BillingClient's package, that the store reads its
        // products and prices from.
        try (InputStream in = BillingClient.class.getResourceAsStream("products.properties")) {
            products.load(in);
        }
        // 63 matches the 63 ids in BillingManager.SKUS. Equality with the parsed JSON means every
        // product got its price and nothing extra was sent.
        assertEquals(63, products.size());
        assertEquals(products, new Gson().fromJson(json, Map.class));
    }

    @Test
    public void unpaidPurchaseUnlocksNothing() throws Exception {
        MapQuizStart.run(activity);

        MapQuizStart.call(activity, "BillingInterface.makeUSPurchase");

        // An unpaid flow ends as USER_CANCELED, which BillingManager only logs, so no unlock
        // script is loaded.
        assertEquals(List.of(), MapQuizStart.run(activity));
    }

    @Test
    public void paidPurchaseUnlocksItsProduct() throws Exception {
        MapQuizStart.run(activity);

        // Pays only the next flow, so the second purchase calls it again.
        BillingClient.payNextPurchase();
        MapQuizStart.call(activity, "BillingInterface.makeUSPurchase");
        assertEquals(List.of("load javascript:unlockIUSP()"), MapQuizStart.run(activity));

        BillingClient.payNextPurchase();
        MapQuizStart.call(activity, "BillingInterface.makeWorldPackagePurchase");
        assertEquals(List.of("load javascript:unlockWorldPackageP()"), MapQuizStart.run(activity));
    }

    @Test
    public void queryPurchasesRestoresAPaidPurchase() throws Exception {
        BillingClient.payNextPurchase();
        MapQuizStart.call(activity, "BillingInterface.makeUSPurchase");
        // Ownership is held statically by BillingClient, so a purchase made before a fresh manager
        // is set up is still reported to it.
        MapQuizStart.call(activity, "BillingInterface.initBillingManager");
        MapQuizStart.run(activity);

        MapQuizStart.call(activity, "BillingInterface.queryPurchases");

        // Uses contains because setup events may come in the same run as the unlock.
        assertTrue(MapQuizStart.run(activity).contains("load javascript:unlockIUSP()"));
    }
}
