/*
 * Part of the local replacement backend (test build only): encrypts the server strings that the
 * app decrypts with Utils.decryptString (image, media, share, ad and fission URLs), in the format
 * that method reads: Base64 (standard alphabet, padded) of AES/ECB/PKCS5Padding ciphertext of the
 * UTF-8 text under the app's 16-byte key (Utils.DECRYPT_KEY).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Crypt {

    private static final String KEY = "mb.server.data16";

    private Crypt() {
    }

    static String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) return plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
