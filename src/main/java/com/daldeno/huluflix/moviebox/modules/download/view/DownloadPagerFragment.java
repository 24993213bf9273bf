/*
 * Builds five download tabs and owns the delete mode they share. onCreateView shows storage
 * figures read once from StatFs on the download folder, sets up the pager, then applies mEditMode.
 * setEditMode swaps the switch and cancel controls and pushes the flag to the tabs. The field is
 * package-visible because the tabs also read it.
 */
package com.daldeno.huluflix.moviebox.modules.download.view;

import android.os.Bundle;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.CustomAdapterViewPager;
import com.daldeno.huluflix.moviebox.databinding.FragmentDownloadPagerBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.jeffmony.downloader.VideoDownloadManager;

import java.util.Arrays;
import java.util.List;

/**
 * The downloads screen (nav_download_pager): a tab per kind of title, the storage used and
 * available where downloads are saved, and that folder. The delete switch (its icon or its word)
 * puts every tab in delete mode until cancel.
 */
public class DownloadPagerFragment extends BaseFragment {

    private FragmentDownloadPagerBinding mBinding;
    /**
     * Lives with the fragment rather than the view, so the call at the end of onCreateView
     * restores the mode after a view rebuild.
     */
    boolean mEditMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDownloadPagerBinding.inflate(inflater, container, false);
        mBinding.ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        mBinding.ivDeleteSwitch.setOnClickListener(v -> setEditMode(true));
        mBinding.rlTitle.findViewById(R.id.tv_delete_switch).setOnClickListener(v -> setEditMode(true));
        mBinding.tvUpdateCancel.setOnClickListener(v -> setEditMode(false));

        String path = VideoDownloadManager.getInstance().getDownloadPath();
        StatFs stat = new StatFs(path);
        // Used is total minus available on that volume: for example, 64 GB total with 20 GB free
        // shows 44 GB. The figure counts all data on the volume, not only downloads.
        mBinding.tvUsedContent.setText(Formatter.formatFileSize(requireContext(), stat.getTotalBytes() - stat.getAvailableBytes()));
        mBinding.tvAvailableContent.setText(Formatter.formatFileSize(requireContext(), stat.getAvailableBytes()));
        mBinding.tvLocalPath.setText(getString(R.string.dlfav_local_path, path));

        List<Fragment> pages = Arrays.asList(new DownloadMovieFragment(), new DownloadTvFragment(),
                new DownloadMusicFragment(), new DownloadMvFragment(), new DownloadVideoFragment());
        List<String> titles = Arrays.asList(getString(R.string.bottom_movie), getString(R.string.dlfav_tv),
                getString(R.string.menu_music), getString(R.string.bottom_mv), getString(R.string.dlfav_videos));
        mBinding.viewPager.setAdapter(new CustomAdapterViewPager(getChildFragmentManager(), pages, titles));
        // Keeping all five tabs alive means setEditMode reaches each of them once it is attached.
        mBinding.viewPager.setOffscreenPageLimit(pages.size());
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        setEditMode(mEditMode);
        return mBinding.getRoot();
    }

    private void setEditMode(boolean editMode) {
        mEditMode = editMode;
        mBinding.ivDeleteSwitch.setVisibility(editMode ? View.GONE : View.VISIBLE);
        mBinding.rlTitle.findViewById(R.id.tv_delete_switch).setVisibility(editMode ? View.GONE : View.VISIBLE);
        mBinding.tvUpdateCancel.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // getFragments lists only the tabs the child manager holds at this moment, so tabs not yet
        // created take the mode from mEditMode in their own setViews.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof DownloadListFragment) {
                ((DownloadListFragment) page).setEditMode(editMode);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
