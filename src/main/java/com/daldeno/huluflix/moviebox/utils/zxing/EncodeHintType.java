/*
 * Mirrors the ZXing encode hints the app uses. toCore looks up the ZXing constant with the same
 * name, and QRCodeWriter uses it to build the core hint map.
 */
package com.daldeno.huluflix.moviebox.utils.zxing;

/**
 * Encoding hints (character set, error correction level, quiet-zone margin); each stands for the
 * ZXing core hint of the same name.
 */
public enum EncodeHintType {
    CHARACTER_SET,
    ERROR_CORRECTION,
    MARGIN;

    com.google.zxing.EncodeHintType toCore() {
        return com.google.zxing.EncodeHintType.valueOf(name());
    }
}
