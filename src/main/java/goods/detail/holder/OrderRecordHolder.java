/*
 * Shows recent order users from the detail model's order record, with the promTip as title, in an
 * AdapterViewFlipper. The flipper changes entries every 5000 ms, sliding each entry in from below
 * and out above by the atmosphere area height. bind hides the container when there are no users;
 * otherwise it installs a new OrderRecordAdapter and flips only when there is more than one user.
 * onAction stops flipping for action types 5, 24 and 27 and restarts it for 6, 25 and 28 when the
 * adapter has more than one item. onStop also stops flipping.
 */
package goods.detail.holder;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.ItemOrderRecordVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.analytics.detail.DetailTracker;
import app.goods.detail.holder.orderrecord.OrderRecordAdapter;
import app.refund.text.RefundTextUtils;
import app.util3.ResourceUtil;

public class OrderRecordHolder extends BaseHolder<View> {

    public View container;
    public TextView titleView;
    public AdapterViewFlipper flipper;

    public OrderRecordHolder(View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * Static, so it is resolved once when the class loads. It sets the slide distance H: entries
     * animate in from H to 0 and out from 0 to -H.
     */
    public static final int atmosphereHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.gda_commodity_atmosphere_area_height);

    @Override
    public void onStop() {
        stopFlipping();
    }

    @Override
    public void bind(@NonNull final DataModel model) {
        ItemOrderRecordVO orderRecord = model.getDetailModel().orderRecord;
        // A null or empty user list hides the section and returns before the flipper is touched.
        if (orderRecord == null || orderRecord.orderUserList == null || orderRecord.orderUserList.size() <= 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);

        titleView.setText(RefundTextUtils.buildSpannable(orderRecord.promTip, null));

        OrderRecordAdapter adapter = new OrderRecordAdapter(getContext(), orderRecord.orderUserList);
        // The countdown is shown only when redPacketId is non-empty.
        adapter.setShowCountdown(!TextUtils.isEmpty(orderRecord.redPacketId));
        adapter.bindSource(orderRecord.button, new OrderRecordAdapter.OrderClickCallback() {
            @Override
            public void onOrderClick() {
                // An order click switches the model to single-buy style and posts Action 5, a type
                // onAction handles by stopping the flipper.
                model.setSingleBuyStyle(true);
                model.addAction(new DataModel.Action(5));
                DetailTracker.clickCoudan(model.getItemId());
            }
        });
        flipper.setAdapter(adapter);

        // 设置广播播放动画
        if (orderRecord.orderUserList.size() > 1) {
            // With a single user there is nothing to rotate, so flipping is stopped. This also
            // halts a flipper started by an earlier bind.
            startFlipping();
        } else {
            stopFlipping();
        }

        DetailTracker.showCoudan(model.getItemId());
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        switch (action.type) {
            case 5:
            case 24:
            case 27:
                stopFlipping();
                break;
            case 6:
            case 25:
            case 28:
                // Flipping resumes only when the adapter has more than one item, matching bind's
                // rule, so a single entry never animates.
                if (flipper != null && flipper.getAdapter() != null && flipper.getAdapter().getCount() > 1) {
                    startFlipping();
                }
                break;
            default:
        }

    }

    public final void initViews() {
        container = findChildView(R.id.layout_atmosphere_build);
        titleView = (TextView) container.findViewById(R.id.tv_atmosphere_title);
        flipper = (AdapterViewFlipper) container.findViewById(R.id.vf_atmosphere_order_record);
        flipper.setFlipInterval(5000);

        ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_slide_bottom_in);
        // The resource animator's values are overridden so the slide distance equals the area
        // height.
        objectAnimator.setFloatValues(atmosphereHeight, 0);
        flipper.setInAnimation(objectAnimator);

        ObjectAnimator outAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_slide_top_out);
        outAnimator.setFloatValues(0, -atmosphereHeight);
        flipper.setOutAnimation(outAnimator);
    }

    public final void startFlipping() {
        if (flipper != null) {
            flipper.startFlipping();
        }
    }

    public final void stopFlipping() {
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }
}
