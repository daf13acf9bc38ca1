/*
 * Holds an immutable response code and message. Only the code equal to IabHelper's OK constant (0)
 * counts as success, so every other code, billing unavailable (3) included, is a failure.
 */
package com.ixnetor.community.pay.googlepay.util;

/**
 * The outcome of a billing operation: a response code (0 is success) and a message.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // For example, response 3 with message m prints "IabResult: m (response 3)".
        return "IabResult: " + message + " (response " + response + ")";
    }
}
