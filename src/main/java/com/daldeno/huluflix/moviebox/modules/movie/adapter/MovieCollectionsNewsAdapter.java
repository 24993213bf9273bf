/*
 * Binds NewsInfo items to item_collections_film rows that show a poster, release time, title,
 * cast, country, genre and score. The optional text fields follow one pattern: when the value is
 * non-empty it is written and the view is shown, otherwise the view is set to GONE so the row
 * collapses instead of keeping an empty line.
 */
package com.daldeno.huluflix.moviebox.modules.movie.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.List;

public class MovieCollectionsNewsAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {


    public MovieCollectionsNewsAdapter(List<NewsInfo> data) {
        super(R.layout.item_collections_film, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {

        // The thumbnail URL goes through Utils.decryptString and is loaded with a centre crop,
        // unlike the fit-center posters in the channel adapters.
        ImageView imageView = helper.getView(R.id.iv_poster);
        if (imageView != null)
            AppGlide.load_fitCenter_centerCrop(mContext, Utils.decryptString(item.thumbnailUrl), imageView);

        TextView releaseIn = (TextView) helper.getView(R.id.tv_release_in);
        if (releaseIn != null) {
            if (!TextUtils.isEmpty(item.publishedTime)) {
                releaseIn.setText(item.publishedTime);
                releaseIn.setVisibility(View.VISIBLE);
            } else {
                releaseIn.setVisibility(View.GONE);
            }
        }

        TextView title = (TextView) helper.getView(R.id.tv_title);
        if (title != null)
            title.setText(item.title);

        TextView actor = (TextView) helper.getView(R.id.tv_actor);
        if (actor != null) {
            if (!TextUtils.isEmpty(item.casts)) {
                // The cast text is put into the movie_actor string resource by String.format; the
                // country line below does the same with movie_country.
                actor.setText(String.format(mContext.getString(R.string.movie_actor), item.casts));
                actor.setVisibility(View.VISIBLE);
            } else
                actor.setVisibility(View.GONE);
        }


        TextView country = helper.getView(R.id.tv_country);
        if (country != null) {
            if (!TextUtils.isEmpty(item.country)) {
                country.setText(String.format(mContext.getString(R.string.movie_country), item.country));
                country.setVisibility(View.VISIBLE);
            } else
                country.setVisibility(View.GONE);
        }


        TextView genre = helper.getView(R.id.tv_genre);
        if (genre != null) {
            if (!TextUtils.isEmpty(item.genre)) {
                genre.setText(item.genre);
                genre.setVisibility(View.VISIBLE);
            } else
                genre.setVisibility(View.GONE);
        }

        //评分
        TextView score = (TextView) helper.getView(R.id.tv_score);
        // Unlike the fields above, the score is written even when it is empty, and its view is
        // never hidden.
        if (score != null)
            score.setText(item.score);

    }
}
