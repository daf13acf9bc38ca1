package com.ixtevo;

/**
 * The table Base64 of com.ixtevo.utils.ObfuseTableBase64 under the name the moment code uses:
 * encode, and ObfuseBase64 to decode.
 */
public class ObfuseTableBase64 {

    public static String encode(String text) {
        return com.ixtevo.utils.ObfuseTableBase64.encode(text);
    }

    public static String ObfuseBase64(String encoded) {
        return com.ixtevo.utils.ObfuseTableBase64.doDecode(encoded);
    }
}
