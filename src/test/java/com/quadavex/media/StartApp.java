/*
 * Drives the app from launch to the main screen under Robolectric and prints what it sees, for a
 * person to read; nothing is asserted. start first starts the local servers through TestServers.
 * It then walks SplashActivity, the optional IntroduceFigureActivity and MainActivity in turn,
 * building each from the Intent the previous screen started. Between steps, run lets the main
 * looper turn in real time until a condition holds or a time limit passes. show and collect print
 * the visible texts of a view tree, depth first.
 */
package com.quadavex.media;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.ui.activity.IntroduceFigureActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app: the stand-in servers, then the launcher under Robolectric, accepting the first-run
 * agreement and skipping the start ad, through the intro pictures to the main screen. It prints
 * what each screen shows as it goes: the texts on screen, the main screen's tabs and the first
 * tab's content. Not part of the test suite; run it by name (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Runs before the first activity is created, so the server addresses are in place when the
        // app starts up.
        TestServers.start();
        System.out.println("content backend  " + TestServers.content.baseUrl());
        System.out.println("account centre   " + TestServers.accounts.baseUrl());
        System.out.println("analytics        " + TestServers.analytics.url());

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        show("Splash, first run", splash.getWindow().getDecorView());
        // Accepting the agreement is what lets the splash go on to the start ad or finish.
        splash.findViewById(R.id.tv_agree).performClick();
        System.out.println("-> agreed");
        // Waits up to 5 s for the ad's skip control to show, or for the splash to finish without
        // an ad.
        run(() -> splash.tvSkip.isShown() || splash.isFinishing(), 5000);
        show("Splash, start ad", splash.getWindow().getDecorView());
        if (!splash.isFinishing()) {
            // A condition that never holds just lets the looper turn for the given time, here 100
            // ms before tapping skip.
            run(() -> false, 100);
            splash.tvSkip.performClick();
            System.out.println("-> skipped the start ad");
        }
        // Whichever path the splash took, the activity it started last decides the next step:
        // either the intro pictures or the main screen.
        Intent next = shadowOf(splash).getNextStartedActivity();

        if (next.getComponent().getClassName().equals(IntroduceFigureActivity.class.getName())) {
            IntroduceFigureActivity intro = Robolectric.buildActivity(IntroduceFigureActivity.class, next).setup().get();
            System.out.println("\n== Intro pictures: " + intro.banner.getRealCount() + " pictures");
            // Jumps to the last picture without animation, which is where the enter button is
            // expected to become visible.
            intro.banner.setCurrentItem(intro.banner.getRealCount() - 1, false);
            run(() -> intro.imgExperience.isShown(), 1000);
            intro.imgExperience.performClick();
            System.out.println("-> entered from the last picture");
            next = shadowOf(intro).getNextStartedActivity();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Four seconds of looper time let the tabs and the first page load from the content server
        // before they are read.
        run(() -> false, 4000);
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        System.out.println("\n== Main: " + tabs.getTabCount() + " tabs from the server");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.nav_bar_title);
            // FragmentStateAdapter tags its fragments "f" plus the item id. A page that has not
            // been created yet comes back null and is printed without a class name.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + main.viewPager.getAdapter().getItemId(i));
            System.out.println("  tab " + (i + 1) + ": " + title.getText()
                    + (page != null ? "  (" + page.getClass().getSimpleName() + ")" : "")
                    + (tabs.getSelectedTabPosition() == i ? "  [selected]" : ""));
        }
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("f" + main.viewPager.getAdapter().getItemId(0));
        if (first != null && first.getView() != null) {
            show("Main, tab 1 content", first.getView());
        }
        // One more second lets analytics events queued by the screens reach the collector before
        // the count is printed.
        run(() -> false, 1000);
        System.out.println("\nanalytics collector received " + TestServers.analytics.posts().size() + " events");
    }

    /** Runs the main looper for up to millis of real time, until done. */
    private static void run(BooleanSupplier done, long millis) {
        // Uses wall-clock time, not Robolectric's clock. Each 20 ms sleep is followed by idling
        // the main looper so posted tasks and callbacks run.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early without failing.
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the texts visible on screen under root, top to bottom as laid out. */
    private static void show(String title, View root) {
        System.out.println("\n== " + title);
        List<String> lines = new ArrayList<>();
        collect(root, lines);
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }

    private static void collect(View view, List<String> lines) {
        // A view that is not shown, or has no visible area on screen, is skipped together with its
        // whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            // Newlines become spaces so each text view prints on one line; whitespace-only texts
            // are dropped.
            String text = ((TextView) view).getText().toString().trim().replace('\n', ' ');
            if (!text.isEmpty()) {
                lines.add(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }
}
