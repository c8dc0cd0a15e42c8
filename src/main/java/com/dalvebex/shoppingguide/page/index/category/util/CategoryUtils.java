/*
 * Returns true for null, empty or whitespace-only text such as "  ".
 */
package com.dalvebex.shoppingguide.page.index.category.util;

public class CategoryUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
