/*
 * Carries the one required string argument keyWords for the search result screen and converts it
 * between a Bundle and a typed object. fromBundle reads and checks the argument, toBundle writes
 * it back, and Builder creates new instances or copies existing ones. fromBundle, the String
 * Builder constructor and setKeyWords each throw IllegalArgumentException on a null keyWords.
 */
package com.daldeno.huluflix.moviebox.modules.video.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoSearchResultFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name; keyWords is the only key used.
   */
  private final HashMap arguments = new HashMap();

  private VideoSearchResultFragmentArgs() {
  }

  private VideoSearchResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoSearchResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoSearchResultFragmentArgs __result = new VideoSearchResultFragmentArgs();
    // The class loader is set before any read so values that need this app's classes can be
    // unparcelled.
    bundle.setClassLoader(VideoSearchResultFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw, since the argument has no default value.
    if (bundle.containsKey("keyWords")) {
      String keyWords;
      keyWords = bundle.getString("keyWords");
      if (keyWords == null) {
        throw new IllegalArgumentException("Argument \"keyWords\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keyWords", keyWords);
    } else {
      throw new IllegalArgumentException("Required argument \"keyWords\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getKeyWords() {
    return (String) arguments.get("keyWords");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // keyWords is written only if present; instances built from fromBundle or the String Builder
    // constructor always carry it.
    if (arguments.containsKey("keyWords")) {
      String keyWords = (String) arguments.get("keyWords");
      __result.putString("keyWords", keyWords);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoSearchResultFragmentArgs that = (VideoSearchResultFragmentArgs) object;
    // Two instances are equal when both lack keyWords or both hold equal values.
    if (arguments.containsKey("keyWords") != that.arguments.containsKey("keyWords")) {
      return false;
    }
    if (getKeyWords() != null ? !getKeyWords().equals(that.getKeyWords()) : that.getKeyWords() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the same single field that equals compares, so equal instances hash alike.
    result = 31 * result + (getKeyWords() != null ? getKeyWords().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoSearchResultFragmentArgs{"
        + "keyWords=" + getKeyWords()
        + "}";
  }

  /**
   * The Builder keeps its own map and build copies it into a new instance, so later setter calls
   * do not change instances already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance so they can be changed without touching it.
     */
    public Builder(VideoSearchResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String keyWords) {
      if (keyWords == null) {
        throw new IllegalArgumentException("Argument \"keyWords\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyWords", keyWords);
    }

    @NonNull
    public VideoSearchResultFragmentArgs build() {
      VideoSearchResultFragmentArgs result = new VideoSearchResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setKeyWords(@NonNull String keyWords) {
      if (keyWords == null) {
        throw new IllegalArgumentException("Argument \"keyWords\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyWords", keyWords);
      return this;
    }

    @NonNull
    public String getKeyWords() {
      return (String) arguments.get("keyWords");
    }
  }
}
