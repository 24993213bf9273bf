/*
 * Tests the TV section of the main page against the backend's series. setUp sets the ad switch to
 * 0 and stores a LAST_TV_TYPE value in MMKV, which the first test expects to open the hub on its
 * second tab. The first test checks the tab names, the selected page, the list with its
 * interleaved rows and the country filter sheet. The second test moves to the actors tab, checks
 * that the filter button is hidden there and follows an actor to their page. itemTypes exposes the
 * adapter's row kinds, which titles() cannot show.
 */
package com.daldeno.huluflix.moviebox.modules.tv;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.child;
import static com.daldeno.huluflix.moviebox.MediaScreens.find;
import static com.daldeno.huluflix.moviebox.MediaScreens.row;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.tv.view.TvActorFragment;
import com.daldeno.huluflix.moviebox.modules.tv.view.TvHubFragment;
import com.daldeno.huluflix.moviebox.modules.tv.view.TvMasterFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The TV section of the main page (TvHubFragment) and its tabs, against the backend's series. */
@RunWith(RobolectricTestRunner.class)
public class TvHubFragmentTest {

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
        // the tab last shown is kept on the device
        MMKVUtils.save("LAST_TV_TYPE", 2998);
    }

    @After
    public void tearDown() {
        // Closing every screen keeps one test's main page out of the next.
        Screens.closeAll();
    }

    @Test
    public void theTopSeriesTabOpensLastAndTheFilterSheetNarrowsIt() {
        TvHubFragment section = Screens.tab(Screens.mainPage(), R.id.nav_tv, TvHubFragment.class);
        View root = section.requireView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // The tabs load asynchronously, so the test waits for all three before reading their
        // names.
        await(() -> tabs.getTabCount() == 3, "the tabs");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Featured series", "Top series", "Series actors"), names);
        // Index 1 is "Top series", chosen from the LAST_TV_TYPE stored in setUp rather than
        // defaulting to the first tab.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.view_pager)).getCurrentItem());
        // The filter button shows on this tab; the second test expects it hidden on the actors
        // tab.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ib_all_channel).getVisibility());

        RecyclerView list = child(section, TvMasterFragment.class).requireView().findViewById(R.id.rv_movie_list);
        // titles() reads only the three series, while itemTypes returns five entries. The three
        // 103 entries match the series, and the other two come right after the second one.
        await(() -> titles(list).size() == 3, "the series");
        assertEquals(Arrays.asList("Harbour Street", "The Bakery Next Door", "Night Shift"), titles(list));
        // an ad row and its spacer follow every second series
        assertEquals(Arrays.asList(103, 103, 2000, 888, 103), itemTypes(list));

        root.findViewById(R.id.ib_all_channel).performClick();
        // The latest dialog is the filter sheet that was just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup countries = sheet.findViewById(R.id.tf_film_countries);
        await(() -> countries.getChildCount() > 0, "the countries");
        // Every chip labelled "UK" is tapped. find() takes the first TextView inside each chip to
        // read its label.
        for (int i = 0; i < countries.getChildCount(); i++) {
            if ("UK".equals(find(countries.getChildAt(i), TextView.class).getText().toString())) {
                countries.getChildAt(i).performClick();
            }
        }
        // Applying the filter reloads the same list view, which then should hold only "Harbour
        // Street".
        sheet.findViewById(R.id.tv_filter_now).performClick();
        await(() -> titles(list).equals(Arrays.asList("Harbour Street")), "the UK series");
    }

    @Test
    public void theActorsTabOpensTheSeriesOfAnActor() {
        MainPageActivity activity = Screens.mainPage();
        TvHubFragment section = Screens.tab(activity, R.id.nav_tv, TvHubFragment.class);
        View root = section.requireView();
        await(() -> ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount() == 3, "the tabs");
        ((ViewPager) root.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals(View.GONE, root.findViewById(R.id.ib_all_channel).getVisibility());
        RecyclerView grid = child(section, TvActorFragment.class).requireView().findViewById(R.id.rv_actor_list);
        await(() -> grid.getAdapter().getItemCount() == 4, "the actors");
        // Row 2 is the third actor of the four in the grid.
        View mei = row(grid, 2);
        assertEquals("Mei Lin", ((TextView) mei.findViewById(R.id.tv_channel_title)).getText().toString());
        mei.performClick();

        // Each link is checked separately because the shown fragment, its view and rv_news_list
        // appear one after another during navigation.
        await(() -> MediaScreens.shown(activity, R.id.nav_host_fragment) != null
                && MediaScreens.shown(activity, R.id.nav_host_fragment).getView() != null
                && MediaScreens.shown(activity, R.id.nav_host_fragment).getView().findViewById(R.id.rv_news_list) != null, "her page");
        RecyclerView films = MediaScreens.shown(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.rv_news_list);
        await(() -> titles(films).contains("Night Shift"), "her series");
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> itemTypes(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            types.add(((NewsInfo) item).getItemType());
        }
        return types;
    }
}
