/*
 * Base settings shared by every filter config kind. It holds the type constants, the type and
 * beauty level fields, and two empty hooks that FilterManager calls and subclasses fill in.
 */
package com.ixnetor.community.helper.live.filter;

/**
 * 抽象的滤镜
 *
 */

public class AbsFilterConfig {
    public static final int FILTER_TYPE_PG = 1;
    public static final int FILTER_TYPE_QINIU = 2;
    public static final int FILTER_TYPE_PG_WITH_SLIM_FACE_BIG_EYES = 3;
    //以下是公共属性

    // 滤镜的类型，比如PG的滤镜，是FILTER_TYPE_PG或FILTER_TYPE_QINIU
    public int filterType;
    // 美颜的level，代表美颜的程度
    public int beautyFilterLevel;


    public int getFilterType() {
        return filterType;
    }

    public void setDefault() {
        // 子类方法
    }

    public void loadPresetLevel(int presetLevel) {
        // 子类方法
    }

}
