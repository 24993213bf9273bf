/*
 * Ends an episode pre-roll by going straight to the shared playAdClosed, so reporting, playback
 * and the share offer match the film case.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view

import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.BaseAd

/**
 * The pre-roll of an episode (series detail): as FilmDetailFragmentAdListener, but the screen's
 * ad process flag is left as it is.
 */
class FilmDetailFragmentAdListener2(
    private val fragment: FilmDetailFragment,
    private val startTime: Long
) : AdListener.CallBack() {

    override fun onAdClose(ad: BaseAd<*>?, isShow: Boolean, reason: String?) {
        super.onAdClose(ad, isShow, reason)
        // showAdProcess is not touched here, so it keeps whatever value the screen last set.
        playAdClosed(fragment, startTime, isShow)
    }
}
