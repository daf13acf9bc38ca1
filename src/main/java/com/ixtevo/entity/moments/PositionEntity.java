/*
 * A single string, placeVal, holds the location text and is null until filled.
 */
package com.ixtevo.entity.moments;

import com.ixtevo.base.BaseBean;

/**
 * 按 IP 得到的用户所在地，发动态时显示。
 */
public class PositionEntity extends BaseBean {
    public String placeVal;
}
