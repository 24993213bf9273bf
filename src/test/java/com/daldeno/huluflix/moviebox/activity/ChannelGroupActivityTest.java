/*
 * Opens ChannelGroupActivity for a parent channel through its own startMe and follows its cells to
 * the child screens. A bare Activity acts as the caller, so the started intent can be taken from
 * its shadow and built with Robolectric. The backend serves the channel tree. The test checks the
 * column and cell counts, that each cell opens the right screen class, and the titles and content
 * of the lists it opens.
 */
package com.daldeno.huluflix.moviebox.activity;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.row;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.modules.video.view.VideoListActivity;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** A channel with children (ChannelGroupActivity): its child channels in columns, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class ChannelGroupActivityTest {

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
    }

    @Test
    public void theColumnsOpenAPhotoChannelAndAVideoList() {
        ChannelInfo categories = new ChannelInfo();
        // 7800 is the parent channel the backend answers with two columns, holding two cells each.
        categories.tagId = 7800;
        categories.title = "Categories";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelGroupActivity.startMe(from, categories);
        ChannelGroupActivity group = Robolectric.buildActivity(ChannelGroupActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("Categories", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView columns = group.findViewById(R.id.rv_channel_column);
        // await polls because the columns arrive from the backend after setup.
        await(() -> columns.getAdapter().getItemCount() == 2, "the columns");
        // the video channels share a column, then the photo and cartoon channels
        RecyclerView videoCells = row(columns, 0).findViewById(R.id.rv_item_channel_column);
        RecyclerView otherCells = row(columns, 1).findViewById(R.id.rv_item_channel_column);
        assertEquals(2, videoCells.getAdapter().getItemCount());
        assertEquals(2, otherCells.getAdapter().getItemCount());

        // Each getNextStartedActivity consumes one intent, so the photo cell's intent is read
        // before the video cell is clicked.
        row(otherCells, 0).performClick();
        Intent photos = shadowOf(group).getNextStartedActivity();
        assertEquals(PhotoListActivity.class.getName(), photos.getComponent().getClassName());
        PhotoListActivity photoList = Robolectric.buildActivity(PhotoListActivity.class, photos).setup().get();
        assertEquals("Photo walks", ((TextView) photoList.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView pictures = photoList.findViewById(R.id.rv_photo_list);
        // Three photos are expected from the backend for this channel.
        await(() -> pictures.getAdapter().getItemCount() == 3, "the photos");

        row(videoCells, 0).performClick();
        Intent videos = shadowOf(group).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), videos.getComponent().getClassName());
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class, videos).setup();
        VideoListActivity videoList = controller.get();
        assertEquals("Previews", ((TextView) videoList.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView clips = videoList.findViewById(R.id.rv_video_list);
        // Only the exact list with the single title "Glass Tide" satisfies the wait.
        await(() -> titles(clips).equals(Arrays.asList("Glass Tide")), "the channel's videos");
        videoList.findViewById(R.id.iv_back).performClick();
        assertTrue(videoList.isFinishing());
    }
}
