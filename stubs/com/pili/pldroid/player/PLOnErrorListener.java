/*
 * Stand-in for the Qiniu PLDroid player callback: error; returns whether the app handled it.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
