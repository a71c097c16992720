/*
 * Plays the page's calls to the bridge registered as "audioPlayer" through MapQuizStart.call. It
 * checks the outcome on Robolectric's ShadowMediaPlayer state and volume for the players in the
 * bridge's mediaPlayers map.
 */
package com.dravino.mapquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AudioInterfaceTest {
    private MapQuizActivity activity;
    private AudioInterface audio;

    @Before
    public void startActivity() {
        activity = MapQuizStart.start();
        // The bridge object is read straight from the WebView, so the test sees the same player
        // map that the calls act on.
        audio = (AudioInterface) shadowOf(activity.mWebView).getJavascriptInterface("audioPlayer");
    }

    @Test
    public void playAudioStartsTheEffectAgainAndStopAudioStopsIt() throws Exception {
        // The call passes the path sounds/roulette.mp3, while the player is looked up under the
        // key "roulette". Starting again after a stop must reach STARTED, not leave the player
        // stopped.
        ShadowMediaPlayer roulette = shadowOf(audio.mediaPlayers.get("roulette"));

        MapQuizStart.call(activity, "audioPlayer.playAudio:sounds/roulette.mp3");
        assertEquals(State.STARTED, roulette.getState());
        MapQuizStart.call(activity, "audioPlayer.stopAudio:sounds/roulette.mp3");
        assertEquals(State.STOPPED, roulette.getState());
        MapQuizStart.call(activity, "audioPlayer.playAudio:sounds/roulette.mp3");
        assertEquals(State.STARTED, roulette.getState());
    }

    @Test
    public void muteSilencesEveryPlayerAndUnmuteRestoresFullVolume() throws Exception {
        // MapQuizStart.call turns "true" into a boolean because mute's first parameter is boolean.
        // Both channels of every player must then be exactly 0, with a zero delta.
        MapQuizStart.call(activity, "audioPlayer.mute:true");
        for (MediaPlayer player : audio.mediaPlayers.values()) {
            assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
            assertEquals(0f, shadowOf(player).getRightVolume(), 0f);
        }

        MapQuizStart.call(activity, "audioPlayer.mute:false");
        for (MediaPlayer player : audio.mediaPlayers.values()) {
            assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
            assertEquals(1f, shadowOf(player).getRightVolume(), 0f);
        }
    }
}
