package com.ixtevo.share;

import com.ixtevo.entity.ThirdUserInfoBean;

/** The outcome of binding a third-party account to the logged-in one. */
public interface ThirdBindCallBack {
    void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean);

    void onBindFailed(String errMsg);
}
