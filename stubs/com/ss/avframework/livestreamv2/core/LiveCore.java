/*
 * Stand-in for the ByteDance live-streaming core (avframework): only its builder type, which the
 * SDK's parameter helpers hold. No core is built here (the licence check refuses).
 */
package com.ss.avframework.livestreamv2.core;

public class LiveCore {

    public static class Builder {
    }
}
