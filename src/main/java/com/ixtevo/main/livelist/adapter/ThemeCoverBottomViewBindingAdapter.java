/*
 * A data-binding adapter for the themeInfo attribute that passes a ThemeInfo to a
 * ThemeCoverBottomView. It does nothing when the view or the value is null, so the view keeps
 * whatever info it had before.
 */
package com.ixtevo.main.livelist.adapter;

import androidx.databinding.BindingAdapter;

import com.ixtevo.entity.main.ThemeInfo;
import com.ixtevo.main.livelist.widget.ThemeCoverBottomView;

public class ThemeCoverBottomViewBindingAdapter {
    @BindingAdapter(value = "themeInfo")
    public static void setThemeInfo(ThemeCoverBottomView view, ThemeInfo themeInfo){
        if(view!=null&&themeInfo!=null){
            view.setThemeInfo(themeInfo);
        }
    }
}
