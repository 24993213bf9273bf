/*
 * A read-only wrapper over the matrix ZXing produced. Its package-private constructor means only
 * code in this package, such as QRCodeWriter, creates instances.
 */
package com.daldeno.huluflix.moviebox.utils.zxing;

/**
 * The modules of an encoded barcode, at the size it was asked for.
 */
public final class BitMatrix {

    private final com.google.zxing.common.BitMatrix mMatrix;

    BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        mMatrix = matrix;
    }

    /**
     * Whether the pixel at column x, row y is dark.
     */
    public boolean get(int x, int y) {
        return mMatrix.get(x, y);
    }
}
