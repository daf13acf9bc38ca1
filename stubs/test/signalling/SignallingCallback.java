/*
 * Stand-in for the ice4j test signalling callback: the type a Signalling channel keeps.
 */
package test.signalling;

public interface SignallingCallback {
}
