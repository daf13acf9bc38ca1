package com.ixnetor.common.entity.medal.entity;

/**
 * A tab of the gift panel: a gift category, and whether its dot (something new) shows.
 */
public class GiftNavBean {
    public int gcid;
    public String titles;
    public boolean show;

    public boolean isShow() {
        return show;
    }
}
