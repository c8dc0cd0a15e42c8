/*
 * Loads the rush-buy rounds and builds two linked views from them: a text indicator with one title
 * per round, and a ViewPager with one list fragment per round. Indicator clicks move the pager,
 * and page changes move the indicator's highlight and scroll, so both stay on the same index. On
 * failure a reload button repeats the whole load.
 */
package com.dalvebex.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvebex.shoppingguide.model.RushBuyRoundBean;
import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.dalvebex.shoppingguide.page.index.ddq.IndexDdqView;
import com.dalvebex.shoppingguide.ui.adapter.TextAdapter;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dataoke.shoppingguide.app1285065.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 咚咚抢：场次指示器与每场一页，默认选中抢购中的场次
 */
public class IndexDdqPagePresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPagePresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadPagerData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        HttpRequestBuilder.api(view.getHostActivity(), "ddq/rounds").subscribe(new Action1<ApiResult<List<RushBuyRoundBean>>>() {
            @Override
            public void call(ApiResult<List<RushBuyRoundBean>> result) {
                // The same destroyed-view check also guards the error callback below.
                if (view.getLinearLoading() == null) {
                    return; // 咚咚抢页面已销毁
                }
                view.getLinearLoading().setVisibility(View.GONE);
                setupRounds(result.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.error("IndexDdqPagePresenterImpl--loadPagerData-->" + throwable);
                if (view.getLinearLoading() == null) {
                    return;
                }
                view.getLinearLoading().setVisibility(View.GONE);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                // The listener is set again on each failure. It replaces the earlier one, so
                // repeated failures don't stack reloads.
                view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadPagerData();
                    }
                });
            }
        });
    }

    private void setupRounds(final List<RushBuyRoundBean> rounds) {
        String[] statusTexts = view.getHostActivity().getResources().getStringArray(R.array.ddq_round_status);
        List<String> titles = new ArrayList<>();
        // Stays at the first round when no round has status 1.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // Each title is the round's label and its status text on two lines. The status indexes
            // the status array directly.
            titles.add(rounds.get(i).getRound_show() + "\n" + statusTexts[rounds.get(i).getStatus()]);
            // A later match overwrites an earlier one, so with statuses [2, 1, 1] the pager opens
            // on index 2.
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        final TextAdapter indicatorAdapter = new TextAdapter(titles, new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                view.getViewpager().setCurrentItem(position);
            }
        });
        view.getRecIndicator().setAdapter(indicatorAdapter);
        // getItem and getCount both read the final rounds list captured here, and each page gets
        // its round plus its index.
        view.getViewpager().setAdapter(new FragmentStatePagerAdapter(view.getHostFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Keeps the indicator in step with swipes. Indicator clicks also arrive here, through
        // setCurrentItem.
        view.getViewpager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.setSelectedPosition(position);
                view.getRecIndicator().smoothScrollToPosition(position);
            }
        });
        // false skips the animation. The highlight is then set directly, so it is right even when
        // no page-change callback fires, for example when current is already the pager's item.
        view.getViewpager().setCurrentItem(current, false);
        indicatorAdapter.setSelectedPosition(current);
    }
}
