/*
 * Builds a tabbed pager with one page per channel in the arguments. Channels with hasChildren
 * equal to 1 get a column page, built from the child list when that list is non-empty, and the
 * other channels get a video list page. Each tab is titled with the trimmed channel title. The tab
 * layout mirrors the pager, and the header buttons open the search screen or a bottom sheet that
 * lists all channels.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.SearchActivity;
import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.modules.video.view.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragment extends BaseFragment implements View.OnClickListener {
    public static final String CHANNEL_INFO_LIST = "CHANNEL_INFO_LIST";

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private CustomAdapterViewPager mAdapterViewPager;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private List<ChannelInfo> mChannelInfoList;
    private ImageView mIvBack;
    private ImageButton mImageButton;

    public ViewPagerFragment() {

    }

    /**
     * Stores the list as Serializable, which is why an ArrayList is required here rather than any
     * List; onCreate reads it back under the same key.
     */
    public static ViewPagerFragment newInstance(ArrayList<ChannelInfo> channelInfoList) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(CHANNEL_INFO_LIST, channelInfoList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mChannelInfoList = (List<ChannelInfo>) getArguments().getSerializable(CHANNEL_INFO_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_view_pager, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.search_icon).setOnClickListener(this);
        rootView.findViewById(R.id.rl_search).setOnClickListener(this);
        RelativeLayout downloadBtn = (RelativeLayout) rootView.findViewById(R.id.download_btn);
        downloadBtn.setOnClickListener(this);
        mImageButton = rootView.findViewById(R.id.ib_all_tab);
        mImageButton.setOnClickListener(this);
        // Without channels the header buttons are still wired, but no tabs, pages or adapter are
        // set up.
        if (mChannelInfoList == null || mChannelInfoList.size() <= 0) {
            return;
        }
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        for (ChannelInfo channelInfo : mChannelInfoList) {
            if (channelInfo.hasChildren == 1) {
                if (channelInfo.children != null && channelInfo.children.size() > 0) {
                    mFragmentList.add(ChannelColumnFragment.newInstance(new ArrayList<>(channelInfo.children),
                            channelInfo));
                } else {
                    mFragmentList.add(ChannelColumnFragment.newInstance(channelInfo));
                }
                mTitleList.add(channelInfo.title.trim());
            } else {
                mFragmentList.add(VideoListFragment.newInstance("VIDEO", channelInfo));
                mTitleList.add(channelInfo.title.trim());
            }
        }
        // The child fragment manager keeps the pages scoped to this fragment; an offscreen limit
        // of 1 keeps one page on each side of the current one alive.
        mAdapterViewPager = new CustomAdapterViewPager(getChildFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapterViewPager);
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    public void onClick(View v) {
        // The all-tabs sheet gets a copy of the channel list and is shown only when channels
        // exist; the header, the search bar and the search icon all open search.
        switch (v.getId()) {
            case R.id.ib_all_tab:
                if (mChannelInfoList != null && mChannelInfoList.size() > 0) {
                    BottomSheetChannelColumnFragment.newInstance(new ArrayList<ChannelInfo>
                            (mChannelInfoList), null).show(getChildFragmentManager(), "all");
                }

                break;
            case R.id.fl_news_header_pager:
            case R.id.rl_search:
            case R.id.search_icon:
                SearchActivity.startMe(getActivity());
                break;
        }
    }

}
