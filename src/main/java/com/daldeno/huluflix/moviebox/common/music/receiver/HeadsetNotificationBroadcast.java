/*
 * Receives media-button broadcasts, pulls the KeyEvent from the intent extras and turns each
 * recognised key press into a command on the shared BackstageMusicService instance; intents with
 * any other action, and key codes not listed, have no effect.
 */
package com.daldeno.huluflix.moviebox.common.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.daldeno.huluflix.moviebox.modules.music.server.BackstageMusicService;

public class HeadsetNotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent key_event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);

            // Only the key-down half of a press is acted on, so one press and release sends a
            // single command rather than two.
            if (key_event.getAction() != KeyEvent.ACTION_DOWN)
                return;

            switch (key_event.getKeyCode()) {
                // The headset hook button starts playback at position 0 instead of toggling.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    BackstageMusicService.getInstance().playWithPos(0);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    BackstageMusicService.getInstance().playOrPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    BackstageMusicService.getInstance().playOrPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    BackstageMusicService.getInstance().playOrPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    BackstageMusicService.getInstance().playNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    BackstageMusicService.getInstance().playPre();
                    break;
            }
        }
    }
}
