package com.ixnetor.community.util;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns the HTML of system messages into styled text.
 */
public class HtmlUtils {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
