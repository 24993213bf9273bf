/*
 * Builds NavDirections objects for the navigation actions available from the mine screen. The five
 * local actions wrap their action id in an ActionOnlyNavDirections, which carries no arguments.
 * The global actions delegate to MobileNavigationDirections, and only the film-detail action takes
 * an argument, a NewsInfo.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class MineFragmentDirections {
  /**
   * The private constructor keeps the class static-only.
   */
  private MineFragmentDirections() {
  }

  public static NavDirections actionNavMineToNavDownloadPager() {
    return new ActionOnlyNavDirections(R.id.action_nav_mine_to_nav_download_pager);
  }

  public static NavDirections actionNavMineToNavFavoritePager() {
    return new ActionOnlyNavDirections(R.id.action_nav_mine_to_nav_favorite_pager);
  }

  public static NavDirections actionNavMineToNavHistoryPager() {
    return new ActionOnlyNavDirections(R.id.action_nav_mine_to_nav_history_pager);
  }

  public static NavDirections actionNavMineToNavEarnMoney() {
    return new ActionOnlyNavDirections(R.id.action_nav_mine_to_nav_earn_money);
  }

  public static NavDirections actionNavMineToNavShareGuide() {
    return new ActionOnlyNavDirections(R.id.action_nav_mine_to_nav_share_guide);
  }

  /**
   * The global actions below return whatever MobileNavigationDirections builds, so the two classes
   * cannot drift apart.
   */
  public static NavDirections actionGlobalEarnMoneyWebViewFragment() {
    return MobileNavigationDirections.actionGlobalEarnMoneyWebViewFragment();
  }

  public static NavDirections actionGlobalNavMovie() {
    return MobileNavigationDirections.actionGlobalNavMovie();
  }

  public static NavDirections actionGlobalNavShareGuide() {
    return MobileNavigationDirections.actionGlobalNavShareGuide();
  }

  public static NavDirections actionGlobalNavigationMovieDetail() {
    return MobileNavigationDirections.actionGlobalNavigationMovieDetail();
  }

  /**
   * Passes the NewsInfo through, and returns the typed action class so callers can use its
   * specific type.
   */
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      NewsInfo newsInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
  }
}
