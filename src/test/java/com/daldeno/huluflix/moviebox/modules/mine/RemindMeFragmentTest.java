/*
 * Checks the reminder list reached from the Mine tab. It stores two camera-copy reminders and
 * waits until the main page's badge shows both, so the backend's state for them is known. It then
 * opens the list, where a ViewPager splits the films into two pages by that state. Opening a row
 * goes to the film detail destination with the film as an argument; after returning, delete mode
 * removes every film from the second page, both from its list and from the local database.
 */
package com.daldeno.huluflix.moviebox.modules.mine;

import static com.daldeno.huluflix.moviebox.modules.mine.MyFragmentTest.film;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel;
import com.daldeno.huluflix.moviebox.modules.mine.view.MyFragment;
import com.daldeno.huluflix.moviebox.modules.mine.view.RemindMeFragment;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindMeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Lays out the page's list on a 1000 by 2000 area so every row is bound, then reads each row's
     * title in adapter order. The result is a List, so the assertions also check the order.
     */
    private static List<String> titles(View page) {
        RecyclerView list = page.findViewById(R.id.rv_movie_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_film_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheRemindersByTheServersStateOpensOneAndDeletesThem() {
        DbUtils.addCamRemindNews(film("f1", "The Quiet Harbour"));
        DbUtils.addCamRemindNews(film("f7", "Winter Garden"));
        MainPageActivity activity = Screens.mainPage();
        MyFragment mine = Screens.tab(activity, R.id.mineFragment, MyFragment.class);
        MainPageViewModel model = new ViewModelProvider(activity).get(MainPageViewModel.class);
        // Waiting for the badge to equal 2 ensures the server's answer for both reminders has
        // arrived before the list is opened, because the list splits the films by that answer.
        Screens.waitFor(() -> Integer.valueOf(2).equals(model.getMRedPoint().getValue()), "the reminders' state");

        mine.requireView().findViewById(R.id.rl_remind_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The fragment shown in the nav host is its primary navigation fragment, read from the
        // host's child manager.
        RemindMeFragment remind = (RemindMeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ViewPager pager = remind.requireView().findViewById(R.id.view_pager);
        // The first pager page holds the film that is out in HD, f1, and the second holds the one
        // still coming, f7.
        assertEquals(List.of("The Quiet Harbour"), titles(pager.getChildAt(0)));
        assertEquals(List.of("Winter Garden"), titles(pager.getChildAt(1)));

        RecyclerView hd = pager.getChildAt(0).findViewById(R.id.rv_movie_list);
        // Clicking the first HD row navigates to film detail; the chosen film travels as the
        // serializable "newsInfo" argument of that back stack entry.
        hd.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_film_detail, host.getNavController().getCurrentDestination().getId());
        NewsInfo opened = (NewsInfo) host.getNavController().getBackStackEntry(R.id.nav_film_detail).getArguments().getSerializable("newsInfo");
        assertEquals("f1", opened.id);

        // Popping the detail page may give the reminder screen a new view, so the fragment and its
        // pager are looked up again before use.
        host.getNavController().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        remind = (RemindMeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The delete switch puts both pages into delete mode, which makes each page's delete
        // button visible.
        remind.requireView().findViewById(R.id.iv_delete_switch).performClick();
        pager = remind.requireView().findViewById(R.id.view_pager);
        View comingSoon = pager.getChildAt(1);
        assertEquals(View.VISIBLE, comingSoon.findViewById(R.id.tv_delete).getVisibility());
        // Select-all then delete on the coming-soon page only, so f7 leaves the list and the
        // database while f1 on the HD page stays.
        comingSoon.findViewById(R.id.tv_select_all).performClick();
        comingSoon.findViewById(R.id.tv_delete).performClick();
        assertTrue(titles(comingSoon).isEmpty());
        assertEquals(1, DbUtils.findAllCamRemindNews().size());
        assertEquals("f1", DbUtils.findAllCamRemindNews().get(0).id);
    }
}
