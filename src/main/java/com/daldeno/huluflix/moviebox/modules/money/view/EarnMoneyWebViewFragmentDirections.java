/*
 * Provides the navigation actions for the earn-money web screen: a local action back to the same
 * destination, plus pass-throughs to the global actions in MobileNavigationDirections. The class
 * cannot be instantiated and only offers static factory methods. Each returned object carries the
 * action id and any arguments the navigation controller needs.
 */
package com.daldeno.huluflix.moviebox.modules.money.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class EarnMoneyWebViewFragmentDirections {
  private EarnMoneyWebViewFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries only the action id, so this self action passes no arguments to
   * the new instance.
   */
  @NonNull
  public static NavDirections actionNavEarnMoneySelf() {
    return new ActionOnlyNavDirections(R.id.action_nav_earn_money_self);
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
   * The NewsInfo argument is required and is passed to the global film-detail action without
   * change.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
  }
}
