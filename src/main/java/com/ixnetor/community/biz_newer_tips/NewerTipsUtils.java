/*
 * Keeps one shared-preference flag that records whether the registration flow has been completed,
 * through a singleton created on the first getInstance call. init must supply a Context before
 * isRegister or setRegister runs, because both pass the stored context to
 * YzSharedPreferenceHelper.
 */
package com.ixnetor.community.biz_newer_tips;

import android.content.Context;
import android.text.TextUtils;

import com.ixnetor.common.helper.YzSharedPreferenceHelper;

public class NewerTipsUtils {

    private Context context;
    private static final String KEY_TIPS_NEWER_REGISTER = "key_tips_newer_register";

    private static class SingletonHolder {
        private static NewerTipsUtils instance = new NewerTipsUtils();
    }

    public static NewerTipsUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Stores the context that every later preference call uses; until this runs the field is null.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 判断是否完成注册流程
     *
     * @return true已经完成注册流程，false未完成注册流程
     */
    public boolean isRegister() {
        String tag = YzSharedPreferenceHelper.buildUserDefault(context).getString(KEY_TIPS_NEWER_REGISTER);
        // The flag is any non-empty stored value, so a null or empty string yields false.
        return !TextUtils.isEmpty(tag);
    }

    public void setRegister(String anchorName) {
        // The anchor name itself becomes the flag value that isRegister tests for non-emptiness.
        YzSharedPreferenceHelper.buildUserDefault(context).write(KEY_TIPS_NEWER_REGISTER, anchorName);
    }

}
