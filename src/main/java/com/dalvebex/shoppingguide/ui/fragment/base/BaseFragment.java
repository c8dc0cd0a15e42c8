/*
 * Adds onResumeVisible and onPauseVisible hooks that fire with the host's resume and pause, but
 * only while the last visibility hint was true, so hidden pager pages stay quiet.
 */
package com.dalvebex.shoppingguide.ui.fragment.base;

/**
 * Describe : 页面 Fragment 基类：可见时随宿主恢复、暂停的回调
 */
public abstract class BaseFragment extends BaseChildFragment {

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            onResumeVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser) {
            onPauseVisible();
        }
    }

    public void onResumeVisible() {
    }

    public void onPauseVisible() {
    }
}
