/*
 * Holds one process-wide page marker in a static field; update simply overwrites it, so the last
 * caller wins.
 */
package com.dalvebex.shoppingguide.core.stats;

/**
 * 统计状态：当前统计到的页面标记，"-1" 表示已离开
 */
public class StatsManager {

    public static String current = "-1";

    public static void update(String state) {
        current = state;
    }
}
