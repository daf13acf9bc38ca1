/*
 * Turns the server's PK settings list into one toggle row per entry, keeping the server order; a
 * null list gives an empty items list. Each row is observable, so setOpen redraws its checkbox.
 */
package com.ixnetor.community.entity.biz.ui;

import androidx.databinding.BaseObservable;

import com.ixnetor.community.entity.net.pk.RespPkSettingsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * PK 设置弹窗：每项一个开关
 */
public class UiPkSettingsBean {
    public List<UiPkSettingsItemBean> items = new ArrayList<>();

    public static UiPkSettingsBean build(RespPkSettingsInfo info) {
        UiPkSettingsBean bean = new UiPkSettingsBean();
        if (info.list != null) {
            for (RespPkSettingsInfo.Setting setting : info.list) {
                UiPkSettingsItemBean item = new UiPkSettingsItemBean();
                item.type = setting.type;
                item.content = setting.content;
                // Only state 1 counts as on; 0 or any other value becomes off.
                item.open = setting.state == 1;
                bean.items.add(item);
            }
        }
        return bean;
    }

    public static class UiPkSettingsItemBean extends BaseObservable {
        public int type;
        public String content;
        public boolean open;

        public void setOpen(boolean open) {
            this.open = open;
            notifyChange();
        }

        public int getToggleResource() {
            // Uses the platform's built-in checkbox drawables, chosen from open on each read.
            return open ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background;
        }
    }
}
