/*
 * Mirrors ZXing's barcode formats; toCore maps each constant by its name, so every constant here
 * must exist in ZXing.
 */
package com.daldeno.huluflix.moviebox.utils.zxing;

/**
 * The barcode formats the app draws; each stands for the ZXing core format of the same name.
 */
public enum BarcodeFormat {
    QR_CODE;

    com.google.zxing.BarcodeFormat toCore() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
