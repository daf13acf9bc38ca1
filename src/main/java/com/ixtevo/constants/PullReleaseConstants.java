/*
 * Holds the resource IDs of the frames of the pull-down refresh animation. The IDs are taken from
 * the mipmap resources of the R class in the lib_interface package.
 */
package com.ixtevo.constants;

import test.seven.com.lib_interface.R;

/**
 * 下拉刷新常量
 */
public class PullReleaseConstants {

    /**
     * Twelve frames in playback order: index 0 is pull_000000 and index 11 is pull_0000011.
     */
    public static final int[] PULL_DOWN_REFRESH_ANIM = new int[]
            {
                    R.mipmap.pull_000000,
                    R.mipmap.pull_000001,
                    R.mipmap.pull_000002,
                    R.mipmap.pull_000003,
                    R.mipmap.pull_000004,
                    R.mipmap.pull_000005,
                    R.mipmap.pull_000006,
                    R.mipmap.pull_000007,
                    R.mipmap.pull_000008,
                    R.mipmap.pull_000009,
                    R.mipmap.pull_0000010,
                    R.mipmap.pull_0000011
            };

}
