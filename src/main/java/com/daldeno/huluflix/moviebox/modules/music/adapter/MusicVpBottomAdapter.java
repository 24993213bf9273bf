/*
 * Feeds a RecyclerView-based pager with one page per track, showing each track's title and artist
 * in the bottom layout. It reads straight from the list reference it was given, so the caller's
 * later changes show once the adapter is notified.
 */
package com.daldeno.huluflix.moviebox.modules.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.common.music.Music;

import java.util.List;

/**
 * The mini player's strip: one page per track of the playing list (title and artist).
 */
public class MusicVpBottomAdapter extends RecyclerView.Adapter<MusicVpBottomAdapter.Holder> {
    /**
     * Held by reference, not copied; may be null.
     */
    private final List<Music> mMusicList;

    public MusicVpBottomAdapter(List<Music> musicList) {
        mMusicList = musicList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_music_info, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Music music = mMusicList.get(position);
        holder.title.setText(music.title);
        holder.content.setText(music.artist);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no page is bound and onBindViewHolder never reads it.
        return mMusicList == null ? 0 : mMusicList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding only sets text.
            title = itemView.findViewById(R.id.tv_music_info_title_vp);
            content = itemView.findViewById(R.id.tv_music_info_content_vp);
        }
    }
}
