package com.ixtevo;

import android.content.Context;

/** The application context for the com.ixtevo helpers that have no other (set by ExManager). */
public class Basic {
    public static Context context;
}
