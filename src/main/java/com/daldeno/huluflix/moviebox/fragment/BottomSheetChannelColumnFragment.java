/*
 * Bottom sheet that only hosts a ChannelColumnFragment. newInstance stores the channel list and
 * the optional channel in the arguments. onViewCreated passes them on to a child placed in
 * fl_channel_column_content. Because that child has a parent fragment, it hides its own title bar.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.databinding.AbcChannelColumnBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * A bottom sheet with every channel of a pager in columns (ChannelColumnFragment); a tapped
 * channel opens its own screen. The second argument, when given, is the channel they belong to.
 */
public class BottomSheetChannelColumnFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys, spelled the same as ChannelColumnFragment's own.
     */
    private static final String CHANNEL_INFO_LIST = "CHANNEL_INFO_LIST";
    private static final String CHANNEL_INFO = "CHANNEL_INFO";

    public static BottomSheetChannelColumnFragment newInstance(ArrayList<ChannelInfo> channelInfoList,
                                                               @Nullable ChannelInfo channelInfo) {
        BottomSheetChannelColumnFragment fragment = new BottomSheetChannelColumnFragment();
        Bundle args = new Bundle();
        args.putSerializable(CHANNEL_INFO_LIST, channelInfoList);
        // A null channel is handed on as null; with an empty list as well, the child loads and
        // shows nothing.
        args.putSerializable(CHANNEL_INFO, channelInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not kept, since all content comes from the child fragment.
        return AbcChannelColumnBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on first creation: after recreation the child fragment manager restores the child
        // itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = requireArguments();
            // The child fragment manager ties the column page to this sheet's lifetime.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_channel_column_content, ChannelColumnFragment.newInstance(
                            (ArrayList<ChannelInfo>) args.getSerializable(CHANNEL_INFO_LIST),
                            (ChannelInfo) args.getSerializable(CHANNEL_INFO)))
                    .commit();
        }
    }
}
