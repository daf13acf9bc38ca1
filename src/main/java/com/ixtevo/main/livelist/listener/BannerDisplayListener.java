/*
 * Callback that hands a built banner view to the screen that adds it.
 */
package com.ixtevo.main.livelist.listener;

import android.view.View;

/**
 * 添加轮播图回调到界面
 */

public interface BannerDisplayListener {

    void onAddBanner(View view);

}
