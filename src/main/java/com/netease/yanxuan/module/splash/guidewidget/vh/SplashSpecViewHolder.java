/*
 * A row of up to three interest-category tiles, each a SpecView, bound from a list of
 * InterestCategory. refresh keeps the first three entries in cate1 to cate3, binds each usable
 * entry to its tile at ITEM_WIDTH, hides the other tiles, and sends a show event once per category
 * using hasShowed. onClick flips the tapped category's selectFlag together with its tile's mask,
 * sends a statistics click with the category name, then sends an onClick event with no payload.
 * Selection is stored by changing the InterestCategory objects themselves.
 */
package com.netease.yanxuan.module.splash.guidewidget.vh;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.splash.InterestCategory;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import java.util.List;

@ViewHolderParams(params = SplashSpecViewHolder.Params.class)
public class SplashSpecViewHolder extends TRecycleViewHolder<List<InterestCategory>> implements View.OnClickListener {
    private SpecView spec1;
    private SpecView spec2;
    private SpecView spec3;
    public SplashSpecViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
    /**
     * Screen width minus two 30dp margins and two 22dp gaps, split three ways. For example, on a
     * 1080px screen at 3x density: (1080 - 180 - 132) / 3 = 256px per tile. It is computed once
     * when the class loads.
     */
    private static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp)*2
            - ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp)*2)/3;

    @Override
    public void inflate() {
        spec1 = view.findViewById(R.id.spec1);
        spec2 = view.findViewById(R.id.spec2);
        spec3 = view.findViewById(R.id.spec3);
        spec1.setOnClickListener(this);
        spec2.setOnClickListener(this);
        spec3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap changes nothing, not even the mask.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.spec1) {
            if (cate1!= null) {
                // The mask is set from the negated flag before the flag itself is flipped, so the
                // view and the data end up the same. For example, selectFlag false shows the mask
                // and leaves the flag true.
                spec1.setCheckStatus(!cate1.selectFlag);
                cate1.selectFlag = !cate1.selectFlag;
                listener.onEventNotify("statistics_click", v, getAdapterPosition(), cate1.categoryName);
            }
        } else if (v.getId() == R.id.spec2) {
            if (cate2!= null) {
                spec2.setCheckStatus(!cate2.selectFlag);
                cate2.selectFlag = !cate2.selectFlag;
                listener.onEventNotify("statistics_click", v, getAdapterPosition(), cate2.categoryName);
            }
        } else if (v.getId() == R.id.spec3) {
            if (cate3!= null) {
                spec3.setCheckStatus(!cate3.selectFlag);
                cate3.selectFlag = !cate3.selectFlag;
                listener.onEventNotify("statistics_click", v, getAdapterPosition(), cate3.categoryName);
            }
        }
        // Sent after any statistics event, even when the tapped slot has no category.
        listener.onEventNotify("onClick", v, getAdapterPosition());
    }
    /**
     * Written by refresh and read by onClick; a null slot means a tap on that tile only sends the
     * onClick event.
     */
    private InterestCategory cate1;
    private InterestCategory cate2;
    private InterestCategory cate3;

    @Override
    public void refresh(ItemModel<List<InterestCategory>> model) {
        // A null or empty list returns before anything is reset, so the tiles keep showing the
        // previous binding.
        if (CollectionUtils.isEmpty(model.getDataModel())) {
            return;
        }
        // Slots 2 and 3 are cleared first because a shorter list never reaches i == 1 or i == 2.
        // cate1 needs no reset because a non-empty list always assigns it at i == 0.
        cate2 = null;
        cate3 = null;
        spec2.setVisibility(View.INVISIBLE);
        spec3.setVisibility(View.INVISIBLE);
        // Entries beyond index 2 are ignored.
        for (int i = 0; i < model.getDataModel().size(); i++) {
            if (i == 0) {
                cate1 = model.getDataModel().get(0);
                // A null entry or one with categoryCode <= 0 hides its tile, but cate1 still holds
                // that entry.
                if (cate1!= null && cate1.categoryCode >0l) {
                    spec1.bind(ITEM_WIDTH, cate1.picUrl,cate1.categoryName, cate1.selectFlag);
                    spec1.setVisibility(View.VISIBLE);
                    // hasShowed is set after the check, even with no listener attached, so each
                    // category sends its show event at most once across rebinds.
                    if (!cate1.hasShowed && listener != null) {
                        listener.onEventNotify("statistics_show", null, 0, cate1.categoryName);
                    }
                    cate1.hasShowed = true;
                } else {
                    spec1.setVisibility(View.INVISIBLE);
                }
            } else if (i == 1) {
                cate2 = model.getDataModel().get(1);
                if (cate2!= null && cate2.categoryCode >0l) {
                    spec2.bind(ITEM_WIDTH, cate2.picUrl, cate2.categoryName, cate2.selectFlag);
                    spec2.setVisibility(View.VISIBLE);
                    if (!cate2.hasShowed && listener != null) {
                        listener.onEventNotify("statistics_show", null, 0, cate2.categoryName);
                    }
                    cate2.hasShowed = true;
                } else {
                    spec2.setVisibility(View.INVISIBLE);
                }
            } else if (i == 2) {
                cate3 = model.getDataModel().get(2);
                if (cate3!= null && cate3.categoryCode >0l) {
                    spec3.bind(ITEM_WIDTH, cate3.picUrl, cate3.categoryName, cate3.selectFlag);
                    spec3.setVisibility(View.VISIBLE);
                    if (!cate3.hasShowed && listener != null) {
                        listener.onEventNotify("statistics_show", null, 0, cate3.categoryName);
                    }
                    cate3.hasShowed = true;
                } else {
                    spec3.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_splash_spec;
        }
    }
}
