package com.ixtevo.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

/** URL (form) encoding of texts such as nicknames and pushed JSON, as UTF-8. */
public class URLEncodeUtils {

    /** The decoded text; a text that isn't validly encoded comes back as it is. */
    public static String decodeURL(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static String encodeURL(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
