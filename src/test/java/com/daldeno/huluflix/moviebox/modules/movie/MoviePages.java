package com.daldeno.huluflix.moviebox.modules.movie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for the movie pages in MainPageActivity's nav host. */
final class MoviePages {

    private MoviePages() {
    }

    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    /** The main activity on its main page, with a tab page of the main page shown on it. */
    static MainPageActivity withTabPage(Fragment tabPage) {
        MainPageActivity activity = open(Robolectric.buildActivity(MainPageActivity.class));
        host(activity).getChildFragmentManager().beginTransaction()
                .add(R.id.nav_host_fragment, tabPage)
                .commitNow();
        return activity;
    }

    /** Sets the activity up; closeAll destroys it. */
    static <T extends Activity> T open(ActivityController<T> controller) {
        sOpened.add(controller);
        return controller.setup().get();
    }

    /**
     * Destroys the activities a test opened, so their pages leave the app's event bus as they do
     * when the app closes them.
     */
    static void closeAll() {
        for (ActivityController<?> controller : sOpened) {
            controller.pause().stop().destroy();
        }
        sOpened.clear();
    }

    static NavHostFragment host(MainPageActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The page the nav host shows. */
    static Fragment current(MainPageActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for the condition while the clock moves on (delayed work and frames run too). */
    static void await(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays a list out at phone size, so its rows exist to be tapped. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The row at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
