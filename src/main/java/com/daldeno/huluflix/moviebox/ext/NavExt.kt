/*
 * Finds a fragment's NavController, as an extension or as a plain function.
 */
package com.daldeno.huluflix.moviebox.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the nav host the fragment is shown in.
 */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * Both would compile to a static nav(Fragment); the JVM name navOf keeps them apart.
 */
@JvmName("navOf")
fun nav(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
