package com.daldeno.huluflix.moviebox.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the nav host this fragment is in (also from a page nested in another
 * fragment of the graph).
 */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)
