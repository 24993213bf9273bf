/*
 * Builds both tab pages once per view from the same layout, each with its own adapter. They go to
 * a PagerAdapter that only attaches and detaches the ready views. Edit state (mEditing and
 * mSelected) is shared by both tabs, so a choice made on one tab is removed by either tab's
 * Delete. Every change of edit mode clears the choice and reloads both lists from the database,
 * which is also how removed films disappear. Which tab a film lands on depends on the HD list
 * saved in AppConfig.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.databinding.FragmentRemindMeBinding;
import com.daldeno.huluflix.moviebox.databinding.FragmentRemindMeComingSoonBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The films the user asked to be reminded of (destination nav_remind_me), on two tabs: "HD" holds
 * those the server reports as out in HD, "Coming soon" the others, marked when they can be played.
 * A tap opens the film; the delete switch turns the lists into a selection whose films are removed
 * from the reminders.
 */
public class RemindMeFragment extends BaseFragment {

    private static final int PAGE_HD = 0;
    private static final int PAGE_COMING_SOON = 1;

    private FragmentRemindMeBinding mBinding;
    /**
     * One page binding per tab, indexed by PAGE_HD and PAGE_COMING_SOON.
     */
    private final FragmentRemindMeComingSoonBinding[] mPages = new FragmentRemindMeComingSoonBinding[2];
    /**
     * Created with the fragment rather than the view, so the same adapters serve each new view;
     * onCreateView sets their click listeners again.
     */
    private final RemindFilmAdapter[] mAdapters = {new RemindFilmAdapter(), new RemindFilmAdapter()};
    private boolean mEditing;
    /**
     * Ids chosen across both tabs; being a set, tapping Select all twice adds nothing new.
     */
    private final Set<String> mSelected = new HashSet<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentRemindMeBinding.inflate(inflater, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.tvTitle.setText(R.string.mine_remind_me);
        mBinding.tvUpdateCancel.setText(R.string.cancle);
        // Cancel stays hidden until edit mode starts.
        mBinding.tvUpdateCancel.setVisibility(View.GONE);
        mBinding.ivBack.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // Toggles edit mode through setEditing, which also clears the choice each time.
        mBinding.ivDeleteSwitch.setOnClickListener(v -> setEditing(!mEditing));
        mBinding.tvUpdateCancel.setOnClickListener(v -> setEditing(false));

        for (int page = 0; page < mPages.length; page++) {
            // Not attached here because the PagerAdapter adds the view itself in instantiateItem.
            FragmentRemindMeComingSoonBinding pageBinding = FragmentRemindMeComingSoonBinding.inflate(inflater, mBinding.viewPager, false);
            pageBinding.rvMovieList.setLayoutManager(new LinearLayoutManager(requireContext()));
            pageBinding.rvMovieList.setAdapter(mAdapters[page]);
            pageBinding.rlSelectDelete.setVisibility(View.GONE);
            pageBinding.tvSelectAll.setVisibility(View.GONE);
            pageBinding.tvDelete.setVisibility(View.GONE);
            pageBinding.tvSelectAll.setText(R.string.select_all);
            pageBinding.tvDelete.setText(R.string.delete);
            // Captured per page so the lambdas below act on this page's adapter.
            RemindFilmAdapter adapter = mAdapters[page];
            pageBinding.tvSelectAll.setOnClickListener(v -> {
                // Adds only this tab's films; films chosen on the other tab stay chosen.
                for (NewsInfo info : adapter.getData()) {
                    mSelected.add(info.id);
                }
                adapter.notifyDataSetChanged();
            });
            pageBinding.tvDelete.setOnClickListener(v -> {
                // Removes every chosen id, from both tabs. setEditing then clears the choice and
                // reloads, so the removed films drop out of the lists.
                for (String id : mSelected) {
                    DbUtils.removeCamRemindNews(id);
                }
                setEditing(false);
            });
            adapter.setOnItemClickListener((a, view, position) -> {
                NewsInfo info = adapter.getItem(position);
                if (info == null) {
                    return;
                }
                if (mEditing) {
                    // Toggle: remove returns false when the id was absent, and then it is added.
                    // Only the tapped row is redrawn.
                    if (!mSelected.remove(info.id)) {
                        mSelected.add(info.id);
                    }
                    adapter.notifyItemChanged(position);
                } else {
                    // Outside edit mode a tap opens the film detail, passing the film as the
                    // argument.
                    NavHostFragment.findNavController(this).navigate(RemindMeFragmentDirections.actionNavRemindMeToNavFilmDetail(info));
                }
            });
            mPages[page] = pageBinding;
        }
        mBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the key object that instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Views are built up front, so this only attaches them and destroyItem only
                // detaches them; a page keeps its list and scroll while off screen.
                View view = mPages[position].getRoot();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 is the HD tab; any other position is the coming-soon tab.
                return getString(position == PAGE_HD ? R.string.remind_me_hd : R.string.remind_me_coming_soon);
            }
        });
        // Tab titles come from getPageTitle, so the adapter has to be set before this call.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        loadFilms();
        return mBinding.getRoot();
    }

    /** Splits the reminded films between the two tabs. */
    private void loadFilms() {
        List<NewsInfo> hd = new ArrayList<>();
        List<NewsInfo> comingSoon = new ArrayList<>();
        for (NewsInfo info : DbUtils.findAllCamRemindNews()) {
            // Only films that AppConfig marks as HD go to the HD tab. Films that are only playable
            // stay under coming soon, where the row shows them as ready.
            if (AppConfig.isHd(info.id)) {
                hd.add(info);
            } else {
                comingSoon.add(info);
            }
        }
        mAdapters[PAGE_HD].setNewData(hd);
        mAdapters[PAGE_COMING_SOON].setNewData(comingSoon);
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        // Cleared on both entry and exit, so a new edit session starts with nothing chosen and
        // Cancel discards the choice.
        mSelected.clear();
        int visibility = editing ? View.VISIBLE : View.GONE;
        mBinding.tvUpdateCancel.setVisibility(visibility);
        for (FragmentRemindMeComingSoonBinding page : mPages) {
            page.rlSelectDelete.setVisibility(visibility);
            page.tvSelectAll.setVisibility(visibility);
            page.tvDelete.setVisibility(visibility);
        }
        // The reload rebinds every row, which shows or hides the check marks for the new mode.
        loadFilms();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root binding is dropped; the next onCreateView builds the page bindings again.
        mBinding = null;
    }

    /** One reminded film: poster, title, whether it can be played now, and its selection. */
    private class RemindFilmAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

        RemindFilmAdapter() {
            super(R.layout.item_coming_soon_film, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsInfo item) {
            // Ready when the film is on either list: a film only on the playable list shows as
            // ready on the coming-soon tab.
            boolean ready = AppConfig.isHd(item.id) || AppConfig.isCanPlay(item.id);
            helper.setText(R.id.tv_film_title, item.title);
            helper.setText(R.id.tv_coming_soon, ready ? R.string.remind_me_ready : R.string.remind_me_coming_soon);
            helper.setVisible(R.id.iv_have_ready, ready);
            // The check mark shows only in edit mode, so ids left in mSelected never appear
            // outside it.
            helper.setVisible(R.id.iv_checked, mEditing && mSelected.contains(item.id));
            AppGlide.load(mContext, Utils.decryptString(item.thumbnailUrl), helper.getView(R.id.img_post));
        }
    }
}
