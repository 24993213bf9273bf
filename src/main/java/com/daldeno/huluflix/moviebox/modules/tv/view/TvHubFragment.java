/*
 * Builds the TV hub screen: a header with search, profile, download, history and favorite
 * shortcuts, a tab pager of TV sections, and a filter bottom sheet. TvPagerViewModel drives the
 * screen through LiveData. initView registers observers for hot search words, a rotating
 * search-key index, filter conditions and the channel list, then requests the channel list and hot
 * words. The channel list decides which tab fragments exist and which tab opens first, using the
 * media type the view model saved when a page was last selected. The filter sheet edits
 * mConditionMap through tag selections and posts it on the EventBus when the user applies it.
 */
package com.daldeno.huluflix.moviebox.modules.tv.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.event.ShowBottomSheetEvent;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageFragmentDirections;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilterListAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmCondition;
import com.daldeno.huluflix.moviebox.modules.movie.view.FeaturedFragment;
import com.daldeno.huluflix.moviebox.modules.tv.viewmodel.TvPagerViewModel;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.view.FixedHeightBottomSheetDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class TvHubFragment extends BaseFragment {
    public static final int TV_FEATURED = 0;
    public static final int TV_ALL=1;
    private TvPagerViewModel mViewModel;
    private TextView mTvSearchKey;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private CustomAdapterViewPager mAdapterViewPager;
    /**
     * Parallel lists: entry i of mFragmentList is shown under the title at entry i of mTitleList,
     * and the channel-list observer rebuilds both together.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();

    private AlertDialog shareDialog;
    private ImageView ibAllChannel;
    /**
     * A new sheet is built on each press of the all-channel button, replacing the previous one.
     */
    BottomSheetDialog dialog;
    private View sheetView;
    private TagFlowLayout tfReleaseIn;
    private TagFlowLayout tfGenres;
    private TagFlowLayout tfCountries;
    private TagFlowLayout tfComposite;
    private TextView tvFilter;
    private TextView tvCancel;
    private TextView tvMovie;
    private TextView tvTv;
    private long lastClick;
    /**
     * Current filter selection, keyed by "region", "filmType", "year" and "sortOrder", each
     * holding the chosen KeyValue.value. The sheet's select listeners write into it and the apply
     * button posts it.
     */
    Map<String, String> mConditionMap = new HashMap<>();

    public static TvHubFragment newInstance(String param1, String param2) {
        TvHubFragment fragment = new TvHubFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model outlives view recreation. It must exist
        // before initView, which registers observers on it.
        mViewModel = new ViewModelProvider(this).get(TvPagerViewModel.class);
        View view = inflater.inflate(R.layout.fragment_tv_hub, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        AdsManager.entryModel(requireActivity(), AdsManager.MODEL.MOVIE);
        rootView.findViewById(R.id.search_icon).setOnClickListener(v -> {
            NavHostFragment.findNavController(TvHubFragment.this)
                    .navigate(MainPageFragmentDirections.actionNavMainPageToNavSearch("TV",null));
            DataReportUtils.postReport("SEARCH", "TV",
                    null, 0, 0,null);
        });
        ImageView mine=rootView.findViewById(R.id.iv_mine);
        mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(TvHubFragment.this).navigate(R.id.action_nav_main_page_to_nav_mine);
            }
        });
        ibAllChannel = rootView.findViewById(R.id.ib_all_channel);
        // The sheet's views are built and stored in fields before the conditions are requested,
        // because the mBottomSheetCondition observer fills those fields' tag layouts when the data
        // arrives.
        ibAllChannel.setOnClickListener(v->{
                // Starts from the view model's stored conditions so earlier choices appear
                // preselected; a null map falls back to an empty one.
                mConditionMap = mViewModel.getConditionMap();
                if (mConditionMap == null)
                    mConditionMap = new HashMap<>();
                // Sheet height is fixed at 70% of the screen height, e.g. a 1600 px screen gives
                // 1120 px.
                dialog = new FixedHeightBottomSheetDialog(requireActivity(), (int) (ScreenUtils.getScreenHeight() * 0.7));
                sheetView = getLayoutInflater().inflate(R.layout.flim_filter_bottom_sheet, null);
                tfReleaseIn = sheetView.findViewById(R.id.tf_film_release_in);
                tfGenres = sheetView.findViewById(R.id.tf_film_genres);
                tfCountries = sheetView.findViewById(R.id.tf_film_countries);
                tfComposite = sheetView.findViewById(R.id.tf_film_composite);
                dialog.setContentView(sheetView);

                tvFilter = sheetView.findViewById(R.id.tv_filter_now);
                tvFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the current map with the value 1 to whatever subscriber applies
                        // the filter, and reports the same map serialized as JSON.
                        EventBus.getDefault().post(new ShowBottomSheetEvent(mConditionMap, 1));
                        DataReportUtils.postReport("FLITER", "FILM",
                                null, 0, 0, GsonUtils.toJson(mConditionMap));
                        dialog.dismiss();
                    }
                });
                tvCancel = sheetView.findViewById(R.id.tv_Cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvMovie = sheetView.findViewById(R.id.tv_type_movie);
                // Only the TV type label stays visible in this sheet.
                tvMovie.setVisibility(View.GONE);
                tvTv = sheetView.findViewById(R.id.tv_type_tv);
                // This loading dialog is closed by the mBottomSheetCondition observer once
                // conditions arrive.
                DialogUtil.createLoadingDialog(requireActivity());
                mViewModel.getBottomSheetCondition();
                dialog.show();
        });
        mTvSearchKey = rootView.findViewById(R.id.tv_search_word);
        // The search-word view is optional in the layout, so every use of it, including in the
        // observers below, checks for null. A click passes the word currently shown as the search
        // prefill.
        if (mTvSearchKey != null) {
            mTvSearchKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavHostFragment.findNavController(TvHubFragment.this)
                            .navigate(MainPageFragmentDirections.actionNavMainPageToNavSearch("TV",mTvSearchKey.getText().toString()));
                }
            });
        }
        rootView.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(TvHubFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_download_pager);
            }
        });
        rootView.findViewById(R.id.iv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(TvHubFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_history_pager);
            }
        });
        rootView.findViewById(R.id.iv_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(TvHubFragment.this)
                        .navigate(R.id.action_nav_main_page_to_nav_favorite_pager);
            }
        });

        // Shows the next hot word as the search hint and persists its index through AppConfig so
        // rotation continues across visits.
        mViewModel.mHotData.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.size() > 0) {
                // Advances from the saved index. With three words and a saved index of 1, index
                // becomes 2 and the third word shows. With a saved index of 2, index becomes 3,
                // which is not above the size, so Math.min clamps the lookup to the last word and
                // 3 is saved. The next pass gives 4, which resets to 0.
                int index = AppConfig.getSearchKeyIndex() + 1;
                if (index > list.size()) {
                    index = 0;
                    AppConfig.saveSearchKeyIndex(index);
                }
                String hotKey = list.get(Math.min(list.size() - 1, index));
                // Apart from the reset to 0 above, the index is saved only when a non-empty word
                // is actually displayed.
                if (!TextUtils.isEmpty(hotKey)) {
                    if (mTvSearchKey != null) {
                        mTvSearchKey.setText(hotKey);
                        AppConfig.saveSearchKeyIndex(index);
                    }
                }
                // The view model's rotation is started only once there are words to rotate
                // through.
                mViewModel.startHandler();
            }
        });
        // Each index emitted by the view model moves the displayed word on by one, using the same
        // wrap and clamp rules as the hot-word observer and reading the words already held in
        // mHotData.
        mViewModel.mSearchKeyIndex.observe(getViewLifecycleOwner(), integer -> {
            int h = integer+1;
            ArrayList<String> searchKeyList = mViewModel.mHotData.getValue();
            if (searchKeyList != null && searchKeyList.size() > 0) {
                if (h > searchKeyList.size()){
                    h = 0;
                    AppConfig.saveSearchKeyIndex(h);
                }
                String hotKey = searchKeyList.get(Math.min(searchKeyList.size() - 1, h));
                if (!TextUtils.isEmpty(hotKey)) {
                    if (mTvSearchKey != null) {
                        mTvSearchKey.setText(hotKey);
                        AppConfig.saveSearchKeyIndex(h);
                    }
                }
            }
        });
        // Fills the four tag layouts of the open sheet. Each condition group is matched by its key
        // to one layout, and groups with any other key are ignored.
        mViewModel.mBottomSheetCondition.observe(getViewLifecycleOwner(), listKeyKeyValue -> {
            // The loading dialog is closed first, so it is dismissed even when the condition list
            // is null or empty.
            DialogUtil.closeLoadingDialog(requireActivity());
            Timber.i("observe condition on changed");
            if (listKeyKeyValue != null && listKeyKeyValue.size() > 0) {
                for (FilmCondition.KeyKeyValue keyKeyValue:listKeyKeyValue){
                    if ("region".equals(keyKeyValue.key)){
                        ArrayList<String> entries = new ArrayList<>();
                        List<FilmCondition.KeyValue> rangeList = new ArrayList<>();
                        // Labels with an empty key are skipped, and rangeList keeps only the
                        // entries that get a tag, so tag positions index into it directly.
                        for (FilmCondition.KeyValue frm:keyKeyValue.value) {
                            if (!TextUtils.isEmpty(frm.key)) {
                                entries.add(frm.key);
                                rangeList.add(frm);
                            }
                        }
                        // This return exits the whole observer, not just this group. If no sheet
                        // has been opened yet, no later group is filled either.
                        if (tfCountries==null)return;
                        tfCountries.setAdapter(new FilterListAdapter(requireActivity(), entries));
                        // Single selection, so the select listener's position set holds at most
                        // one element.
                        tfCountries.setMaxSelectCount(1);
                        tfCountries.setOnSelectListener(selectPosSet -> {
                            Object[]arr = selectPosSet.toArray();
                            if (arr!=null&& arr.length>0){
                                // The set holds tag positions, which index rangeList directly
                                // because entries and rangeList are filled in step.
                                int i = (int)arr[0];
                                mConditionMap.put("region",rangeList.get(i).value);
                            }else {
                                // Deselecting removes the key, so region no longer constrains the
                                // filter.
                                mConditionMap.remove("region");
                            }
                        });

                        // Restores the selection. The tag whose value equals the stored one is
                        // selected; if nothing is stored, the first tag is selected. E.g. a stored
                        // region equal to rangeList.get(2).value selects position 2.
                        String region = mConditionMap.get("region");
                        if (!TextUtils.isEmpty(region)){
                            for (int i=0;i<entries.size();i++){
                                if (region.equals(rangeList.get(i).value))
                                    tfCountries.getAdapter().setSelectedList(i);
                            }
                        }else tfCountries.getAdapter().setSelectedList(0);
                    }else if ("filmType".equals(keyKeyValue.key)){
                        // Same build, select and restore steps as the region group, driving
                        // tfGenres and the "filmType" key.
                        ArrayList<String> entries = new ArrayList<>();
                        List<FilmCondition.KeyValue> rangeList = new ArrayList<>();
                        for (FilmCondition.KeyValue frm:keyKeyValue.value) {
                            if (!TextUtils.isEmpty(frm.key)) {
                                entries.add(frm.key);
                                rangeList.add(frm);
                            }
                        }
                        if (tfGenres==null)return;
                        tfGenres.setAdapter(new FilterListAdapter(requireActivity(), entries));
                        tfGenres.setMaxSelectCount(1);
                        tfGenres.setOnSelectListener(selectPosSet -> {
                            Object[]arr = selectPosSet.toArray();
                            if (arr!=null&& arr.length>0){
                                int i = (int)arr[0];
                                mConditionMap.put("filmType",rangeList.get(i).value);
                            }else {
                                mConditionMap.remove("filmType");
                            }
                        });

                        String filmType = mConditionMap.get("filmType");
                        if (!TextUtils.isEmpty(filmType)){
                            for (int i=0;i<entries.size();i++){
                                if (filmType.equals(rangeList.get(i).value))
                                    tfGenres.getAdapter().setSelectedList(i);
                            }
                        }else tfGenres.getAdapter().setSelectedList(0);
                    }else if ("year".equals(keyKeyValue.key)){
                        // Same steps again for tfReleaseIn and the "year" key.
                        ArrayList<String> entries = new ArrayList<>();
                        List<FilmCondition.KeyValue> rangeList = new ArrayList<>();
                        for (FilmCondition.KeyValue frm:keyKeyValue.value) {
                            if (!TextUtils.isEmpty(frm.key)) {
                                entries.add(frm.key);
                                rangeList.add(frm);
                            }
                        }
                        if (tfReleaseIn==null)return;
                        tfReleaseIn.setAdapter(new FilterListAdapter(requireActivity(), entries));
                        tfReleaseIn.setMaxSelectCount(1);
                        tfReleaseIn.setOnSelectListener(selectPosSet -> {
                            Object[]arr = selectPosSet.toArray();
                            if (arr!=null&& arr.length>0){
                                int i = (int)arr[0];
                                mConditionMap.put("year",rangeList.get(i).value);
                            }else {
                                mConditionMap.remove("year");
                            }
                        });

                        String year = mConditionMap.get("year");
                        if (!TextUtils.isEmpty(year)){
                            for (int i=0;i<entries.size();i++){
                                if (year.equals(rangeList.get(i).value))
                                    tfReleaseIn.getAdapter().setSelectedList(i);
                            }
                        }else tfReleaseIn.getAdapter().setSelectedList(0);
                    }else if ("sortOrder".equals(keyKeyValue.key)){
                        // Same steps again for tfComposite and the "sortOrder" key.
                        ArrayList<String> entries = new ArrayList<>();
                        List<FilmCondition.KeyValue> rangeList = new ArrayList<>();
                        for (FilmCondition.KeyValue frm:keyKeyValue.value) {
                            if (!TextUtils.isEmpty(frm.key)) {
                                entries.add(frm.key);
                                rangeList.add(frm);
                            }
                        }
                        if (tfComposite==null)return;
                        tfComposite.setAdapter(new FilterListAdapter(requireActivity(), entries));
                        tfComposite.setMaxSelectCount(1);
                        tfComposite.setOnSelectListener(selectPosSet -> {
                            Object[]arr = selectPosSet.toArray();
                            if (arr!=null&& arr.length>0){
                                int i = (int)arr[0];
                                mConditionMap.put("sortOrder",rangeList.get(i).value);
                            }else {
                                mConditionMap.remove("sortOrder");
                            }
                        });

                        String sortOrder = mConditionMap.get("sortOrder");
                        if (!TextUtils.isEmpty(sortOrder)){
                            for (int i=0;i<entries.size();i++){
                                if (sortOrder.equals(rangeList.get(i).value))
                                    tfComposite.getAdapter().setSelectedList(i);
                            }
                        }else tfComposite.getAdapter().setSelectedList(0);
                    }
                }
            }
        });
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.view_pager);
        // Rebuilds the tab pager on every channel-list emission and then reopens the page saved by
        // onPageSelected.
        mViewModel.mTvTopChannelList.observe(getViewLifecycleOwner(), list -> {
            // Both lists are cleared first so a repeated emission replaces the tabs instead of
            // appending to them.
            mFragmentList.clear();
            mTitleList.clear();
            if (list != null && list.size() > 0) {
                for (ChannelInfo info : list) {
                    // Each of the three known tagIds maps to one fragment type and keeps the title
                    // from the list. Entries with any other tagId get no tab, and tab order
                    // follows list order.
                    if (8600==info.tagId){
                        mFragmentList.add(FeaturedFragment.newInstance("TV", 8600));
                        mTitleList.add(info.title);
                    }else if(2998==info.tagId){
                        mFragmentList.add(TvMasterFragment.newInstance("", ""));
                        mTitleList.add(info.title);
                    } else if(15000==info.tagId) {
                        mFragmentList.add(TvActorFragment.newInstance("", ""));
                        mTitleList.add(info.title);
                    }
                }
            }else {
                // With a null or empty channel list, the three default tabs are built with titles
                // from string resources.
                mFragmentList.add(FeaturedFragment.newInstance("TV", 8600));
                mFragmentList.add(TvMasterFragment.newInstance("", ""));
                mFragmentList.add(TvActorFragment.newInstance("", ""));

                mTitleList.add(getString(R.string.bottom_movie_feature));
                mTitleList.add(getString(R.string.top_tv_show));
                mTitleList.add(getString(R.string.top_actor));
            }
            // A fresh adapter over the child fragment manager is created for each emission,
            // wrapping the rebuilt lists.
            mAdapterViewPager = new CustomAdapterViewPager(getChildFragmentManager(), mFragmentList, mTitleList);
            mViewPager.setAdapter(mAdapterViewPager);
            // The limit equals the tab count, so every page stays alive while neighboring tabs are
            // browsed.
            mViewPager.setOffscreenPageLimit(mTitleList.size());
            mTabLayout.setupWithViewPager(mViewPager);
            // The saved media type uses the same codes that onPageSelected stores.
            int mediaType = mViewModel.getMediaType();
            // 2998top排行榜，8600精选，15000明星主播
            Class clazz=null;
            if (8600==mediaType) {
                clazz = FeaturedFragment.class;
            }else if (2998==mediaType) {
                clazz = TvMasterFragment.class;
            }else if (15000==mediaType) {
                clazz = TvActorFragment.class;
            }
            // Selects the first tab whose fragment class matches. If the saved type is none of the
            // three codes, clazz stays null, no fragment matches, and the pager keeps its default
            // page. The button visibility is also set here so it is correct when the matched page
            // is already current.
            for (int i = 0; i < mFragmentList.size(); i++) {
                if (clazz != mFragmentList.get(i).getClass())
                    continue;
                mViewPager.setCurrentItem(i);
                if (ibAllChannel!=null)
                    if (clazz==TvMasterFragment.class){
                        ibAllChannel.setVisibility(View.VISIBLE);
                    }else{
                        ibAllChannel.setVisibility(View.GONE);
                    }
                break;
            }
            // Closes the loading dialog opened at the end of initView.
            DialogUtil.closeLoadingDialog(requireActivity());
        });
        // Keeps the saved media type and the all-channel button in line with the visible page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a position beyond the current fragment list.
                if (mFragmentList.size()>position){
                    Fragment fragment = mFragmentList.get(position);
                    // A page of any other fragment type saves 0, which the channel-list observer
                    // matches to no tab.
                    int mediaType = 0;
                    if (fragment instanceof FeaturedFragment){
                        DataReportUtils.postReport("TOP_BUTTON","FILM",
                                null,0,0,"featured");
                        if (ibAllChannel!=null)
                            ibAllChannel.setVisibility(View.GONE);
                        mediaType = 8600;
                    }else if(fragment instanceof TvMasterFragment){
                        DataReportUtils.postReport("TOP_BUTTON","FILM",
                                null,0,0,"tv");
                        if (ibAllChannel!=null)
                            ibAllChannel.setVisibility(View.VISIBLE);
                        // Only the TvMasterFragment page shows the all-channel filter button.
                        mediaType = 2998;
                    } else if(fragment instanceof TvActorFragment) {
                        DataReportUtils.postReport("TOP_BUTTON","FILM",
                                null,0,0,"actor");
                        if (ibAllChannel!=null)
                            ibAllChannel.setVisibility(View.GONE);
                        mediaType = 15000;
                    }
                    // Saving the type lets the next channel-list emission reopen this page.
                    mViewModel.saveMediaType(mediaType);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The requests run after every observer and listener is registered, so their results reach
        // the handlers above. The channel-list observer closes this dialog.
        DialogUtil.createLoadingDialog(requireActivity());
        mViewModel.getTvTopChannelList();
        mViewModel.getHotWords(false, "TV");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on each view teardown, while the view model itself stays with the fragment until
        // the fragment is destroyed.
        mViewModel.onDestroy();
        if (shareDialog != null){
            shareDialog.dismiss();
        }
        shareDialog = null;
        // View references are cleared because the fragment can outlive its view. The next initView
        // looks them up again and re-registers the observers.
        mTabLayout = null;
        mViewPager = null;
        mAdapterViewPager = null;
        if (mFragmentList != null && mFragmentList.size() > 0) {
            for (Fragment fragment : mFragmentList) {
            }
            // Clearing the list lets the next channel-list emission rebuild the tabs from empty.
            mFragmentList.clear();
        }
        ibAllChannel = null;
        // The sheet and its views are dropped too. A new sheet is created on the next button
        // press.
        dialog = null;
        sheetView = null;
        tfReleaseIn = null;
        tfGenres = null;
        tfCountries = null;
        tfComposite = null;
        tvFilter = null;
        tvCancel = null;
        tvMovie = null;
        tvTv = null;
    }
}
