/*
 * Last banner page, a hint text with an arrow; setExpanded switches the text and turns the arrow
 * half a circle in 300 ms. The root view is inflated once and reused across view recreation, and
 * setExpanded has no effect until that root exists.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseFragment;

/**
 * viewpager的最后一个item，用于显示查看详情的提示
 */
public class FragmentItemMore extends BaseFragment {

    private View mRootView;
    private TextView mTvHint;
    private ImageView mIvArrow;

    /**
     * Current hint state; starts collapsed.
     */
    private boolean mExpanded = false;
    /**
     * Non-null only while an arrow rotation runs; cleared in onAnimationEnd.
     */
    private ObjectAnimator mArrowAnimator = null;

    public static Fragment newInstance() {
        final FragmentItemMore fragment = new FragmentItemMore();
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_detail_banner_more, container, false);
            mTvHint = (TextView) mRootView.findViewById(R.id.tv_view_more);
            mIvArrow = (ImageView) mRootView.findViewById(R.id.iv_view_arrow);
        } else {
            // A view can have only one parent, so the kept root is detached from its old container
            // before being returned.
            if (null != mRootView.getParent() && mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setExpanded(boolean expanded) {
        // Acts only on a real change once the view exists, so repeated calls don't restart the
        // animation; a call made earlier is dropped and not replayed.
        if (mExpanded != expanded && mRootView != null) {
            mExpanded = expanded;
            updateUI();
        }
    }

    private void updateUI() {
        mTvHint.setText(mExpanded ? R.string.detail_view_more_active : R.string.detail_view_more);
        animateArrow(mExpanded);
    }

    private void animateArrow(boolean mExpanded) {
        // A running rotation is cancelled so that two animators never drive the arrow's rotation
        // at the same time.
        if (mArrowAnimator != null && mArrowAnimator.isRunning()) {
            mArrowAnimator.cancel();
        }

        // Expanded rotates from 180 to 0 degrees, collapsed from 0 to 180.
        float angle = mExpanded ? 180f : 0f;
        float nextAngle = mExpanded ? 0f : 180f;

        mArrowAnimator = ObjectAnimator.ofFloat(mIvArrow, "rotation", angle, nextAngle);
        mArrowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mArrowAnimator = null;
            }
        });
        mArrowAnimator.setDuration(300).start();
    }

}
