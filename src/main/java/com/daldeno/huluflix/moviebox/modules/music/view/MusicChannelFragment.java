/*
 * Full-screen two-column grid of every music channel, with a back arrow and the music menu title.
 * initView builds the grid, subscribes to MusicChannelViewModel's channel list and requests it;
 * each non-empty result replaces the grid contents. Tapping a channel opens the album list screen
 * with that channel under "PARAM_ALBUM_INFO", the key MusicAlbumListFragment reads, and posts a
 * click report.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.music.adapter.MusicAllChannelAdapter;
import com.daldeno.huluflix.moviebox.modules.music.viewmodel.MusicChannelViewModel;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.List;

/**
 * Grid of all music channels
 * channel info fragment
 */
public class MusicChannelFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //频道基本信息 ChannelInfo
    public static final String PARAM_MUSIC_CHANNEL_INFO = "PARAM_MUSIC_CHANNEL_INFO";

    private String mParam1;
    private String mParam2;

    private MusicChannelViewModel mViewModel;

    private MusicAllChannelAdapter mAdapter;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private RecyclerView mRecyclerView;

    public MusicChannelFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MusicChannelFragment.
     */
    public static MusicChannelFragment newInstance(String param1, String param2) {
        MusicChannelFragment fragment = new MusicChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MusicChannelViewModel.class);
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_music_channel, container, false);
        this.initView(root);
        return root;
    }

    private void initView(View root) {
        mIvBack = root.findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        mTvTitle = root.findViewById(R.id.tv_title);
        // The title is fixed from the menu_music string rather than taken from any argument.
        mTvTitle.setText(getString(R.string.menu_music));
        mRecyclerView = root.findViewById(R.id.rv_music_channels);
        // Two columns with no span lookup, so every item, placeholders included, takes a single
        // cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MusicAllChannelAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps within 1000 ms of the last accepted tap are ignored, which prevents a
                // double navigation.
                if (System.currentTimeMillis() - lastClick > 1_000) {
                    lastClick = System.currentTimeMillis();
                    ChannelInfo channelInfo = (ChannelInfo) adapter.getItem(position);
                    // 888 marks an ad placeholder item
                    if (channelInfo.getItemType() == 888) {
                        // A placeholder has no channel to open.
                        return;
                    }
                    //跳转
                    NavController navController = NavHostFragment.findNavController(MusicChannelFragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_ALBUM_INFO",channelInfo);
                    // MusicAlbumListFragment reads the channel from "PARAM_ALBUM_INFO" in onCreate
                    // and sets up nothing without it.
                    navController.navigate(R.id.action_nav_music_audio_channel_to_nav_music_audio_album_list, bundle);
                    DataReportUtils.postReport("CHANNEL_CLICK","MUSIC",null, channelInfo.tagId,0L,null);
                }
            }
        });
        // Shown before the request; the observer closes it whether or not data arrived.
        DialogUtil.createLoadingDialog(requireActivity());
        mRecyclerView.setAdapter(mAdapter);
        mViewModel.mChannelInfoList.observe(getViewLifecycleOwner(), new Observer<List<ChannelInfo>>() {
            @Override
            public void onChanged(List<ChannelInfo> channelInfoList) {
                // Null or empty results leave the grid as it is; non-empty ones replace its
                // contents, so repeated deliveries do not duplicate rows.
                if (channelInfoList != null && channelInfoList.size() > 0) {
                    mAdapter.getData().clear();
                    mAdapter.addData(channelInfoList);
                }
                DialogUtil.closeLoadingDialog(requireActivity());
            }
        });
        // The request is made after the observer is attached, and its result comes back through
        // mChannelInfoList.
        mViewModel.getChannelInfoList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
