/*
 * Keeps one process-wide list of live activities, filled by the lifecycle callbacks that install
 * registers on the application. Creation appends and destruction removes, so the list stays in
 * creation order without any activity reporting itself. containsActivity and finishAll both read
 * that one shared list.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. install() registers lifecycle callbacks on the
 * application that add each activity when it is created and drop it when it is destroyed, so any
 * code can ask whether a screen is open (a pushed article opens in place when MainActivity is)
 * and close every screen on exit.
 */
public final class ActivityStack {

    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, so insertion order is
     * creation order, which finishAll relies on to go newest first.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    /** Starts keeping the activities of application; AppApplication calls it once. */
    public static void install(Application application) {
        // Only creation and destruction change the list; the other callbacks are required by the
        // interface and stay empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    /** True when an activity of exactly this class is open and not finishing. */
    public static boolean containsActivity(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // The class must match exactly, so a subclass of cls does not count; an activity that
            // has called finish() but is not yet destroyed is still listed, and isFinishing
            // filters it out.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity, newest first. */
    public static void finishAll() {
        // Iterating a copy means the removals made by onActivityDestroyed cannot disturb this
        // loop.
        List<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).finish();
        }
        // Cleared at once rather than waiting for each destroy callback, so containsActivity
        // returns false straight after finishAll.
        activities.clear();
    }
}
