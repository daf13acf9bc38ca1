package com.ixtevo.span;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.span.widget.LinkMovementMethodWithoutColorSelection;

/**
 * The app's HTML for texts from the server (font colours, bold, links, images): fromHtml turns it
 * into styled text for a TextView, its links reporting to a ClickUrlListener (the view is then
 * made to take link taps), its images coming from an ImageGetter.
 */
public class Html2 {

    /** Told of a tap on a link of the text. */
    public interface ClickUrlListener {
        default void onUrlClick(String url) {
            urlClick(url);
        }

        default void urlClick(String url) {
        }
    }

    /** Gives the drawable (with bounds set) for an img tag's src. */
    public interface ImageGetter {
        Drawable getDrawable(String source);
    }

    /** Plain HTML as Android reads it. */
    public static Spanned fromHtml1(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence fromHtml(TextView textView, String html, ClickUrlListener listener) {
        return fromHtml(textView, html, null, listener);
    }

    public static CharSequence fromHtml(TextView textView, String html, ImageGetter imageGetter, final ClickUrlListener listener) {
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, source -> {
            Drawable d = imageGetter == null ? null : imageGetter.getDrawable(source);
            if (d == null) {
                d = new ColorDrawable(0);
                d.setBounds(0, 0, 0, 0);
            }
            return d;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        if (listener == null || links.length == 0) {
            return text;
        }
        for (final URLSpan link : links) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onUrlClick(link.getURL());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
        return text;
    }
}
