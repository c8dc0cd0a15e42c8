/*
 * Tests for the 咚咚抢 tab with the server clock at 13:00. The round indicator and the pager follow
 * each other, and the header shows the chosen round. A round with no goods shows an empty view. A
 * pull first expands a collapsed app bar and only refreshes on the next pull. Reload works after a
 * failed first load.
 */
package com.dalvebex.shoppingguide.page.index.ddq;

import android.provider.Settings;
import android.widget.TextView;

import com.dalvebex.shoppingguide.AppTestBase;
import com.dataoke.shoppingguide.app1285065.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DdqTest extends AppTestBase {

    private IndexDdqNewFragment ddq;

    private void launchDdq() {
        launch(2);
        ddq = tab(IndexDdqNewFragment.class);
    }

    private IndexDdqNewListFragment currentList() {
        // Returns the fragment already at the current position rather than creating a new one.
        return (IndexDdqNewListFragment) ddq.viewpager.getAdapter().instantiateItem(ddq.viewpager, ddq.viewpager.getCurrentItem());
    }

    private List<String> header() {
        return texts(IndexDdqNewFragment.getHeaderRelativeLayout());
    }

    @Test
    public void roundsShowWithCurrentRoundSelectedAndEachRoundsGoods() {
        launchDdq();
        IndexDdqNewListFragment list = currentList();
        // At 13:00 the 12:00 round is running, the 08:00 round has started and later rounds are
        // upcoming; each label is the time, a newline, then the state.
        assertEquals(List.of("08:00\n已开抢", "12:00\n抢购中", "16:00\n即将开始", "20:00\n即将开始"), texts(ddq.recIndicator));
        // Index 1 is the 12:00 round, which the clock makes current.
        assertEquals(1, ddq.viewpager.getCurrentItem());
        assertEquals(List.of("12:00", "抢购中"), header());
        assertEquals(List.of("针织开衫", "辣条零食"), goodsTitles(list.getView()));
        // The label includes its newline, because clickText compares whole texts.
        clickText(ddq.recIndicator, "16:00\n即将开始");
        assertEquals(List.of("羽绒服", "抽纸 24 包"), goodsTitles(currentList().getView()));
        assertEquals(List.of("16:00", "即将开始"), header());
        ddq.viewpager.setCurrentItem(3, false);
        idle();
        TextView selected = (TextView) ddq.recIndicator.getChildAt(3);
        // The selected round uses the bo color, the same color the order bar and tab strip give
        // their chosen item.
        assertEquals(activity.getResources().getColor(R.color.bo), selected.getCurrentTextColor());
    }

    @Test
    public void roundWithoutGoodsShowsEmptyView() {
        // The test expects goods 1 and 4 to be the two goods of the current round, so blanking
        // their round leaves that page empty.
        server.data.getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("round", "");
        server.data.getAsJsonArray("goods").get(4).getAsJsonObject().addProperty("round", "");
        launchDdq();
        assertTrue(currentList().relativeEmptyBase.isShown());
    }

    @Test
    public void pullExpandsCollapsedAppBarFirstThenRefreshes() {
        launchDdq();
        IndexDdqNewListFragment list = currentList();
        server.stop();
        // Collapses without animation, so the first pull has something to expand.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        idle();
        // The first pull only expands the app bar: scrollOffset returns to 0 and no refresh runs,
        // so no error shows even though the server is down.
        pull(list.mSwipeToLoadLayout);
        assertEquals(0, IndexDdqNewFragment.scrollOffset);
        assertFalse(list.linearErrorReload.isShown());
        // With the bar expanded, the second pull refreshes, fails and shows the error view.
        pull(list.mSwipeToLoadLayout);
        assertTrue(list.linearErrorReload.isShown());
        click(list.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void loadErrorShowsReloadWhichLoadsOnceServerIsUp() throws Exception {
        server.stop();
        launchDdq();
        assertTrue(ddq.linearErrorReload.isShown());
        click(ddq.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
        restartServer();
        click(ddq.btnErrorReload);
        assertFalse(ddq.linearErrorReload.isShown());
        assertEquals(List.of("针织开衫", "辣条零食"), goodsTitles(currentList().getView()));
    }
}
