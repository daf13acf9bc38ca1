/*
 * Stand-in for EasyRefreshLayout's LoadModel (com.ajguan.library): whether the layout loads more
 * on reaching the bottom (COMMON_MODEL) or never (NONE).
 */
package com.ajguan.library;

public enum LoadModel {
    COMMON_MODEL, NONE
}
