/*
 * Appends each page or click event as a string to one shared static list, oldest first, and logs
 * it at debug level. trackPageDetail joins page, position, id and title with a bar into a single
 * event, for example home|2|88|tea.
 */
package com.dalvebex.shoppingguide.util.track;

import android.content.Context;

import com.dalvebex.shoppingguide.util.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面与点击统计：事件按发生顺序记下，等待统计服务取走
 */
public class PageTracker {

    public static final List<String> events = new ArrayList<>();

    public static void trackPage(Context context, String page) {
        events.add(page);
        Logger.debug("PageTracker-->" + page);
    }

    public static void trackPageDetail(Context context, String position, String id, String title, String page) {
        trackPage(context, page + "|" + position + "|" + id + "|" + title);
    }
}
