/*
 * Gives the settings screen the app-wide navigation actions, each delegated unchanged to
 * MobileNavigationDirections. It has no local actions, and its private constructor stops
 * instantiation, so all access is through the static methods.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalEarnMoneyWebViewFragment() {
    return MobileNavigationDirections.actionGlobalEarnMoneyWebViewFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNavMovie() {
    return MobileNavigationDirections.actionGlobalNavMovie();
  }

  @NonNull
  public static NavDirections actionGlobalNavShareGuide() {
    return MobileNavigationDirections.actionGlobalNavShareGuide();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMovieDetail() {
    return MobileNavigationDirections.actionGlobalNavigationMovieDetail();
  }

  /**
   * The NewsInfo argument is required and is passed through as is, so the null check happens in
   * MobileNavigationDirections.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
  }
}
