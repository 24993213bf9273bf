/*
 * Library stand-in for AndPermission (com.yanzhenjie.permission), which Maven Central does not
 * serve: the overlay ("draw over other apps") permission for a fragment. When Android already allows
 * the app to draw overlays, the granted action runs at once; otherwise the system overlay settings
 * page for the app opens, and on return the granted or the denied action runs as Android now answers.
 */
package com.yanzhenjie.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class AndPermission {
    private AndPermission() {
    }

    public static Options with(Fragment fragment) {
        return new Options(fragment);
    }

    public static final class Options {
        private final Fragment fragment;

        Options(Fragment fragment) {
            this.fragment = fragment;
        }

        public OverlayRequest overlay() {
            return new OverlayRequest(fragment);
        }
    }

    public static final class OverlayRequest {
        private final Fragment fragment;
        private Action<Void> granted;
        private Action<Void> denied;

        OverlayRequest(Fragment fragment) {
            this.fragment = fragment;
        }

        public OverlayRequest onGranted(Action<Void> granted) {
            this.granted = granted;
            return this;
        }

        public OverlayRequest onDenied(Action<Void> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            if (Settings.canDrawOverlays(fragment.requireContext())) {
                deliver(true);
                return;
            }
            OverlayFragment asker = new OverlayFragment();
            asker.request = this;
            fragment.getChildFragmentManager().beginTransaction().add(asker, "AndPermission.overlay").commitNow();
            asker.ask();
        }

        void deliver(boolean allowed) {
            Action<Void> action = allowed ? granted : denied;
            if (action != null) {
                action.onAction(null);
            }
        }
    }

    /** Opens the overlay settings page and reads the permission again when the user comes back. */
    public static class OverlayFragment extends Fragment {
        private static final int REQUEST_CODE = 43;
        OverlayRequest request;

        @SuppressWarnings("deprecation")
        void ask() {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            boolean allowed = Settings.canDrawOverlays(requireContext());
            OverlayRequest done = request;
            request = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            done.deliver(allowed);
        }
    }
}
