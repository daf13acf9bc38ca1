/*
 * Stand-in for the Hyphenate IM SDK message body, the base of the typed bodies.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
