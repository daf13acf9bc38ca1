/*
 * Throws the given runtime exception in debug mode; otherwise logs it and prints its stack trace
 * so execution continues.
 */
package com.ixnetor.common.util;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;

public class YzExceptionUtils {
    public static void throwException(RuntimeException e) {
        if (CommonConfig.DEBUG_MODE) {
            throw e;
        } else {
            LogUtils.e("发生异常:" + e.toString());
            e.printStackTrace();
        }
    }
}
