/*
 * Declares an empty class with no fields or methods.
 */
package com.daldeno.huluflix.moviebox.referrer;

public class WhichFaceUtils {
}
