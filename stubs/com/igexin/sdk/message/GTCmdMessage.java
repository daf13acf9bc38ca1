/*
 * Stand-in for the Getui push SDK command result message (the app reads none of its fields).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
