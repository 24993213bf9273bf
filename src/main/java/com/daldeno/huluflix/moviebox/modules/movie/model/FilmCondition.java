/*
 * Holds the filter data MovieRepository.getFilmCondition returns: a list of KeyKeyValue, each a
 * key with its KeyValue choices. The isChoose flag marks the picked choices. Both classes are
 * Serializable, so they can travel in a Bundle.
 */
package com.daldeno.huluflix.moviebox.modules.movie.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The film filter's conditions: each key ("region", "filmType", "year", "sortOrder"…) with its
 * choices.
 */
public class FilmCondition {

    public static class KeyKeyValue implements Serializable {
        public String key;
        public List<KeyValue> value = new ArrayList<>();
    }

    public static class KeyValue implements Serializable {
        public String key;
        public String value;
        public boolean isChoose;
    }
}
