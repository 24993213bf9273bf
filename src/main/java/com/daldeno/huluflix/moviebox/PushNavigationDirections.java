package com.daldeno.huluflix.moviebox;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global actions of the push_navigation graph. The push destinations read their arguments from a
 * Bundle, so these actions carry none.
 */
public class PushNavigationDirections {
  private PushNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavVideoPush() {
    return new ActionOnlyNavDirections(R.id.action_global_nav_video_push);
  }

  @NonNull
  public static NavDirections actionGlobalNavMoviePush() {
    return new ActionOnlyNavDirections(R.id.action_global_nav_movie_push);
  }

  @NonNull
  public static NavDirections actionGlobalNavMusicPush() {
    return new ActionOnlyNavDirections(R.id.action_global_nav_music_push);
  }
}
