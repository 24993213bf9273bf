/*
 * Hosts a top tab bar of up to five channel buttons and swaps the matching child fragment into one
 * shared container. onCreateView gets the view model and wires the views, then onViewCreated
 * observes channel titles, attaches click handling to every tab and opens the channels tab. A tab
 * click creates that tab's fragment the first time, then setFragmentPosition pauses playback and,
 * in a posted main-thread task, hides every other added fragment and adds or shows the chosen one.
 * mGroups and mMains share the same index constants, so a tab's view and its fragment sit in the
 * same slot.
 */
package com.daldeno.huluflix.moviebox.modules.video.view;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import cn.jzvd.Jzvd;

import com.sky.fission.web.SonicRuntimeImpl;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.SearchActivity;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.comics.view.ComicsChannelFragment;
import com.daldeno.huluflix.moviebox.modules.video.model.GlobalChannelInfo;
import com.daldeno.huluflix.moviebox.modules.video.viewmodel.AdultMainViewModel;
import com.daldeno.huluflix.moviebox.player.util.PIPManager;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;

import xyz.doikki.videoplayer.player.VideoViewManager;

public class PronMainFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tab indices into both mGroups and mMains; the arrays have five slots, so another tab needs a
     * new constant and larger arrays.
     */
    private static final int GLOBAL = 2;
    private static final int FEATURE = 3;
    private static final int COMICS = 4;
    public static final int CHANNELS = 0;
    public static final int ASIAN = 1;
    Jzvd.JZAutoFullscreenListener mSensorEventListener;
    SensorManager mSensorManager;
    /**
     * Tab views indexed by the tab constants, filled in initView and given this fragment as click
     * listener in initData.
     */
    private View[] mGroups = new View[5];
    /**
     * Child fragments per tab, created only on first selection and then reused, so a tab keeps its
     * fragment while hidden.
     */
    private Fragment[] mMains = new Fragment[5];
    /**
     * The tab view currently marked selected; performClick clears it before selecting another.
     */
    private View mOldSelect;
    private long clickTime = 0;
    private AdultMainViewModel mViewModel;
    private TextView mChannels;
    private TextView mAsian;
    private TextView mGlobal;
    private TextView mFeature;
    private TextView mComics;
    /**
     * currentFragment is the fragment being shown, lastFragment the one hidden at the start of the
     * next switch.
     */
    private Fragment currentFragment;
    private Fragment lastFragment;

    public PronMainFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle under the keys param1 and param2.
     */
    public static PronMainFragment newInstance(String param1, String param2) {
        PronMainFragment fragment = new PronMainFragment();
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        mViewModel = new ViewModelProvider(this).get(AdultMainViewModel.class);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pron_main, container, false);
        AdsManager.entryModel(requireActivity(), AdsManager.MODEL.VIDEO);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData observes with getViewLifecycleOwner, which is only valid once the view exists,
        // so it runs here rather than during inflation.
        initData();
    }

    private void initView(View rootview) {
        mSensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        mGroups[CHANNELS] = mChannels = rootview.findViewById(R.id.tv_channels);
        mGroups[ASIAN] = mAsian = rootview.findViewById(R.id.tv_asian);
        mGroups[GLOBAL] = mGlobal = rootview.findViewById(R.id.tv_global);
        mGroups[FEATURE] = mFeature = rootview.findViewById(R.id.tv_feature);
        // The comics tab is stored in mGroups either way; the flag, true by default, only decides
        // between VISIBLE and GONE, so a hidden tab still gets a click listener.
        boolean is_hide = MMKVUtils.getBoolean("COMICS_IS_HIDE", true);
        if (is_hide == true) {
            mGroups[COMICS] = mComics = rootview.findViewById(R.id.tv_comics);
            mComics.setVisibility(View.VISIBLE);
        } else {
            mGroups[COMICS] = mComics = rootview.findViewById(R.id.tv_comics);
            mComics.setVisibility(View.GONE);
        }

        ImageView searchIcon = rootview.findViewById(R.id.search_icon);
        searchIcon.setOnClickListener(this);
        ImageView ivPersonInfo = rootview.findViewById(R.id.iv_mine);
        // The profile icon leaves this screen through the navigation graph instead of switching
        // tabs.
        ivPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(PronMainFragment.this).navigate(R.id.action_nav_main_page_to_nav_mine);
            }
        });
    }

    private void initData() {
        // The observer is tied to the view lifecycle, so it stops after onDestroyView; a null
        // value leaves the current titles unchanged.
        mViewModel.mGlobalChannelInfo.observe(getViewLifecycleOwner(), new Observer<GlobalChannelInfo>() {
            @Override
            public void onChanged(GlobalChannelInfo globalChannelInfo) {
                if (globalChannelInfo != null) {
                    mAsian.setText(globalChannelInfo.asianTitle);
                    mGlobal.setText(globalChannelInfo.globalTitle);
                }
            }
        });
        // Requests the titles; the observer above applies any value set on mGlobalChannelInfo.
        mViewModel.getGlobalChannelInfo();

        // Every slot of mGroups was filled in initView, so the loop meets no null.
        for (View group : mGroups) {
            group.setOnClickListener(this);
        }
        // The channels tab starts selected and is recorded in mOldSelect so the next selection can
        // clear it.
        mChannels.setSelected(true);
        mOldSelect = mChannels;
        if (mMains[CHANNELS] == null) {
            mMains[CHANNELS] = AllChannelFragment.newInstance("", "");
        }
        setFragmentPosition(CHANNELS);
        // Creates the shared Sonic engine only when no instance is allowed to be fetched yet, so a
        // second view of this fragment reuses the first one.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(requireContext()), new SonicConfig.Builder().build());
        }
        mViewModel.getAdData();
    }

    /**
     * Pauses Jzvd playback and, unless a floating picture-in-picture window is running, releases
     * the player tagged list, so a video does not keep playing behind a hidden tab.
     */
    public void setFragmentPosition(int position) {
        Jzvd.goOnPlayOnPause();
        if (!PIPManager.getInstance().isStartFloatWindow()) {
            VideoViewManager.instance().releaseByTag("list");
        }
        // The transaction runs after the current click or setup has returned; position must point
        // at a fragment already put in mMains, or the task ends without committing.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment nexFrag = mMains[position];
                currentFragment = nexFrag;
                if (currentFragment == null) return;
                if (lastFragment != null) {
                    ft.hide(lastFragment);
                }
                // Hides every other added fragment, not only lastFragment, so no earlier tab stays
                // visible beside the new one.
                for (Fragment other : mMains) {
                    if (other != null && other != currentFragment && other.isAdded()) {
                        ft.hide(other);
                    }
                }
                // A fragment not yet added is first removed in a separate transaction, run at once
                // (a removal run later would clear the container ft adds it to), then added into
                // ll_frameLayout. Once added, it is only shown.
                if (!currentFragment.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(currentFragment).commitNowAllowingStateLoss();
                    ft.add(R.id.ll_frameLayout, currentFragment);
                }
                ft.show(currentFragment);
                lastFragment = currentFragment;
                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, at the cost of the switch being lost if that state is restored.
                ft.commitAllowingStateLoss();
                // Marks the tab selected once the switch is queued; for a click this repeats the
                // selection onClick already made.
                mGroups[position].setEnabled(true);
                //更新UI
                performClick(mGroups[position]);
            } catch (Throwable e) {
                // A failure, such as the fragment no longer being attached when the task runs, is
                // only printed and the previous tab stays shown.
                e.printStackTrace();
            }
        });

    }

    /**
     * 更新选项的UI显示
     */
    private void performClick(View child) {
        // Only one view is selected at a time: the previous one is cleared before the new one is
        // set.
        if (mOldSelect != null) {
            mOldSelect.setSelected(false);
        }
        mOldSelect = child;
        child.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Each tab case creates its fragment on first click, switches to it and posts a report
        // naming the tab; the search icon starts SearchActivity instead.
        try {
            switch (v.getId()) {
                case R.id.tv_channels:
                    if (mMains[CHANNELS] == null) {
                        mMains[CHANNELS] = AllChannelFragment.newInstance("", "");
                    }
                    setFragmentPosition(CHANNELS);
                    DataReportUtils.postReport("TOP_BUTTON", "VIDEO", null, 0, 0L, "channel");
                    break;
                case R.id.tv_asian:
                    if (mMains[ASIAN] == null) {
                        mMains[ASIAN] = AsianChannelFragment.newInstance("", "");
                    }
                    setFragmentPosition(ASIAN);
                    DataReportUtils.postReport("TOP_BUTTON", "VIDEO", null, 0, 0L, "asian");
                    break;
                case R.id.tv_global:
                    if (mMains[GLOBAL] == null) {
                        mMains[GLOBAL] = GlobalChannelFragment.newInstance("", "");
                    }
                    setFragmentPosition(GLOBAL);
                    DataReportUtils.postReport("TOP_BUTTON", "VIDEO", null, 0, 0L, "global");

                    break;
                case R.id.tv_feature:
                    if (mMains[FEATURE] == null) {
                        mMains[FEATURE] = FeatureChannelFragment.newInstance("", "");
                    }
                    setFragmentPosition(FEATURE);
                    DataReportUtils.postReport("TOP_BUTTON", "VIDEO", null, 0, 0L, "feature");

                    break;
                case R.id.tv_comics:
                    if (mMains[COMICS] == null) {
                        mMains[COMICS] = ComicsChannelFragment.newInstance("", "");
                    }
                    setFragmentPosition(COMICS);
                    DataReportUtils.postReport("TOP_BUTTON", "VIDEO", null, 0, 0L, "comics");

                    break;
                case R.id.search_icon:
                    SearchActivity.startMe(requireActivity());
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
        }
        // Runs even when the switch threw, so the clicked view, the search icon included, becomes
        // the selected one and the previous tab is cleared.
        performClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOldSelect = null;
        for (View item : mGroups) {
            item = null;
        }
        for (Fragment item : mMains) {
            item = null;
        }
        // The tab fields and fragment pointers are reset; a recreated view gets fresh ones from
        // initView and initData.
        mChannels = null;
        mAsian = null;
        mGlobal = null;
        mFeature = null;
        mComics = null;
        currentFragment = null;
        lastFragment = null;
    }

}
