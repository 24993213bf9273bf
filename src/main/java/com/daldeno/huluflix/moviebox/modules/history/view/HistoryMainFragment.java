/*
 * Hosts five history tabs and shows one child fragment per tab in ll_frameLayout. The tab
 * constants index both mGroups (the tab labels) and mMains (child fragments created on first use),
 * so the constants and both arrays must stay in the same order. When the view is built, the last
 * tab chosen is restored from MMKV under LAST_HISTORY_TYPE. A click creates the tab's fragment if
 * needed and calls setFragmentPosition. That method pauses any Jzvd video, posts the hide/show
 * transaction to the main looper and saves the choice, while performClick moves the selected state
 * from one label to another.
 */
package com.daldeno.huluflix.moviebox.modules.history.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;

public class HistoryMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These values double as array indices and as the value persisted under LAST_HISTORY_TYPE.
     */
    public static final int MOVIE = 0;
    public static final int PORN = 1;
    public static final int MV = 2;
    public static final int MUSIC = 3;
    public static final int TV = 4;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Filled in constant order: movie, porn, MV, music, TV.
     */
    private final View[] mGroups = new View[5];
    private TextView mMovie, mPorn, mMv, mMusic, mTv;
    /**
     * The label currently marked selected; performClick clears it before selecting the next one.
     */
    private View mOldSelect;
    /**
     * Holds each tab's fragment once created, so switching back reuses the same instance and its
     * state.
     */
    final Fragment[] mMains = new Fragment[5];
    /**
     * lastFragment is the child now shown and is hidden on the next switch; currentFragment is the
     * one being shown.
     */
    private Fragment currentFragment, lastFragment;
    private ImageView mIvBack;

    public HistoryMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryMainFragment.
     */
    public static HistoryMainFragment newInstance(String param1, String param2) {
        HistoryMainFragment fragment = new HistoryMainFragment();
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
        View view = inflater.inflate(R.layout.fragment_favorite_main, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        View iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        // Each chained assignment sets both the array slot and the named field.
        mGroups[0] = mMovie = view.findViewById(R.id.tv_movie);
        mGroups[1] = mPorn = view.findViewById(R.id.tv_porn);
        mGroups[2] = mMv = view.findViewById(R.id.tv_mv);
        mGroups[3] = mMusic = view.findViewById(R.id.tv_music);
        mGroups[4] = mTv = view.findViewById(R.id.tv_tv);

        // All five labels route their clicks to onClick below.
        for (View mGroup : mGroups) {
            mGroup.setOnClickListener(this);
        }

        // Any stored value other than 0 to 4 reaches the final branch, which opens the movie tab.
        int last = MMKVUtils.get("LAST_HISTORY_TYPE");
        if (last == MOVIE) {
            mMovie.setSelected(true);
            mOldSelect = mMovie;
            if (mMains[MOVIE] == null) {
                mMains[MOVIE] = HistoryMovieFragment.newInstance("", "");
            }
            setFragmentPosition(MOVIE);
        } else if (last == PORN) {
            mPorn.setSelected(true);
            mOldSelect = mPorn;
            if (mMains[PORN] == null) {
                mMains[PORN] = HistoryVideoFragment.newInstance("", "");
            }
            setFragmentPosition(PORN);
        } else if (last == MV) {
            mMv.setSelected(true);
            mOldSelect = mMv;
            if (mMains[MV] == null) {
                mMains[MV] = HistoryMvFragment.newInstance("", "");
            }
            setFragmentPosition(MV);
        } else if (last == MUSIC) {
            mMusic.setSelected(true);
            mOldSelect = mMusic;
            if (mMains[MUSIC] == null) {
                mMains[MUSIC] = HistoryMusicFragment.newInstance("", "");
            }
            setFragmentPosition(MUSIC);
        } else if (last == TV) {
            mTv.setSelected(true);
            mOldSelect = mTv;
            if (mMains[TV] == null) {
                mMains[TV] = HistoryTvFragment.newInstance("", "");
            }
            setFragmentPosition(TV);
        } else {
            mMovie.setSelected(true);
            mOldSelect = mMovie;
            if (mMains[MOVIE] == null) {
                mMains[MOVIE] = HistoryMovieFragment.newInstance("", "");
            }
            setFragmentPosition(MOVIE);
        }

    }

    private long clickTime = 0;

    /**
     * Holds the position last requested; it is written to MMKV at the end of setFragmentPosition.
     */
    private int lastFragmentType = MOVIE;

    public void setFragmentPosition(final int fragmentPosition) {
        lastFragmentType = fragmentPosition;
        // Pauses any playing Jzvd video before the tab changes.
        Jzvd.goOnPlayOnPause();


        // The transaction runs on a later main-looper pass, after this method has already saved
        // the new position.
        new Handler(Looper.getMainLooper()).post(() -> {
            FragmentTransaction mFT = getChildFragmentManager().beginTransaction();
            currentFragment = mMains[fragmentPosition];
            // With no fragment cached for the position nothing changes on screen, though the
            // position is still saved.
            if (currentFragment == null) {
                return;
            }

            if (lastFragment != null) {
                mFT.hide(lastFragment);
            }

            // A fragment not yet added is first removed in its own transaction, run at once (a
            // removal run later would clear the container that mFT adds it to), then added to
            // ll_frameLayout through mFT.
            if (!currentFragment.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .remove(currentFragment)
                        .commitNowAllowingStateLoss();
                mFT.add(R.id.ll_frameLayout, currentFragment);
            }

            // Recording the shown fragment as lastFragment lets the next switch hide it.
            mFT.show(lastFragment = currentFragment);
            // Allowing state loss lets the switch commit after the state is saved, at the cost of
            // the change not surviving a restore.
            mFT.commitAllowingStateLoss();

            mGroups[fragmentPosition].setEnabled(true);

            // Marks the label of the tab now shown, which also covers the tab restored in
            // initView.
            performClick(mGroups[fragmentPosition]);

        });
        // Saved at once, so the restored tab on the next view is the last one requested even if
        // its transaction had not yet run.
        MMKVUtils.save("LAST_HISTORY_TYPE", lastFragmentType);
    }

    /**
     * Only moves the selected state; it does not dispatch a click to the view.
     */
    private void performClick(View view) {
        if (mOldSelect != null) {
            mOldSelect.setSelected(false);
        }
        mOldSelect = view;
        mOldSelect.setSelected(true);
    }

    @Override
    public void onClick(View v) {

        // Any Throwable thrown while creating or switching is swallowed, and the clicked label is
        // still marked below.
        try {
            int vId = v.getId();
            if (vId == R.id.tv_movie) {
                if (mMains[MOVIE] == null) {
                    mMains[MOVIE] = HistoryMovieFragment.newInstance("", "");
                }
                setFragmentPosition(MOVIE);
            } else if (vId == R.id.tv_porn) {
                if (mMains[PORN] == null) {
                    mMains[PORN] = HistoryVideoFragment.newInstance("", "");
                }
                setFragmentPosition(PORN);
            } else if (vId == R.id.tv_mv) {
                if (mMains[MV] == null) {
                    mMains[MV] = HistoryMvFragment.newInstance("", "");
                }
                setFragmentPosition(MV);
            } else if (vId == R.id.tv_music) {
                if (mMains[MUSIC] == null) {
                    mMains[MUSIC] = HistoryMusicFragment.newInstance("", "");
                }
                setFragmentPosition(MUSIC);
            } else if (vId == R.id.tv_tv) {
                if (mMains[TV] == null) {
                    mMains[TV] = HistoryTvFragment.newInstance("", "");
                }
                setFragmentPosition(TV);
            }
        } catch (Throwable ignore) {
        }

        performClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        for (View mGroup : mGroups) {
            if (mGroup != null) {
                mGroup = null;
            }
        }

        for (Fragment main : mMains) {
            if (main != null) {
                main = null;
            }
        }

        mMovie = null;
        mPorn = null;
        mMv = null;
        mMusic = null;
        mTv = null;

        // With lastFragment cleared, the first switch on a new view has nothing to hide before
        // showing its fragment.
        currentFragment = null;
        lastFragment = null;
        mIvBack = null;
    }
}
