/*
 * Tests the offline tab: the six built-in games, listed after the online games that have been
 * played, newest first. Games played from the Games tab are recorded in the local Database and
 * then appear above the built-ins. The noOfflineGame view is shown only while no online game has
 * been played. Each built-in is checked to have an asset page and a drawable. A second test
 * triggers the refresh listener by reflection to show that reloading does not duplicate rows.
 */
package com.allavex.twothreefourplayergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allavex.twothreefourplayergames.Model.Game;
import com.allavex.twothreefourplayergames.utils.Database;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h800dp")
public class OfflineTabTest {

    /**
     * The built-ins always follow the played games, in this order.
     */
    private static final List<String> BUILT_INS = Arrays.asList("Zuma", "Aquatic Rescue", "Tower Creation", "Table Tennis", "Divide", "Ice Hockey");

    private MainActivity main;

    private ViewGroup open(int navigationItem) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(navigationItem);
        TestData.idle();
        return main.findViewById(R.id.recyclerView);
    }

    /**
     * Builds the expected list: the played names in the given order, then the six built-ins.
     */
    private static List<String> with(String... played) {
        List<String> games = new ArrayList<>(Arrays.asList(played));
        games.addAll(BUILT_INS);
        return games;
    }

    @Test
    public void listsTheBuiltInsAndThePlayedOnlineGamesNewestFirst() throws Exception {
        main = TestData.start();
        assertEquals(BUILT_INS, TestData.texts(open(R.id.navigation_no_wifi), R.id.tvName));
        // This view shows while no online game is recorded, even though the built-ins are listed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.noOfflineGame).getVisibility());

        ViewGroup games = open(R.id.navigation_games);
        games.getChildAt(0).performClick();
        // Cells 0 and 2 are Soccer and Car Race. Car Race, played last, is listed first.
        games.getChildAt(2).performClick();
        // Database keeps the Turkish name alone, so played games show it in every language.
        ViewGroup offline = open(R.id.navigation_no_wifi);
        assertEquals(with("Araba Yarışı", "Futbol"), TestData.texts(offline, R.id.tvName));
        assertEquals(View.GONE, main.findViewById(R.id.noOfflineGame).getVisibility());

        // Each built-in plays its own page and shows its own picture; playing one does not list it again.
        shadowOf(main).clearNextStartedActivities();
        // Cells 2 to 7 are the six built-ins that follow the two played games.
        for (int i = 2; i < 8; i++) {
            offline.getChildAt(i).performClick();
            Intent play = shadowOf(main).getNextStartedActivity();
            // Stripping the asset prefix leaves a path inside the assets. open throws if no such
            // file exists, so this checks that each page is there.
            main.getAssets().open(play.getStringExtra("gameUrl").replace("file:///android_asset/", "")).close();
            // getIdentifier returns 0 when no drawable has that name.
            assertNotEquals(0, main.getResources().getIdentifier(play.getStringExtra("imgUrl"), "drawable", main.getPackageName()));
        }
        // Playing the built-ins adds no record, so the list is unchanged.
        assertEquals(with("Araba Yarışı", "Futbol"), TestData.texts(open(R.id.navigation_no_wifi), R.id.tvName));
    }

    @Test
    @Config(qualifiers = "w800dp-h350dp")
    public void pullToRefreshReloadsWithoutDoubling() throws Exception {
        main = TestData.start();
        ViewGroup offline = open(R.id.navigation_no_wifi);
        // The game is inserted straight into the Database, so only a reload can show it.
        new Database(main).insertData(new Game(11, "104", "Motor Yarışı", "Moto Race", "https://example.com/104", "img", 1, 1, 0, 0));

        // mListener is SwipeRefreshLayout's private field. Reading it by reflection lets the test
        // call onRefresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refresh))).onRefresh();
        // Scrolling while the spinner turns binds no row of the emptied list.
        ((RecyclerView) offline).scrollBy(0, 2000);
        // Three seconds of idling lets any delayed reload finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // One row shows on this short screen.
        assertEquals(with("Motor Yarışı").subList(0, 3), TestData.texts(offline, R.id.tvName));
        // 7 is the 1 played game plus the 6 built-ins, so the reload did not add a second copy of
        // the list.
        assertEquals(7, ((RecyclerView) offline).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.noOfflineGame).getVisibility());
    }
}
