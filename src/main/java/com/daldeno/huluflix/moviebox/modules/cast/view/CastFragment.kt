/*
 * Joins three asynchronous sources in one list. CastDevices.search appends each device it finds,
 * and the view model's mPlayerUrl supplies the address to send. A row tap plays that address on
 * the tapped device. The address starts from setPlayerUrl with the ARG_VIDEO_URL argument, and the
 * fragment keeps the latest published value.
 */
package com.daldeno.huluflix.moviebox.modules.cast.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.databinding.ActivityCastBinding
import com.daldeno.huluflix.moviebox.databinding.DevicesItemsBinding
import com.daldeno.huluflix.moviebox.modules.cast.device.CastDevices
import com.daldeno.huluflix.moviebox.modules.cast.viewmodel.CastViewModel

/**
 * The cast screen (destination nav_movie_cast): lists the cast devices found and hands the one
 * tapped the play address of ARG_VIDEO_URL, as CastViewModel gives it.
 */
class CastFragment : Fragment() {

    private val mViewModel: CastViewModel by viewModels()
    /**
     * Null until the view model publishes an address; taps made before then do nothing.
     */
    private var mPlayerUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ActivityCastBinding.inflate(inflater, container, false)
        val devices = ArrayList<CastDevices.Device>()
        val adapter = object : BaseAdapter() {
            override fun getCount() = devices.size
            override fun getItem(position: Int) = devices[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = if (convertView == null) DevicesItemsBinding.inflate(inflater, parent, false)
                else DevicesItemsBinding.bind(convertView)
                val device = devices[position]
                row.listviewItemLineOne.text = device.name
                // getString formats the playing value into cast_playing; while nothing is playing,
                // the device description shows instead.
                row.listviewItemLineTwo.text =
                    device.playing?.let { getString(R.string.cast_playing, it) } ?: device.description
                return row.root
            }
        }
        binding.root.addView(ListView(requireContext()).apply {
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                mPlayerUrl?.let {
                    devices[position].play(it)
                    // Redraws after play so the tapped row's second line can switch to the playing
                    // text.
                    adapter.notifyDataSetChanged()
                }
            }
        })
        mViewModel.mPlayerUrl.observe(viewLifecycleOwner) { mPlayerUrl = it }
        mViewModel.setPlayerUrl(true, arguments?.getString("ARG_VIDEO_URL"))
        CastDevices.search {
            // Each device is appended as it is found; this list is only ever grown, never cleared,
            // in this fragment.
            devices.add(it)
            adapter.notifyDataSetChanged()
        }
        return binding.root
    }
}
