/*
 * Fills the playlist dialog's ListView from an ArrayAdapter of tracks and reuses recycled row
 * views. A tap on a row's delete button goes to a single listener as that row's position; the
 * adapter itself removes nothing.
 */
package com.daldeno.huluflix.moviebox.modules.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldeno.huluflix.moviebox.common.music.Music;
import com.daldeno.huluflix.moviebox.R;

import java.util.List;

/**
 * The rows of the playlist dialog: title, artist and a delete button that reports the row's
 * position.
 */
public class PlayingMusicAdapter extends ArrayAdapter<Music> {
    /**
     * Row layout id, inflated for rows that have no recycled view.
     */
    private final int mResource;
    private onDeleteButtonListener mOnDeleteButtonListener;

    public PlayingMusicAdapter(Context context, int resource, List<Music> objects) {
        super(context, resource, objects);
        mResource = resource;
    }

    public void setOnDeleteButtonListener(onDeleteButtonListener listener) {
        mOnDeleteButtonListener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        Music music = getItem(position);
        ((TextView) view.findViewById(R.id.playingmusic_title)).setText(music.title);
        ((TextView) view.findViewById(R.id.playingmusic_artist)).setText(music.artist);
        // The click listener is set again on every bind, so a recycled row reports its current
        // position rather than the one it was first built for. With no listener set, taps do
        // nothing.
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            if (mOnDeleteButtonListener != null) {
                mOnDeleteButtonListener.onClick(position);
            }
        });
        return view;
    }

    public interface onDeleteButtonListener {
        void onClick(int i);
    }
}
