/*
 * Tests the Games tab as it first appears: the tab strip, the grid, filtering by tab, the toolbar
 * search and the square cells. Each test starts the app on the sample data through TestData.start
 * and keeps it in activity, which the helpers read. tapTab clicks a cell of the tab strip and
 * idles. search types into the toolbar's SearchView and then waits, because the adapter's filter
 * delivers its result from another thread. The Turkish test runs under the tr qualifier to check
 * that the category names and the search both use the Turkish names.
 */
package com.allavex.twothreefourplayergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.twothreefourplayergames.utils.SquareRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The Games tab from the start: the grid, the tab strip's filter, the toolbar's search, square cells. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h800dp")
public class GamesTabTest {

    /**
     * Set by each test before any helper uses it.
     */
    private MainActivity activity;

    private List<String> games() {
        return TestData.texts(activity.findViewById(R.id.recyclerView), R.id.tvName);
    }

    private void tapTab(int index) {
        ViewGroup tabs = activity.findViewById(R.id.categoryView);
        tabs.getChildAt(index).performClick();
        TestData.idle();
    }

    private void search(String text) throws InterruptedException {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false as submit only changes the text, so it reaches onQueryTextChange and the
        // adapter's filter.
        searchView.setQuery(text, false);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        int before = grid.getAdapter().getItemCount();
        // This waits until the item count changes; for example, "RACE" goes from 5 to 2. A search
        // that leaves the count the same waits the full 200 rounds of about 10 ms and then
        // returns.
        TestData.idleUntil(() -> grid.getAdapter().getItemCount() != before);
    }

    @Test
    public void listsEveryGameUnderTheTabStrip() throws Exception {
        activity = TestData.start();
        // The two fixed tabs come first, followed by one tab per category in the sample data.
        assertEquals(Arrays.asList("All games", "Popular", "Sports", "Racing", "Puzzle"),
                TestData.texts(activity.findViewById(R.id.categoryView), R.id.categoryText));
        assertEquals(Arrays.asList("Soccer", "Basketball", "Car Race", "Moto Race", "Archery"), games());
        View cell = ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(0);
        assertTrue(cell instanceof SquareRelativeLayout);
        // Equal width and height show that SquareRelativeLayout makes each cell square.
        assertEquals(cell.getWidth(), cell.getHeight());
    }

    @Test
    public void aRecreatedViewListsEachTabAndGameOnce() throws Exception {
        activity = TestData.start();
        // After tab 2 has been tapped, the recreated view checks that the strip and grid are not
        // doubled and that tab 0 is active again.
        tapTab(2);
        TestData.recreateView(activity);
        ViewGroup tabs = activity.findViewById(R.id.categoryView);
        assertEquals(Arrays.asList("All games", "Popular", "Sports", "Racing", "Puzzle"), TestData.texts(tabs, R.id.categoryText));
        assertEquals(Arrays.asList("Soccer", "Basketball", "Car Race", "Moto Race", "Archery"), games());
        assertEquals(View.VISIBLE, tabs.getChildAt(0).findViewById(R.id.activeT).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getChildAt(2).findViewById(R.id.activeT).getVisibility());
    }

    @Test
    public void aTappedTabBecomesActiveAndFiltersTheGrid() throws Exception {
        activity = TestData.start();
        tapTab(1);
        // The Popular tab keeps all five games but shows them in a different order.
        assertEquals(Arrays.asList("Basketball", "Moto Race", "Soccer", "Car Race", "Archery"), games());
        ViewGroup tabs = activity.findViewById(R.id.categoryView);
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.activeT).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getChildAt(0).findViewById(R.id.activeT).getVisibility());
        tapTab(2);
        // Sports holds three of the five games, and Puzzle (tab 4) holds none.
        assertEquals(Arrays.asList("Basketball", "Soccer", "Archery"), games());
        tapTab(4);
        assertEquals(Arrays.asList(), games());
        tapTab(0);
        // Tapping All games again brings back the original order, not the order Popular showed.
        assertEquals(Arrays.asList("Soccer", "Basketball", "Car Race", "Moto Race", "Archery"), games());
    }

    @Test
    public void searchFindsTheShownNamesAndEmptyTextRestoresThem() throws Exception {
        activity = TestData.start();
        // Upper-case "RACE" matches "Car Race" and "Moto Race", so matching ignores case.
        search("RACE");
        assertEquals(Arrays.asList("Car Race", "Moto Race"), games());
        search("");
        assertEquals(5, games().size());
    }

    @Test
    @Config(qualifiers = "tr-w800dp-h800dp")
    public void aTurkishDeviceShowsAndSearchesTheTurkishNames() throws Exception {
        activity = TestData.start();
        // Under tr the category tabs take their Turkish names, while the two fixed tabs keep their
        // English text.
        assertEquals(Arrays.asList("All games", "Popular", "Spor", "Yarış", "Bulmaca"),
                TestData.texts(activity.findViewById(R.id.categoryView), R.id.categoryText));
        search("yarış");
        // The search matches against the Turkish names the grid shows, including the dotless ı.
        assertEquals(Arrays.asList("Araba Yarışı", "Motor Yarışı"), games());
    }
}
