/*
 * Static helpers shared by the movie tests. They find MainPageActivity's nav host and its shown
 * page, advance the Robolectric main looper, and lay lists out at a fixed size so their rows can
 * be fetched and tapped.
 */
package com.daldeno.huluflix.moviebox.modules.movie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;

import java.time.Duration;

/** Helpers for the movie pages in MainPageActivity's nav host. */
final class MoviePages {

    private MoviePages() {
    }

    /**
     * The nav host is found by the nav_host_fragment id. The cast fails if that fragment is not a
     * NavHostFragment.
     */
    static NavHostFragment host(MainPageActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The page the nav host shows. */
    static Fragment current(MainPageActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs the tasks that fall due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays a list out at phone size, so its rows exist to be tapped. */
    static void layout(RecyclerView list) {
        // The width is exactly 1080 and the height at most 1920, so only rows that fit in that
        // height get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The row at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so a
        // row beyond the measured height fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
