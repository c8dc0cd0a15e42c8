package com.dalvebex.shoppingguide;



import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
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
}
