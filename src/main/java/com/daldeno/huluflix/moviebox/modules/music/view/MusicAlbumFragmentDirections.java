/*
 * Navigation directions for the album screen: the action to the player, plus shortcuts that
 * forward to the matching global actions in MobileNavigationDirections.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class MusicAlbumFragmentDirections {
  /**
   * Only static factories; no instances.
   */
  private MusicAlbumFragmentDirections() {
  }

  public static NavDirections actionNavMusicAudioAlbumToNavMusicAudioPlay() {
    // Carries no arguments, so MusicAlbumFragment navigates by this action id with its own Bundle
    // holding the index and the play-all flag.
    return new ActionOnlyNavDirections(R.id.action_nav_music_audio_album_to_nav_music_audio_play);
  }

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
   * The only action here that takes an argument, the NewsInfo to show.
   */
  public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
      @NonNull NewsInfo newsInfo) {
    return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
  }
}
