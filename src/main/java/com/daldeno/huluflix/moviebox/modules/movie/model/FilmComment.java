/*
 * Holds a comment row whose item type, set through setItemType, picks its layout in
 * FilmCommentAdapter. Type 1000 binds nickname and content; type 888 is filled with a native ad.
 */
package com.daldeno.huluflix.moviebox.modules.movie.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A user comment on a film (item type 1000; 888 = footer row).
 */
public class FilmComment implements MultiItemEntity {
    /**
     * Starts at 0, a type FilmCommentAdapter registers no layout for, so it is set before the
     * comment is shown.
     */
    private int itemType;

    public String nickname;
    public String content;
    public long createdTime;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
