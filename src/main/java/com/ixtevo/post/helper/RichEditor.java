package com.ixtevo.post.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.ixtevo.webview.helper.WebViewRPC;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich-text editor of a moment: a WebView running the editor page (assets/editor.html) whose
 * RE object edits the HTML. Scripts sent before the page has loaded run once it has. The page reports every
 * change through a "re-callback://" address carrying the HTML, kept in getHtml and passed to the
 * OnTextChangeListener. The moment's @mentions, pictures and final HTML are read back through
 * callbacks.
 */
public class RichEditor extends WebView {
    private static final String SETUP_HTML = "file:///android_asset/editor.html";
    private static final String CALLBACK_SCHEME = "re-callback://";

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /** The @mentions of the moment, as a JSON array of {uid, nickname}. */
    public interface listCallBack {
        void getAtList(String atList);
    }

    /** The sources of the moment's pictures, as a JSON array. */
    public interface imgCallback {
        void getImgList(String img);
    }

    /** The editor's HTML once a change to it is done, as a JSON string. */
    public interface ReplackCallback {
        void isFinish(String str);
    }

    private boolean isReady = false;
    /** Scripts waiting for the editor page. */
    private final List<String> pending = new ArrayList<>();
    private String mContents;
    private OnTextChangeListener mTextChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new EditorWebViewClient());
        loadUrl(SETUP_HTML);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    private void callback(String text) {
        mContents = text.replaceFirst(CALLBACK_SCHEME, "");
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mContents);
        }
    }

    public void setHtml(String contents) {
        if (contents == null) {
            contents = "";
        }
        exec("javascript:RE.setHtml('" + Uri.encode(contents) + "');");
        mContents = contents;
    }

    public String getHtml() {
        return mContents;
    }

    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + placeholder + "');");
    }

    public void setEditorFontSize(int px) {
        exec("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        exec("javascript:RE.setBaseTextColor('" + convertHexColorString(color) + "');");
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.focus();");
    }

    public void clearFocusEditor() {
        exec("javascript:RE.blurFocus();");
    }

    /** Focus with the caret after the last character. */
    public void focusEndEditor() {
        requestFocus();
        exec("javascript:RE.focusEnd();");
    }

    public void scrollToBottom() {
        exec("javascript:RE.scrollToBottom();");
    }

    public void undo() {
        exec("javascript:RE.undo();");
    }

    public void redo() {
        exec("javascript:RE.redo();");
    }

    /** A picture at position index among the pictures. */
    public void insertImage(String url, int index, String alt) {
        exec("javascript:RE.insertImage('" + url + "', '" + alt + "', " + index + ");");
    }

    /** An @mention of user uid at position index among the mentions. */
    public void insertAt(String nickName, int index, int uid) {
        exec("javascript:RE.insertAt('" + Uri.encode(nickName) + "', " + uid + ", " + index + ");");
    }

    public void getAtList(WebViewRPC webViewRPC, listCallBack callBack) {
        evaluateJavascript("RE.getAtList();", value -> callBack.getAtList(new Gson().fromJson(value, String.class)));
    }

    public void getImgList(WebViewRPC webViewRPC, imgCallback callBack) {
        evaluateJavascript("RE.getImgList();", value -> callBack.getImgList(new Gson().fromJson(value, String.class)));
    }

    /** Puts the uploaded addresses in place of the local pictures, in order; null changes none. */
    public void replaceImg(WebViewRPC webViewRPC, List<String> urls, ReplackCallback callback) {
        evaluateJavascript("RE.replaceImg(" + new Gson().toJson(urls) + ");", callback::isFinish);
    }

    public void getAllHtml(ReplackCallback callback) {
        evaluateJavascript("RE.getHtml();", callback::isFinish);
    }

    private String convertHexColorString(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /** Runs the script now, or once the editor page has loaded. */
    protected void exec(String trigger) {
        String script = trigger.replaceFirst("^javascript:", "");
        if (isReady) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    protected class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            isReady = url.equalsIgnoreCase(SETUP_HTML);
            if (isReady) {
                for (String script : pending) {
                    evaluateJavascript(script, null);
                }
                pending.clear();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String decode = Uri.decode(url);
            if (url.startsWith(CALLBACK_SCHEME)) {
                callback(decode);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
