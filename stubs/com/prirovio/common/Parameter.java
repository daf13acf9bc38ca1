/*
 * Stand-in for the ByteDance TTSDK parameter set: named values that can be copied into another
 * set.
 */
package com.prirovio.common;

import java.util.HashMap;
import java.util.Map;

public class Parameter {
    private final Map<String, Object> values = new HashMap<>();

    /** Copies every value of this set into the target, replacing values under the same names. */
    public void copyTo(Parameter target) {
        target.values.putAll(values);
    }
}
