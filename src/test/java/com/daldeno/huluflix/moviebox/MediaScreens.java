package com.daldeno.huluflix.moviebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.common.music.MusicService;
import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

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
            Field instance = BackstageMusicService.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.get().onBind(new Intent(app, MusicService.class)));
        BackstageMusicService.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** The fragment shown in a navigation host of the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity activity, int hostId) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Whether the activity shows the list and it holds rows. */
    public static boolean hasRows(android.app.Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Lays the list out on a phone-sized screen and gives the row of the adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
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
