/*
 * Binds one gift or add-on-purchase cart row from a FullGiftGoodItem whose data model wraps a
 * CartItemVO. refresh stores the item, its VO and the inner CartItemVO in fields, then sets the
 * checkbox, the stock tag and enabled state, the name, image, specs and prices, and the divider.
 * onClick reads those same fields, so it relies on refresh having run first. isAddBuy (source ==
 * 2) splits both paths: add-buy rows hand promId and the CartItemVO to the listener, other rows
 * hand the item and the item id. A tap on the checkbox container flips CartItemVO.localChecked
 * before the listener is told.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.ClickHookAspect;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullGiftGoodVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.SpecVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.FullGiftGoodItem;

import text.StringUtils2;

import ui.image.ImageLoadHelper;

import java.util.List;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * 购物车页满赠类的商品条目
 */
@ViewHolderParams(params = FullGiftGoodViewHolder.Params.class)
public class FullGiftGoodViewHolder extends TRecycleViewHolder<CartItemFullGiftGoodVO> implements View.OnClickListener {

    /**
     * Holds the same text that refresh sends to the listener as its event name when a row is
     * shown.
     */
    public static final String STATIC_SHOW = "dialog_gift_show";

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_full_gift_good;
        }
    }

    private TextView tvCommodityInfoName;

    private TextView tvCommodityInfoSpecLastLine;

    private TextView tvCommodityInfoAmount;

    private TextView tvCommodityStatusTag;

    private TextView tvCommodityGiftPriceTag;

    private CheckBox cbCommoditySelect;

    private SimpleDraweeView sdvCommoditySnapshot;

    private TextView tvGiftPrice;

    private TextView tvCommodityInfoCanbuyPurchasePrice;

    private View layoutCommoditySelect;

    /**
     * Set in refresh from the item model; mCartItemVO is the CartItemVO inside
     * mCartItemFullGiftGoodVO, and the click handler and refresh helpers read these without null
     * checks.
     */
    private CartItemVO mCartItemVO;

    private CartItemFullGiftGoodVO mCartItemFullGiftGoodVO;

    private FullGiftGoodItem mFullGiftGoodItem;


    public FullGiftGoodViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        tvCommodityInfoName = itemView.findViewById(R.id.commodity_info_name_tv);
        tvCommodityInfoSpecLastLine = itemView.findViewById(R.id.commodity_info_spec_tv_lastline);
        tvCommodityInfoAmount = itemView.findViewById(R.id.commodity_purchase_info_amount_tv);
        tvCommodityGiftPriceTag = itemView.findViewById(R.id.commodity_gift_price_tag);
        tvCommodityInfoCanbuyPurchasePrice = itemView.findViewById(R.id.commodity_canbuy_purchase_info_price_tv);
        // Draws the original retail price struck through; ANTI_ALIAS is included because setFlags
        // replaces the paint's whole flag set rather than adding to it.
        tvCommodityInfoCanbuyPurchasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvCommodityStatusTag = itemView.findViewById(R.id.commodity_status_tag_tv);
        cbCommoditySelect = itemView.findViewById(R.id.commodity_select_cb);
        sdvCommoditySnapshot = itemView.findViewById(R.id.commodity_snapshot_iv);
        tvGiftPrice = itemView.findViewById(R.id.commodity_gift_price_tv);

        // The checkbox takes no taps itself; its container does, and onClick only flips
        // localChecked, so the visible tick changes only when refresh runs again and calls
        // setChecked.
        cbCommoditySelect.setClickable(false);

        // All four views share this holder as listener; onClick singles out only the checkbox
        // container by id, and the other three go straight to the listener with the clicked view.
        sdvCommoditySnapshot.setOnClickListener(this);
        layoutCommoditySelect = itemView.findViewById(R.id.commodity_select_cb_container);
        layoutCommoditySelect.setOnClickListener(this);
        itemView.findViewById(R.id.commodity_info).setOnClickListener(this);
        itemView.findViewById(R.id.commodity_item_snapshot_container).setOnClickListener(this);
    }

    private static final JoinPoint.StaticPart onClickJoinPoint;

    // join point describing onClick, handed to the click aspect
    static {
        Factory factory = new Factory("FullGiftGoodViewHolder.java", FullGiftGoodViewHolder.class);
        // Built once in the static initializer so every click passes the same static part to
        // Factory.makeJP.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.viewholder.FullGiftGoodViewHolder", "android.view.View", "v", "", "void"), 154);
    }

    @Override
    public void onClick(View v) {
        // Reports every click to ClickHookAspect before any branching, including clicks that
        // return early below.
        ClickHookAspect.getInstance().onClick(Factory.makeJP(onClickJoinPoint, this, this, v));
        // Only the checkbox container runs the selection rules; taps on the snapshot, info area or
        // snapshot container skip to the listener.
        if (v.getId() == R.id.commodity_select_cb_container) {
            // Add-buy rows refuse selection with a toast when the promotion isn't satisfied, and
            // refuse it silently when stock is short, e.g. sellVolume 1 with cnt 2.
            if (isAddBuy()) {
                // 加价购逻辑，选中需要所有加价购商品有货满足条件，商品不满足购买条件的时候，
                if (!mCartItemFullGiftGoodVO.satisfy) {
                    ToastUtils.showToastByResId(R.string.add_buy_valid_suffix);
                    return;
                }
                if (mCartItemVO.sellVolume < mCartItemVO.cnt) {
                    return;
                }
            }
            // Disabled means refreshStockState found stock short or satisfy false; the tap is then
            // dropped and the listener isn't told.
            if (cbCommoditySelect.isEnabled()) {
                mCartItemVO.localChecked = !mCartItemVO.localChecked;
            } else {
                return;
            }
        }
        if (listener != null) {
            // Add-buy rows send promId and the CartItemVO; other rows send the FullGiftGoodItem
            // and the item id. Both carry the clicked view and adapter position.
            if (isAddBuy()) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mCartItemFullGiftGoodVO.promId, mCartItemVO);
            } else {
                listener.onEventNotify("onClick", v, getAdapterPosition(), mFullGiftGoodItem, mCartItemVO.itemId);
            }

        }
    }

    @Override
    public void refresh(ItemModel<CartItemFullGiftGoodVO> m) {
        // Models of any other type, or with no data model, are ignored, leaving the fields and
        // views from the previous bind in place.
        if (m instanceof FullGiftGoodItem && m.getDataModel() != null) {
            mFullGiftGoodItem = (FullGiftGoodItem) m;
            mCartItemFullGiftGoodVO = m.getDataModel();
            CartItemVO itemVO = m.getDataModel().mCartItemVO;
            this.mCartItemVO = itemVO;
            // Stock state is set before the texts; it decides the checkbox's enabled flag that
            // onClick checks later.
            cbCommoditySelect.setChecked(itemVO.localChecked);
            refreshStockState();
            refreshGoodSpecs();
            showOrHideDivideline();

            if (isAddBuy()) {
                // The add-buy branch notifies on every refresh with a listener, at the next adapter position. The
                // other branch notifies only while shouldIgnoreShow() is false and auto-refresh is
                // on, then calls markShowInvoked().
                if (listener != null) {
                    listener.onEventNotify("dialog_gift_show", view, getAdapterPosition() + 1, mCartItemFullGiftGoodVO.promId, mCartItemVO);
                }
            } else {
                if (!mCartItemFullGiftGoodVO.shouldIgnoreShow() && listener != null && mFullGiftGoodItem.isAutoRefresh()) {
                    listener.onEventNotify("dialog_gift_show", view, getAdapterPosition(), mFullGiftGoodItem, mCartItemVO.itemId);
                    mCartItemFullGiftGoodVO.markShowInvoked();
                }
            }
            // Runs after the notify block above, so for non-add-buy rows it sees shouldIgnoreShow
            // after markShowInvoked may have been called; it tracks only rows with from equal to
            // 1.
            if (mCartItemFullGiftGoodVO != null && !mCartItemFullGiftGoodVO.shouldIgnoreShow() && listener != null && mCartItemFullGiftGoodVO.from==1) {
                TrackEvents.showOrderPickGiftItem(mCartItemFullGiftGoodVO.mCartItemVO.itemId,mCartItemFullGiftGoodVO.sequen);
            }
        }
    }

    /**
     * A null VO counts as not add-buy.
     */
    private boolean isAddBuy() {
        return mCartItemFullGiftGoodVO != null && mCartItemFullGiftGoodVO.source == 2;
    }

    private void refreshGoodSpecs() {
        tvCommodityInfoName.setText(mCartItemVO.itemName);
        // The price tag is hidden when priceTag is null or empty.
        if (!TextUtils.isEmpty(mCartItemVO.priceTag)) {
            tvCommodityGiftPriceTag.setVisibility(View.VISIBLE);
            tvCommodityGiftPriceTag.setText(mCartItemVO.priceTag);
        } else {
            tvCommodityGiftPriceTag.setVisibility(View.GONE);
        }
        // Asks for a square thumbnail at the snapshot view's pixel size so the loaded image
        // matches the rounded view.
        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.scf_commodity_item_snapshot_size);
        String url = UrlGenerator.thumbnailUrlX(mCartItemVO.pic, size, size, 75);
        ImageLoadHelper.loadRounded(sdvCommoditySnapshot, url, size, size);
        tvCommodityInfoName.setText(mCartItemVO.itemName);

        // Joins spec values with "; " and no separator after the last: values Red and L give "Red;
        // L"; an empty list gives an empty string.
        List<SpecVO> specVOList = mCartItemVO.specList;
        StringBuilder specString = new StringBuilder();
        for (int i = 0; i < specVOList.size(); i++) {
            specString.append(specVOList.get(i).getSpecValue());
            if (i != specVOList.size() - 1) {
                specString.append(";");
                specString.append(" ");
            }
        }
        tvCommodityInfoSpecLastLine.setText(specString.toString());
        // Both prices come as ready-formatted strings from the VO; the retail one is struck
        // through by the paint flags set in inflate.
        tvGiftPrice.setText(mCartItemVO.showActualPrice);

        tvCommodityInfoCanbuyPurchasePrice.setText(mCartItemVO.showRetailPrice);

    }

    private void refreshStockState() {
        int sellVolume = mCartItemVO.sellVolume;

        int count = mCartItemVO.cnt;
        // Stock is short when sellVolume < cnt: sellVolume 3 with cnt 5 shows the status tag and
        // disables the checkbox. With enough stock but satisfy false the checkbox is disabled
        // while the tag stays hidden.
        boolean enabled = sellVolume >= count && mCartItemFullGiftGoodVO.satisfy;
        tvCommodityStatusTag.setVisibility(sellVolume >= count ? View.GONE : View.VISIBLE);
        if (!enabled) {
            cbCommoditySelect.setEnabled(false);
        } else {
            cbCommoditySelect.setEnabled(true);
            layoutCommoditySelect.setClickable(true);
        }
        // Fills cnt into the scf_select_goods_amount format string.
        tvCommodityInfoAmount.setText(StringUtils2.format(context.getString(R.string.scf_select_goods_amount), mCartItemVO.cnt));
    }

    /**
     * localShowDivLine on the CartItemVO decides the divider's visibility; the divider view is
     * looked up on each call rather than cached in inflate.
     */
    private void showOrHideDivideline() {
        if (mCartItemVO.localShowDivLine) {
            itemView.findViewById(R.id.divider_half).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.divider_half).setVisibility(View.GONE);
        }
    }
}
