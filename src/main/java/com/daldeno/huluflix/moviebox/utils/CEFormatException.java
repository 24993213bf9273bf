/*
 * Declares an IOException that carries a message and a fixed serialVersionUID.
 */
package com.daldeno.huluflix.moviebox.utils;

import java.io.IOException;

public class CEFormatException extends IOException {
    static final long serialVersionUID = -7139121221067081482L;

    public CEFormatException(String message) {
        super(message);
    }
}
