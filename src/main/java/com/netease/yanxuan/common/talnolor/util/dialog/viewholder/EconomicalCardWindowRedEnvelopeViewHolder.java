/*
 * Lays out up to two red envelopes side by side in one row of the economical-card window. refresh
 * takes a list and hides the whole row when the list is empty. Otherwise it fills the left slot
 * from the first entry and the right slot from the second. It does this through renderEnvelope,
 * which looks up the header, amount, condition and date views inside the slot it is given. The
 * slot views are declared with @BindView ids, and inflate assigns nothing.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.BindView;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;
import com.netease.yanxuan.module.userpage.redenvelope.view.RedEnvelopeHeader;

import app.util3.CollectionUtils;
import app.util.ResourceUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * @describe:省钱卡红包行
 */
@ViewHolderParams(params = EconomicalCardWindowRedEnvelopeViewHolder.Params.class)
public class EconomicalCardWindowRedEnvelopeViewHolder extends TRecycleViewHolder<List<EconomicalCardRedEnvelopeVO>> {

    /**
     * Slot for the first envelope of the list.
     */
    @BindView(id = R.id.red_envelope_left)
    View left;

    /**
     * Slot for the second envelope. When the list has a single entry it is hidden but still takes
     * its space.
     */
    @BindView(id = R.id.red_envelope_right)
    View right;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_save_money_card_red_envelope;
        }
    }

    @Override
    public void inflate() {

    }

    /**
     * Fills one slot, and the flag picks the layout. When the flag is true, the amount is
     * totalPrice, the condition is hidden, and the date line shows the count through a format
     * string. When it is false, the amount is redPacketPrice, the condition text is set, and the
     * date line appears only if invalidDate is non-empty. refresh passes false for every slot.
     */
    private void renderEnvelope(View child, EconomicalCardRedEnvelopeVO envelope, boolean isEmoneySumEnvelope) {

        RedEnvelopeHeader headerView = (RedEnvelopeHeader) child.findViewById(R.id.re_headerView);
        headerView.setNeededElement(4);

        TextView mQuota = (TextView) child.findViewById(R.id.re_quota);
        TextView mCondition = (TextView) child.findViewById(R.id.re_condition);
        TextView mInvalidDate = (TextView) child.findViewById(R.id.re_invalid_date);

        // Formats to at most two decimals, drops trailing zeros and rounds half-up. For example,
        // 9.999 gives "10", 10.5 gives "10.5" and 3.126 gives "3.13".
        DecimalFormat format = new DecimalFormat("#######.##");
        format.setRoundingMode(RoundingMode.HALF_UP);

        if (isEmoneySumEnvelope) {
            mQuota.setText("" + format.format(envelope.totalPrice));
            mCondition.setVisibility(View.INVISIBLE);
            mInvalidDate.setText(ResourceUtil.getFormattedString(R.string.oca_save_money_red_envelopes, envelope.count));
        } else {
            mQuota.setText("" + format.format(envelope.redPacketPrice));
            mCondition.setText(envelope.condition);

            if (!TextUtils.isEmpty(envelope.invalidDate)) {
                mInvalidDate.setText(envelope.invalidDate);
                mInvalidDate.setVisibility(View.VISIBLE);
            } else {
                mInvalidDate.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void refresh(ItemModel<List<EconomicalCardRedEnvelopeVO>> model) {
        if (!CollectionUtils.isEmpty(model.getDataModel())) {
            List<EconomicalCardRedEnvelopeVO> data = model.getDataModel();
            view.setVisibility(View.VISIBLE);
            // With one envelope, the right slot becomes INVISIBLE rather than GONE, so its width
            // stays reserved. With two or more, only indices 0 and 1 are drawn and any further
            // entries are not shown.
            if (data.size() == 1) {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.INVISIBLE);
                renderEnvelope(left, data.get(0), false);
            } else {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
                renderEnvelope(left, data.get(0), false);
                renderEnvelope(right, data.get(1), false);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public EconomicalCardWindowRedEnvelopeViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
