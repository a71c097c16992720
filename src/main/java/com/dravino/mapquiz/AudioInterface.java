/*
 * Plays and stops bundled sound clips for page script, keeping one reusable MediaPlayer per clip
 * in a map. playAudio and stopAudio both turn an asset path into a map key by taking the segment
 * after the first slash and cutting off ".mp3". mute sets the volume of every player in the map at
 * once.
 */
package com.dravino.mapquiz;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class AudioInterface {

    Context mContext;
    HashMap<String, MediaPlayer> mediaPlayers;

    AudioInterface(Context c) {
        mContext = c;
        mediaPlayers = new HashMap<String, MediaPlayer>();
        mediaPlayers.put("roulette", new MediaPlayer());
        mediaPlayers.put("applause", new MediaPlayer());
        mediaPlayers.put("false", new MediaPlayer());

    }

    private void setVolume(float v ){
        Set<String> keys = mediaPlayers.keySet();
        for(Iterator<String> i = keys.iterator(); i.hasNext(); ){
            String key = i.next();
            MediaPlayer m = mediaPlayers.get(key);
            m.setVolume(v, v);
        }
    }

    @JavascriptInterface
    public void mute(boolean mute) {
        if(mute) {
            setVolume(0);
        } else {
            setVolume(1);
        }
    }

    @JavascriptInterface
    public void stopAudio(String fp) {

        String[] fpa = fp.split("/");
        // For example, "sounds/applause.mp3" gives fpa[1] "applause.mp3" and the key "applause",
        // which must be one of the three keys created in the constructor.
        String fn = fpa[1].split(".mp3")[0];
        MediaPlayer mp = mediaPlayers.get(fn);
        mp.stop();

    }

    @JavascriptInterface
    public void playAudio(String fp) {
        String[] fpa = fp.split("/");
        System.out.println(fpa[1]);
        String fn = fpa[1].split(".mp3")[0];

        System.out.println(fpa[0]);

        try {
            AssetFileDescriptor afd = mContext.getAssets().openFd(fp);
            MediaPlayer mp = mediaPlayers.get(fn);
            // reset returns the player to idle so it accepts a new data source, which lets the
            // same clip be played again from the start.
            mp.reset();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mp.prepare();
            mp.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
