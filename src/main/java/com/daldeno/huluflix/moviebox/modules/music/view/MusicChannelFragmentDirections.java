/*
 * Supplies NavDirections for moves away from the music channel screen. The two local actions wrap
 * an action ID in an ActionOnlyNavDirections, which carries no arguments. The global actions
 * delegate to MobileNavigationDirections. The private constructor leaves only the static methods
 * usable.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class MusicChannelFragmentDirections {
  private MusicChannelFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavMusicAudioChannelToNavMusicAudioAlbumList() {
    return new ActionOnlyNavDirections(R.id.action_nav_music_audio_channel_to_nav_music_audio_album_list);
  }

  @NonNull
  public static NavDirections actionNavMusicAudioChannelToNavMainPage() {
    return new ActionOnlyNavDirections(R.id.action_nav_music_audio_channel_to_nav_main_page);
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
   * filmInfo may be null and is handed on as is to MobileNavigationDirections, whose own action
   * type is returned.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @Nullable NewsInfo filmInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(filmInfo);
  }
}
