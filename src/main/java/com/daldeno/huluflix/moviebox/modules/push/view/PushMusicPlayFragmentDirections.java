/*
 * Gives this fragment the three global push navigation actions, each returned straight from
 * PushNavigationDirections.
 */
package com.daldeno.huluflix.moviebox.modules.push.view;

import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.PushNavigationDirections;

public class PushMusicPlayFragmentDirections {
  /**
   * Private constructor, so only the static action methods are used.
   */
  private PushMusicPlayFragmentDirections() {
  }

  public static NavDirections actionGlobalNavVideoPush() {
    return PushNavigationDirections.actionGlobalNavVideoPush();
  }

  public static NavDirections actionGlobalNavMoviePush() {
    return PushNavigationDirections.actionGlobalNavMoviePush();
  }

  public static NavDirections actionGlobalNavMusicPush() {
    return PushNavigationDirections.actionGlobalNavMusicPush();
  }
}
