/*
 * Shows one look entry as a full page: the inflated layout holds a points image view and a bottom
 * bar, and both are bound to the FindLookVO read back from the fragment arguments. The inflated
 * view is kept in rootView, so a later onCreateView on the same instance returns it again instead
 * of inflating and binding a second time.
 */
package com.netease.yanxuan.module.synolor.videoimggallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.LookBottomBar;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints.LookPointsImageView;

public class FragmentLookRippleImg extends BaseFragment {

    public static String ARG_VO_KEY = "key_for_vo";
    public View rootView;

    /**
     * Puts the entry into the arguments bundle, which onCreateView reads back with the same key;
     * an instance built any other way has no arguments, so getArguments() would return null there.
     */
    public static FragmentLookRippleImg newInstance(FindLookVO vo) {
        FragmentLookRippleImg fragment = new FragmentLookRippleImg();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VO_KEY, vo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public LookPointsImageView pointsImageView;
    public LookBottomBar bottomBar;

    public FindLookVO findVO;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate and bind only on the first call; later calls on the same instance reuse the
        // already bound view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_look_img, container, false);
            bottomBar = rootView.findViewById(R.id.look_bar);
            pointsImageView = rootView.findViewById(R.id.img);
            findVO = (FindLookVO) getArguments().getSerializable(ARG_VO_KEY);
            pointsImageView.setData(findVO);
            bottomBar.bindData(findVO);
        } else {
            // A reused view may still be attached to the container of the destroyed page, and
            // Android refuses to add a view that already has a parent, so it is detached first.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void initPresenter() {

    }
}
