/*
 * Renders a gift product line in the shopping cart: thumbnail, optional tag, name with a colored
 * prefix, quantity, joined specs, divider and service tips. inflate caches the views and makes
 * this holder the click handler for the container, the thumbnail and the service entrance. refresh
 * stores the CartItemVO that onClick later reads. Each click is first handed, as an AspectJ join
 * point built from a static part prepared in the class initializer, to CartTrackHandler. The click
 * is then handled here and forwarded to the adapter's listener.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.yanxuan.httptask.shoppingcart.SpecVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.shoppingcart.view.CartServiceTips;
import com.netease.libs.neimodel.ItemTagVO;

import aa.TagBackgrounds;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import g9.StringUtils;

import gq.CartTrackHandler;

import app.util.ResourceUtil;

import ia.ImageLoader;

import java.util.List;

import kl.TagTextHelper;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

@ViewHolderParams(params = ShoppingcartItemGiftViewHolder.Params.class)
public class ShoppingcartItemGiftViewHolder extends TRecycleViewHolder<CartItemVO> implements View.OnClickListener {
    private View mBottomLine;
    private SimpleDraweeView mGiftSnapshot;
    private TextView mTvAmount;
    private TextView mTvGiftName;
    private TextView mTvGiftTag;
    private TextView mTvSpec;
    private CartServiceTips mCartServiceTips;
    /**
     * Null until the first refresh with data. onClick and isInEditMode read it, so clicks before a
     * bind would fail.
     */
    private CartItemVO mItemModel;
    /**
     * Built once per class in the static block and reused for every onClick join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    public ShoppingcartItemGiftViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * The row counts as being in edit mode only when localShoppingCartMode equals 1.
     */
    private boolean isInEditMode() {
        return this.mItemModel.localShoppingCartMode == 1;
    }

    private void jumpToGoodDetailActivity() {
        GoodsDetailActivity.start(this.context, this.mItemModel.itemId);
    }

    @Override // com.netease.hearttouch.htrecycleview.TRecycleViewHolder
    public void inflate() {
        this.itemView.findViewById(R.id.gift_view_container).setOnClickListener(this);
        View viewFindViewById = this.itemView.findViewById(R.id.gift_left_filler);
        // 0 is View.VISIBLE, so the left filler is always shown for gift rows.
        viewFindViewById.setVisibility(0);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.itemView.findViewById(R.id.gift_snapshot_iv);
        this.mGiftSnapshot = simpleDraweeView;
        simpleDraweeView.setOnClickListener(this);
        this.mTvGiftTag = (TextView) this.itemView.findViewById(R.id.gift_status_tag_tv);
        this.mTvGiftName = (TextView) this.itemView.findViewById(R.id.gift_info_name_tv);
        this.mTvAmount = (TextView) this.itemView.findViewById(R.id.gift_purchase_info_amount_tv);
        this.mTvSpec = (TextView) this.itemView.findViewById(R.id.gift_info_spec_tv_lastline);
        TextView textView = (TextView) this.itemView.findViewById(R.id.gift_purchase_info_origin_price);
        // 17 is Paint.STRIKE_THRU_TEXT_FLAG (16) plus Paint.ANTI_ALIAS_FLAG (1), which crosses out
        // the original price.
        textView.getPaint().setFlags(17);
        this.mBottomLine = this.itemView.findViewById(R.id.divider_half);
        CartServiceTips cartServiceTips = (CartServiceTips) this.itemView.findViewById(R.id.lv_gift_service_entrance);
        this.mCartServiceTips = cartServiceTips;
        cartServiceTips.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The join point is built and tracked before any branching, so every click is reported,
        // including ids that return early.
        JoinPoint joinPointMakeJP = Factory.makeJP(joinPointStaticPart, this, this, view);
        CartTrackHandler.getInstance().track(joinPointMakeJP);
        int id = view.getId();
        // Thumbnail and container open the goods detail page only outside edit mode, and fall
        // through to notify the listener in either case.
        if (id == R.id.gift_snapshot_iv || id == R.id.gift_view_container) {
            if (!isInEditMode()) {
                jumpToGoodDetailActivity();
            }
        } else if (id != R.id.lv_gift_service_entrance) {
            return;
        }
        if (this.listener != null) {
            this.listener.onEventNotify("onClick", view, getAdapterPosition());
        }
    }

    @Override // com.netease.hearttouch.htrecycleview.TRecycleViewHolder
    public void refresh(ItemModel<CartItemVO> itemModel) {
        // A null data model leaves the previous content and mItemModel untouched.
        if (itemModel.getDataModel() == null) {
            return;
        }
        this.mItemModel = itemModel.getDataModel();
        // With an empty pic, no load is issued and a recycled view keeps its previous image.
        if (!TextUtils.isEmpty(this.mItemModel.pic)) {
            int dimensionPixelSize = ResourceUtil.dimensionPixelSize(R.dimen.size_52dp);
            int dimensionPixelSize2 = ResourceUtil.dimensionPixelSize(R.dimen.size_52dp);
            ImageLoader.loadSized(this.mGiftSnapshot, UrlGenerator.getResizedImageUrl(this.mItemModel.pic, dimensionPixelSize, dimensionPixelSize2, 75), dimensionPixelSize, dimensionPixelSize2);
        }
        ItemTagVO itemTagVO = this.mItemModel.tag;
        // 8 is View.GONE: the tag is hidden when there is no tag or its name is empty.
        if (itemTagVO == null || TextUtils.isEmpty(itemTagVO.getName())) {
            this.mTvGiftTag.setVisibility(8);
        } else {
            this.mTvGiftTag.setVisibility(0);
            TagTextHelper.setTagText(this.mTvGiftTag, itemTagVO.getName());
            this.mTvGiftTag.setBackgroundResource(TagBackgrounds.backgroundRes(itemTagVO));
        }
        this.mTvGiftName.setText(this.mItemModel.itemName);
        // Without a prefix the name is plain. The text color is gray_7f for invalid items and
        // gray_33 otherwise in both branches.
        if (TextUtils.isEmpty(this.mItemModel.prefix)) {
            this.mTvGiftName.setText(this.mItemModel.itemName);
            this.mTvGiftName.setTextColor(ResourceUtil.getColor(this.mItemModel.localInvalid ? R.color.gray_7f : R.color.gray_33));
        } else {
            this.mTvGiftName.setTextColor(ResourceUtil.getColor(this.mItemModel.localInvalid ? R.color.gray_7f : R.color.gray_33));
            SpannableString spannableString = new SpannableString(this.mItemModel.prefix + this.mItemModel.itemName);
            // Only the prefix is recolored, using yx_yellow normally and gray_7f when invalid.
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For example, prefix "Free " with name "Mug"
            // colors characters 0 to 5 of "Free Mug".
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(this.mItemModel.localInvalid ? R.color.gray_7f : R.color.yx_yellow)), 0, this.mItemModel.prefix.length(), 33);
            this.mTvGiftName.setText(spannableString);
        }
        // The quantity is inserted into a localized format string through its cnt value.
        this.mTvAmount.setText(StringUtils.format(this.context.getString(R.string.scf_select_goods_amount), Integer.valueOf(this.mItemModel.cnt)));
        List<SpecVO> list = this.mItemModel.specList;
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb2.append(list.get(i).getSpecValue());
            // Values are joined with "; " and no trailing separator, so specs "Red" and "L" show
            // "Red; L", and an empty list shows "".
            if (i != list.size() - 1) {
                sb2.append(";");
                sb2.append(" ");
            }
        }
        this.mTvSpec.setText(sb2.toString());
        // The divider is shown only when localShowDivLine is set.
        this.mBottomLine.setVisibility(this.mItemModel.localShowDivLine ? 0 : 8);
        this.mCartServiceTips.setExtraServiceInfo(this.mItemModel.extraServiceInfo);
    }

    // Static join point used to track onClick executions
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("ShoppingcartItemGiftViewHolder.java", ShoppingcartItemGiftViewHolder.class);
        // Describes the public void onClick(View) execution, so the tracker receives a signature
        // matching the real handler.
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingcartItemGiftViewHolder", "android.view.View", "v", "", "void"), 144);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ResIdProvider
        public int resId() {
            return R.layout.item_shoppingcart_gift_commodity_item;
        }
    }
}
