/*
 * Opens the main page on the anime-series tab and checks that its first child page,
 * AnimeSeriesFilterFragment, lists the series channel's two titles. It then taps the Comedy label
 * inside the same list and checks that the list narrows to one title. titles() and labelled() read
 * the list without depending on the framework having laid it out.
 */
package com.daldeno.huluflix.moviebox.modules.animes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.animes.series.view.AnimeSeriesFilterFragment;
import com.daldeno.huluflix.moviebox.modules.animes.series.view.AnimeSeriesPagerFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The anime-series tab of the main page, against the backend's series channel. */
@RunWith(RobolectricTestRunner.class)
public class AnimeSeriesPagerFragmentTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Only NewsInfo items that have a title are collected, so other rows in the adapter don't
     * affect the comparison.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof NewsInfo && ((NewsInfo) item).title != null) {
                out.add(((NewsInfo) item).title);
            }
        }
        return out;
    }

    /** The view showing the text, in the list laid out at phone size. */
    private static View labelled(View view, String text) {
        // A RecyclerView has child views only after measure and layout, so each one met is
        // measured at 1080 px wide and up to 1920 px tall and laid out before its children are
        // searched.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        // contentEquals compares the text as a CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first: the first match wins, and null means no view in the tree shows the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theTabListsTheChannelsSeriesAndItsFilterNarrowsThem() {
        AppConfig.setAdSwitch(0);
        AnimeSeriesPagerFragment section = Screens.tab(Screens.mainPage(), R.id.nav_anime_tv, AnimeSeriesPagerFragment.class);
        // The section's pages are added as child fragments later, so the test waits for the first
        // one.
        Screens.waitFor(() -> !section.getChildFragmentManager().getFragments().isEmpty(), "the series page");
        Fragment page = section.getChildFragmentManager().getFragments().get(0);
        assertEquals(AnimeSeriesFilterFragment.class, page.getClass());
        RecyclerView list = page.requireView().findViewById(R.id.rv_anime_series_filter);
        Screens.waitFor(() -> titles(list).equals(Arrays.asList("Robot Garden", "Tin Kettle Tales")), "the series");

        // The filter labels can arrive after the series, so the search repeats until Comedy
        // appears; the next line searches again because the wait keeps no result.
        Screens.waitFor(() -> labelled(list, "Comedy") != null, "the filter");
        labelled(list, "Comedy").performClick();
        Screens.waitFor(() -> titles(list).equals(Arrays.asList("Tin Kettle Tales")), "the comedies");
    }
}
