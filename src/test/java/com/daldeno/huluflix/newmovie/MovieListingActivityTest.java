/*
 * Opens MovieListingActivity against the backend and reads the titles its RecyclerView binds: once
 * online, and once with the backend address pointed at a closed port, where the same list must
 * come from what the app kept.
 */
package com.daldeno.huluflix.newmovie;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.newmovie.ui.listing.MovieListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieListingActivityTest {

    private static RecyclerView open() {
        MovieListingActivity activity = Robolectric.buildActivity(MovieListingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.movie_list);
        // Waits until the adapter has items or the message view shows, so an empty or failed load
        // also ends the wait and then fails on the count.
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.movie_message).getVisibility() == View.VISIBLE, "the films");
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // Forcing a 1080 × 1920 layout makes the list bind the view holders on screen;
        // findViewHolderForAdapterPosition gives null for a position that was not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.movie_title))
                .getText().toString();
    }

    @Test
    public void listsTheBackendsFilms() {
        RecyclerView list = open();

        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("The Quiet Harbour", title(list, 0));
        assertEquals("Winter Garden", title(list, 6));
    }

    @Test
    public void withoutTheServerTheFilmsListedLastAreShown() {
        // The first open, while the server answers, lists the films that the offline open below
        // must fall back to.
        open();
        String backend = System.getProperty(AppConfig.BACKEND_PROPERTY);
        // Port 1 on the loopback address has no server, so the list request fails.
        System.setProperty(AppConfig.BACKEND_PROPERTY, "http://127.0.0.1:1");
        try {
            RecyclerView list = open();
            assertEquals(7, list.getAdapter().getItemCount());
            assertEquals("The Quiet Harbour", title(list, 0));
        } finally {
            System.setProperty(AppConfig.BACKEND_PROPERTY, backend);
        }
    }
}
