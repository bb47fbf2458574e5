/*
 * Runs SearchActivity against the test servers and reads its views through its fields. One test
 * searches, opens a hit, then opens a new screen and uses the saved history chip to search again
 * and to delete that chip. The other covers a blank term, a term with no hits and the author
 * filter picked from the popup. waitFor and toast come from TestScreens, and layout() forces a
 * list to build its rows so they can be read by position.
 */
package com.quadavex.media.ui.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.model.Cache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Search articles, with history chips and the title / content / author filter (SearchActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The search results come from the servers started here.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void searchListsHitsKeepsHistoryAndOpens() throws Exception {
        // Clearing the history makes the search below the only chip, at position 0, on the next
        // visit.
        Cache.getCache().clearSearchHis();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        screen.searchEt.setText("地铁");
        screen.search.performClick();
        // Results are shown once refreshLayout is visible; the history area, llHost, is hidden at
        // the same time.
        waitFor(() -> screen.refreshLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.llHost.getVisibility());
        layout(screen.recyclerView);
        // Exactly one article matches this term.
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        View hit = screen.recyclerView.getChildAt(0);
        assertEquals("地铁三号线开始试运行", ((TextView) hit.findViewById(R.id.title)).getText().toString());
        hit.performClick();
        // Tapping a hit starts the detail screen with the article id as an int extra under "id".
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1002, opened.getIntExtra("id", 0));

        // The term is kept: the next visit shows it as a chip, which searches again when tapped.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The history list must be laid out before its first chip can be read.
        layout(again.recyclerViewHost);
        assertEquals("地铁", ((TextView) again.recyclerViewHost.getChildAt(0).findViewById(R.id.title)).getText().toString());
        again.recyclerViewHost.getChildAt(0).performClick();
        waitFor(() -> again.refreshLayout.getVisibility() == View.VISIBLE);
        // Its close mark deletes it.
        again.recyclerViewHost.getChildAt(0).findViewById(R.id.close).performClick();
        // The close mark removes the chip from the adapter and also removes the term from Cache's
        // stored history.
        assertEquals(0, again.recyclerViewHost.getAdapter().getItemCount());
        assertTrue(Cache.getCache().getHistoryList().isEmpty());
    }

    @Test
    public void blankNoHitAndAuthorFilter() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        screen.searchEt.setText("   ");
        screen.search.performClick();
        // A term of spaces only is refused on the screen, so the toast is there without waiting.
        assertEquals("请输入搜索内容", toast());
        // A title nobody wrote: the empty view.
        screen.searchEt.setText("火星");
        screen.search.performClick();
        // A term with no matching title shows emptyLayout rather than the results.
        waitFor(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        // By author: the bus company's notice.
        screen.searchEt.setText("市公交集团");
        // The filter button opens a popup; clickText walks the whole content view to find its
        // rows.
        screen.filter.performClick();
        assertTrue(clickText(screen.findViewById(android.R.id.content), "按作者"));
        waitFor(() -> screen.refreshLayout.getVisibility() == View.VISIBLE);
        // After a choice, the filter button shows the chosen mode.
        assertEquals("按作者", screen.filter.getText().toString());
        layout(screen.recyclerView);
        assertEquals("端午假期公交线路调整公告",
                ((TextView) screen.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** Clicks the popup entry showing text (the filter popup's rows). */
    private static boolean clickText(View root, String text) {
        // The filter button itself is skipped because it may show the same text; the match's
        // parent is clicked, as that is the popup row that takes the click. contentEquals compares
        // the CharSequence without needing a String.
        if (root instanceof TextView && root.getId() != R.id.filter && text.contentEquals(((TextView) root).getText())) {
            ((View) root.getParent()).performClick();
            return true;
        }
        // Depth-first search that stops at the first match; views that are not ViewGroups end the
        // loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact sizes of 1080 by 3000 make the RecyclerView create its child views, so getChildAt can
     * read them.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
    }
}
