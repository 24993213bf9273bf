package com.daldeno.huluflix.moviebox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the mobile_navigation graph. Every screen's Directions class forwards its
 * global actions here, so each global action is built in this one place.
 */
public class MobileNavigationDirections {
  private MobileNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalEarnMoneyWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_earnMoneyWebViewFragment);
  }

  @NonNull
  public static NavDirections actionGlobalNavMovie() {
    return new ActionOnlyNavDirections(R.id.action_global_nav_movie);
  }

  @NonNull
  public static NavDirections actionGlobalNavShareGuide() {
    return new ActionOnlyNavDirections(R.id.action_global_nav_share_guide);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMovieDetail() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_movie_detail);
  }

  @NonNull
  public static ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(@Nullable NewsInfo newsInfo) {
    return new ActionGlobalNavFilmDetail(newsInfo);
  }

  /**
   * Global action to film detail carrying the NewsInfo and the showAd string; an unset showAd is
   * written as "true", the destination's default.
   */
  public static class ActionGlobalNavFilmDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalNavFilmDetail(@Nullable NewsInfo newsInfo) {
      this.arguments.put("newsInfo", newsInfo);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("newsInfo")) {
        NewsInfo newsInfo = (NewsInfo) arguments.get("newsInfo");
        if (Parcelable.class.isAssignableFrom(NewsInfo.class) || newsInfo == null) {
          __result.putParcelable("newsInfo", Parcelable.class.cast(newsInfo));
        } else if (Serializable.class.isAssignableFrom(NewsInfo.class)) {
          __result.putSerializable("newsInfo", Serializable.class.cast(newsInfo));
        } else {
          throw new UnsupportedOperationException(NewsInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showAd")) {
        __result.putString("showAd", (String) arguments.get("showAd"));
      } else {
        __result.putString("showAd", "true");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_nav_film_detail;
    }
  }
}
