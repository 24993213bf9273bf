/*
 * Creates the tab from a type and a channel id kept in its arguments. On create, after the
 * parent's own onCreate has run, the inherited channelTagId is overwritten from the tagId
 * argument.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.os.Bundle;

/**
 * The featured tab of a section (films 8200, series 8600, anime 10101): the featured page of
 * MovieFeaturedFragment for the channel given by tagId, of the given type.
 */
public class FeaturedFragment extends MovieFeaturedFragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_TAG_ID = "tagId";

    /**
     * The framework keeps the argument bundle across recreation, so onCreate can read tagId again
     * after a restore.
     */
    public static FeaturedFragment newInstance(String type, int tagId) {
        FeaturedFragment fragment = new FeaturedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putInt(ARG_TAG_ID, tagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current channelTagId when the bundle has no tagId, so a fragment
            // built without newInstance keeps the parent's channel.
            channelTagId = getArguments().getInt(ARG_TAG_ID, channelTagId);
        }
    }
}
