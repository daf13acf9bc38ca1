/* Stand-in for the Twitter Kit result (not served): the data a successful call delivers. */
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
