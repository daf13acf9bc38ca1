/*
 * Stand-in for the Qiniu PLDroid player callback: prepared.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
