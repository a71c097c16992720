/*
 * Shares content from page script through the system share chooser. shareTextUrl sends a fixed
 * subject and link as plain text. shareImage captures the current web view as a JPEG in the app's
 * external cache and shares it as a FileProvider content URI, granting the receiving app read
 * permission.
 */
package com.dravino.mapquiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public class FacebookInterface {
    MapQuizActivity activity;

public FacebookInterface(MapQuizActivity mqa){
    activity = mqa;
}

@JavascriptInterface
public void shareTextUrl() {
    Intent share = new Intent(android.content.Intent.ACTION_SEND);
    share.setType("text/plain");
    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

    // Add data to the intent, the receiving app will decide what to do with it.
    share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
    share.putExtra(Intent.EXTRA_TEXT, "http://www.share-link.example");

    activity.startActivity(Intent.createChooser(share, "Share link!"));

}

@JavascriptInterface
public void shareImage() throws InterruptedException {
    // JavascriptInterface methods run off the UI thread, so drawing the view is posted to it. The
    // method returns before the capture happens.
    activity.runOnUiThread(new Runnable(){
        public void run(){

            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 view needs about 8.3 MB.
            Bitmap b = Bitmap.createBitmap( activity.mWebView.getWidth(), activity.mWebView.getHeight(),Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);
            activity.mWebView.draw(c);

            String file =  activity.getExternalCacheDir() + "/mapquiz.jpg";
            file = file.replace("file", "content");
            try {
                FileOutputStream fos = new FileOutputStream(file);

                // Quality 40 on the 0–100 scale gives up detail for a smaller file.
                b.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                fos.close();
            } catch(Exception e) {
                System.out.println("===============" +e.getMessage());
                // If the file can't be written, the message is printed and nothing is shared.
                return;
            }


            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent .setType("*/*");
            // getUriForFile turns the file path into a content URI under this authority, and the
            // file must lie in a directory that provider serves.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.dravino.mapquiz.fileprovider", new File(file)));
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Challenge Me on Map Quiz");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Challenge me on Map Quiz. I know all the highlighted countries on the map! https://play.google.com/store/apps/details?id=com.dravino.mapquiz");
            // Without this flag the receiving app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(shareIntent, "Map Quiz www.mapquiz-maker.example");
            activity.startActivity(chooser);

        }
    });


}
}
