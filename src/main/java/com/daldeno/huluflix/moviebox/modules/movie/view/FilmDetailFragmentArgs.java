/*
 * Reads the film detail screen's arguments out of a navigation bundle into a map once, then serves
 * them through typed getters. fromBundle requires newsInfo to be present and non-null and throws
 * otherwise, while showAd is optional.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed arguments of nav_film_detail: the required NewsInfo and showAd, which defaults to "true"
 * when the bundle has none and may be null (MainPageActivity forwards its intent extra as it is).
 */
public class FilmDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and filled only by fromBundle, so every instance holds newsInfo.
   */
  private final HashMap arguments = new HashMap();

  private FilmDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FilmDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FilmDetailFragmentArgs __result = new FilmDetailFragmentArgs();
    // Uses this app's class loader so that the stored NewsInfo can be rebuilt when the bundle is
    // unparcelled.
    bundle.setClassLoader(FilmDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newsInfo")) {
      NewsInfo newsInfo;
      // Checks the class itself, so it gives the same answer on every call. The value is then
      // fetched untyped and cast.
      if (Parcelable.class.isAssignableFrom(NewsInfo.class) || Serializable.class.isAssignableFrom(NewsInfo.class)) {
        newsInfo = (NewsInfo) bundle.get("newsInfo");
      } else {
        throw new UnsupportedOperationException(NewsInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (newsInfo == null) {
        throw new IllegalArgumentException("Argument \"newsInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newsInfo", newsInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"newsInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showAd")) {
      String showAd;
      showAd = bundle.getString("showAd");
      __result.arguments.put("showAd", showAd);
    } else {
      // Only an absent key gets the "true" default. A key that is present with a null value stays
      // null, so an explicit null showAd makes getShowAd return null.
      __result.arguments.put("showAd", "true");
    }
    return __result;
  }

  @NonNull
  public NewsInfo getNewsInfo() {
    return (NewsInfo) arguments.get("newsInfo");
  }

  @Nullable
  public String getShowAd() {
    return (String) arguments.get("showAd");
  }
}
