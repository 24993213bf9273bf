package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's fragments: each one receives the events posted on the EventBus while it
 * exists, and permission answers go to EasyPermissions, which calls the fragment back.
 */
public class BaseFragment extends Fragment {

    /** When the last click a subclass debounces was taken. */
    protected long lastClick;

    /** Whether the page shows the treasure box; a page that must not show it clears this. */
    protected boolean isShowBox = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
