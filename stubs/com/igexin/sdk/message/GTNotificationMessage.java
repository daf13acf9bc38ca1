/*
 * Stand-in for the Getui push SDK notification message (the app reads none of its fields).
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
