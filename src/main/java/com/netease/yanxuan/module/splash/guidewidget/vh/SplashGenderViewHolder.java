/*
 * A gender-choice row with a male option and a female option. inflate sends taps on every part of
 * each option to one handler and sets both option cards to the same computed width. onClick keeps
 * the two options mutually exclusive: it toggles the tapped one, clears the other, sends a
 * statistics event carrying that option's label, then sends an onClick event with 0 for male, 1
 * for female or -1 for neither. refresh sends the two show events once for each GuideGenderVO.
 */
package com.netease.yanxuan.module.splash.guidewidget.vh;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.guidewidget.GuideGenderVO;

import util.ScreenUtils2;
import app.util.ResourceUtil;

@ViewHolderParams(params = SplashGenderViewHolder.Params.class)
public class SplashGenderViewHolder extends TRecycleViewHolder<GuideGenderVO> implements View.OnClickListener {
    private View male;
    private View female;
    public SplashGenderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
    private static final int IMAGE_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_140dp);
    /**
     * Screen width minus three 12dp gaps (left edge, middle, right edge), halved. For example, on
     * a 1080px screen where 12dp is 36px: (1080 - 108) / 2 = 486px per card. It is computed once
     * when the class loads, so later changes to the screen width are not picked up.
     */
    private static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth()- ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp)*3)/2;


    @Override
    public void inflate() {
        // The shadow views hold each option's selected state and are the views whose width is set
        // below.
        male = view.findViewById(R.id.male_shadow);
        female = view.findViewById(R.id.female_shadow);
        // Five views per option share this handler, so tapping the text, the picture or the card
        // all select the same option.
        view.findViewById(R.id.male_shadow).setOnClickListener(this);
        view.findViewById(R.id.male_ll).setOnClickListener(this);
        view.findViewById(R.id.male_text).setOnClickListener(this);
        view.findViewById(R.id.male).setOnClickListener(this);
        view.findViewById(R.id.male_en).setOnClickListener(this);

        view.findViewById(R.id.female_shadow).setOnClickListener(this);
        view.findViewById(R.id.female_ll).setOnClickListener(this);
        view.findViewById(R.id.female_text).setOnClickListener(this);
        view.findViewById(R.id.female).setOnClickListener(this);
        view.findViewById(R.id.female_en).setOnClickListener(this);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        int width = ITEM_WIDTH;
        ViewGroup.LayoutParams lp = male.getLayoutParams();
        lp.width = width ;
        male.setLayoutParams(lp);
        ViewGroup.LayoutParams blp = female.getLayoutParams();
        blp.width = width ;
        female.setLayoutParams(blp);
        view.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Stays -1 for any id not listed in the switch, and the onClick event is still sent with
        // -1.
        int sel = -1;
        //选中效果
        switch (v.getId()) {
            case R.id.male_shadow:
            case R.id.male_ll:
            case R.id.male_text:
            case R.id.male:
            case R.id.male_en:
                female.setSelected(false);
                // This is a toggle, so a second tap on an already selected option deselects it,
                // yet sel is still reported as 0.
                male.setSelected(!male.isSelected());
                sel = 0;
                if (listener != null) {
                    listener.onEventNotify("statistics_click", v, getAdapterPosition(), ResourceUtil.getString2(R.string.splash_man));
                }
                break;
            case R.id.female_shadow:
            case R.id.female_ll:
            case R.id.female_text:
            case R.id.female:
            case R.id.female_en:
                male.setSelected(false);
                female.setSelected(!female.isSelected());
                sel = 1;
                if (listener != null) {
                    listener.onEventNotify("statistics_click", v,  getAdapterPosition(), ResourceUtil.getString2(R.string.splash_woman));
                }
                break;
            default:
                break;
        }
        // Sent after the statistics event, and on every tap whatever its outcome.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), sel);
        }
    }

    @Override
    public void refresh(ItemModel<GuideGenderVO> model) {
        GuideGenderVO guideGenderVO = model.getDataModel();
        // Both show events are sent together, once per data object. hasMarked is set even when no
        // listener is attached, so those events are not sent on a later refresh.
        if (!guideGenderVO.hasMarked && listener != null) {
            listener.onEventNotify("statistics_show", null, 0, guideGenderVO.male);
            listener.onEventNotify("statistics_show", null, 0, guideGenderVO.female);
        }
        guideGenderVO.hasMarked = true;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_splash_gender;
        }
    }
}
