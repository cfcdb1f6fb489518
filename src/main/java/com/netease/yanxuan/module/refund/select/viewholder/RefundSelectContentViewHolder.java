/*
 * Binds one after-sale goods row: select checkbox, quantity stepper, picture, price, hint rows,
 * tag and confirm bubble. inflate looks up every view once and registers this holder as the click
 * listener. refresh runs on each bind, stores the bound model and copies its fields into the
 * views. onClick reads that stored model and forwards each click to the adapter listener with the
 * adapter position, so refresh must have run before any click is handled.
 */
package com.netease.yanxuan.module.refund.select.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.yanxuan.module.refund.select.viewholder.item.RefundSelectContentViewHolderItem;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.neimodel.ItemTagVO;

import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;
import price.PriceTagView;
import ui.tag.TagDrawableResolver;

@ViewHolderParams(params = RefundSelectContentViewHolder.Params.class)
public class RefundSelectContentViewHolder extends TRecycleViewHolder<AfterSaleSkuVO> implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvSpec;
    private EditText etNum;
    private CheckBox cbSelect;
    private SimpleDraweeView sdvGoodsPic;
    private ImageButton ibAdd;
    private ImageButton ibSub;
    private PriceTagView tgvPrice;
    private TextView tvGiftTag;
    private TextView mTvHint;
    private TextView mTvGlass;
    private TextView mTvTag;
    private View mViewHint;
    private View mViewGlass;
    private View mViewDivider;
    private ImageView mBubbleView;

    /**
     * Model from the latest refresh; null until the first bind, and read by onClick and
     * enableNumArea.
     */
    private AfterSaleSkuVO model;

    public RefundSelectContentViewHolder(View view, Context context, RecyclerView parentRecyclerView) {
        super(view, context, parentRecyclerView);
    }

    @Override
    public void inflate() {
        tvTitle = view.findViewById(R.id.tv_title_refund_select);
        tvSpec = view.findViewById(R.id.tv_spec_refund_select);
        etNum = view.findViewById(R.id.edit_commodity_count_et);
        // Not focusable, so tapping the count field raises no keyboard; the tap reaches onClick
        // and is forwarded to the listener instead.
        etNum.setFocusable(false);
        etNum.setOnClickListener(this);
        cbSelect = view.findViewById(R.id.cb_goods_refund_select);
        sdvGoodsPic = view.findViewById(R.id.sdv_goods_refund_select);
        tgvPrice = new PriceTagView(view.findViewById(R.id.tgv_refund_select));
        ibAdd = view.findViewById(R.id.add_commodity_count_btn);
        ibSub = view.findViewById(R.id.subtract_commodity_count_btn);
        tvGiftTag = view.findViewById(R.id.tv_gift_tag_refund_select);

        cbSelect.setOnClickListener(this);
        ibAdd.setOnClickListener(this);
        ibSub.setOnClickListener(this);

        // Posted so it runs after layout; before that, getHitRect and the parent's measured height
        // are still zero and the enlarged rect would be empty.
        cbSelect.post(new Runnable() {
            @Override
            public void run() {
                enlargeTouchArea(cbSelect);
            }
        });

        mTvHint = view.findViewById(R.id.tv_refund_hint);
        mViewDivider = view.findViewById(R.id.view_divider_refund_select);

        mViewHint = view.findViewById(R.id.ll_hint_refund_select);
        mViewHint.setOnClickListener(this);

        mViewGlass = view.findViewById(R.id.ll_glass_refund_select);
        // The glass row reuses the id tv_refund_hint, so this lookup is scoped to mViewGlass; the
        // unscoped lookup above returns the first match in the tree, which is mTvHint.
        mTvGlass = mViewGlass.findViewById(R.id.tv_refund_hint);
        mViewGlass.setOnClickListener(this);
        mTvGlass.setText(R.string.oda_glass_customer_info);

        mTvTag = view.findViewById(R.id.tv_status_refund_select);
        mBubbleView = view.findViewById(R.id.bubble_confirm_num);
    }

    /**
     * Minus is enabled only above 1 and plus only below maxNum: current 1, max 3 gives minus off
     * and plus on; current 3, max 3 gives plus off.
     */
    public void updateButtonStatus(int currentNum, int maxNum, ImageButton addBtn, ImageButton subBtn) {
        subBtn.setEnabled(currentNum > 1);
        addBtn.setEnabled(currentNum < maxNum);
    }

    @Override
    public void onClick(View v) {
        // The final branch covers the plus and minus buttons, the count field and the hint row,
        // all reporting the current checked state.
        int id = v.getId();
        if (id == R.id.cb_goods_refund_select) {
            cbSelect.setChecked(!cbSelect.isChecked());
            // The model flag is flipped before notifying, so the listener receives the new
            // selection value.
            model.checked = !model.checked;
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), model.checked);
            }
        } else if (id == R.id.ll_glass_refund_select) {
            if (listener != null) {
                // The glass row sends the customInfo object instead of the checked flag.
                listener.onEventNotify("onClick", v, getAdapterPosition(), model.customInfo);
            }
        } else {
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), model.checked);
            }
        }
    }

    // 每次刷新需要调用一次，且放在set完真实数据后
    private void enableNumArea(boolean checked) {
        etNum.setEnabled(checked);
        if (!checked) {
            ibAdd.setEnabled(false);
            ibSub.setEnabled(false);
        } else {
            // currentVolume acts as the maximum: count 2 with currentVolume 2 enables minus and
            // disables plus.
            updateButtonStatus(model.count, model.currentVolume, ibAdd, ibSub);
        }
    }


    @Override
    public void refresh(ItemModel<AfterSaleSkuVO> data) {
        // Kept in a field because click handling later needs the row's model.
        model = data.getDataModel();
        etNum.setText(String.valueOf(model.count));
        cbSelect.setEnabled(model.canCheck);
        cbSelect.setChecked(model.checked);
        // Called after the checked state is applied, since an unchecked row disables the count
        // field and both buttons.
        enableNumArea(model.checked);
        tvTitle.setText(model.name);

        StringBuilder sb = new StringBuilder();
        // Joins spec values with "; ", so ["Red", "L"] becomes "Red; L"; an empty list leaves the
        // text empty.
        for (int i = 0; i < model.specValueList.size(); i++) {
            sb.append(model.specValueList.get(i));
            if (i != model.specValueList.size() - 1) {
                sb.append(";");
                sb.append(" ");
            }
        }

        tvSpec.setText(sb);

        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.esa_goods_photo_size);
        // The thumbnail is requested at the same square pixel size that loadRounded draws.
        String url = UrlGenerator.thumbnailUrlX(model.picUrl, size, size, 75);
        ImageLoadHelper.loadRounded(sdvGoodsPic, url, size, size);

        if (TextUtils.isEmpty(model.prefix)) {
            // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift
            // between rows with and without a prefix.
            tvGiftTag.setVisibility(View.INVISIBLE);
        } else {
            tvGiftTag.setVisibility(View.VISIBLE);
        }

        // A non-empty prefix gets a trailing space, e.g. "Gift" becomes "Gift "; a null or empty
        // prefix gives "".
        String prePrice = TextUtils.isEmpty(model.prefix) ? "" : TextUtils.concat(model.prefix, " ").toString();
        tvGiftTag.setText(prePrice);

        // A non-empty preformatted showActualPrice wins over the numeric actualPrice.
        if (TextUtils.isEmpty(model.showActualPrice)) {
            tgvPrice.setPrice(model.actualPrice, false);
        } else {
            tgvPrice.setShowPrice(model.showActualPrice);
        }

        // Only this item type carries a divider flag; for other item types the divider keeps
        // whatever visibility the recycled view last had.
        if (data instanceof RefundSelectContentViewHolderItem) {
            RefundSelectContentViewHolderItem item = (RefundSelectContentViewHolderItem) data;
            mViewDivider.setVisibility((item.isShowDivider() ? View.VISIBLE : View.GONE));
        }

        // TextUtils.isEmpty treats null as empty, so a missing warnDesc also hides the hint row.
        if (TextUtils.isEmpty(model.warnDesc)) {
            mViewHint.setVisibility(View.GONE);
        } else {
            mViewHint.setVisibility(View.VISIBLE);
            mTvHint.setText(model.warnDesc);
        }

        CustomInfoVO customInfoVO = model.customInfo;
        // The glass row appears only when customInfo exists, which is the object its click
        // forwards.
        mViewGlass.setVisibility(customInfoVO == null ? View.GONE : View.VISIBLE);

        updateTag(mTvTag, model.tag);

        // Show bubble of confirm number
        if (model.checked && model.currentVolume > 1) {
            // Shown only when the row is checked and currentVolume exceeds 1; a volume of 1 hides
            // it.
            mBubbleView.setVisibility(View.VISIBLE);
        } else {
            mBubbleView.setVisibility(View.GONE);
        }
    }

    /**
     * 扩大点击区域
     */
    private void enlargeTouchArea(View view) {
        // Builds a rect in parent coordinates from the checkbox bounds, widened right by a margin
        // and stretched to the parent's left, top and full height; the parent then routes touches
        // in it to the checkbox, replacing any earlier delegate. Nothing happens when there is no
        // parent.
        Rect rect = new Rect();
        View parent = (View) view.getParent();
        if (parent != null) {
            view.getHitRect(rect);
            rect.right = rect.right + ResourceUtil.getDimensionPixelSize2(R.dimen.rsa_check_box_margin_right);
            rect.top = 0;
            rect.left = 0;
            rect.bottom = parent.getMeasuredHeight();
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        }
    }

    private void updateTag(TextView view, ItemTagVO itemTag) {
        // A null tag or an empty name hides the view; otherwise the name is shown on a background
        // chosen by TagDrawableResolver.
        if (itemTag == null || TextUtils.isEmpty(itemTag.getName())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(itemTag.getName());
            view.setBackgroundResource(TagDrawableResolver.drawableForTag(itemTag));
        }
    }

    /**
     * Supplies the row layout named in the ViewHolderParams annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_select_goods;
        }
    }
}
