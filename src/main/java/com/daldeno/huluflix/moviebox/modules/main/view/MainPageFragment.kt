package com.daldeno.huluflix.moviebox.modules.main.view

/**
 * Page tag values compared against mShowPageTag; each must stay distinct.
 */
const val TAG_PORN = 111

const val TAG_MOVIE = 112

const val TAG_TV = 113

const val TAG_ANIME_MOVIE = 115

const val TAG_ANIME_TV = 116

const val TAG_MUSIC = 114

const val TAG_MINE = 888
