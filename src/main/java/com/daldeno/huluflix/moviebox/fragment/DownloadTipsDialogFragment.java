/*
 * Dialog of three choices that all run through one click handler. show stores the listener and
 * then shows the dialog under a fixed tag. Each tap goes to that listener along with the tapped
 * view.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.daldeno.huluflix.moviebox.R;

/**
 * Tells the user no downloads are left; its choices (get more, go on) go to the listener given
 * to show.
 */
public class DownloadTipsDialogFragment extends DialogFragment {

    private View.OnClickListener mListener;

    public static DownloadTipsDialogFragment newInstance() {
        return new DownloadTipsDialogFragment();
    }

    public void show(FragmentManager manager, View.OnClickListener listener) {
        mListener = listener;
        // The tag lets callers find the shown dialog in the manager.
        show(manager, "DownloadTipsDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.def_viewing_tips, container, false);
        // With a listener, the dialog does not close itself; the listener tells the choices apart
        // by the view's id and must dismiss the dialog. Without a listener, any choice just closes
        // it.
        View.OnClickListener click = v -> {
            if (mListener != null) {
                mListener.onClick(v);
            } else {
                dismissAllowingStateLoss();
            }
        };
        view.findViewById(R.id.ll_viewing_tips_limit).setOnClickListener(click);
        view.findViewById(R.id.ll_viewing_tips_go_on).setOnClickListener(click);
        view.findViewById(R.id.ll_viewing_tips_qq).setOnClickListener(click);
        return view;
    }
}
