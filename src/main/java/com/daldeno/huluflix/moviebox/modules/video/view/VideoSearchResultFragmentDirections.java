/*
 * Exposes the same app-wide navigation actions for the search result screen, each one delegating
 * straight to MobileNavigationDirections and adding nothing of its own. The class has a private
 * constructor and keeps no state, so every call returns whatever the global directions return.
 */
package com.daldeno.huluflix.moviebox.modules.video.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class VideoSearchResultFragmentDirections {
  private VideoSearchResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavMovie() {
    return MobileNavigationDirections.actionGlobalNavMovie();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMovieDetail() {
    return MobileNavigationDirections.actionGlobalNavigationMovieDetail();
  }

  @NonNull
  public static NavDirections actionGlobalEarnMoneyWebViewFragment() {
    return MobileNavigationDirections.actionGlobalEarnMoneyWebViewFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    // Needs a non-null NewsInfo and hands back the typed film detail action from the global
    // directions.
    return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
  }

  @NonNull
  public static NavDirections actionGlobalNavShareGuide() {
    return MobileNavigationDirections.actionGlobalNavShareGuide();
  }
}
