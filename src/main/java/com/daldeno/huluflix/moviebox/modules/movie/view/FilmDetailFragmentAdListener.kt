/*
 * Handles the end of the film pre-roll. The listener clears the detail screen's ad flag and then
 * hands off to playAdClosed, the helper that both pre-roll listeners share for reporting, starting
 * playback and possibly offering ad removal.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view

import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.BaseAd
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils

/**
 * The pre-roll ("movie_play") of a film opened for play: when it closes, shown or not, the
 * ad process ends, the outcome is reported with the time since startTime and the play URL is
 * released to the player. A shown ad may be followed by the "share to remove ads" offer.
 */
class FilmDetailFragmentAdListener(
    private val fragment: FilmDetailFragment,
    private val startTime: Long
) : AdListener.CallBack() {

    override fun onAdClose(ad: BaseAd<*>?, isShow: Boolean, reason: String?) {
        super.onAdClose(ad, isShow, reason)
        // Cleared before playAdClosed runs, so the flag is already false when the player gets its
        // URL.
        fragment.showAdProcess = false
        playAdClosed(fragment, startTime, isShow)
    }
}

/** Reports the pre-roll's outcome, posts the play URL and offers the share dialog after a shown ad. */
internal fun playAdClosed(fragment: FilmDetailFragment, startTime: Long, isShow: Boolean) {
    val newsInfo = fragment.mNewsInfo
    DataReportUtils.postReport(
        if (isShow) "PLAY_AD_SHOW_SUCCESS" else "PLAY_AD_SHOW_FAIL",
        newsInfo.newsType,
        newsInfo.id,
        newsInfo.tagId,
        System.currentTimeMillis() - startTime,
        null
    )
    // Runs on both outcomes, so playback is released even when no ad was shown. The empty string
    // is passed as it stands.
    fragment.mViewModel.setPlayerUrl(true, "")
    if (isShow) {
        AppConfig.getShareConfig()?.let {
            // The offer opens only when the title enables it for play ads and the dialog has been
            // shown fewer times than its cap. With maxDialogNum 3 and a count of 2 it opens; with
            // a count of 3 it does not. A null share config skips the check entirely.
            if (newsInfo.playSwitch == 1 && newsInfo.maxDialogNum > AppConfig.getShareDialogShowCount()) {
                fragment.openShareRemoveAd(it, DataReportUtils.AdType.PLAY)
            }
        }
    }
}
