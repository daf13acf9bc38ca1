/*
 * Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore.tkrefreshlayout): the header a
 * TwinklingRefreshLayout shows while it is pulled down and while it refreshes.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** fraction is the pulled distance over headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    /** Called when the refresh ends; the header calls animEndListener once its end animation is done. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
