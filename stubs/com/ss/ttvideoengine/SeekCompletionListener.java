/*
 * Stand-in for the ByteDance TTVideoEngine seek result callback.
 */
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
