package com.daldeno.huluflix.moviebox.utils.udid;

import android.text.TextUtils;

import java.util.UUID;

/**
 * This utility class is used to generate and validate an <code>UDID</code> (Unique Device Identifier).<br/>
 * An <code>UDID</code> is a 40-character string made of the first 32 characters of a random UUID
 * followed by an 8-character hex checksum.
 */
public final class UdidUtils {

    /** The length of the <code>UDID</code> string. */
    private static final int UDID_LENGTH = 40;

    /** List of hex digits. */
    private static final char[] HEX_DIGITS =
            new char[]{'0', '1', '2', '3', '4',
                    '5', '6', '7', '8', '9',
                    'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * Generates an <code>UDID</code> string from a random UUID and a checksum over it.
     *
     * @return a 40-character string
     * @see UUID
     */
    public static String generateUdid() {
        String uuid = UUID.randomUUID().toString();
        char[] udid = new char[UDID_LENGTH];
        int k, carry = 0;

        // UUID text is 36 characters, so this keeps 32, including the hyphens at 8, 13, 18 and 23,
        // which getInt reads as 0.
        int len = (uuid.length() > 32 ? 32 : uuid.length());
        for (int i = 0; i < len; i++)
            udid[i] = uuid.charAt(i);

        // Digits are filled from position 39 down to 32 so each carry moves toward the first
        // checksum digit; validate must walk in the same order with the same carry.
        for (int h = 7; h >= 0; h--) {
            // Checksum value for this position
            k = getSum(h, udid, carry);

            // Set carry
            carry = (int) (k / 16);

            // Checksum digits are stored from 32 to 39
            udid[32 + h] = getChar(k);
        }

        return new String(udid);
    }

    /**
     * Validates a <code>UDID</code> string.
     *
     * @param udid
     *       the <code>UDID</code> string
     *
     * @return <code>true</code> if <code>udid</code> is valid, <code>false</code> otherwise
     *
     * @see #generateUdid()
     */
    public static boolean validate(final String udid) {
        // Uppercase hex is accepted, and any non-hex character in the first 32 counts as 0.
        if (TextUtils.isEmpty(udid) || udid.length() != UDID_LENGTH) {
            return false;
        }

        if (udid.length() != UDID_LENGTH)
            return false;

        int k, n, carry = 0;
        char[] s = udid.toCharArray();

        for (int h = 7; h >= 0; h--) {
            // Expected checksum value
            k = getSum(h, s, carry);

            // Stored checksum digit
            n = getInt(s[32 + h]);

            // Compare modulo 16
            if ((k % 16) != n) {
                return false;
            }

            // Carry comes from the full k, not the stored digit, matching generateUdid.
            carry = (int) (k / 16);
        }

        return true;
    }

    /**
     * Returns the checksum value for one position, computed from four characters of the string.
     *
     * @param h
     *       the loop index
     *
     * @param udid
     *       the hex string
     *
     * @param carry
     *       the carry value
     *
     * @return checksum value
     */
    private static int getSum(final int h, final char[] udid, final int carry) {
        int k;

        int a = getInt(udid[h + 24]);
        int b = (getInt(udid[h + 16]) + a) / 2;
        int c = (getInt(udid[h + 8]) + b) / 2;

        // Each term is at most 15, so k is at most 60 + carry; carry then stays within 0..3 and k
        // within 0..63. Example: all 'f' with carry 0 gives k = 60, digit 'c', carry 3.
        k = a + b + c + (getInt(udid[h + 0]) + c) / 2 + carry;

        return k;
    }

    /**
     * Returns the hex digit of an integer modulo 16.
     *
     * @param value
     *       the decimal value
     *
     * @return the hex digit
     */
    private static char getChar(final int value) {
        return HEX_DIGITS[value % 16];
    }

    /**
     * Returns the decimal value of a character.
     *
     * @param s
     *       the character to convert
     *
     * @return numeric value of the character
     */
    private static int getInt(char s) {
        if (s >= '0' && s <= '9')
            return (int) (s - 48);
        else if (s >= 'a' && s <= 'f')
            return (int) ((s - 97) + 10);
        else if (s >= 'A' && s <= 'F')
            return (int) ((s - 65) + 10);
        else
            return 0;
    }


    /**
     * Default constructor made private to prevent instantiation.
     */
    private UdidUtils() {
        // Empty!
    }

}
