/*
 * Sends the share calls through the "FacebookInterface" bridge and checks the chooser each one
 * starts. Link sharing must carry plain text, and image sharing must carry a content Uri whose
 * bytes read as a JPEG.
 */
package com.dravino.mapquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookInterfaceTest {
    private MapQuizActivity activity;

    @Before
    public void startActivity() {
        activity = MapQuizStart.start();
    }

    /**
     * Takes the next started activity and requires a chooser that wraps an ACTION_SEND intent. If
     * nothing was started, the null intent fails the test.
     */
    private Intent sharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    @Test
    public void shareTextUrlSharesTheLinkAsPlainText() throws Exception {
        MapQuizStart.call(activity, "FacebookInterface.shareTextUrl");

        Intent share = sharedIntent();
        assertEquals("text/plain", share.getType());
        assertEquals("http://www.share-link.example", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareImageStreamsTheDrawnWebViewAsJpeg() throws Exception {
        MapQuizStart.call(activity, "FacebookInterface.shareImage");

        // Receiving apps open the stream through this app's provider, so it must be a content Uri.
        Uri stream = sharedIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Opens the stream through the content resolver, as a receiving app would. 0xFF 0xD8 is
        // the JPEG start-of-image marker.
        byte[] bytes = activity.getContentResolver().openInputStream(stream).readAllBytes();
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }
}
