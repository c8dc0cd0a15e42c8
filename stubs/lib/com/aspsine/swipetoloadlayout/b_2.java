// Stand-in under the obfuscated name of the swipe-to-load library's retry listener.
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void onRetry();
}
