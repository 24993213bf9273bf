/*
 * Handles a change of season on the detail screen. It rewrites the screen's shared mNewsInfo in
 * place and asks the view model to load it again, with the loading dialog open in the meantime.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view

import android.view.View
import android.widget.AdapterView
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.utils.DialogUtil

/**
 * The season spinner of the film detail screen. Picking the season shown when the list arrived
 * (position) does nothing; another one loads that season's episodes, with no episode chosen for
 * the user.
 */
class SeasonSelectedListener(
    private val position: Int,
    private val fragment: FilmDetailFragment,
    private val seasonList: List<NewsInfo.SeasonInfo>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // The spinner also reports its initial selection. Comparing with position keeps that first
        // callback from reloading the season already shown.
        if (pos != position) {
            DialogUtil.createLoadingDialog(fragment.requireActivity())
            val newsInfo = fragment.mNewsInfo
            newsInfo.ssId = seasonList[pos].ssId
            // The episode id belongs to the old season.
            newsInfo.epid = ""
            fragment.autoChooseEps = false
            // Requests the title by id, with tagId as a string and the new ssId. The loading
            // dialog opened above is not closed here.
            fragment.mViewModel.getNewsInfo(newsInfo.id, newsInfo.tagId.toString(), newsInfo.ssId)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
