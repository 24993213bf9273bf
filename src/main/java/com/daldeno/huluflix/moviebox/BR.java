package com.daldeno.huluflix.moviebox;

/**
 * Ids of the data-binding variables of the app's layouts, the same ids DataBinderMapperImpl names.
 */
public class BR {
  public static final int _all = 0;

  public static final int channelInfo = 1;

  public static final int hotWord = 2;

  public static final int newInfo = 3;

  public static final int newsInfo = 4;

  public static final int searchChannel = 5;

  public static final int searchNews = 6;

  public static final int speedInfo = 7;

  public static final int suggestWords = 8;

  public static final int trackInfo = 9;
}
