/*
 * Shows the film tab of the main page: a tab pager whose pages come from a channel list the view
 * model fetches, a rotating hot-search hint, and a bottom-sheet filter whose tag picks build a
 * condition map that is posted as an event. initView wires every click listener, registers
 * observers on the view model's LiveData, and only then starts the loading calls, so each response
 * lands in an observer that is already in place. The observers and click handlers share
 * mConditionMap, the parallel fragment and title lists, and the tag layouts of the current sheet.
 * The view model also holds the last selected tab, which is read when the pager is rebuilt.
 * onDestroyView drops the view references, and the filter observer checks for those nulls.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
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
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieTvViewModel;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.view.FixedHeightBottomSheetDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class MoviePagerFragment extends BaseFragment {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the saved tab type and the
     * condition map live as long as the fragment, not as long as its view.
     */
    private MovieTvViewModel mViewModel;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private CustomAdapterViewPager mAdapterViewPager;
    /**
     * Parallel to mTitleList: entry i of both lists describes tab i. The channel observer clears
     * and refills them together, and onPageSelected looks up the page's fragment here by position.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private TextView mTvSearchKey;
    private ImageView ibAllChannel;
    private ImageView ivMine;

    /**
     * Time of the last search-icon tap that was accepted. It starts at 0, so the first tap always
     * passes the 1000 ms check.
     */
    private long lastClick;
    /**
     * Rebuilt on each tap of the filter button, so every sheet opening gets a fresh view tree.
     */
    BottomSheetDialog dialog;
    private View sheetView;
    /**
     * These four tag layouts belong to the sheet that is open now. They are null until the first
     * opening and again after onDestroyView, and the condition observer returns early when they
     * are null.
     */
    private TagFlowLayout tfReleaseIn;
    private TagFlowLayout tfGenres;
    private TagFlowLayout tfCountries;
    private TagFlowLayout tfComposite;
    private TextView tvFilter;
    private TextView tvCancel;
    private TextView tvMovie;
    private TextView tvTv;
    /**
     * Maps the filter keys region, filmType, year and sortOrder to the chosen option value. Each
     * time the sheet opens it is replaced by the view model's getConditionMap result, or by a new
     * empty map if that result is null. It is posted as it stands when the user taps Filter.
     */
    Map<String, String> mConditionMap = new HashMap<>();
    public static final String PARAMS_MOVIE_TYPE = "PARAMS_MOVIE_TYPE";

    /**
     * Type codes for the filter event. Only MOVIE is sent, since the sheet hides the TV choice.
     */
    public static final int MOVIE = 0;
    public static final int TV = 1;

    /**
     * Passes an empty argument bundle, so the fragment needs no arguments to be created.
     */
    public static MoviePagerFragment newInstance() {
        MoviePagerFragment fragment = new MoviePagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before initView, because initView registers observers on this view model and
        // calls it.
        mViewModel = new ViewModelProvider(this).get(MovieTvViewModel.class);
        View view = inflater.inflate(R.layout.fragment_movie_pager, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        AdsManager.entryModel(requireActivity(), AdsManager.MODEL.MOVIE);
        rootView.findViewById(R.id.search_icon).setOnClickListener(v -> {
            // Debounces the search icon: a tap counts only if more than 1000 ms have passed since
            // the last accepted one. For example, taps at 5000, 5600 and 6100 ms open search at
            // 5000 and 6100 but not at 5600.
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis();
                NavController navController = NavHostFragment.findNavController(this);
                // Passes a null search word, so search opens empty. The hint text view below
                // passes its current text instead.
                NavDirections action = MainPageFragmentDirections.actionNavMainPageToNavSearch("FILM",null);
                navController.navigate(action);
                DataReportUtils.postReport("SEARCH", "FILM", null, 0, 0L, null);
            }
        });

        // 功能入口
        ivMine = (ImageView) rootView.findViewById(R.id.iv_mine);
        ivMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = NavHostFragment.findNavController(MoviePagerFragment.this);
                navController.navigate(R.id.action_nav_main_page_to_nav_mine);
            }
        });

        ibAllChannel = (ImageView) rootView.findViewById(R.id.ib_all_channel);
        ibAllChannel.setOnClickListener(v -> {
            // Carries over the conditions already picked, so the sheet can show them again through
            // the restore step in the condition observer.
            mConditionMap = mViewModel.getConditionMap();
            if (mConditionMap == null) mConditionMap = new HashMap<>();

            // Sheet height is 70% of the screen, cut to an int. For example, a 2000 px screen
            // gives 1400 px.
            dialog = new FixedHeightBottomSheetDialog(requireActivity(), (int) (ScreenUtils.getScreenHeight() * 0.7));
            sheetView = getLayoutInflater().inflate(R.layout.flim_filter_bottom_sheet, null);

            // The tag layouts are looked up before the condition request is sent, so the observer
            // finds them ready when the data arrives.
            tfReleaseIn = (TagFlowLayout) sheetView.findViewById(R.id.tf_film_release_in);
            tfGenres = (TagFlowLayout) sheetView.findViewById(R.id.tf_film_genres);
            tfCountries = (TagFlowLayout) sheetView.findViewById(R.id.tf_film_countries);
            tfComposite = (TagFlowLayout) sheetView.findViewById(R.id.tf_film_composite);


            //初始化dialog
            dialog.setContentView(sheetView);

            tvFilter = (TextView) sheetView.findViewById(R.id.tv_filter_now);
            tvFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发送事件出去，然后做相应的操作
                    EventBus.getDefault().post(new ShowBottomSheetEvent(mConditionMap, MOVIE));
                    DataReportUtils.postReport("FLITER", "FILM", null, 0, 0L, GsonUtils.toJson(mConditionMap));

                    dialog.dismiss();
                }
            });
            tvCancel = (TextView) sheetView.findViewById(R.id.tv_Cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvMovie = (TextView) sheetView.findViewById(R.id.tv_type_movie);
            tvTv = (TextView) sheetView.findViewById(R.id.tv_type_tv);
            // Only the movie type is offered: the TV label is hidden and the movie label is
            // preselected.
            tvTv.setVisibility(View.GONE);
            tvMovie.setSelected(true);
            tvTv.setSelected(false);
            // The loading dialog shown here is closed first thing in the mBottomSheetCondition
            // observer once the conditions arrive.
            DialogUtil.createLoadingDialog(requireActivity());
            mViewModel.getBottomSheetCondition();
            dialog.show();
        });
        // This view may be missing from the layout, which is why every later use checks it for
        // null.
        mTvSearchKey = rootView.findViewById(R.id.tv_search_word);
        if (mTvSearchKey != null) {
            mTvSearchKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavController navController = NavHostFragment.findNavController(MoviePagerFragment.this);
                    NavDirections action = MainPageFragmentDirections.actionNavMainPageToNavSearch("FILM",mTvSearchKey.getText().toString());
                    navController.navigate(action);
                }
            });
        }

        rootView.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = NavHostFragment.findNavController(MoviePagerFragment.this);
                navController.navigate(R.id.action_nav_main_page_to_nav_download_pager);
            }
        });
        rootView.findViewById(R.id.iv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = NavHostFragment.findNavController(MoviePagerFragment.this);
                navController.navigate(R.id.action_nav_main_page_to_nav_history_pager);

            }
        });
        rootView.findViewById(R.id.iv_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = NavHostFragment.findNavController(MoviePagerFragment.this);
                navController.navigate(R.id.action_nav_main_page_to_nav_favorite_pager);
            }
        });

        // Moves the hint to the next hot word after the stored index. Trace with 3 words: stored 1
        // gives index 2 and shows word 2; stored 2 gives index 3, which is not above 3, so
        // Math.min picks word 2 again and 3 is saved; stored 3 gives index 4, above 3, so it
        // resets to 0 and shows word 0.
        mViewModel.mHotData.observe(getViewLifecycleOwner(), (Observer<ArrayList<String>>) strings -> {
            if (strings != null && strings.size() > 0) {
                int index = AppConfig.getSearchKeyIndex() + 1;
                if (index > strings.size()) {
                    index = 0;
                    AppConfig.saveSearchKeyIndex(0);
                }
                String key = strings.get(Math.min(strings.size() - 1, index));
                if (!TextUtils.isEmpty(key) && mTvSearchKey != null) {
                    mTvSearchKey.setText(key);
                    // The new index is saved only when a non-empty word was actually shown.
                    AppConfig.saveSearchKeyIndex(index);
                }
                // The view model's handler is started only when the hot list is non-empty.
                mViewModel.startHandler();
            }
        });

        // Does the same step as the hot-word observer, but counts from the index the view model
        // emits instead of the stored one. It does nothing while the hot list is null or empty.
        mViewModel.mSearchKeyIndex.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                int index = integer + 1;
                ArrayList<String> strings = mViewModel.mHotData.getValue();
                if (strings != null && strings.size() > 0) {
                    if (index > strings.size()) {
                        index = 0;
                        AppConfig.saveSearchKeyIndex(0);
                    }
                    String key = strings.get(Math.min(strings.size() - 1, index));
                    if (!TextUtils.isEmpty(key) && mTvSearchKey != null) {
                        mTvSearchKey.setText(key);
                        AppConfig.saveSearchKeyIndex(index);
                    }
                }
            }
        });

        // Fills each tag layout of the open sheet from the condition groups the server sends. The
        // loading dialog is closed before any check, so an empty or null response still clears it.
        mViewModel.mBottomSheetCondition.observe(getViewLifecycleOwner(), new Observer<List<FilmCondition.KeyKeyValue>>() {
            @Override
            public void onChanged(List<FilmCondition.KeyKeyValue> keyKeyValues) {
                DialogUtil.closeLoadingDialog(requireActivity());
                Timber.i("observe condition on changed");
                if (keyKeyValues != null && keyKeyValues.size() > 0) {
                    for (FilmCondition.KeyKeyValue keyKeyValue : keyKeyValues) {
                        // Entries with an empty label are skipped in both lists together. This
                        // keeps tag position i pointing to regionKeys.get(i), which the select
                        // listener relies on.
                        if ("region".equals(keyKeyValue.key)) {
                            List<String> regionValues = new ArrayList<>();
                            List<FilmCondition.KeyValue> regionKeys = new ArrayList<>();
                            for (FilmCondition.KeyValue keyValue : keyKeyValue.value) {
                                if (!TextUtils.isEmpty(keyValue.key)) {
                                    regionValues.add(keyValue.key);
                                    regionKeys.add(keyValue);
                                }
                            }
                            // The return leaves the whole onChanged, not just this group, so later
                            // groups in the list are also left unfilled when the sheet has not
                            // been built.
                            if (tfCountries == null) return;
                            tfCountries.setAdapter(new FilterListAdapter(requireActivity(), regionValues));
                            // Single choice: the listener stores the value of the one picked
                            // option, and removes the key when the tag is deselected so no region
                            // filter is sent.
                            tfCountries.setMaxSelectCount(1);
                            tfCountries.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {
                                    Object[] setArr = selectPosSet.toArray();
                                    if (setArr != null && setArr.length > 0) {
                                        mConditionMap.put("region", regionKeys.get((Integer) setArr[0]).value);
                                    } else {
                                        mConditionMap.remove("region");
                                    }
                                }
                            });
                            // Restores an earlier pick by matching the stored value against the
                            // option values. If nothing is stored, the first tag is selected; if a
                            // stored value matches no option, no tag is selected.
                            String selectedRegion = mConditionMap.get("region");
                            if (!TextUtils.isEmpty(selectedRegion)) {
                                for (int i = 0; i < regionValues.size(); i++) {
                                    if (selectedRegion.equals(regionKeys.get(i).value)) {
                                        tfCountries.getAdapter().setSelectedList(i);
                                    }
                                }
                            } else {
                                tfCountries.getAdapter().setSelectedList(0);
                            }

                        } else if ("filmType".equals(keyKeyValue.key)) {
                            List<String> cataValues = new ArrayList<>();
                            List<FilmCondition.KeyValue> cataKeys = new ArrayList<>();
                            for (FilmCondition.KeyValue keyValue : keyKeyValue.value) {
                                if (!TextUtils.isEmpty(keyValue.key)) {
                                    cataValues.add(keyValue.key);
                                    cataKeys.add(keyValue);
                                }
                            }
                            if (tfGenres == null) return;
                            tfGenres.setAdapter(new FilterListAdapter(requireActivity(), cataValues));
                            tfGenres.setMaxSelectCount(1);
                            tfGenres.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {
                                    Object[] setArr = selectPosSet.toArray();
                                    if (setArr != null && setArr.length > 0) {
                                        mConditionMap.put("filmType", cataKeys.get((Integer) setArr[0]).value);
                                    } else {
                                        mConditionMap.remove("filmType");
                                    }
                                }
                            });
                            String selectedFilmType = mConditionMap.get("filmType");
                            if (!TextUtils.isEmpty(selectedFilmType)) {
                                for (int i = 0; i < cataValues.size(); i++) {
                                    if (selectedFilmType.equals(cataKeys.get(i).value)) {
                                        tfGenres.getAdapter().setSelectedList(i);
                                    }
                                }
                            } else {
                                tfGenres.getAdapter().setSelectedList(0);
                            }

                        } else if ("year".equals(keyKeyValue.key)) {
                            List<String> releaseInValues = new ArrayList<>();
                            List<FilmCondition.KeyValue> releaseInKeys = new ArrayList<>();
                            for (FilmCondition.KeyValue keyValue : keyKeyValue.value) {
                                if (!TextUtils.isEmpty(keyValue.key)) {
                                    releaseInValues.add(keyValue.key);
                                    releaseInKeys.add(keyValue);
                                }
                            }
                            if (tfReleaseIn == null) return;
                            tfReleaseIn.setAdapter(new FilterListAdapter(requireActivity(), releaseInValues));
                            tfReleaseIn.setMaxSelectCount(1);
                            tfReleaseIn.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {
                                    Object[] setArr = selectPosSet.toArray();
                                    if (setArr != null && setArr.length > 0) {
                                        mConditionMap.put("year", releaseInKeys.get((Integer) setArr[0]).value);
                                    } else {
                                        mConditionMap.remove("year");
                                    }
                                }
                            });

                            String selectedYear = mConditionMap.get("year");
                            if (!TextUtils.isEmpty(selectedYear)) {
                                for (int i = 0; i < releaseInValues.size(); i++) {
                                    if (selectedYear.equals(releaseInKeys.get(i).value)) {
                                        tfReleaseIn.getAdapter().setSelectedList(i);
                                    }
                                }
                            } else {
                                tfReleaseIn.getAdapter().setSelectedList(0);
                            }

                        } else if ("sortOrder".equals(keyKeyValue.key)) {
                            List<String> sortOrderValues = new ArrayList<>();
                            List<FilmCondition.KeyValue> sortOrderKeys = new ArrayList<>();
                            for (FilmCondition.KeyValue keyValue : keyKeyValue.value) {
                                if (!TextUtils.isEmpty(keyValue.key)) {
                                    sortOrderValues.add(keyValue.key);
                                    sortOrderKeys.add(keyValue);
                                }
                            }
                            if (tfComposite == null) return;
                            tfComposite.setAdapter(new FilterListAdapter(requireActivity(), sortOrderValues));
                            tfComposite.setMaxSelectCount(1);
                            tfComposite.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                @Override
                                public void onSelected(Set<Integer> selectPosSet) {
                                    Object[] setArr = selectPosSet.toArray();
                                    if (setArr != null && setArr.length > 0) {
                                        mConditionMap.put("sortOrder", sortOrderKeys.get((Integer) setArr[0]).value);
                                    } else {
                                        mConditionMap.remove("sortOrder");
                                    }
                                }
                            });
                            String selectedSortOrder = mConditionMap.get("sortOrder");
                            if (!TextUtils.isEmpty(selectedSortOrder)) {
                                for (int i = 0; i < sortOrderValues.size(); i++) {
                                    if (selectedSortOrder.equals(sortOrderKeys.get(i).value)) {
                                        tfComposite.getAdapter().setSelectedList(i);
                                    }
                                }
                            } else {
                                tfComposite.getAdapter().setSelectedList(0);
                            }
                        }
                    }
                }
            }
        });

        mTabLayout = rootView.findViewById(R.id.tab_layout);
        mViewPager = rootView.findViewById(R.id.view_pager);
        // Rebuilds the tabs from the channel list. Tag id 8200 maps to FeaturedFragment, 2999 to
        // MovieMainFragment, 8100 to MovieCollectionsFragment and 8700 to TopActorFragment, and
        // the title comes from the channel. Channels with any other id get no tab.
        mViewModel.mMovieTopChannel.observe(getViewLifecycleOwner(), new Observer<List<ChannelInfo>>() {
            @Override
            public void onChanged(List<ChannelInfo> channelInfos) {
                mFragmentList.clear();
                mTitleList.clear();
                if (channelInfos != null && channelInfos.size() > 0) {
                    for (ChannelInfo info: channelInfos) {
                        if (8200 == info.tagId) {
                            mFragmentList.add(FeaturedFragment.newInstance("FILM", 8200));
                            mTitleList.add(info.title);
                        } else if (2999 == info.tagId) {
                            mFragmentList.add(MovieMainFragment.newInstance("", ""));
                            mTitleList.add(info.title);
                        } else if (8100 == info.tagId) {
                            mFragmentList.add(MovieCollectionsFragment.newInstance("", ""));
                            mTitleList.add(info.title);
                        } else if (8700 == info.tagId) {
                            mFragmentList.add(TopActorFragment.newInstance("", ""));
                            mTitleList.add(info.title);
                        }
                    }
                } else {
                    // A null or empty list falls back to all four pages in a fixed order, with
                    // titles from string resources.
                    mFragmentList.add(FeaturedFragment.newInstance("FILM", 8200));
                    mFragmentList.add(MovieMainFragment.newInstance("", ""));
                    mFragmentList.add(MovieCollectionsFragment.newInstance("", ""));
                    mFragmentList.add(TopActorFragment.newInstance("", ""));

                    mTitleList.add(getString(R.string.bottom_movie_feature));
                    mTitleList.add(getString(R.string.bottom_movie));
                    mTitleList.add(getString(R.string.bottom_collections));
                    mTitleList.add(getString(R.string.top_actor));
                }

                // A new adapter is built on the child fragment manager for every emission, so
                // pages are recreated each time the channel list changes.
                mAdapterViewPager = new CustomAdapterViewPager(getChildFragmentManager(), mFragmentList, mTitleList);
                mViewPager.setAdapter(mAdapterViewPager);
                // The offscreen limit equals the tab count, so every page stays alive once
                // created. With four tabs the limit is 4.
                mViewPager.setOffscreenPageLimit(mTitleList.size());
                //将viewpager与TabLayout绑定
                mTabLayout.setupWithViewPager(mViewPager);

                // Opens the tab the view model saved last time. The 0 saved for an unmatched page,
                // or any other unknown id, falls back to FeaturedFragment.
                Class type;
                int selected = mViewModel.getMediaType();
                if (8200 == selected) {
                    type = FeaturedFragment.class;
                } else if (2999 == selected) {
                    type = MovieMainFragment.class;
                } else if (8100 == selected) {
                    type = MovieCollectionsFragment.class;
                } else if (8700 == selected) {
                    type = TopActorFragment.class;
                } else {
                    type = FeaturedFragment.class;
                }
                for (int i = 0; i < mFragmentList.size(); i++) {
                    // If no page has the chosen class (for example, the channel list left it out),
                    // the pager stays on its first page and the filter button keeps its current
                    // visibility.
                    if (type == mFragmentList.get(i).getClass()) {
                        mViewPager.setCurrentItem(i);
                        if (ibAllChannel != null) {
                            // The filter button is shown only on the MovieMainFragment tab, the
                            // same rule that onPageSelected applies.
                            if (type == MovieMainFragment.class) {
                                ibAllChannel.setVisibility(View.VISIBLE);
                            } else {
                                ibAllChannel.setVisibility(View.GONE);
                            }
                        }
                        break;
                    }
                }

                // Closes the loading dialog opened just before getMovieTopChannelList at the end
                // of initView.
                DialogUtil.closeLoadingDialog(requireActivity());
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The size check guards against a position that the cleared or rebuilt list no
                // longer has.
                if (mFragmentList.size() > position) {
                    // Stays 0 when the page matches none of the four classes, and 0 is then saved,
                    // which the restore step above treats as FeaturedFragment.
                    int type = 0;
                    Fragment fragment = mFragmentList.get(position);
                    if (fragment instanceof FeaturedFragment) {
                        DataReportUtils.postReport("TOP_BUTTON", "FILM", null, 0, 0L, "featured");
                        if (ibAllChannel != null) ibAllChannel.setVisibility(View.GONE);
                        type = 8200;
                    } else if (fragment instanceof MovieMainFragment) {
                        DataReportUtils.postReport("TOP_BUTTON", "FILM", null, 0, 0L, "movie");
                        if (ibAllChannel != null) ibAllChannel.setVisibility(View.VISIBLE);
                        type = 2999;
                    } else if (fragment instanceof MovieCollectionsFragment) {
                        DataReportUtils.postReport("TOP_BUTTON", "FILM", null, 0, 0L, "collections");
                        if (ibAllChannel != null) ibAllChannel.setVisibility(View.GONE);
                        type = 8100;
                    } else if (fragment instanceof TopActorFragment) {
                        DataReportUtils.postReport("TOP_BUTTON", "FILM", null, 0, 0L, "actor");
                        if (ibAllChannel != null) ibAllChannel.setVisibility(View.GONE);
                        type = 8700;
                    }
                    // Saves the selected tab's tag id so the next channel rebuild can reopen this
                    // tab.
                    mViewModel.saveMediaType(type);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Runs after every observer is registered, so the replies from the channel and hot-word
        // requests are handled. The loading dialog is closed by the channel observer.
        DialogUtil.createLoadingDialog(requireActivity());
        mViewModel.getMovieTopChannelList();
        mViewModel.getHotWords(false, "FILM");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Calls the view model's onDestroy and then drops the view references. The nulled tag
        // layouts make a late condition reply return early instead of touching a released sheet.
        mViewModel.onDestroy();
        mTabLayout = null;
        mViewPager = null;
        mAdapterViewPager = null;
        // The fragment list is cleared so no page instance is kept past the view. The channel
        // observer clears both lists again before each rebuild.
        mFragmentList.clear();

        ibAllChannel = null;
        ivMine = null;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
