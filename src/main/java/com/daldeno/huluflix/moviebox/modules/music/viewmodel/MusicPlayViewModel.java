package com.daldeno.huluflix.moviebox.modules.music.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The music player screen's view model; the player's state lives in the music service.
 */
public class MusicPlayViewModel extends ViewModel {
}
