/*
 * Stand-in for the ByteDance TTSDK observer of analytics data (the app registers none).
 */
package com.prirovio.common.applog;

public interface IApplogObserver {
}
