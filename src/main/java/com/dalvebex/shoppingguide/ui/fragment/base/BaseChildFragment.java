/*
 * Lazily loading fragment base: onCreateView runs the subclass's createView, which must assign
 * rootView, then ButterKnife binding, createPresenter and initView, in that order. Each visibility
 * hint calls onFirstVisible once per instance and then onVisible (which runs lazyLoad), or calls
 * onInvisible when hidden. Subclasses override these empty hooks.
 */
package com.dalvebex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Describe : 懒加载 Fragment 基类：创建视图 -> 绑定 -> 创建表现层 -> 初始化；可见时回调 onVisible 并懒加载
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so every instance of every subclass shares it, and it holds the activity of
     * whichever fragment attached last.
     */
    protected static Activity activity;
    protected View rootView;
    /**
     * Last value passed to setUserVisibleHint; BaseFragment reads it to decide whether the resume
     * and pause hooks fire.
     */
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isDebug = true;
    /**
     * Cleared on the first visible hint, so onFirstVisible runs at most once for this instance.
     */
    private boolean firstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, savedInstanceState);
        // Binding reads rootView, so createView must have assigned it before this point.
        ButterKnife.bind(this, rootView);
        createPresenter();
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                // onFirstVisible runs before onVisible, so one-time setup is done before lazyLoad
                // runs.
                onFirstVisible();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 创建视图，赋值 rootView
     */
    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 视图绑定后初始化
     */
    protected abstract void initView();

    public void createPresenter() {
    }

    /**
     * 可见且视图已准备好时加载数据
     */
    protected void lazyLoad() {
    }

    public void onFirstVisible() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public abstract void onNewIntent(Intent intent);
}
