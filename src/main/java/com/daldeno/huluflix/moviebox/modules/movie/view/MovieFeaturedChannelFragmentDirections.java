/*
 * Supplies the navigation actions that can be taken from the featured-channel list, as
 * NavDirections for a NavController to follow. One action opens the collections list and carries
 * no arguments. The others delegate to the global actions in MobileNavigationDirections, and the
 * film-detail action takes a NewsInfo as its argument.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldeno.huluflix.moviebox.MobileNavigationDirections;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;

public class MovieFeaturedChannelFragmentDirections {
    /**
     * Private constructor: only the static factory methods are used.
     */
    private MovieFeaturedChannelFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionNavMovieFeaturedChannelListToNavMovieCollectionsList() {
        // Carries no arguments, so a caller that needs the channel passes a Bundle with the same
        // action id, as MovieFeaturedChannelFragment does.
        return new ActionOnlyNavDirections(R.id.action_nav_movie_featured_channel_list_to_nav_movie_collections_list);
    }

    @NonNull
    public static NavDirections actionGlobalEarnMoneyWebViewFragment() {
        return MobileNavigationDirections.actionGlobalEarnMoneyWebViewFragment();
    }

    @NonNull
    public static NavDirections actionGlobalNavMovie() {
        return MobileNavigationDirections.actionGlobalNavMovie();
    }

    @NonNull
    public static NavDirections actionGlobalNavShareGuide() {
        return MobileNavigationDirections.actionGlobalNavShareGuide();
    }

    @NonNull
    public static NavDirections actionGlobalNavigationMovieDetail() {
        return MobileNavigationDirections.actionGlobalNavigationMovieDetail();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalNavFilmDetail actionGlobalNavFilmDetail(
            @NonNull NewsInfo newsInfo) {
        return MobileNavigationDirections.actionGlobalNavFilmDetail(newsInfo);
    }
}
