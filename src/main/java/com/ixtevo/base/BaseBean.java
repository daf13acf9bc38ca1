/*
 * Holds the code and message of a server reply, plus the raw JSON and a cached flag, and turns the
 * code into success checks and toast messages. Code 1 means success with data and -2 means success
 * without data. getDetail supplies the text for the detail toasts and falls back to a resource
 * string plus the code when msg is empty.
 */
package com.ixtevo.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ixtevo.lib.basic.R;
import com.ixtevo.utils.URLEncodeUtils;

public class BaseBean implements INet {
    public int code;
    public String msg;
    public String json;
    public boolean isCached;
    /**
     * True for both 1 and -2, so an empty result still counts as a successful request;
     * httpRequestHasData is the stricter check that accepts only 1.
     */
    public boolean httpRequestSuccess() {
        return code == CODE_SUCCESS || code == CODE_DATA_IS_EMPTY;
    }

    @Override
    public boolean isCache() {
        return isCached;
    }

    @Override
    public void setIsCache(boolean isCached) {
        this.isCached = isCached;
    }

    @Override
    public void setOrgJson(String json) {
        this.json = json;
    }

    @Override
    public String getOrgJson() {
        return json;
    }

    @Override
    public boolean httpRequestHasData() {
        return code == CODE_SUCCESS;
    }

    /**
     * Shows the same centered toast as centertoastDetail; neither uses the default toast position.
     */
    public void toastDetail(Context c) {
        centerToast(getDetail(c), c);
    }

    public void centertoastDetail(Context c) {
        centerToast(getDetail(c), c);
    }

    private void toast(String s, Context c) {
        Toast.makeText(c, s, Toast.LENGTH_SHORT).show();
    }

    private void centerToast(String s, Context c) {
        Toast toast = Toast.makeText(c, s, Toast.LENGTH_SHORT);
        toast.setText(s);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void toast(int resId, Context c) {
        Toast.makeText(c, c.getText(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * With msg null or empty, code 500 gives the request_error_code text followed directly by 500,
     * with no separator added.
     */
    public String getDetail(Context c) {
        if (TextUtils.isEmpty(msg)) {
            return c.getString(R.string.request_error_code) + code;
        } else {
            return msg;
        }
    }

    /**
     * Only 1, -2 and -1 get fixed resource messages at the default toast position; every other
     * code falls through to the centered detail text from getDetail.
     */
    public void toastSuccessOrDetails(Context c) {
        switch (code) {
            case CODE_SUCCESS:
                toast(R.string.op_succ, c);
                break;
            case CODE_DATA_IS_EMPTY:
                toast(R.string.no_data, c);
                break;
            case -1:
                toast(R.string.unknown_error, c);
                break;
            default:
                toastDetail(c);
                break;
        }
    }

    public String toDecodeString(String source) {
        return URLEncodeUtils.decodeURL(source);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public final static int CODE_SUCCESS = 1;
    public final static int CODE_DATA_IS_EMPTY = -2;

}
