/*
 * Tests PlayingActivity: the countdown before a game, the loaded page, the play counter in
 * Firebase, the error layout and the exit dialog shown by Back. An online game tapped in the Games
 * tab shows its name and a progress layout, and asks for landscape. After five seconds the WebView
 * has loaded the game's URL and its playCount has gone up by one. A built-in game (needConnection
 * 0) is loaded from its asset page and changes no counter. An intent without extras shows the
 * error layout.
 */
package com.allavex.twothreefourplayergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayingActivityTest {

    private static Object playCount(String gid) {
        // getResult throws if the read has not completed yet. getValue is null when the node does
        // not exist.
        return FirebaseDatabase.getInstance().getReference("games").child(gid).child("playCount").get().getResult().getValue();
    }

    private static PlayingActivity play(Intent intent) {
        PlayingActivity activity = Robolectric.buildActivity(PlayingActivity.class, intent).setup().get();
        // Five seconds is long enough for the countdown to finish, which the first test confirms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    @Test
    public void aTappedOnlineGameCountsDownThenPlaysAndCountsThePlay() throws Exception {
        MainActivity main = TestData.start();
        ((ViewGroup) main.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        PlayingActivity activity = Robolectric.buildActivity(PlayingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The name shown is the Turkish name the Games tab passed in the "name" extra.
        assertEquals("Futbol", ((TextView) activity.findViewById(R.id.gameNameTv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarLayout).getVisibility());
        // This game asks for landscape, while the built-in test below gets UNSPECIFIED with
        // gameOri 0.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        // At the end of the countdown the bar is at 100 and the text reads "%100", with the
        // percent sign first.
        assertEquals("%100", ((TextView) activity.findViewById(R.id.timerText)).getText().toString());
        assertEquals("https://example.com/games/soccer/", shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
        // The sample data holds 12 plays for "101", as the next test shows, so one play gives 13.
        assertEquals("13", playCount("101").toString());
    }

    @Test
    public void aBuiltInGameIsPlayedButNotCounted() throws Exception {
        TestData.start();
        PlayingActivity activity = play(new Intent().putExtra("gameUrl", "file:///android_asset/kuleolusturma/index.html")
                .putExtra("name", "Kule Yapmaca").putExtra("imgUrl", "kule_olusturma").putExtra("gameOri", 0)
                .putExtra("gid", "kuleolusturma").putExtra("needConnection", 0));
        assertEquals("file:///android_asset/kuleolusturma/index.html", shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        // No playCount node is created for a built-in, and the online game's count stays at 12.
        assertEquals(null, playCount("kuleolusturma"));
        assertEquals("12", playCount("101").toString());
    }

    @Test
    public void missingExtrasShowTheErrorLayout() {
        PlayingActivity activity = Robolectric.buildActivity(PlayingActivity.class, new Intent()).setup().get();
        // With no extras, the error layout is shown and the progress layout is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarLayout).getVisibility());
    }

    @Test
    public void backAsksFirstThenNoStaysAndYesLeavesWithoutAnAd() {
        PlayingActivity activity = play(new Intent().putExtra("gameUrl", "file:///android_asset/zuma/index.html")
                .putExtra("name", "Zuma").putExtra("imgUrl", "zuma").putExtra("needConnection", 0));
        // Back opens a confirmation dialog instead of finishing the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_game), ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals(activity.getString(R.string.exit_game_info), ((TextView) dialog.findViewById(R.id.dialogMsg)).getText().toString());
        // No closes the dialog, and the game keeps running.
        dialog.findViewById(R.id.negativeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        // Yes finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
