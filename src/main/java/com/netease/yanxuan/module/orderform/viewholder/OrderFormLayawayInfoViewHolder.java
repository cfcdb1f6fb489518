/*
 * Binds an order list row that shows one layaway order's picture, name, phase count, prefix tag
 * and status, and passes taps to the adapter listener. inflate looks up the views once, records
 * the split view's margins and the name's max line count as inflated, and sets the row's click
 * handler. refresh then fills the views from the bound OrderSimpleInfoVO. Holders are reused, so
 * refresh restores those recorded defaults whenever the model does not ask for the alternative,
 * and a previous item's layout does not carry over.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.neimodel.LayawayOrderSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import ui.image.ImageLoadHelper;

/**
 * 分阶段订单-分阶段商品列表
 */
@ViewHolderParams(params = OrderFormLayawayInfoViewHolder.Params.class)
public class OrderFormLayawayInfoViewHolder extends TRecycleViewHolder<OrderSimpleInfoVO> {
    /**
     * Square edge in pixels for the thumbnail, read once when the class is initialised. It sets
     * both the requested image size and the load size.
     */
    private final static int SKU_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.mfa_commodity_item_snapshot_size);

    private TextView mTvGroupFlag;
    private TextView mTvLayawayName;
    private TextView mTvLayawayCount;
    private TextView mTvLayawayTag;
    private TextView mTvLayawayInfoStatus;
    private View mViewSplit;
    private SimpleDraweeView mSdvSkuPic;
    /**
     * Set by refresh and read by the click handler. It stays null until the first refresh that has
     * a data model, so a tap before then sends nothing.
     */
    private OrderSimpleInfoVO mOrderSimpleInfoVO; // 订单快照实体，用于事件回调
    /**
     * Split margins as inflated, in left, top, right, bottom order. refresh uses them to undo the
     * right-only margin that an earlier item may have applied.
     */
    private int[] mSplitDefaultMargins;
    /**
     * Name max lines as inflated, restored when an item does not ask for two lines.
     */
    private int mNameDefaultMaxLines;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_my_order_layaway_info;
        }
    }

    public OrderFormLayawayInfoViewHolder(View itemView, Context context, RecyclerView hostView) {
        super(itemView, context, hostView);
    }

    @Override
    public void inflate() {
        mSdvSkuPic = view.findViewById(R.id.sdv_commodity_pic);
        mTvGroupFlag = view.findViewById(R.id.iv_group_flag);
        mTvLayawayTag = view.findViewById(R.id.commodity_status_tag_tv);
        mTvLayawayName = view.findViewById(R.id.tv_commodity_name);
        mTvLayawayCount = view.findViewById(R.id.tv_commodity_amount);
        mTvLayawayInfoStatus = view.findViewById(R.id.tv_package_status);
        mViewSplit = view.findViewById(R.id.order_layaway_split);
        ConstraintLayout.LayoutParams splitLp = (ConstraintLayout.LayoutParams) mViewSplit.getLayoutParams();
        mSplitDefaultMargins = new int[]{splitLp.leftMargin, splitLp.topMargin, splitLp.rightMargin, splitLp.bottomMargin};
        mNameDefaultMaxLines = mTvLayawayName.getMaxLines();

        // The group flag is hidden for every row here, and refresh never shows it again.
        mTvGroupFlag.setVisibility(View.GONE);
        mTvLayawayInfoStatus.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener && null != mOrderSimpleInfoVO) {
                    // Sends event code 194 with the adapter position, the order id and the model.
                    // The trailing -1 is passed as it stands.
                    listener.onEventNotify("onClick", v, getAdapterPosition(), 194, mOrderSimpleInfoVO.getId(), mOrderSimpleInfoVO, -1);
                }
            }
        });
    }

    @Override
    public void refresh(ItemModel<OrderSimpleInfoVO> itemModel) {
        // An item without a model returns at once and leaves the views exactly as the previous
        // bind left them.
        if (null == itemModel.getDataModel()) {
            return;
        }

        mOrderSimpleInfoVO = itemModel.getDataModel();
        final LayawayOrderSimpleVO layawayOrderSimple = mOrderSimpleInfoVO.getLayawayOrderSimple();

        if (null == layawayOrderSimple) {
            // INVISIBLE rather than GONE hides the content but keeps the row's space in the list.
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        final LayawayOrderSimpleVO layawaySimple = mOrderSimpleInfoVO.getLayawayOrderSimple();
        mTvLayawayName.setText(layawaySimple.name);
        mTvLayawayCount.setText(layawaySimple.phaseNum);
        mTvLayawayTag.setText(layawaySimple.prefixed);
        // A null or empty prefix leaves the tag INVISIBLE, so its space in the layout is kept.
        mTvLayawayTag.setVisibility(TextUtils.isEmpty(layawaySimple.prefixed) ? View.INVISIBLE : View.VISIBLE);
        // Asks for a thumbnail of SKU_SIZE by SKU_SIZE; the 75 is passed as it stands.
        String skuUrl = UrlGenerator.thumbnailUrlX(layawaySimple.picUrl, SKU_SIZE, SKU_SIZE, 75);
        ImageLoadHelper.loadRounded(mSdvSkuPic, skuUrl, SKU_SIZE, SKU_SIZE);
        // Made visible on every bind because the default branch below hides it, and a reused
        // holder would otherwise stay hidden.
        mTvLayawayInfoStatus.setVisibility(View.VISIBLE);
        mTvLayawayInfoStatus.setText(layawaySimple.statusDesc);

        // Statuses 1 to 4 and 7 keep the statusDesc text in the package status color. Statuses 5
        // and 6 replace it with the fixed completed string in green. Any other value hides the
        // status. For example, status 6 shows the completed string whatever statusDesc holds.
        switch (layawaySimple.status) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 7: {
                mTvLayawayInfoStatus.setTextColor(ResourceUtil.getColor(R.color.package_status_text_color));
                break;
            }
            case 5:
            case 6:
                mTvLayawayInfoStatus.setText(ResourceUtil.getString(R.string.mofa_transaction_completed));
                mTvLayawayInfoStatus.setTextColor(ResourceUtil.getColor(R.color.yx_green));
                break;
            default:
                mTvLayawayInfoStatus.setVisibility(View.GONE);
                break;
        }

        // The flag gives the split only a right margin. Otherwise the recorded defaults are put
        // back, so the split does not keep another item's margins.
        if (mOrderSimpleInfoVO.isSplitMarginRight()) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mViewSplit.getLayoutParams();
            lp.setMargins(0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin), 0);
            mViewSplit.setLayoutParams(lp);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mViewSplit.getLayoutParams();
            lp.setMargins(mSplitDefaultMargins[0], mSplitDefaultMargins[1], mSplitDefaultMargins[2], mSplitDefaultMargins[3]);
            mViewSplit.setLayoutParams(lp);
        }
        // Two lines only when the model asks for it; otherwise the inflated limit is restored.
        if (mOrderSimpleInfoVO.isTitleTwoLine()) {
            mTvLayawayName.setMaxLines(2);
        } else {
            mTvLayawayName.setMaxLines(mNameDefaultMaxLines);
        }

    }
}
