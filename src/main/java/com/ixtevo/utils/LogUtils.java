/*
 * Provides logging helpers that are almost all gated by CommonConfig.DEBUG_MODE, so nothing is
 * printed when that flag is false. state is the exception: it is gated by the mutable
 * SHOW_ACTIVITY_STATE field instead. Messages go to Logcat under fixed tags, and i splits long
 * text into chunks of 3072 characters. logIm, logStream and logWithWriteToSdCard also append each
 * message to a per-day file on external storage through writeLogToSdCard. The exception method,
 * getStackInfo and getTimeMark run regardless of the debug flag.
 */
package com.ixtevo.utils;

import android.os.Environment;
import android.util.Log;

import com.ixtevo.constants.CommonConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("WeakerAccess")
public final class LogUtils {
    /**
     * Public and mutable, default true. It is read only by state and is independent of DEBUG_MODE.
     */
    public static boolean SHOW_ACTIVITY_STATE = true;

    public static void d(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            Log.i("YZ_debug", msg);
        }
    }

    public static void debug(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            Log.i("YZ_debug", msg);
        }
    }

    public static String getTimeMark() {
        SimpleDateFormat sdf = new SimpleDateFormat("[yyyy-MM-dd-HH-mm-ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static void debug(String tag, String msg) {
        if (CommonConfig.DEBUG_MODE) {
            Log.i(tag, msg);
        }
    }

    /**
     * The tag does not become the Logcat tag. debugLog prefixes it to the message and logs
     * everything under YZ_debug at debug level.
     */
    public static void log(String tag, String msg) {
        debugLog(tag, msg);
    }

    public static final void debug(String msg, Throwable tr) {
        if (CommonConfig.DEBUG_MODE) {
            Log.i("YZ_debug", msg, tr);
        }
    }

    public static void logSingleLive(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            // Routed through i, so long messages are chunked and logged under i's tag rather than
            // YZ_debug.
            i("SingleLive->：" + msg);
        }
    }

    public static void state(String tag, String msg) {
        if (SHOW_ACTIVITY_STATE) {
            Log.d("YZ_activity_state", tag + msg);
        }
    }

    public static void debugLog(String tag, String msg) {
        if (CommonConfig.DEBUG_MODE) {
            Log.d("YZ_debug", tag + msg);
        }
    }

    /**
     * Not gated by DEBUG_MODE, so it prints to stderr in every build.
     */
    public static void exception(Exception e) {
        e.printStackTrace();
    }

    public static void e(Object object, Exception e) {
        if (!CommonConfig.DEBUG_MODE) {
            return;
        }
        // A null object drops the exception without logging anything.
        if (object != null) {
            e("类：" + object.getClass().getSimpleName() + " 发生异常 ===》", e);
        }
    }


    public static void logIm(String log) {
        if (CommonConfig.DEBUG_MODE) {
            Log.i("Seven" + ":" + "Im", log);
            writeLogToSdCard(log, "im_log");
        }
    }

    public static void logImRoom(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            Log.d("Seven" + ":" + "Im", "room == >" + msg);
        }
    }

    public static void logStatisc(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            Log.d("Statistic", msg);
        }
    }

    public static void logStream(String msg) {
        if (CommonConfig.DEBUG_MODE) {
            i(msg);
            writeLogToSdCard(msg, "stream_log");
        }
    }

    public static void debug(String msg, Object... args) {
        // String.format runs before the DEBUG_MODE check inside debug(String). The formatting
        // cost, and any format exception, happen even when nothing is logged.
        debug(String.format(msg, args));
    }

    public static void logMethod(String desc) {
        if (CommonConfig.DEBUG_MODE) {
            StringBuilder sb = new StringBuilder();
            // A fresh Exception captures the current call stack. Its printed trace shows where
            // logMethod was called from, and desc is appended after it.
            Exception e = new Exception();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            pw.close();
            String msg = sw.toString();
            sb.append(msg);
            i(msg + " ---->" + desc);
        }
    }

    /**
     * Not gated. It returns the full printStackTrace text, including any cause chain, as one
     * string.
     */
    public static String getStackInfo(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }

    public static void logStreamer(String message) {
        if (CommonConfig.DEBUG_MODE) {
            // Concatenating with the empty string turns a null message into the text "null".
            Log.i("Streamer", "" + message);
        }
    }

    public static void logWithWriteToSdCard(String msg, String fileName) {
        if (CommonConfig.DEBUG_MODE) {
            writeLogToSdCard(msg, fileName);
            i(msg);
        }
    }

    public static void i(String msg) {
        if (!CommonConfig.DEBUG_MODE) {
            return;
        }
        if (msg == null) {
            return;
        }
        //分段打印日志，每段打印3072个字符

        final int MAX_LENGTH = 1024 * 3;
        // Messages up to and including 3072 characters go out in a single call.
        if (msg.length() < MAX_LENGTH || msg.length() == MAX_LENGTH) {
            Log.i("呵呵", msg);
        } else {
            // Example: a 7000-character message is logged as 3072, then 3072, then the final 856.
            // The loop only cuts while the text is longer than 3072, so the last piece is never
            // empty. A message of exactly 6144 characters gives two pieces of 3072.
            while (msg.length() > MAX_LENGTH) {
                String logContent = msg.substring(0, MAX_LENGTH);
                msg = msg.substring(MAX_LENGTH);
                Log.i("呵呵", logContent);
            }
            Log.i("呵呵", msg);
        }
    }

    private static void writeLogToSdCard(final String msg, String fileName) {
        // Any failure, such as missing storage permission or unavailable storage, is swallowed by
        // the empty catch. The entry is lost, but the caller never sees an exception.
        try {
            SimpleDateFormat day = new SimpleDateFormat("[yyyy-MM-dd]");
            Date d = new Date(System.currentTimeMillis());
            final String timeStamp = day.format(d);
            // One directory per day under YzLog, named with the bracketed date. mkdirs also
            // creates any missing parent directories.
            File logFile = new File(Environment.getExternalStorageDirectory() + "/YzLog/" + timeStamp + "/");
            if (!logFile.exists()) {
                logFile.mkdirs();
            }
            logFile = new File(logFile.getAbsoluteFile() + "/" + fileName + ".log");
            if (!logFile.exists())
                logFile.createNewFile();

            // Append mode makes entries accumulate. Each entry is a bracketed timestamp with
            // milliseconds, then the message, then CRLF.
            FileOutputStream output = new FileOutputStream(logFile, true);
            try {
                d = new Date(System.currentTimeMillis());
                day = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss-SSS]");
                output.write(day.format(d).getBytes());
                output.write(msg.getBytes());
                output.write("\r\n".getBytes());
                output.flush();
            } finally {
                output.close();
            }
        } catch (Exception e) {
        }
    }

    public static void e(String msg) {
        if (!CommonConfig.DEBUG_MODE) {
            return;
        }
        if (msg == null) {
            return;
        }
        Log.e("呵呵E:", msg);
    }

    public static void e(String msg, Exception e) {
        if (!CommonConfig.DEBUG_MODE) {
            return;
        }
        // A null exception, or one whose stack trace is null, returns before even msg is logged.
        if (e == null) {
            return;
        }
        if (e.getStackTrace() == null) {
            return;
        }
        // The trace goes both to stderr and to Logcat, where each stack frame is logged as its own
        // line.
        e.printStackTrace();
        e(msg);
        StackTraceElement[] elements = e.getStackTrace();
        for (StackTraceElement element : elements) {
            Log.e("呵呵", element.getClassName() + ": " + element.toString());
        }
    }

    public static void logException(Object tag, Exception e) {
        // tag must be non-null, because getClass is called on it directly.
        e(tag.getClass().getSimpleName() + "发生了异常:", e);
    }
}
