/*
 * A checked exception wrapping ZXing's WriterException, keeping its message and cause for callers
 * of QRCodeWriter.encode.
 */
package com.daldeno.huluflix.moviebox.utils.zxing;

/**
 * The content could not be encoded as the asked barcode.
 */
public class WriterException extends Exception {

    WriterException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
