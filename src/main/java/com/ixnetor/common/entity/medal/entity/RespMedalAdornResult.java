package com.ixnetor.common.entity.medal.entity;

/**
 * A medal the user has or wears (a worn slot with mid 0 is empty). state 1 is owned and not worn
 * (offered to wear), 2 worn (offered to take off); purviewContent describes its validity, with "{purview}" standing for purview.
 */
public class RespMedalAdornResult {
    private long mid;
    private String title;
    private String icon;
    private int state;
    private int purview;
    private String purviewContent;
    private int defaultPosition;

    public long getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getState() {
        return state;
    }

    public int getPurview() {
        return purview;
    }

    public String getPurviewContent() {
        return purviewContent == null ? "" : purviewContent;
    }

    /**
     * The slot the medal was picked from, while it is dragged.
     */
    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }
}
