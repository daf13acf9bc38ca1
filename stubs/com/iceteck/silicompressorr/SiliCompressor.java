/*
 * Stand-in for the SiliCompressor media compressor. Re-encoding needs the device's hardware
 * codecs, which this host lacks: compressVideo writes the video unchanged into the destination
 * folder and returns the new file's path, as a compressor that could not shrink it would.
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** The path of the compressed copy in destinationDir; the source path if it can't be written. */
    public String compressVideo(String videoPath, String destinationDir) throws URISyntaxException {
        File source = new File(videoPath);
        File dir = new File(destinationDir);
        dir.mkdirs();
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            return videoPath;
        }
        return target.getAbsolutePath();
    }
}
