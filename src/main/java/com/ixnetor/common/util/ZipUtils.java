/*
 * Extracts each entry of a zip file into a target directory through one static method, streaming
 * every file entry through a shared 8 KB buffer and a private copy loop. Each entry path is
 * resolved to canonical form and checked against the target before anything is written. Every
 * failure is reported as false rather than thrown.
 */
package com.ixnetor.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks downloaded archives.
 */
public class ZipUtils {

    /**
     * Extracts zipPath into destDir (entries may not leave it); with deleteZip the archive is
     * removed after a successful extraction.
     */
    public static boolean unZip(String zipPath, String destDir, boolean deleteZip) {
        File dest = new File(destDir);
        // The directory must exist before getCanonicalPath is used below; if it cannot be made,
        // nothing is read.
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator keeps a sibling such as dest2 from passing a prefix test
            // meant for dest.
            String root = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // An entry like "../x" resolves above the target and ends extraction with false;
                // entries already written stay on disk and the archive is kept.
                if (!out.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // copy stops at -1, which ZipInputStream returns at the end of the current entry,
                // not of the whole file.
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os, buffer);
                }
            }
        } catch (IOException e) {
            return false;
        }
        // Reached only when every entry was written without an IOException.
        if (deleteZip) {
            new File(zipPath).delete();
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
