/*
 * Builds navigation directions for this screen: the local action to the search result destination
 * is wrapped as an ActionOnlyNavDirections with only its id, and each global action is delegated
 * to MobileNavigationDirections.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class MovieSearchSuggestFragmentDirections {
  private MovieSearchSuggestFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationMovieSearchSuggestToNavigationMovieSearchResult() {
    // These directions carry no arguments; the fragment itself navigates by the same action id
    // with a Bundle holding the search word and movie type.
    return new ActionOnlyNavDirections(R.id.action_navigation_movie_search_suggest_to_navigation_movie_search_result);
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
   * The film detail action requires a NewsInfo, and its specific return type is passed straight
   * through from MobileNavigationDirections.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @NonNull NewsInfo filmInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(filmInfo);
  }
}
