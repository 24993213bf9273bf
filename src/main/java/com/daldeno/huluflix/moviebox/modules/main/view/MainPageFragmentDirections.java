/*
 * Builds the NavDirections the main page and its tabs navigate with. The plain moves to settings,
 * feedback, about and the history, download, favourites and reminder screens carry only an action
 * id. Search and film detail are small classes that keep their arguments in a map and write them
 * to a Bundle when navigation asks. The share guide is passed through from the global actions.
 */
package com.daldeno.huluflix.moviebox.modules.main.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions available from the main page destination (and from the tab pages it hosts,
 * which navigate with the main page's controller).
 */
public class MainPageFragmentDirections {
  private MainPageFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries the action id and an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionNavMainPageToNavSettings() {
    return new ActionOnlyNavDirections(R.id.action_nav_main_page_to_nav_settings);
  }

  @NonNull
  public static NavDirections actionNavMainPageToNavFeedback() {
    return new ActionOnlyNavDirections(R.id.action_nav_main_page_to_nav_feedback);
  }

  @NonNull
  public static NavDirections actionNavMainPageToNavAbout() {
    return new ActionOnlyNavDirections(R.id.action_nav_main_page_to_nav_about);
  }

  @NonNull
  public static NavDirections actionNavMainPageToNavHistoryPager() {
    return new ActionOnlyNavDirections(R.id.action_nav_main_page_to_nav_history_pager);
  }

  @NonNull
  public static NavDirections actionNavMainPageToNavDownloadPager() {
    return new ActionOnlyNavDirections(R.id.action_nav_main_page_to_nav_download_pager);
  }

  @NonNull
  public static NavDirections actionNavMainPageToNavFavoritePager() {
    return new ActionOnlyNavDirections(R.id.action_nav_main_page_to_nav_favorite_pager);
  }

  @NonNull
  public static NavDirections actionNavMainPageToNavRemindMe() {
    return new ActionOnlyNavDirections(R.id.action_nav_main_page_to_nav_remind_me);
  }

  /**
   * The parameter names drop the underscores of the argument keys they fill, PARAMS_MOVIE_TYPE and
   * PARAM_SEARCH_WORD.
   */
  @NonNull
  public static ActionNavMainPageToNavSearch actionNavMainPageToNavSearch(
      @NonNull String PARAMSMOVIETYPE, @Nullable String PARAMSEARCHWORD) {
    return new ActionNavMainPageToNavSearch(PARAMSMOVIETYPE, PARAMSEARCHWORD);
  }

  @NonNull
  public static ActionNavMainPageToNavFilmDetail actionNavMainPageToNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    return new ActionNavMainPageToNavFilmDetail(newsInfo);
  }

  /**
   * Returns the global share guide action unchanged.
   */
  @NonNull
  public static NavDirections actionGlobalNavShareGuide() {
    return MobileNavigationDirections.actionGlobalNavShareGuide();
  }

  /**
   * Action to the search screen: the media type ("FILM", "TV", "MUSIC") and the word shown in the
   * caller's search bar, which may be null.
   */
  public static class ActionNavMainPageToNavSearch implements NavDirections {
    /**
     * Raw map from argument key to value; the constructor always puts both keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavMainPageToNavSearch(@NonNull String PARAMSMOVIETYPE,
        @Nullable String PARAMSEARCHWORD) {
      // Only the type is checked; a null search word is stored like any other value.
      if (PARAMSMOVIETYPE == null) {
        throw new IllegalArgumentException("Argument \"PARAMS_MOVIE_TYPE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PARAMS_MOVIE_TYPE", PARAMSMOVIETYPE);
      this.arguments.put("PARAM_SEARCH_WORD", PARAMSEARCHWORD);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present, so both are always written.
      // actionNavMainPageToNavSearch("TV", null) gives PARAMS_MOVIE_TYPE = "TV" and
      // PARAM_SEARCH_WORD = null.
      if (arguments.containsKey("PARAMS_MOVIE_TYPE")) {
        __result.putString("PARAMS_MOVIE_TYPE", (String) arguments.get("PARAMS_MOVIE_TYPE"));
      }
      if (arguments.containsKey("PARAM_SEARCH_WORD")) {
        __result.putString("PARAM_SEARCH_WORD", (String) arguments.get("PARAM_SEARCH_WORD"));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_main_page_to_nav_search;
    }
  }

  /**
   * Action to film detail carrying a required NewsInfo; showAd is left to the destination's
   * default "true".
   */
  public static class ActionNavMainPageToNavFilmDetail implements NavDirections {
    /**
     * Unlike the history screen's film detail action, this class has no setters and no equals or
     * hashCode, so two instances are equal only if they are the same object.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavMainPageToNavFilmDetail(@NonNull NewsInfo newsInfo) {
      if (newsInfo == null) {
        throw new IllegalArgumentException("Argument \"newsInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsInfo", newsInfo);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("newsInfo")) {
        NewsInfo newsInfo = (NewsInfo) arguments.get("newsInfo");
        // The test is on the declared class, so the same branch is taken on every call. A NewsInfo
        // that implemented neither interface would make every call throw.
        if (Parcelable.class.isAssignableFrom(NewsInfo.class) || newsInfo == null) {
          __result.putParcelable("newsInfo", Parcelable.class.cast(newsInfo));
        } else if (Serializable.class.isAssignableFrom(NewsInfo.class)) {
          __result.putSerializable("newsInfo", Serializable.class.cast(newsInfo));
        } else {
          throw new UnsupportedOperationException(NewsInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // showAd is written on every call, because no setter can change it.
      __result.putString("showAd", "true");
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_main_page_to_nav_film_detail;
    }
  }
}
