/*
 * A row with two age-range buttons, bound to a list of GuideAgeVO that must hold exactly two
 * entries: index 0 feeds the left button and index 1 the right one. refresh stores the list, sets
 * each button's text and selected state, and sends one show event per option the first time that
 * option is displayed. onClick marks the tapped option selected and sends the option itself, then
 * its ages text for statistics. Both methods return without doing anything unless the list has
 * exactly two entries.
 */
package com.netease.yanxuan.module.splash.guidewidget.vh;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.guidewidget.GuideAgeVO;

import app.util3.CollectionUtils;

import java.util.List;

@ViewHolderParams(params = SplashAgeViewHolder.Params.class)
public class SplashAgeViewHolder extends TRecycleViewHolder<List<GuideAgeVO>> implements View.OnClickListener {
    private TextView ageLeft;
    private TextView ageRight;
    /**
     * Set by refresh and read by onClick; until the first refresh it is null, so taps are ignored.
     */
    private List<GuideAgeVO> guideAgeVO;

    public SplashAgeViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        ageLeft = view.findViewById(R.id.ages_left);
        ageRight = view.findViewById(R.id.ages_right);
        ageLeft.setOnClickListener(this);
        ageRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener == null || CollectionUtils.isEmpty(guideAgeVO) || guideAgeVO.size() != 2) {
            return;
        }
        // Any id other than the left button counts as the right one; inflate registers this
        // handler only on these two buttons.
        if (v.getId() == R.id.ages_left) {
            // Only the tapped entry's flag is set here; the other entry's flag is left as it is.
            guideAgeVO.get(0).selected = true;
            listener.onEventNotify("onClick", v, getAdapterPosition(), guideAgeVO.get(0));
            listener.onEventNotify("statistics_click", v, getAdapterPosition(), guideAgeVO.get(0).ages);
        } else {
            guideAgeVO.get(1).selected = true;
            listener.onEventNotify("onClick", v, getAdapterPosition(), guideAgeVO.get(1));
            listener.onEventNotify("statistics_click", v, getAdapterPosition(), guideAgeVO.get(1).ages);
        }
    }

    @Override
    public void refresh(ItemModel<List<GuideAgeVO>> model) {
        guideAgeVO = model.getDataModel();
        if (CollectionUtils.isEmpty(guideAgeVO) || guideAgeVO.size() != 2) {
            return;
        }
        ageLeft.setText(guideAgeVO.get(0).ages);
        ageLeft.setSelected(guideAgeVO.get(0).selected);
        // 埋点说明
        // 一个item type对应一个item，但是要在当前item对应的两个button上分别发出不同的埋点
        if (!guideAgeVO.get(0).hasMarked && listener != null) {
            listener.onEventNotify("statistics_show", null, 0, guideAgeVO.get(0).ages);
        }
        guideAgeVO.get(0).hasMarked = true;
        ageRight.setText(guideAgeVO.get(1).ages);
        ageRight.setSelected(guideAgeVO.get(1).selected);
        if (!guideAgeVO.get(1).hasMarked && listener != null) {
            listener.onEventNotify("statistics_show", null, 0, guideAgeVO.get(1).ages);
        }
        guideAgeVO.get(1).hasMarked = true;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_splash_age;
        }
    }
}
