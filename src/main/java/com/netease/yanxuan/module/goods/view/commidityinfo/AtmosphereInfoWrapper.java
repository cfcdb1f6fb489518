/*
 * Shows an atmosphere bar with an HTML promo title and a flipper that cycles through recent order
 * records; the bar is hidden when there are no records. setupViews sets a 5 s flip interval and
 * slide-in and slide-out animations, each moving one area height. renderUi builds an
 * OrderRecordAdapter whose buy button sets single-buy style, posts action 5 and tracks the click.
 * Flipping starts on render, on resume and on actions 6 and 28, but only when the adapter has more
 * than one record. It stops on pause and on actions 5 and 27. renderUi must run before onResume or
 * update can start anything, because the adapter is null until then.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.ItemOrderRecordVO;
import com.netease.talnolor.httptask.goods.ItemOrderUserRecordVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import util.ResourceUtils;

import java.util.List;

import atmosphere.OrderRecordAdapter;

import html.HtmlTextUtils;

import tracker.TrackerUtils;

/**
 * 氛围条，商品详情整体布局AtmosphereInfoWrapper
 */
public class AtmosphereInfoWrapper extends BaseGooDetailModuleViewWrapper<View> {

    /**
     * Static, so it is resolved once when the class loads. It sets the slide distance for both
     * animations.
     */
    public static final int areaHeight = ResourceUtils.getDimensionPixelSize(R.dimen.gda_commodity_atmosphere_area_height);

    public View atmosphereLayout;
    public TextView titleView;
    public AdapterViewFlipper orderFlipper;

    public AtmosphereInfoWrapper(View view) {
        super(view);
        setupViews();
    }

    public final void setupViews() {
        atmosphereLayout = findView(R.id.layout_atmosphere_build);
        titleView = atmosphereLayout.findViewById(R.id.tv_atmosphere_title);
        orderFlipper = atmosphereLayout.findViewById(R.id.vf_atmosphere_order_record);
        // The interval is in milliseconds, so each record stays about 5 seconds before the next
        // slides in.
        orderFlipper.setFlipInterval(5000);

        ObjectAnimator inAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_slide_bottom_in);
        // Replaces the values from the animator resource: the incoming view slides from areaHeight
        // below up to 0, and the outgoing one from 0 up to -areaHeight.
        inAnimator.setFloatValues(areaHeight, 0);
        orderFlipper.setInAnimation(inAnimator);

        ObjectAnimator outAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_slide_top_out);
        outAnimator.setFloatValues(0, -areaHeight);
        orderFlipper.setOutAnimation(outAnimator);
    }

    public final void startFlip() {
        if (orderFlipper != null) {
            orderFlipper.startFlipping();
        }
    }

    public final void stopFlip() {
        if (orderFlipper != null) {
            orderFlipper.stopFlipping();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopFlip();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The adapter is null before the first renderUi, and a single record has nothing to flip
        // to. Both cases leave the flipper stopped.
        if (orderFlipper != null && orderFlipper.getAdapter() != null && orderFlipper.getAdapter().getCount() > 1) {
            startFlip();
        }
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
        // Only these four action types change flipping; any other type is ignored.
        switch (action.type) {
            case 6:
            case 28:
                if (orderFlipper != null && orderFlipper.getAdapter() != null && orderFlipper.getAdapter().getCount() > 1) {
                    startFlip();
                }
                break;
            case 5:
            case 27:
                stopFlip();
                break;
            default:
                break;
        }
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        ItemOrderRecordVO record = dataModel.getDetailModel().orderRecord;
        if (record != null && record.orderUserList != null && record.orderUserList.size() > 0) {
            //有数据才展示
            atmosphereLayout.setVisibility(View.VISIBLE);

            // promTip is parsed as HTML, so markup in it is rendered as styled text, not shown as
            // raw tags.
            titleView.setText(HtmlTextUtils.fromHtml(record.promTip, null));

            OrderRecordAdapter adapter = new OrderRecordAdapter(getContext(), record.orderUserList);
            // TextUtils.isEmpty treats both null and "" as empty, so either value hides the red
            // packet.
            adapter.setShowRedPacket(!TextUtils.isEmpty(record.redPacketId));
            adapter.setButton(record.button, new OrderRecordAdapter.OnBuyClickListener() {
                @Override
                public void onBuyClick() {
                    // The listener keeps the dataModel from this render call. Action 5 is also the
                    // type that update handles by stopping the flipper.
                    dataModel.setSingleBuyStyle(true);
                    dataModel.addAction(new DataModel.Action(5));
                    TrackerUtils.trackAtmosphereBuyClick(dataModel.getItemId());
                }
            });
            // Every render installs a new adapter, replacing records from any earlier render.
            orderFlipper.setAdapter(adapter);
            // On render, flipping starts only with more than one record, the same rule as
            // onResume and action 6/28.
            if (record.orderUserList.size() > 1) {
                orderFlipper.startFlipping();
            } else {
                orderFlipper.stopFlipping();
            }

            // 曝光点
            TrackerUtils.trackAtmosphereShow(dataModel.getItemId());
        } else {
            //无数据不展示
            atmosphereLayout.setVisibility(View.GONE);
        }
    }
}
