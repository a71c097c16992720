/*
 * Checks what MapQuizActivity does on its own after start: it loads the main menu page, registers
 * its five bridges under the names the page uses, and turns a back key press into a script call
 * rather than leaving.
 */
package com.dravino.mapquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MapQuizActivityTest {

    @Test
    public void startLoadsTheMainMenuWithEveryBridge() throws Exception {
        MapQuizActivity activity = MapQuizStart.start();

        assertEquals(List.of("load file:///android_asset/html/mainmenu.html"), MapQuizStart.run(activity));
        try (InputStream page = activity.getAssets().open("html/mainmenu.html")) {
            assertTrue(page.read() != -1);
        }
        ShadowWebView webView = shadowOf(activity.mWebView);
        assertTrue(webView.getJavascriptInterface("audioPlayer") instanceof AudioInterface);
        assertTrue(webView.getJavascriptInterface("FacebookInterface") instanceof FacebookInterface);
        // The activity registers itself as the "MapQuizActivity" bridge, so identity is checked
        // rather than type.
        assertSame(activity, webView.getJavascriptInterface("MapQuizActivity"));
        assertTrue(webView.getJavascriptInterface("BillingInterface") instanceof BillingInterface);
        assertTrue(webView.getJavascriptInterface("RatingsInterface") instanceof RatingsInterface);
    }

    @Test
    public void backKeyCallsGoBackFromBackButton() throws Exception {
        MapQuizActivity activity = MapQuizStart.start();
        MapQuizStart.run(activity);

        // MapQuizStart.call sends a back key down and up. The only result must be the page's
        // goBackFromBackButton script.
        MapQuizStart.call(activity, "back");

        assertEquals(List.of("load javascript:goBackFromBackButton()"), MapQuizStart.run(activity));
    }
}
