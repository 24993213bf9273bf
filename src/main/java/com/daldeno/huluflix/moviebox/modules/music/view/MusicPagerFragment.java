/*
 * Builds the music home page as a ViewPager with two tabs, audio channels and MV, plus a toolbar
 * whose icons open search, all channels, mine, downloads, history and favorites. A
 * MovieTvViewModel supplies hot search words. initView registers observers on mHotData and
 * mSearchKeyIndex and then requests the words. Each update picks one word by a rotating index
 * stored in AppConfig and shows it in tv_search_word, and tapping that word opens search prefilled
 * with it. Page changes are reported to DataReportUtils by position, which follows the order of
 * fragments in mFragmentList.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieTvViewModel;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class MusicPagerFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private CustomAdapterViewPager mAdapterViewPager;
    /**
     * Pages and tab titles are filled in matching order in initView and handed to the adapter;
     * both are cleared before filling, so each holds two entries after a build.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time of the last accepted toolbar tap, shared by the search and all-channels buttons for
     * their 1000 ms guard.
     */
    private long lastClick;
    private ImageView ibAllChannel;
    private TextView mTvSearchKey;
    private List<String> mTitleList = new ArrayList<>();
    private MovieTvViewModel mViewModel;
    private AlertDialog shareDialog;

    public MusicPagerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MusicPagerFragment.
     */
    public static MusicPagerFragment newInstance(String param1, String param2) {
        MusicPagerFragment fragment = new MusicPagerFragment();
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
        //广告
        AdsManager.entryModel(requireActivity(), AdsManager.MODEL.MUSIC);
        // Scoped to this fragment, so the same ViewModel comes back when the view is recreated
        // while the fragment lives.
        mViewModel = new ViewModelProvider(this).get(MovieTvViewModel.class);
        View inflate = inflater.inflate(R.layout.fragment_music_pager, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.search_icon).setOnClickListener(view1 -> {
            // Taps within 1000 ms of the last accepted one are ignored; search opens in music mode
            // with no preset keyword.
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                NavHostFragment.findNavController(MusicPagerFragment.this)
                        .navigate(MainPageFragmentDirections.actionNavMainPageToNavSearch("MUSIC", null));
                //data report
                DataReportUtils.postReport("SEARCH", "MUSIC", null, 0,
                        0, null);
            }
        });
        ibAllChannel = rootView.findViewById(R.id.ib_all_channel);
        ibAllChannel.setOnClickListener(view1 -> {
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                NavHostFragment.findNavController(MusicPagerFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_music_audio_channel);

            }
        });
        // Unlike search and all channels, the mine, download, history and favorite icons have no
        // tap guard.
        rootView.findViewById(R.id.iv_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(MusicPagerFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_mine);
            }
        });
        mTvSearchKey = rootView.findViewById(R.id.tv_search_word);
        // findViewById gives null when the layout lacks tv_search_word, so this listener and the
        // later text updates are guarded.
        if (mTvSearchKey != null) {
            mTvSearchKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavHostFragment.findNavController(MusicPagerFragment.this)
                            .navigate(MainPageFragmentDirections.actionNavMainPageToNavSearch("MUSIC", mTvSearchKey.getText().toString()));
                }
            });
        }
        rootView.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(MusicPagerFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_download_pager);
            }
        });
        rootView.findViewById(R.id.iv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(MusicPagerFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_history_pager);
            }
        });
        rootView.findViewById(R.id.iv_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(MusicPagerFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_favorite_pager);
            }
        });
        // Each non-empty hot-word list advances the stored index by one and shows that word; a
        // null or empty list leaves the text and index alone and doesn't call startHandler.
        mViewModel.mHotData.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.size() > 0) {
                int index = AppConfig.getSearchKeyIndex() + 1;
                // With three words and a saved index of 2, index becomes 3, which is not above the
                // size, so Math.min picks word 2 and 3 is saved; the next pass gets 4, which
                // resets to 0.
                if (index > list.size()) {
                    index = 0;
                    AppConfig.saveSearchKeyIndex(0);
                }
                // Math.min covers index equal to size, which the check above lets through.
                String key = list.get(Math.min(list.size() - 1, index));
                // An empty word is skipped without saving, so the index doesn't move on that pass.
                if (!TextUtils.isEmpty(key)) {
                    if (mTvSearchKey != null) {
                        mTvSearchKey.setText(key);
                        AppConfig.saveSearchKeyIndex(index);
                    }
                }
                //started a count
                mViewModel.startHandler();
            }
        });
        // Reacts to indexes posted by the ViewModel and applies the same selection to the current
        // hot-word list, showing the word after i.
        mViewModel.mSearchKeyIndex.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                int index = i + 1;
                ArrayList<String> list = mViewModel.mHotData.getValue();
                // Until hot words have loaded there is nothing to pick, so index updates are
                // ignored.
                if (list != null && list.size() > 0) {
                    if (index > list.size()) {
                        index = 0;
                        AppConfig.saveSearchKeyIndex(0);
                    }
                    String key = list.get(Math.min(list.size() - 1, index));
                    if (!TextUtils.isEmpty(key)) {
                        if (mTvSearchKey != null) {
                            mTvSearchKey.setText(key);
                            AppConfig.saveSearchKeyIndex(index);
                        }
                    }
                }
            }
        });
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.view_pager);
        String audio = getString(R.string.bottom_music);
        String mv = getString(R.string.bottom_mv);
        // onCreateView can run again on the same instance after onDestroyView, so both lists are
        // cleared first to avoid duplicate pages.
        mFragmentList.clear();
        mTitleList.clear();
        mFragmentList.add(MusicAudioChannelFragment.newInstance("", ""));
        mFragmentList.add(MVFragment.newInstance("", ""));
        mTitleList.add(audio);
        mTitleList.add(mv);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapterViewPager = new CustomAdapterViewPager(getChildFragmentManager(), mFragmentList, mTitleList);
        mViewPager.setAdapter(mAdapterViewPager);
        // A limit of 2 exceeds the single neighbour a two-page pager has, so both pages stay
        // created while switching.
        mViewPager.setOffscreenPageLimit(2);
        // The tabs are built from the pager's adapter, which was given mTitleList.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the add order above: 0 is audio, 1 is MV.
                if (position == 0) {
                    DataReportUtils.postReport("TOP_BUTTON",
                            "MUSIC",
                            null,
                            0, 0, "audio");
                } else if (1 == position) {
                    DataReportUtils.postReport("TOP_BUTTON",
                            "MV",
                            null,
                            0, 0, "mv");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Requested only after both observers are attached.
        mViewModel.getHotWords(false, "MUSIC");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references and empties the page list; initView builds fresh page fragments
        // when the view returns.
        mTabLayout = null;
        mViewPager = null;
        mAdapterViewPager = null;
        if (mFragmentList != null && mFragmentList.size() > 0) {
            for (Fragment fragment : mFragmentList) {
            }
            mFragmentList.clear();
        }
        ibAllChannel = null;
        shareDialog = null;

    }
}
