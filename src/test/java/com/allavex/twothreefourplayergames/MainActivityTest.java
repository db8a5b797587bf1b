/*
 * Checks that MainActivity starts on the Games tab and that each item of the bottom navigation
 * puts the matching fragment into R.id.main. Returning to Games yields a new GamesFragment, not
 * the first one. The static GamesFragment.gameAdapter then belongs to that newest fragment and
 * lists the five sample games.
 */
package com.allavex.twothreefourplayergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.allavex.twothreefourplayergames.fragment.CategoryFragment;
import com.allavex.twothreefourplayergames.fragment.GamesFragment;
import com.allavex.twothreefourplayergames.fragment.OfflineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnGamesAndTheBottomNavigationSwitchesTabs() throws Exception {
        MainActivity activity = TestData.start();
        Fragment games = activity.getSupportFragmentManager().findFragmentById(R.id.main);
        assertTrue(games instanceof GamesFragment);

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_category);
        TestData.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof CategoryFragment);
        navigation.setSelectedItemId(R.id.navigation_no_wifi);
        TestData.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof OfflineFragment);
        navigation.setSelectedItemId(R.id.navigation_games);
        TestData.idle();
        Fragment again = activity.getSupportFragmentManager().findFragmentById(R.id.main);
        assertTrue(again instanceof GamesFragment);
        // Each selection creates a new fragment, so the first GamesFragment is not reused.
        assertNotSame(games, again);
        assertEquals(5, GamesFragment.gameAdapter.getItemCount());
    }
}
