/*
 * Builds a thumbnail page for the gallery strip: a drawee view loading the entry's picUrl, wrapped
 * in a FrameLayout that gets a bordered background only while this fragment is the visible one.
 * setUserVisibleHint can arrive before or after onCreateView, so a visible hint that comes before
 * the frame exists is stored in pendingBackground and applied when the view is built. A hidden
 * hint removes the border and clears any stored request.
 */
package com.netease.yanxuan.module.synolor.videoimggallery;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.module.base.activity.BaseFragment;

import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

public class FragmentLookThumb extends BaseFragment {

    public static String ARG_VO_KEY = "key_for_vo";
    public FrameLayout frameLayout;
    /**
     * Set when a visible hint arrives before frameLayout exists; onCreateView consumes it and
     * resets it to false.
     */
    public boolean pendingBackground;

    public static Fragment newInstance(FindLookVO vo) {
        Fragment fragment = new FragmentLookThumb();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VO_KEY, vo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
        simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FindLookVO findVO = (FindLookVO) getArguments().getSerializable(ARG_VO_KEY);
        // Loads the thumbnail at a 32dp by 32dp size with a 2dp value, a watermark drawable and a
        // light gray color drawable passed as the helper's extra arguments.
        ImageLoadHelper.loadWithFallback(simpleDraweeView,
                findVO.picUrl,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp),
                (float) ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp),
                ResourceUtil.getDrawable2(R.mipmap.goods_detail_ic_watermark),
                new ColorDrawable(ResourceUtil.getColor2(R.color.gray_f4)),
                false);
        frameLayout = new FrameLayout(getActivity());
        frameLayout.addView(simpleDraweeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Applies the border if a visible hint was stored earlier or the fragment is visible now.
        // Clearing the flag keeps an old request from being applied again later.
        if (pendingBackground || getUserVisibleHint()) {
            frameLayout.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_bg_white_corner_2dp_stroke_1dp));
            pendingBackground = false;
        }
        return frameLayout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before onCreateView there is no frame to style yet, so the request is stored
            // instead.
            if (frameLayout != null) {
                frameLayout.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_bg_white_corner_2dp_stroke_1dp));
            } else {
                pendingBackground = true;
            }
        } else {
            // Drops the border and zeroes the padding so that no padding stays behind on a hidden
            // thumbnail.
            if (frameLayout != null) {
                frameLayout.setBackground(null);
                frameLayout.setPadding(0, 0, 0, 0);
            }
            // Cleared even when there is no frame, so that a view built later for a hidden page
            // starts without the border.
            pendingBackground = false;
        }
    }
}
