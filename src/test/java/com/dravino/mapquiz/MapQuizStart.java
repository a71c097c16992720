package com.dravino.mapquiz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: Robolectric hosts MapQuizActivity as Android would, and this plays the page's part.
 * Run it as mvn -q test -Dtest=MapQuizStart -Dcalls="Name.method Name.method:arg back"; each call
 * goes to the bridge that the WebView holds under Name, and back presses the back key. After each,
 * it prints every URL that the WebView is asked to load and every activity that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MapQuizStart {

    /** Robolectric's WebView keeps only the last URL that it is asked to load; this keeps them all. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        final List<String> loads = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            loads.add(url);
        }
    }

    @Test
    public void playCalls() throws Exception {
        ShadowLog.stream = System.out;
        MapQuizActivity activity = start();
        run(activity).forEach(System.out::println);
        for (String item : System.getProperty("calls", "").trim().split("\\s+")) {
            if (!item.isEmpty()) {
                System.out.println("> " + item);
                call(activity, item);
                run(activity).forEach(System.out::println);
            }
        }
    }

    /** Builds MapQuizActivity through its lifecycle and gives its WebView the window's size. */
    static MapQuizActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MapQuizActivity activity = Robolectric.buildActivity(MapQuizActivity.class).setup().get();
        // Robolectric's WebView ignores layout, so it is given the window's size by hand.
        View window = activity.getWindow().getDecorView();
        activity.mWebView.setRight(window.getWidth());
        activity.mWebView.setBottom(window.getHeight());
        return activity;
    }

    /** Calls Name.method or Name.method:arg on the bridge that the WebView holds, or presses back. */
    static void call(MapQuizActivity activity, String item) throws Exception {
        if (item.equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        String[] call = item.split(":", 2);
        String[] name = call[0].split("\\.");
        Object bridge = shadowOf(activity.mWebView).getJavascriptInterface(name[0]);
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name[1]) && method.isAnnotationPresent(JavascriptInterface.class)) {
                if (method.getParameterCount() == 0) {
                    method.invoke(bridge);
                } else {
                    boolean flag = method.getParameterTypes()[0] == boolean.class;
                    method.invoke(bridge, flag ? (Object) Boolean.parseBoolean(call[1]) : call[1]);
                }
                return;
            }
        }
        throw new IllegalArgumentException("no bridge method " + call[0]);
    }

    /**
     * Runs the main looper task by task and gives, in order, each URL that the WebView was asked
     * to load and each activity that the app started.
     */
    static List<String> run(MapQuizActivity activity) {
        List<String> events = new ArrayList<>();
        RecordingWebView webView = Shadow.extract(activity.mWebView);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            for (String url : webView.loads) {
                events.add("load " + url);
            }
            webView.loads.clear();
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                events.add("start " + describe(intent));
            }
            if (looper.isIdle()) {
                return events;
            }
            looper.runOneTask();
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append("\n    ").append(key).append(" = ")
                        .append(value instanceof Intent ? describe((Intent) value).replace("\n", "\n    ") : value);
            }
        }
        return text.toString();
    }
}
