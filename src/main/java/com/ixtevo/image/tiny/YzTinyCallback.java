package com.ixtevo.image.tiny;

/** The outcome of a TinyCompressUtils compression, on the main thread. */
public interface YzTinyCallback {
    void finish(boolean success);
}
