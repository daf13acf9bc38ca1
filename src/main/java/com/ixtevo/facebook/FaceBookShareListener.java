package com.ixtevo.facebook;

/** The outcome of a Facebook share (fail carries the text to show). */
public interface FaceBookShareListener {
    void success();

    void fail(String message);
}
