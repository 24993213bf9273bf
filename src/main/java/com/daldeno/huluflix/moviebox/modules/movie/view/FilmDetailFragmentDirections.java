/*
 * Builds the moves out of the film detail screen. The self action keeps its arguments in a map and
 * turns them into a bundle when the navigation controller asks; the share guide is delegated to
 * the app-wide directions. The bundle written here is the one FilmDetailFragmentArgs.fromBundle
 * reads on the other side, so the key names and the showAd default must stay in step between the
 * two.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions from film detail: another film detail page on top of this one, plus the
 * global share guide.
 */
public class FilmDetailFragmentDirections {
  private FilmDetailFragmentDirections() {
  }

  @NonNull
  public static ActionNavFilmDetailSelf actionNavFilmDetailSelf(@NonNull NewsInfo newsInfo) {
    return new ActionNavFilmDetailSelf(newsInfo);
  }

  @NonNull
  public static NavDirections actionGlobalNavShareGuide() {
    return MobileNavigationDirections.actionGlobalNavShareGuide();
  }

  /**
   * Action to another film detail page carrying a required NewsInfo and showAd, written as "true"
   * when never set.
   */
  public static class ActionNavFilmDetailSelf implements NavDirections {
    /**
     * Always holds newsInfo from the constructor. showAd is present only after setShowAd has been
     * called.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavFilmDetailSelf(@NonNull NewsInfo newsInfo) {
      if (newsInfo == null) {
        throw new IllegalArgumentException("Argument \"newsInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsInfo", newsInfo);
    }

    @NonNull
    public ActionNavFilmDetailSelf setShowAd(@Nullable String showAd) {
      // Storing null still marks the key as set, so getArguments then writes null instead of the
      // "true" default.
      this.arguments.put("showAd", showAd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("newsInfo")) {
        NewsInfo newsInfo = (NewsInfo) arguments.get("newsInfo");
        // A null value would take the Parcelable route, since casting null succeeds for either
        // type. The constructor already rejects null.
        if (Parcelable.class.isAssignableFrom(NewsInfo.class) || newsInfo == null) {
          __result.putParcelable("newsInfo", Parcelable.class.cast(newsInfo));
        } else if (Serializable.class.isAssignableFrom(NewsInfo.class)) {
          __result.putSerializable("newsInfo", Serializable.class.cast(newsInfo));
        } else {
          throw new UnsupportedOperationException(NewsInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showAd")) {
        String showAd = (String) arguments.get("showAd");
        __result.putString("showAd", showAd);
      } else {
        __result.putString("showAd", "true");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id that the navigation graph resolves to this action's destination and options.
      return R.id.action_nav_film_detail_self;
    }
  }
}
