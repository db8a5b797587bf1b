/*
 * Tests the Categories tab and CategoryActivity on the sample data that TestData.start loads from
 * stubs/database.json. That data holds the categories Sports, Racing and Puzzle; Racing has two
 * games and Puzzle has none. openCategory follows the path a user takes: it selects the tab, taps
 * a category cell, takes the intent the fragment started and builds CategoryActivity from it. Each
 * step idles the main looper so that fragment transactions and Firebase callbacks have run before
 * anything is asserted.
 */
package com.allavex.twothreefourplayergames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.twothreefourplayergames.utils.Database;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** The Categories tab and the CategoryActivity that a tap on a category opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h800dp")
public class CategoryTest {

    @Test
    public void aRecreatedViewListsEachCategoryOnce() throws Exception {
        MainActivity main = TestData.start();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_category);
        TestData.idle();
        // The view is destroyed and rebuilt on the same fragment. The exact three-name list below
        // would fail if the categories were appended a second time.
        TestData.recreateView(main);
        assertEquals(Arrays.asList("Sports", "Racing", "Puzzle"), TestData.texts(main.findViewById(R.id.categoryRv), R.id.tvCategory));
    }

    /** Taps the category at index on the Categories tab and opens the CategoryActivity it asks for. */
    private CategoryActivity openCategory(int index) throws Exception {
        MainActivity main = TestData.start();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_category);
        TestData.idle();
        RecyclerView categories = main.findViewById(R.id.categoryRv);
        // The Categories grid has two columns, whereas CategoryActivity's game grid has three.
        assertEquals(2, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Sports", "Racing", "Puzzle"), TestData.texts(categories, R.id.tvCategory));
        // getChildAt counts only the cells that are laid out, so the index refers to a cell that
        // is currently visible.
        categories.getChildAt(index).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from the captured intent means the "Category" and "id" extras are
        // the ones the fragment really sent.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        TestData.idle();
        return activity;
    }

    @Test
    public void aCategoryListsItsGamesAndATapPlaysOneRecordedOnce() throws Exception {
        CategoryActivity activity = openCategory(1);
        assertEquals("Racing", ((TextView) activity.findViewById(R.id.catName)).getText().toString());
        ViewGroup grid = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Car Race", "Moto Race"), TestData.texts(grid, R.id.tvName));

        grid.getChildAt(0).performClick();
        // The second tap exercises the Database check; getCount of 1 below proves it stored
        // nothing new.
        grid.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://example.com/games/car-race/", play.getStringExtra("gameUrl"));
        // The grid shows "Car Race", but the extra carries the Turkish name, because onGameClick
        // passes name and not nameEn.
        assertEquals("Araba Yarışı", play.getStringExtra("name"));
        assertEquals("103", play.getStringExtra("gid"));
        assertEquals(0, play.getIntExtra("gameOri", -1));
        // CategoryActivity sets needConnection to 1 for every game it lists.
        assertEquals(1, play.getIntExtra("needConnection", -1));
        assertEquals(1, new Database(activity).getCount());
    }

    @Test
    public void aCategoryWithoutGamesShowsAnEmptyGrid() throws Exception {
        CategoryActivity activity = openCategory(2);
        // Puzzle has no games in the sample data, so its adapter has zero items and no cells are
        // laid out.
        assertEquals(Collections.emptyList(), TestData.texts(activity.findViewById(R.id.recyclerView), R.id.tvName));
    }
}
