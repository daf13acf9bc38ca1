/*
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr). Video transcoding is an engine and is
 * not rebuilt here: compressVideo hands the video back as it is, so the caller uploads the original.
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import java.net.URISyntaxException;

public class SiliCompressor {
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** Returns the path of the video to use: here always the source video's own path. */
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        return videoFilePath;
    }
}
