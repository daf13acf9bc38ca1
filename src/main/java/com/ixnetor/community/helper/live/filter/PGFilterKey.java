/*
 * An immutable pair set once in the constructor: the key string and the on/off flag, read through
 * two getters.
 */
package com.ixnetor.community.helper.live.filter;

/**
 * PG美颜引擎的授权key，以及服务端是否开启美颜
 */
public class PGFilterKey {
    private final String beautyFilterKey;
    private final boolean isBeautyFilter;

    public PGFilterKey(String beautyFilterKey, boolean isBeautyFilter) {
        this.beautyFilterKey = beautyFilterKey;
        this.isBeautyFilter = isBeautyFilter;
    }

    public String getBeautyFilterKey() {
        return beautyFilterKey;
    }

    public boolean isBeautyFilter() {
        return isBeautyFilter;
    }
}
