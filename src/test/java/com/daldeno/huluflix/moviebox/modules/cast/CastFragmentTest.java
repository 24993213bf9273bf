/*
 * Follows a film from the main page's featured rows to its detail page and on to the cast screen,
 * which lists one device. Choosing that device makes its row show the film's address as playing.
 * current() reads the screen shown in the nav host, and row() lays a list out so its rows can be
 * clicked.
 */
package com.daldeno.huluflix.moviebox.modules.cast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.cast.view.CastFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.view.FilmDetailFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastFragmentTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The nav host's primary navigation fragment is the destination currently on screen.
     */
    private static Fragment current(MainPageActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * findViewHolderForAdapterPosition finds only rows that exist after a layout pass, so the list
     * is measured at 1080 px wide and up to 1920 px tall and laid out first.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFilmPagesCastButtonListsTheDeviceAndHandsItTheFilmsAddress() {
        AppConfig.setAdSwitch(0);
        MainPageActivity activity = Screens.mainPage();
        MoviePagerFragment movies = Screens.tab(activity, R.id.nav_movie, MoviePagerFragment.class);
        ViewPager pager = movies.requireView().findViewById(R.id.view_pager);
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, "the film tabs");
        // the first tab: featured films
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.rv_movie_featured_channel);
        // The first pager tab is the featured-films page, and its rows load asynchronously.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, "the featured rows");
        // Clicks the first film of the horizontal list inside the first featured row.
        row(row(rows, 0).findViewById(R.id.rv_channel_items), 0).performClick();
        // Idling the main looper runs the navigation so that current() returns the film's detail
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        FilmDetailFragment film = (FilmDetailFragment) current(activity);
        // The play address arrives after the page opens and is held encrypted; decryptString gives
        // the text the cast screen is expected to show.
        Screens.waitFor(() -> film.mNewsInfo.sourcePlayUrl != null, "the film's address");
        String address = Utils.decryptString(film.mNewsInfo.sourcePlayUrl);

        film.requireView().findViewById(R.id.iv_cast).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CastFragment cast = (CastFragment) current(activity);
        // The device list is the first child of the cast screen's root view.
        ListView devices = (ListView) ((ViewGroup) cast.requireView()).getChildAt(0);
        assertEquals(1, devices.getAdapter().getCount());
        View device = devices.getAdapter().getView(0, null, devices);
        assertEquals("Living room TV", ((TextView) device.findViewById(R.id.listview_item_line_one)).getText().toString());
        devices.performItemClick(device, 0, 0);
        // The row is rendered again from the adapter, so the second line must come from the
        // adapter's state: the cast_playing text formatted with the film's address.
        View played = devices.getAdapter().getView(0, null, devices);
        assertEquals(cast.getString(R.string.cast_playing, address),
                ((TextView) played.findViewById(R.id.listview_item_line_two)).getText().toString());
    }
}
