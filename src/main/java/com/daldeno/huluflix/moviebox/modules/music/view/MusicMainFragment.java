/*
 * Hosts the music home screen: a top bar with search, all-channels and lock buttons, and two tabs,
 * audio and MV, that swap child fragments inside ll_frameLayout. initView wires the buttons,
 * selects the audio tab, builds its fragment and then calls setFragmentPosition. That method posts
 * a child transaction to the main thread which hides every other child and adds or shows the
 * chosen one. Tab taps go through onClick, which builds the MV fragment on first use and reports
 * the tab to DataReportUtils. mGroups, mMains and the AUDIO and MV constants share indexes, so
 * position 0 is the audio tab and its fragment.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import cn.jzvd.Jzvd;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.AppLockActivity;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.DataReportUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class MusicMainFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * AUDIO and MV index both mGroups and mMains, so they must match the order in which initView
     * fills mGroups.
     */
    public static final int AUDIO = 0;
    public static final int MV = 1;
    private String mParam1;
    private String mParam2;
    private TextView mAudio, mMv;
    /**
     * mGroups holds the two tab text views; mOldSelect is whichever of them is currently marked
     * selected, so performClick can clear it.
     */
    private final View[] mGroups = new View[2];
    private View mOldSelect;
    /**
     * Child fragments per tab, kept on the instance across view recreation; a null slot means that
     * tab's fragment hasn't been built, and setFragmentPosition does nothing for it.
     */
    final Fragment[] mMains = new Fragment[2];
    private Fragment currentFragment;  //当前Fragment
    private Fragment lastFragment;  //最后一次Fragment
    private long clickTime = 0;

    public MusicMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MusicMainFragment.
     */
    public static MusicMainFragment newInstance(String param1, String param2) {
        MusicMainFragment fragment = new MusicMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made through the empty constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_music_main, container, false);
        // Runs every time the view is inflated, with the music model, before the listeners are
        // wired.
        AdsManager.entryModel(requireActivity(), AdsManager.MODEL.MUSIC);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.search_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1000 ms of the last accepted one are dropped, so a double tap can't
                // push the search destination twice; the timestamp is updated before navigating.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    NavHostFragment.findNavController(MusicMainFragment.this)
                            .navigate(R.id.action_nav_main_page_to_nav_music_audio_search_suggest);
                    //data report
                    DataReportUtils.postReport("SEARCH", "MUSIC", null, 0,
                            0, null);
                }
            }
        });
        rootView.findViewById(R.id.ib_all_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 1000 ms guard and same timestamp as the search icon, so a search tap also
                // blocks an all-channels tap for a second.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    NavHostFragment.findNavController(MusicMainFragment.this)
                            .navigate(R.id.action_nav_main_page_to_nav_music_audio_channel);

                }
            }
        });
        rootView.findViewById(R.id.iv_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock button has no tap guard and starts AppLockActivity from the hosting
                // activity.
                AppLockActivity.startMe(MusicMainFragment.this.requireActivity());
            }
        });
        mAudio = rootView.findViewById(R.id.tv_audio);
        mGroups[0] = mAudio;
        mMv = rootView.findViewById(R.id.tv_mv);
        mGroups[1] = mMv;
        // Both tabs route to this fragment's onClick, which tells them apart by view ID.
        for (final View view : mGroups) {
            view.setOnClickListener(this);
        }
        mAudio.setSelected(true);
        mOldSelect = mAudio;
        // Only the audio fragment is made up front; the null check keeps an existing instance when
        // the view is rebuilt.
        if (mMains[0] == null) {
            mMains[0] = MusicAudioChannelFragment.newInstance("", "");
        }
        setFragmentPosition(0);

    }

    public void setFragmentPosition(int position) {
        //停止视频的播放
        Jzvd.goOnPlayOnPause();
        // The transaction is posted to the main looper rather than run inline, so it runs after
        // the current callback, such as initView inside onCreateView, has finished.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            //更新内容
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            currentFragment = mMains[position];
            // An unbuilt slot returns before commit, so the whole transaction is dropped and the
            // tab doesn't change.
            if (currentFragment == null) return;
            if (lastFragment != null) {
                beginTransaction.hide(lastFragment);
            }
            // Hides every other added child, not only lastFragment, so just the chosen one stays
            // visible even after onDestroyView has reset lastFragment.
            for (Fragment fragment : mMains) {
                if (fragment != null && fragment != currentFragment && fragment.isAdded()) {
                    beginTransaction.hide(fragment);
                }
            }
            // A child that is not yet added is first removed in its own transaction, run at once (a
            // removal run later would clear the container this one adds it to), and then added to
            // ll_frameLayout in this one. A child that is already added is only shown.
            if (!currentFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().remove(currentFragment).commitNowAllowingStateLoss();
                beginTransaction.add(R.id.ll_frameLayout, currentFragment);
            }
            beginTransaction.show(currentFragment);
            // Recorded before commit so the next switch hides this child first.
            lastFragment = currentFragment;
            beginTransaction.commitAllowingStateLoss();
            //切换顶部按钮
            mGroups[position].setEnabled(true);
            // Brings the tab highlight in line with the shown child; after a tap, onClick has
            // already set the same state.
            performClick(mGroups[position]);
        });

    }

    /**
     * Moves the selected state: clears it on the previous tab, sets it on child, and makes child
     * the new mOldSelect.
     */
    private void performClick(View child) {
        if (mOldSelect != null) {
            mOldSelect.setSelected(false);
        }

        mOldSelect = child;
        child.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Any Throwable from building fragments, posting the switch or reporting is swallowed, so
        // the tapped view is still marked selected below.
        try {
            switch (v.getId()) {
                case R.id.tv_audio: {
                    // initView may already have filled the audio slot; it is built here only if it
                    // is still null.
                    if (mMains[0] == null) {
                        mMains[0] = MusicAudioChannelFragment.newInstance("", "");
                    }
                    setFragmentPosition(AUDIO);
                    DataReportUtils.postReport("TOP_BUTTON",
                            "MUSIC",
                            null,
                            0, 0, "audio");

                }
                break;
                case R.id.tv_mv: {
                    // The MV fragment is built on the first tap and then reused.
                    if (mMains[1] == null) {
                        mMains[1] = MVFragment.newInstance("", "");
                    }
                    setFragmentPosition(MV);
                    DataReportUtils.postReport("TOP_BUTTON",
                            "MV",
                            null,
                            0, 0, "mv");
                }
                break;
            }
        } catch (Throwable ignore) {

        }

        // Runs for any clicked view, including IDs the switch doesn't handle.
        performClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references so the destroyed views aren't held; mMains keeps its entries, so
        // the next initView reuses them.
        mOldSelect = null;
        for (View view : mGroups) {
        }
        for (Fragment fragment : mMains) {
        }
        mAudio = null;
        mMv = null;
        currentFragment = null;
        lastFragment = null;
    }
}
