/*
 * Declares an IOException with no message and a fixed serialVersionUID.
 */
package com.daldeno.huluflix.moviebox.utils;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
    static final long serialVersionUID = -5889118049525891904L;
}
