/*
 * Drives the inquiry search end to end against the test servers. An empty query is refused with a
 * toast. A real query loads one row, and tapping it starts the detail screen. That screen is then
 * built from the recorded intent and checked for its title, reply, three records and a refused
 * rating. The helpers keep ButterKnife-bound clicks working across tests and read toast text from
 * the app's custom toast layout.
 */
package com.quadavex.media.ui.chief.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.TestServers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Search inquiries, open one with its replies (SearchChiefActivity, QuestionsDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchChiefActivityTest {

    @BeforeClass

    public static void servers() {

        // Started once for the class, before any screen is built, since both screens here wait for
        // answers from these servers.
        TestServers.start();

    }

    @Test
    public void searchThenDetail() throws Exception {
        SearchChiefActivity search = Robolectric.buildActivity(SearchChiefActivity.class).setup().get();
        // Empty input is refused without a request.
        click(search.findViewById(R.id.search));
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.searchEt)).setText("学校");
        click(search.findViewById(R.id.search));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list at an exact 1000 by 2000 makes it create its row
        // views; until then getChildAt(0) has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        click(list.getChildAt(0));
        // The row's click is checked through the next recorded intent, which names the screen it
        // asked for and is then used to build that screen with the same extras.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionsDetailActivity.class.getName(), open.getComponent().getClassName());
        QuestionsDetailActivity detail = Robolectric.buildActivity(QuestionsDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_question_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("学校门口上下学拥堵", title.getText().toString());
        assertEquals("已会同交警制定方案，暑期完成接送区改造。", ((TextView) detail.findViewById(R.id.tv_reply_content)).getText().toString());
        // The record list holds three entries for this inquiry.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recycler_view_record)).getAdapter().getItemCount());
        // Not signed in as its author: the rating is refused.
        click(detail.findViewById(R.id.btn_appraise));
        // The empty-input toast from earlier is still the latest, so waiting until the text
        // differs means a new toast was shown for the rating.
        waitFor(() -> !"请输入搜索内容".equals(toast()));
        assertTrue(toast().length() > 0);
        assertTrue(!detail.isFinishing());
    }

    /** Clicks v with ButterKnife's shared debounce re-armed (its re-enable post can be lost between tests). */
    static void click(View v) throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        // The field is static, so the target object is null; setting it true lets this click
        // through even when an earlier click left it disabled.
        f.setBoolean(null, true);
        v.performClick();
        // Runs posted main-thread work so the click's effects, such as a started activity or a
        // toast, are in place when the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest (custom view) toast. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown; otherwise the text comes from the tv_toast view
        // inside the toast's custom view, so a toast without that view would throw.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
