/*
 * Bridges the app's zxing types to the ZXing core. encode translates the hint map key by key and
 * calls the core QR writer. It wraps the resulting matrix in the app's BitMatrix and rethrows
 * ZXing's exception as the app's WriterException.
 */
package com.daldeno.huluflix.moviebox.utils.zxing;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a QR code with the ZXing core writer.
 */
public final class QRCodeWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> coreHints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        // A null hint map is allowed and gives an empty core map; hint values pass through
        // unchanged.
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
                coreHints.put(hint.getKey().toCore(), hint.getValue());
            }
        }
        try {
            return new BitMatrix(new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(contents, format.toCore(), width, height, coreHints));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
