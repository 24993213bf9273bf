/*
 * Static factories for the NavDirections available from the album list screen. There is one local
 * action to the album screen with no arguments; the others pass straight through to global actions
 * in MobileNavigationDirections. The private constructor keeps the class from being instantiated.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class MusicAlbumListFragmentDirections {
  private MusicAlbumListFragmentDirections() {
  }

  /**
   * Carries no arguments, so callers that need the album bundle, like MusicAlbumListFragment,
   * navigate by the action id with their own bundle instead.
   */
  @NonNull
  public static NavDirections actionNavMusicAudioAlbumListToNavMusicAudioAlbum() {
    return new ActionOnlyNavDirections(R.id.action_nav_music_audio_album_list_to_nav_music_audio_album);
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
   * The only factory that takes an argument; the NewsInfo is handed on to the global film-detail
   * action.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
  }
}
