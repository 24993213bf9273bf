/*
 * Part of the local replacement backend (test build only): encrypts the server strings that the
 * app decrypts with Utils.decryptString (image, media, share, ad and fission URLs).
 * It must stay the inverse of the app's Utils.decryptString.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Crypt {

    private Crypt() {
    }

    static String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) return plain;
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }
}
