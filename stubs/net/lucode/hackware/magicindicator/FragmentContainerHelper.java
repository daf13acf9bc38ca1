/*
 * Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator): the
 * app only creates one; nothing of it is called.
 */
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
}
