/*
 * Test helpers for the media screens. They set up process-wide state that Robolectric does not
 * supply, namely a bound music service and a fresh database helper. They also wait while advancing
 * the main looper's clock, find fragments, rows and views, and read news titles out of lists. The
 * state helpers reach static fields by reflection, so a renamed field fails the test with an
 * AssertionError.
 */
package com.daldeno.huluflix.moviebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.common.music.MusicService;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for the media screens' tests (music, TV, anime, videos, push pages, history). */
public final class MediaScreens {

    private MediaScreens() {
    }

    /**
     * Plays the system's part in binding the music service (Robolectric creates no bound services):
     * the app's bind gets a running MusicService, as at the app's start. Tracks last three minutes
     * and are ready at once. The music front end is process-wide, so this application gets a new one.
     */
    public static ServiceController<MusicService> startMusicService(Application app) {
        try {
            // Clearing the static instance means this test's init runs on a new front end, not on
            // one left from an earlier test's application.
            Field instance = BackstageMusicService.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Every media source reports a duration of 180000 ms (three minutes) and a preparation
        // delay of 0, so prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        // The binder is registered before init, so the bind made during init receives this running
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.get().onBind(new Intent(app, MusicService.class)));
        BackstageMusicService.getInstance().init(app);
        // Idling runs the queued service connection callbacks, so the front end is connected when
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * The app keeps its database open for the whole process (DbUtils), so what a test stored would
     * meet the next test's app (a watched series resumes at its stored episode): a test that stores
     * titles closes it, and the next app opens its own.
     */
    public static void closeDatabase() {
        try {
            Field helper = DbUtils.class.getDeclaredField("sHelper");
            helper.setAccessible(true);
            // The helper is null when no test has opened the database, and then there is nothing
            // to close.
            SQLiteOpenHelper open = (SQLiteOpenHelper) helper.get(null);
            if (open != null) {
                open.close();
            }
            // With the field cleared, the next app run opens its own helper instead of reusing the
            // closed one.
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment shown in a navigation host of the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity activity, int hostId) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        // The host fragment with this id must exist. The unchecked cast means a wrong T fails at
        // the caller's assignment, not here.
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for the condition while the clock moves on (delayed work and frames run too). */
    public static void await(BooleanSupplier condition, String what) {
        // Unlike Screens.waitFor, each round moves the looper's clock forward by 50 ms, so delayed
        // posts fall due. A post delayed by 300 ms runs after about six rounds, well within the 10
        // second wall-clock limit.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The child page of the type, once its view is there. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // The waiting condition only reports a match, so the matching fragment is searched for
        // again below to return it.
        await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        }, type.getSimpleName());
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        // This is reached only if the fragments changed between the wait and the second search.
        throw new AssertionError();
    }

    /** The titles of the news items a list holds (ad and spacer rows have none). */
    @SuppressWarnings("unchecked")
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // An adapter that is not a BaseQuickAdapter yields an empty list.
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
                // Rows that are not NewsInfo, or have a null title, are skipped, so the result can
                // be shorter than the adapter.
                if (item instanceof NewsInfo && ((NewsInfo) item).title != null) {
                    out.add(((NewsInfo) item).title);
                }
            }
        }
        return out;
    }

    /** The first view of the type inside the view (itself included). */
    public static <T> T find(View view, Class<T> type) {
        // The search is depth-first in child order, testing each view before its children, so the
        // outermost and earliest match wins.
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
        // null means no view of the type exists anywhere in this subtree.
        return null;
    }

    /** Whether the activity shows the list and it holds rows. */
    public static boolean hasRows(android.app.Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // This gives false, rather than throwing, when the list is missing, has no adapter, or has
        // no rows.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Lays the list out on a phone-sized screen and gives the row of the adapter position. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 pass gives the list a size, since a Robolectric view is never laid
        // out by a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        // scrollToPosition only takes effect on the next layout, so a second pass is needed to
        // bind the row. Without it an off-screen position has no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row at " + position);
        }
        return holder.itemView;
    }
}
