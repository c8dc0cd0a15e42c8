// The start: launches IndexActivity under Robolectric (the app's host here) against the API server stand-in,
// opens the tab named by -Dtab (home, nine, ddq, category, collect, personal) and prints the texts on its screen.
package com.dalvebex.shoppingguide.stub;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sets the API base URL property before building the activity, so its requests reach this server.
 * It then alternates twenty 100 ms sleeps with main-looper idling so replies can render, and print
 * recurses only into shown, visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        System.setProperty(HttpRequestBuilder.API_URL_PROPERTY, server.url());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(Arrays.asList("home", "nine", "ddq", "category", "collect", "personal")
                .indexOf(System.getProperty("tab", "home")));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
