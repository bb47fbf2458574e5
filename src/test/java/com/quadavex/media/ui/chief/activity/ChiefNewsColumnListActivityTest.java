/*
 * Hosts ChiefNewsFragment in a bare activity, lays out its list and clicks the first group's
 * "more", then checks the intent it starts and builds the column screen from it. Then it opens a
 * department's column directly and checks the title, the two rows, and that asking for the next
 * page shows the end-of-data toast and leaves the list as it was.
 */
package com.quadavex.media.ui.chief.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.ui.chief.fragment.ChiefNewsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Inquiry news, and a column's "more" list (ChiefNewsFragment, ChiefNewsColumnListActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChiefNewsColumnListActivityTest {

    @BeforeClass

    public static void servers() {

        // Once per class; the fragment and column screens load from these servers.
        TestServers.start();

    }

    @Test
    public void newsThenColumn() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow creates the fragment's views at once, so its list can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ChiefNewsFragment.newInstance()).commitNow();
        RecyclerView news = host.findViewById(R.id.recyclerView);
        // The adapter may still be null until the fragment sets it, so both are checked.
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        // Forces layout so the first group header exists as child 0.
        news.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 1000, 5000);
        // The first group header's "more" opens its column.
        click(news.getChildAt(0).findViewById(R.id.tv_group_more));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChiefNewsColumnListActivity.class.getName(), open.getComponent().getClassName());
        // The first group's column uses departmentId 1.
        assertEquals(1, open.getIntExtra("departmentId", 0));
        // Only checks that the screen builds from that intent without failing.
        Robolectric.buildActivity(ChiefNewsColumnListActivity.class, open).setup();

        // A department's column: its two articles, newest first; the next page is empty.
        Intent dept = new Intent(RuntimeEnvironment.getApplication(), ChiefNewsColumnListActivity.class)
                .putExtra("departmentId", 101).putExtra("title", "市交通运输局");
        ChiefNewsColumnListActivity column = Robolectric.buildActivity(ChiefNewsColumnListActivity.class, dept).setup().get();
        // The toolbar shows the "title" extra.
        assertEquals("市交通运输局", ((TextView) column.findViewById(R.id.title)).getText().toString());
        RecyclerView list = column.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Asks for the next page, and the server has none for this department.
        column.refreshData();
        waitFor(() -> "没有更多数据啦".equals(toast()));
        // The empty page neither appends rows nor clears the two already loaded.
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows exist, so the empty view stays hidden.
        assertEquals(View.GONE, column.findViewById(R.id.emptyLayout).getVisibility());
    }

    /** Clicks v with ButterKnife's shared debounce re-armed (its re-enable post can be lost between tests). */
    static void click(View v) throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest (custom view) toast. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
