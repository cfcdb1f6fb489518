/*
 * Binds one gift commodity row of the order page from a CommodityModel's OrderCartItemVO. It shows
 * the image, an optional tag, the name, the spec list, the count, the paid price and, when
 * different, the struck-through retail price. The lower info area is delegated to
 * OrderItemGiftBottomInfoHelper, which inflate creates and refresh feeds with the listener, the
 * cart item and the adapter position. The two public methods forward outside events, a simulated
 * leave-message tap or a date-pick result, to that same helper. When the item model is an
 * OrderCommoditiesGiftItem, the row background also gets rounded corners according to its top and
 * bottom flags.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;
import com.netease.yanxuan.module.pay.model.CommodityModel;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesGiftItem;
import com.netease.yanxuan.module.pay.viewholder.viewhelper.OrderItemGiftBottomInfoHelper;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;
import com.netease.libs.neimodel.ItemTagVO;

import app.util.NumberUtil;
import app.util.ResourceUtil;

import java.util.List;

import app.home.widget.RoundRectDrawable;
import app.orderpay.TextViewHelper;
import ui.tag.TagDrawableResolver;
import ui.image.ImageLoadHelper;

/**
 * 生成订单页-礼盒商品viewholder
 */
@ViewHolderParams(params = OrderCommoditiesGiftViewHolder.Params.class)
public class OrderCommoditiesGiftViewHolder extends TRecycleViewHolder<CommodityModel> {

    private SimpleDraweeView mGiftSnapshot;
    private TextView mTvGiftTag;
    private TextView mTvGiftPrefix;
    private TextView mTvGiftName;
    private TextView mTvAmount;
    private TextView mTvSpec;
    private TextView mTvPurchasePrice;
    private TextView mTvOriginPrice;
    private View mBottomLine;
    /**
     * Created in inflate. onDateSelectResult uses it without a null check, so it must not be
     * called before inflate.
     */
    private OrderItemGiftBottomInfoHelper mGiftWarnHelper;

    public OrderCommoditiesGiftViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mGiftSnapshot = view.findViewById(R.id.gift_snapshot_iv);
        mTvGiftTag = view.findViewById(R.id.gift_status_tag_tv);
        mTvGiftPrefix = view.findViewById(R.id.gift_purchase_info_prefix);
        mTvGiftName = view.findViewById(R.id.gift_info_name_tv);
        mTvAmount = view.findViewById(R.id.gift_purchase_info_amount_tv);
        mTvSpec = view.findViewById(R.id.gift_info_spec_tv_lastline);
        mTvPurchasePrice = view.findViewById(R.id.gift_purchase_info_price_tv);
        mTvOriginPrice = view.findViewById(R.id.gift_purchase_info_origin_price);
        // The flags are set once here because the same TextView is reused for every bound item, so
        // every retail price draws struck through and antialiased.
        mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mBottomLine = view.findViewById(R.id.divider_half);

        mGiftWarnHelper = new OrderItemGiftBottomInfoHelper();
        mGiftWarnHelper.inflate(view);
    }

    @Override
    public void refresh(ItemModel<CommodityModel> itemModel) {
        // refresh assumes the data model, its cart item and the spec list are present; none of
        // them is null-checked.
        CommodityModel model = itemModel.getDataModel();
        mBottomLine.setVisibility(model.shouldShowLine() ? View.VISIBLE : View.GONE);
        OrderCartItemVO cartInfo = model.getOrderCartItemVO();

        mTvGiftPrefix.setVisibility(View.VISIBLE);
        mTvGiftPrefix.setText(ResourceUtil.getString(R.string.oca_gift_tag_desc));
        mTvGiftName.setText(cartInfo.getName());

        List<String> spec = cartInfo.getSpecValueList();
        StringBuilder specText = new StringBuilder();
        // Joins spec values with a semicolon and a space, none after the last. ["Red", "L"]
        // becomes "Red; L", and an empty list gives an empty text.
        for (int i = 0; i < spec.size(); i++) {
            specText.append(spec.get(i));
            if (i != spec.size() - 1) {
                specText.append(";");
                specText.append(" ");
            }
        }
        mTvSpec.setText(specText);
        mTvAmount.setText(ResourceUtil.getFormattedString(R.string.scf_commodity_multiple_format, Integer.toString(cartInfo.getCount())));
        mTvPurchasePrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, cartInfo.getActualPrice()));
        //和零售价相同不显示
        if (!NumberUtil.doubleEquals(cartInfo.getRetailPrice(), cartInfo.getActualPrice())) {
            // Example: retail 99.0 and actual 79.0 shows 99.0 struck through next to 79.0. Equal
            // values hide it with GONE, so it takes no space.
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, cartInfo.getRetailPrice()));
        } else {
            mTvOriginPrice.setVisibility(View.GONE);
        }

        ItemTagVO itemTag = cartInfo.getTag();
        // The tag is hidden when missing or nameless. Otherwise its text is set through
        // TextViewHelper, and its background drawable is chosen from the tag by
        // TagDrawableResolver.
        if (itemTag == null || TextUtils.isEmpty(itemTag.getName())) {
            mTvGiftTag.setVisibility(View.GONE);
        } else {
            mTvGiftTag.setVisibility(View.VISIBLE);
            TextViewHelper.setAdaptiveText(mTvGiftTag, itemTag.getName());
            mTvGiftTag.setBackgroundResource(TagDrawableResolver.drawableForTag(itemTag));
        }

        if (!TextUtils.isEmpty(cartInfo.getPicUrl())) {
            int width = ResourceUtil.getDimensionPixelSize(R.dimen.oca_commodity_gift_item_img_size);
            int height = ResourceUtil.getDimensionPixelSize(R.dimen.oca_commodity_gift_item_img_size);
            // The picture is requested as a square thumbnail sized by the gift image dimension,
            // with the fixed value 75 passed on to UrlGenerator, then loaded rounded at the same
            // size.
            String imgUrlStr = UrlGenerator.thumbnailUrlX(cartInfo.getPicUrl(), width, height, 75);
            ImageLoadHelper.loadRounded(mGiftSnapshot, imgUrlStr, width, height);
        } else {
            // Clearing the image when there is no URL keeps a recycled row from showing the
            // previous item's picture.
            mGiftSnapshot.setImageURI((String) null);
        }

        // The helper receives the same listener and the current adapter position as the row
        // itself.
        mGiftWarnHelper.refresh(listener, cartInfo, getAdapterPosition());

        // Each corner radius is 8dp. The first two RoundRectDrawable arguments are filled only
        // when a top corner is needed, and the last two only when a bottom corner is needed,
        // giving four combinations. For other item model types the background is left as it was,
        // including anything set during an earlier bind.
        if (itemModel instanceof OrderCommoditiesGiftItem) {
            OrderCommoditiesGiftItem giftItem = (OrderCommoditiesGiftItem) itemModel;
            if (giftItem.isNeedTopCorner() && giftItem.isNeedBottomCorner()) {
                view.setBackground(new RoundRectDrawable(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp)));
            } else if (!giftItem.isNeedTopCorner() && giftItem.isNeedBottomCorner()) {
                view.setBackground(new RoundRectDrawable(0, 0, ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp)));
            } else if (giftItem.isNeedTopCorner() && !giftItem.isNeedBottomCorner()) {
                view.setBackground(new RoundRectDrawable(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), 0, 0));
            } else {
                view.setBackground(new RoundRectDrawable(0, 0, 0, 0));
            }
        }
    }

    /**
     * 模拟点击了留言区域，执行留言逻辑
     */
    public void imitateLeaveMsgClick() {
        // Guarded because the helper only exists after inflate.
        if (mGiftWarnHelper != null) {
            mGiftWarnHelper.leaveMessageClickToWrite();
        }
    }

    public void onDateSelectResult(int count, Calendar originDate, String pickResultTime, BookTimeHourRangeVO rangeData) {
        mGiftWarnHelper.onDateSelectResult(count, originDate, pickResultTime, rangeData);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_gift_commodity_item;
        }
    }
}
