/*
 * Holds a single integer role code, 1; the class defines nothing else.
 */
package com.ixnetor.community.constant;

public class PkConstants {
    /**
     * 老版本用的表示PK或是 抢到了主持位置所用参数
     */
    public static final int CLIENT_ROLE = 1;
}
