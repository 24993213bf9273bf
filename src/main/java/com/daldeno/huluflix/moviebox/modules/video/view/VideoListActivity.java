/*
 * Builds the screen in initData by re-rooting the main navigation graph at the video list and
 * handing it the launching intent's extras. The start destination is changed before setGraph is
 * called, because setGraph opens the graph's start right away with the given arguments.
 */
package com.daldeno.huluflix.moviebox.modules.video.view;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.BaseActivity;

/**
 * The video list of one channel (VideoListFragment) as a screen of its own. The intent's extras
 * (CHANNEL_INFO, MEDIA_TYPE, IS_SHOW_TITLE) are the list's arguments; the list is the start of a
 * copy of the main graph, so its casting and global actions work here too.
 */
public class VideoListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.abc_video_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = host.getNavController();
        // The graph is freshly inflated, so moving its start destination does not touch any other
        // controller's copy of mobile_navigation.
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.mobile_navigation);
        graph.setStartDestination(R.id.nav_video_list);
        // The extras bundle goes in unchanged, so callers must use the argument keys the video
        // list destination expects, as FeatureChannelFragment does.
        navController.setGraph(graph, getIntent().getExtras());
    }
}
