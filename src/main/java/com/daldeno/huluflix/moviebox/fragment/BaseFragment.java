/*
 * Ties each subclass to the EventBus, registering in onCreate and unregistering in onDestroy. For
 * a page that clears isShowBox, it hides the floating treasure box while the page's view exists.
 * It also forwards permission results. A subclass that overrides these callbacks must call super,
 * or the fragment stays registered or the box stays hidden.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lzf.easyfloat.EasyFloat;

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
        // Paired with the unregister in onDestroy, so the bus holds the fragment only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    /** A page that clears isShowBox hides the main page's treasure box while its view is shown. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isShowBox) {
            // isShowBox must be set before this runs and left alone until onDestroyView, so the
            // hide here and the show there come in pairs.
            EasyFloat.hide(requireActivity(), "TREASURE_BOX_TAG");
        }
    }

    @Override
    public void onDestroyView() {
        if (!isShowBox) {
            // Shown again before super tears the view down, while requireActivity still returns
            // the activity.
            EasyFloat.show(requireActivity(), "TREASURE_BOX_TAG");
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the answer to its request and calls this fragment's callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
