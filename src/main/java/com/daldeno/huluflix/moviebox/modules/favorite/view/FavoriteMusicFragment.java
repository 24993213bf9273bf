/*
 * Makes the music tab of the favourites screen play instead of opening a detail page. open is
 * overridden to show the music_play ad first and, once it closes, hand the whole filtered list and
 * the tapped index to the music player destination. The list travels through the disk cache under
 * the player's list key, and the index travels in the navigation bundle.
 */
package com.daldeno.huluflix.moviebox.modules.favorite.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.databinding.FragmentFavoriteMusicBinding;
import com.daldeno.huluflix.moviebox.modules.push.view.PushMusicPlayFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The music tab of the favourites screen: a tap plays the tracks in the music player from the
 * tapped one, after the "music_play" ad, as an album does.
 */
public class FavoriteMusicFragment extends FavoriteListFragment {

    @Override
    protected List<String> newsTypes() {
        return Collections.singletonList("MUSIC");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentFavoriteMusicBinding binding = FragmentFavoriteMusicBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvMusicList, binding.swipeToLoadLayout);
    }

    @Override
    protected void open(List<NewsInfo> items, int position) {
        AdsManager.showAd(getActivity(), "music_play", new AdListener.CallBack() {
            @Override
            public void onAdClose(BaseAd base, boolean isLoad, String reason) {
                super.onAdClose(base, isLoad, reason);
                // A copy of the adapter's list is stored, so it does not change when onResume
                // later replaces the adapter's data.
                CacheDiskStaticUtils.put(PushMusicPlayFragment.PARAM_MUSIC_LIST, new ArrayList<>(items));
                Bundle bundle = new Bundle();
                // The index counts within the same filtered list, so tapping the third tile starts
                // playback at index 2.
                bundle.putInt(PushMusicPlayFragment.PARAM_MUSIC_INDEX, position);
                NavHostFragment.findNavController(FavoriteMusicFragment.this).navigate(R.id.nav_music_audio_play, bundle);
            }
        });
    }
}
