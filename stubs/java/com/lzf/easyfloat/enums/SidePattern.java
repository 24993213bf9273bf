/*
 * Library stand-in for EasyFloat (com.lzf.easyfloat), which Maven Central does not serve: where a
 * floating view goes when the user lets go of it.
 */
package com.lzf.easyfloat.enums;

/**
 * EasyFloat's enum has more patterns, such as LEFT, RIGHT, AUTO_HORIZONTAL and RESULT_SIDE; this
 * stub keeps only these two.
 */
public enum SidePattern {
    /** Stays where it was dropped. */
    DEFAULT,
    /** Moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
