/*
 * Hosts the three tabs in the container R.id.main, plus a toolbar search. onCreate installs the
 * toolbar and the bottom navigation, and it shows GamesFragment only on a first start; after a
 * recreation the fragment manager brings back the fragment that was showing. Each selection in the
 * bottom navigation swaps in a new fragment. The search box works through the static
 * GamesFragment.gameAdapter, so it filters only the Games tab's list.
 */
package com.allavex.twothreefourplayergames;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.allavex.twothreefourplayergames.fragment.CategoryFragment;
import com.allavex.twothreefourplayergames.fragment.GamesFragment;
import com.allavex.twothreefourplayergames.fragment.OfflineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The start: a toolbar with the games search, the tab container and the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layt_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(this::onNavigationItemSelected);
        // savedInstanceState is null only on a first start. Loading again after a recreation would
        // replace the restored fragment with a new one.
        if (savedInstanceState == null) {
            loadFragment(new GamesFragment());
        }
    }

    /**
     * Each selection makes a new fragment.
     */
    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false for any other item tells the BottomNavigationView not to show that item
        // as selected.
        switch (item.getItemId()) {
            case R.id.navigation_games:
                loadFragment(new GamesFragment());
                return true;
            case R.id.navigation_category:
                loadFragment(new CategoryFragment());
                return true;
            case R.id.navigation_no_wifi:
                loadFragment(new OfflineFragment());
                return true;
        }
        return false;
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever fragment R.id.main holds. Nothing is added to the back stack,
        // so Back does not return to the previous tab. commit runs later on the main looper, which
        // is why the tests idle after each selection.
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling. The
                // filtering happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is there once the Games tab has listed its games.
                if (GamesFragment.gameAdapter != null) {
                    GamesFragment.gameAdapter.getFilter().filter(newText);
                }
                // Empty text is passed to the filter too, and GamesTabTest shows that this brings
                // back the full list.
                return true;
            }
        });
        return true;
    }
}
