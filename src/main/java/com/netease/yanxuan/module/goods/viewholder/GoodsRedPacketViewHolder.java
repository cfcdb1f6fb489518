/*
 * Shows one red packet (coupon) row on a goods page and lets the user claim it. The constructor
 * wires the claim button, and bind() stores the current packet in redPacket, which the click
 * handler reads at tap time. A tap reports a click, shows a progress dialog when the context is an
 * Activity, and sends an activation request. When the result is 1, the handler sets receiveFlag
 * and asks the parent RecyclerView's adapter to rebind the row, so bind() swaps the button for the
 * received mark.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.Parent;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemCouponListRedPacketBinding;
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel;
import com.netease.talnolor.httptask.coupon.UserRedPacketVO;

import app.coupon.ActiveRedPacketRequest;
import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.statistics.StatEvents;
import app.ui.dialog2.ProgressDialogUtil;
import app.ui.widget.TextAutoFitter;
import app.util3.ToastUtil2;

import kotlin.text.StringsKt;

public final class GoodsRedPacketViewHolder extends BinderViewHolder<UserRedPacketVO> {

    /**
     * The click callback keeps parent so it can find the RecyclerView to refresh, and goodItemId
     * is passed to both statistics reports.
     */
    @ViewHolderInject
    public GoodsRedPacketViewHolder(
            @Inflate(R.layout.item_coupon_list_red_packet) final View itemView,
            @Parent final ViewGroup parent,
            final long goodItemId) {
        super(itemView);
        this.goodItemId = goodItemId;

        binding = ItemCouponListRedPacketBinding.bind(itemView);

        binding.btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The packet is read when the tap happens, not at construction, so the handler
                // follows the last bind(). A tap before the first bind finds null and does
                // nothing.
                UserRedPacketVO userRedPacketVO = redPacket;
                if (userRedPacketVO != null) {
                    final UserRedPacketVO vo = userRedPacketVO;
                    // The position is taken before the request starts. If the holder is no longer
                    // bound it is NO_POSITION, and the refresh after success is skipped.
                    final int position = getBindingAdapterPosition();
                    StatEvents.reportDetailCouponIdClick(goodItemId, vo.id);
                    Context context = itemView.getContext();
                    // Only an Activity context gets the progress dialog; any other context still
                    // sends the claim, just without a dialog.
                    final Activity activity = context instanceof Activity ? (Activity)context : null;
                    if (activity != null) {
                        ProgressDialogUtil.showDefaultProgressDialog(activity);
                    }
                    new ActiveRedPacketRequest(String.valueOf(vo.id), 101)
                            .query(new ResponseCallback() {
                                @Override
                                public void onHttpErrorResponse(int type, String tag, int errorCode, String msg) {
                                    // Both callbacks dismiss the dialog under the same null check,
                                    // so it never stays up after a reply.
                                    if (activity != null) {
                                        ProgressDialogUtil.dismissProgressDialog(activity);
                                    }
                                    NetworkErrorHandler.handleErrorWithView(null, errorCode, msg, false, null);
                                }

                                @Override
                                public void onHttpSuccessResponse(int type, String tag, Object data) {
                                    RecyclerView rv;
                                    if (activity != null) {
                                        ProgressDialogUtil.dismissProgressDialog(activity);
                                    }
                                    // A payload of any other type is ignored once the dialog is
                                    // closed.
                                    if (data instanceof ActiveRedPacketResultModel) {
                                        ActiveRedPacketResultModel model = (ActiveRedPacketResultModel) data;
                                        // The server message is toasted whatever the result. Only
                                        // a result of 1 changes the packet or the list.
                                        ToastUtil2.showShort(model.getMsg());
                                        if (model.getResult() == 1) {
                                            // The flag is set on the packet object captured at tap
                                            // time, so the next bind() of that object hides the
                                            // button.
                                            vo.receiveFlag = true;
                                            ViewGroup viewGroup = parent;
                                            // If parent is not a RecyclerView, the flag is still
                                            // set, but no rebind is requested.
                                            if (!(viewGroup instanceof RecyclerView)) {
                                                viewGroup = null;
                                            }
                                            rv = (RecyclerView) viewGroup;
                                            if (rv != null) {
                                                RecyclerView.Adapter adapter = rv.getAdapter();
                                                if (adapter != null && position != RecyclerView.NO_POSITION) {
                                                    // Rebinding the row at the position it held when
                                                    // tapped lets bind() swap the button for the received mark.
                                                    adapter.notifyItemChanged(position);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void bind(UserRedPacketVO data) {
        // This must be stored before the view updates, because the click handler reads redPacket
        // rather than the bound data.
        this.redPacket = data;
        binding.tag.setText(data.tag);
        String tag = data.tag;
        // A blank tag such as "  " hides the view, just like null. Name and time follow the same
        // rule.
        binding.tag.setVisibility(!(tag == null || StringsKt.isBlank(tag)) ? View.VISIBLE : View.GONE);
        binding.tvDesc.setText(data.name);
        String name = data.name;
        binding.tvDesc.setVisibility(!(name == null || StringsKt.isBlank(name)) ? View.VISIBLE : View.GONE);
        binding.tvTime.setText(data.timeDesc);
        String timeDesc = data.timeDesc;
        binding.tvTime.setVisibility(!(timeDesc == null || StringsKt.isBlank(timeDesc)) ? View.VISIBLE : View.GONE);
        TextAutoFitter.setAutoFitText(data.briefDesc, data.unit, binding.tvMoney, binding.tvMoneyUnit,
                itemView.getResources().getDimension(R.dimen.cla_item_value_chinese_text_size),
                itemView.getResources().getDimension(R.dimen.cla_item_value_unit_text_size),
                itemView.getResources().getDimension(R.dimen.size_10dp),
                itemView.getResources().getDimension(R.dimen.size_5dp),
                itemView.getResources().getDimensionPixelSize(R.dimen.size_77dp));
        // The claim button and the received mark are shown one at a time, never both.
        binding.btnGet.setVisibility(data.receiveFlag ? View.GONE : View.VISIBLE);
        binding.imgReceiveMark.setVisibility(data.receiveFlag ? View.VISIBLE : View.GONE);
        // This is reported on every bind, including the rebind after a successful claim.
        StatEvents.reportDetailCouponType2Show(this.goodItemId);
    }

    /**
     * The only link between bind() and the click handler; it stays null until the first bind.
     */
    public UserRedPacketVO redPacket;
    public final ItemCouponListRedPacketBinding binding;
    public final long goodItemId;
}
