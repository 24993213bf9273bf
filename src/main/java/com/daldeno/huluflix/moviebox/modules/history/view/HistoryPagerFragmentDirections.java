/*
 * Builds the NavDirections the history tabs navigate with. The pass-through methods return exactly
 * what MobileNavigationDirections returns. The film detail action is a local class that stores its
 * arguments by name and turns them into a Bundle only when navigation asks for one. It compares by
 * argument values and action id.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions from the history screen: one local action to film detail, plus
 * pass-throughs to the global actions in MobileNavigationDirections.
 */
public class HistoryPagerFragmentDirections {
  /**
   * Private, so the class serves only its static factories.
   */
  private HistoryPagerFragmentDirections() {
  }

  /**
   * A null newsInfo fails here with IllegalArgumentException, through the constructor, before any
   * navigation starts.
   */
  @NonNull
  public static ActionNavHistoryPagerToNavFilmDetail actionNavHistoryPagerToNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    return new ActionNavHistoryPagerToNavFilmDetail(newsInfo);
  }

  /**
   * Each pass-through returns the global action unchanged, so navigating with it behaves the same
   * as calling MobileNavigationDirections directly.
   */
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

  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
  }

  /**
   * Action to film detail carrying a required NewsInfo and an optional showAd string. Values are
   * kept in a map so a key that was never set can be told apart from one that was.
   */
  public static class ActionNavHistoryPagerToNavFilmDetail implements NavDirections {
    /**
     * Raw map from argument name to value. The getters cast on the way out, so value types are
     * checked only by the constructor and setter signatures.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs at runtime because the annotation alone does not stop a Java caller from
     * passing null.
     */
    private ActionNavHistoryPagerToNavFilmDetail(@NonNull NewsInfo newsInfo) {
      if (newsInfo == null) {
        throw new IllegalArgumentException("Argument \"newsInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsInfo", newsInfo);
    }

    /**
     * Same null rule as the constructor. It replaces the stored value and returns this, so calls
     * can be chained.
     */
    @NonNull
    public ActionNavHistoryPagerToNavFilmDetail setNewsInfo(@NonNull NewsInfo newsInfo) {
      if (newsInfo == null) {
        throw new IllegalArgumentException("Argument \"newsInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsInfo", newsInfo);
      return this;
    }

    /**
     * Unlike setNewsInfo there is no null check, so a null showAd is stored as a set key.
     */
    @NonNull
    public ActionNavHistoryPagerToNavFilmDetail setShowAd(@NonNull String showAd) {
      // Stored as given. The default "true" applies in getArguments only when this setter was
      // never called.
      this.arguments.put("showAd", showAd);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call. newsInfo is always present because the constructor
      // sets it, so the type branch always runs. An action from
      // actionNavHistoryPagerToNavFilmDetail(item) with no setter calls yields newsInfo = item and
      // showAd = "true".
      Bundle __result = new Bundle();
      if (arguments.containsKey("newsInfo")) {
        NewsInfo newsInfo = (NewsInfo) arguments.get("newsInfo");
        // The type test is on the declared class, so the same branch runs on every call. A null
        // value takes the Parcelable branch and is written as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(NewsInfo.class) || newsInfo == null) {
          __result.putParcelable("newsInfo", Parcelable.class.cast(newsInfo));
        } else if (Serializable.class.isAssignableFrom(NewsInfo.class)) {
          __result.putSerializable("newsInfo", Serializable.class.cast(newsInfo));
        } else {
          // Reached only if NewsInfo implements neither interface, and then it throws on every
          // call that has newsInfo set.
          throw new UnsupportedOperationException(NewsInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showAd")) {
        String showAd = (String) arguments.get("showAd");
        __result.putString("showAd", showAd);
      } else {
        // An unset showAd is written as "true", so the destination always receives a value even
        // though getShowAd returns null here.
        __result.putString("showAd", "true");
      }
      return __result;
    }

    @NonNull
    public NewsInfo getNewsInfo() {
      // Never null, since both the constructor and setNewsInfo reject null.
      return (NewsInfo) arguments.get("newsInfo");
    }

    @NonNull
    public String getShowAd() {
      return (String) arguments.get("showAd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class must match, so an instance of a subclass never equals one of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavHistoryPagerToNavFilmDetail that = (ActionNavHistoryPagerToNavFilmDetail) object;
      // Key presence is compared before values. An action with showAd set to null is not equal to
      // one where it was never set, even though both getters return null.
      if (arguments.containsKey("newsInfo") != that.arguments.containsKey("newsInfo")) {
        return false;
      }
      if (getNewsInfo() != null ? !getNewsInfo().equals(that.getNewsInfo()) : that.getNewsInfo() != null) {
        return false;
      }
      if (arguments.containsKey("showAd") != that.arguments.containsKey("showAd")) {
        return false;
      }
      if (getShowAd() != null ? !getShowAd().equals(that.getShowAd()) : that.getShowAd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Let n and s be the value hashes, each 0 when null, and a the action id. The result is then
      // ((31 + n) * 31 + s) * 31 + a.
      int result = 1;
      // The hash uses values only. Equal actions still hash alike because equals is the stricter
      // test.
      result = 31 * result + (getNewsInfo() != null ? getNewsInfo().hashCode() : 0);
      result = 31 * result + (getShowAd() != null ? getShowAd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so an unset showAd prints as null even though getArguments would
      // send "true".
      return "ActionNavHistoryPagerToNavFilmDetail(actionId=" + getActionId() + "){"
          + "newsInfo=" + getNewsInfo()
          + ", showAd=" + getShowAd()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id is fixed for this class, so two instances with equal arguments compare equal.
      return R.id.action_nav_history_pager_to_nav_film_detail;
    }
  }
}
