/*
 * End-to-end checks of the index screen: the tab bar and home content come from the server, the
 * back key finishes the activity on a non-home tab, and answers that arrive after destroy are not
 * handled and leave no static view behind.
 */
package com.dalvebex.shoppingguide;

import com.dalvebex.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends AppTestBase {

    @Test
    public void startShowsTabBarAndHomeFromServer() {
        launch(0);
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "9.9", "咚咚抢", "分类", "收藏", "我的")));
        assertTrue(texts.toString(), texts.containsAll(List.of("纸巾", "女装", "领券中心", "辣条零食")));
    }

    @Test
    public void backKeyFinishesWhenNoTabHoldsIt() {
        launch(1);
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answersArrivingAfterTheAppClosesAreDroppedAndNoViewIsKept() {
        signIn("demo", "123456");
        // The TestScheduler holds every IO request until triggerActions, so every tab can be
        // opened and the activity destroyed before any answer comes back.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        launch(1);
        for (int tab = 2; tab <= 5; tab++) {
            activity.selectTab(tab);
        }
        controller.pause().stop().destroy();
        io.triggerActions();
        idle();
        // The category tab's late answer must produce no log line that names that fragment.
        assertTrue(ShadowLog.getLogsForTag("ShoppingGuide").stream().noneMatch(l -> l.msg.contains("IndexCategoryProFragment")));
        assertNull(IndexNineNewFragment.swipeLayout);
    }
}
