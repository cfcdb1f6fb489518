/*
 * Shows one category goods card: a square image, an optional discount tag, the name, the price,
 * the original price and optional goods tags. Callers set the type, sequence numbers, listener and
 * the tag flag through the setters, then call bind. bind fills the views and reports an exposure.
 * A click reports the event and then opens the item's scheme URL or its detail page. The type
 * chooses the event code and arguments for both reports, and for non-daily types it also changes
 * the image and name margins. When a listener is set, the type must be set before bind or a click,
 * because switching on a null enum throws NullPointerException.
 */
package com.netease.yanxuan.module.category.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import events.EventNotifier;
import text.StringUtils2;
import ui.image.ImageLoadHelper;
import app.goods.price.PriceLabelHelper;
import router.SchemeRouter;
import app.util.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.CategoryGoodsLayoutBinding;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.DiscountTagVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

/**
 * 类描述：类目页首页商品展示通用控件
 */
public class CategoryGoodsView extends RelativeLayout implements View.OnClickListener {

    /**
     * Inflated once in initView with this view as parent.
     */
    private CategoryGoodsLayoutBinding binding;

    /**
     * Selects the numeric event code and arguments sent to the listener, and whether bind changes
     * the margins.
     */
    public enum Type {
        DAILY_DEALS, NEW_DEALS, HOT_DEALS
    }

    private Type type;
    private CategoryItemVO item;
    private int sequence;
    private int moduleSequence;
    /**
     * Checked only inside bind, so it must be set before bind to have an effect.
     */
    private boolean showGoodsTags = false;
    private EventNotifier listener;

    public CategoryGoodsView(Context context) {
        this(context, null);
    }

    public CategoryGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        binding = CategoryGoodsLayoutBinding.inflate((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this);
        // The whole card is clickable, not only its image or name.
        setOnClickListener(this);
    }

    /**
     * imageWH sets both the image size and the size requested from the loader; for example, 300
     * gives a 300x300 image. Exposure is reported even when binding is skipped, but reportExposure
     * returns early for a null item.
     */
    public void bind(CategoryItemVO item, int imageWH) {
        this.item = item;
        if (binding != null && item != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.goodsImg.getLayoutParams();//获取小图的布局参数
            params.height = imageWH;
            params.width = imageWH;

            // Only non-daily types remove the image's top margin and give the name a 6dp top
            // margin; daily-deals cards keep the margins from the layout.
            if (type != Type.DAILY_DEALS) {
                params.topMargin = 0;
                RelativeLayout.LayoutParams goodsNameParams = (RelativeLayout.LayoutParams) binding.goodsName.getLayoutParams();//获取商品名字的布局params
                goodsNameParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
            }

            ImageLoadHelper.loadWithDefaultQuality(binding.goodsImg, item.primaryPicUrl, imageWH, imageWH);

            String tagText = getTagText();
            if (!TextUtils.isEmpty(tagText)) {
                binding.tagLayout.setVisibility(VISIBLE);
                binding.saleTag.setText(tagText);
            } else {
                binding.tagLayout.setVisibility(GONE);
            }

            binding.goodsName.setText(item.name);

            String price = StringUtils2.formatPrice(item.primaryRetailPrice);
            // The price text is set only when formatting gives a non-empty string; otherwise the
            // text already in the view is left as is.
            if (!TextUtils.isEmpty(price)) {
                binding.price.setText(String.format(PriceLabelHelper.priceFormat, price));
            }

            if (!TextUtils.isEmpty(item.originPrice)) {
                binding.originPrice.setText(item.originPrice);
            } else {
                // The original price is cleared explicitly so an earlier value does not remain in
                // the view.
                binding.originPrice.setText("");
            }

            if (showGoodsTags) {
                CategoryGoodsItemHelper.bindGoodsTags(binding.goodsTags, item);
            }
        }

        reportExposure();
    }

    @Nullable
    private String getTagText() {
        if (item != null && item.discountTag != null) {
            StringBuilder stringBuilder = new StringBuilder();
            DiscountTagVO vo = item.discountTag;
            String title = vo.title;
            String text = vo.text;
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                return stringBuilder.append(title).append("\n").append(text).toString();
            }
        }
        return null;
    }

    /**
     * Each type sends a different numeric code and argument list. Daily deals cast the ids to int,
     * new deals send the module sequence and the item, and hot deals send the long id, module
     * sequence and item.extra.
     */
    private void reportExposure() {
        if (listener != null && item != null) {
            switch (type) {
                case DAILY_DEALS:
                    listener.onEventNotify("", null, sequence, 12, (int) item.id, (int) item.categoryId);
                    break;
                case NEW_DEALS:
                    listener.onEventNotify("", null, sequence, 20, moduleSequence, item);
                    break;
                case HOT_DEALS:
                    listener.onEventNotify("", null, sequence, 19, item.id, moduleSequence, item.extra);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads item without a null check; onClick calls it only after checking the item.
     */
    private void reportClick(View v) {
        if (listener != null) {
            switch (type) {
                case DAILY_DEALS:
                    listener.onEventNotify("", v, sequence, 10, (int) item.id, (int) item.categoryId);
                    break;
                case NEW_DEALS:
                    listener.onEventNotify("", v, sequence, 21, moduleSequence, item);
                    break;
                case HOT_DEALS:
                    listener.onEventNotify("", v, sequence, 17, item, moduleSequence);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before any item is bound do nothing.
        if (item != null) {
            reportClick(v);
            // A non-empty scheme URL takes priority; otherwise the detail page opens by item id.
            if (!TextUtils.isEmpty(item.schemeUrl)) {
                SchemeRouter.route(getContext(), item.schemeUrl);
            } else {
                GoodsDetailActivity.start(getContext(), item.id);
            }
        }
    }

    public void setShowGoodsTags(boolean showGoodsTags) {
        this.showGoodsTags = showGoodsTags;
    }

    /**
     * Receives the exposure reported in bind and each click, so it must be set before bind for the
     * exposure to be reported.
     */
    public void setListener(EventNotifier listener) {
        this.listener = listener;
    }

    public void setModuleSequence(int moduleSequence) {
        this.moduleSequence = moduleSequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
