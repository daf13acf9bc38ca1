package com.ixtevo.rx;

/**
 * A failure of the app's own logic (bad argument, failed login answer); its message is shown to
 * the user as it is.
 */
public class YzException extends RuntimeException {
    public YzException(String message) {
        super(message);
    }
}
