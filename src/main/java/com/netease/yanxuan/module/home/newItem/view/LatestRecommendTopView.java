/*
 * Shows one recommended item as a card inflated into this FrameLayout: image, title, a
 * recommendation reason cut to one line, price, an optional original price, a corner tag, a promo
 * tag with buy button, and flash-sale progress. setData fills the views from a CategoryItemVO and
 * keeps it. A tap on the card or on the buy button both hand that item to the registered listener
 * with position 0.
 */
package com.netease.yanxuan.module.home.newItem.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.format.FormatUtil;
import app.util.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.common.yanxuan.view.yxwebview.cache.TextLayoutUtil;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newitem.NewItemInfoVO;
import com.netease.yanxuan.module.home.newrecommend.view.TextProgressView;
import app.home.widget.RoundRectDrawable;

public class LatestRecommendTopView extends FrameLayout implements View.OnClickListener {

    /**
     * Computed once when the class loads and shared by all instances for the card's rounded
     * corners.
     */
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    private Button buyButton;
    private YxTextView titleLintView;
    private YxTextView saleCountView;
    private YxTextView cornerTextView;
    private YxTextView mRetailPrice;
    private YxTextView promTagView;
    private StrikeThroughTextView mOriginPrice;
    private TextProgressView repertoryStateView;
    private YxTextView titleView;
    private View saleLayout;
    private View mPriceLayout;
    private SimpleDraweeView mImg;
    /**
     * The item from the last non-null setData call; clicks report this object.
     */
    private CategoryItemVO mCategoryItemVO;

    private OnItemClickListener onItemClickListener;

    public LatestRecommendTopView(Context context) {
        super(context);
        init(context);
    }

    public LatestRecommendTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LatestRecommendTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this view. All three
     * constructors call it.
     */
    private void init(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_latest_recomd_top, this);
        mImg = view.findViewById(R.id.img);
        // Radii RADIUS, RADIUS, 0, 0 round only two corners of the top area.
        view.findViewById(R.id.recomd_top_layout).setBackground(new RoundRectDrawable(RADIUS, RADIUS, 0, 0, ResourceUtil.getColor(R.color.latest_recomd_top_bg_color)));
        titleView = view.findViewById(R.id.latest_recomd_title);
        titleLintView = view.findViewById(R.id.latest_recomd_title_lint);
        promTagView = view.findViewById(R.id.prom_tag);
        mRetailPrice = view.findViewById(R.id.retail_price);
        mOriginPrice = view.findViewById(R.id.origin_price);
        repertoryStateView = view.findViewById(R.id.repertory_state);
        saleCountView = view.findViewById(R.id.sale_count);
        cornerTextView = view.findViewById(R.id.latest_recomd_tag);
        mPriceLayout = view.findViewById(R.id.price_layout);
        buyButton = view.findViewById(R.id.btn_latest_buy);
        saleLayout = view.findViewById(R.id.sale_layout);
        int padding = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
        // The buy button uses the same 4dp radius on all four corners.
        buyButton.setBackground(new RoundRectDrawable(padding, padding, padding, padding, ResourceUtil.getColor(R.color.ai_selector_title_tag_color)));
        view.setOnClickListener(this);
        buyButton.setOnClickListener(this);
    }

    public void setData(final CategoryItemVO data) {
        // Null input is ignored, and the views keep whatever a previous call set.
        if (data == null) {
            return;
        }
        mCategoryItemVO = data;
        // The corner tag, promo tag, buy button, original price and sale block are updated only
        // when freshItemInfo exists. Otherwise they keep their earlier state, even though
        // originPrice is read from data itself.
        NewItemInfoVO itemInfo = data.freshItemInfo;
        if (null != itemInfo) {
            setCornerText(itemInfo);
            if (!TextUtils.isEmpty(itemInfo.promTag)) {
                promTagView.setText(itemInfo.promTag);
                buyButton.setVisibility(View.VISIBLE);
            } else {
                buyButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.originPrice)) {
                mOriginPrice.setText(data.originPrice);
                mOriginPrice.setVisibility(View.VISIBLE);
            } else {
                mOriginPrice.setVisibility(View.GONE);
            }
            setPriceRect(itemInfo);
        }
        if (data.recommendReason != null && !data.recommendReason.isEmpty()) {
            // The width comes from the screen size rather than a measurement, so the one-line
            // ellipsis works before this view is laid out.
            titleLintView.setText(TextLayoutUtil.ellipsizeText(titleLintView, getLintTextViewWidth(), 1, data.recommendReason, ""));
            titleLintView.setVisibility(View.VISIBLE);
        } else {
            titleLintView.setVisibility(View.GONE);
        }
        titleView.setText(data.name);
        // The formatted price is placed into a string resource template rather than shown raw.
        String primaryRetailPrice = FormatUtil.formatPrice(data.primaryRetailPrice);
        mRetailPrice.setText(ResourceUtil.getString(R.string.gda_commodity_price_format, primaryRetailPrice));
        //设置图片大小
        final int picMinSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_128dp);
        ImageLoader.loadImage(mImg, data.primaryPicUrl, picMinSize, picMinSize);

        //最后一行被省略时隐藏销量
        saleCountView.post(new Runnable() {
            @Override
            public void run() {
                if (saleCountView.getLayout() != null) {
                    int count = saleCountView.getLayout().getEllipsisCount(saleCountView.getLineCount() - 1);
                    saleCountView.setVisibility(count > 0 ? GONE : VISIBLE);
                }
            }
        });
    }

    /**
     * Screen width minus the 128dp right area and four 10dp paddings. On a 1080px screen at
     * density 3, that is 1080 - 384 - 120 = 576px.
     */
    private int getLintTextViewWidth() {
        int padding = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        int rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_128dp);
        return ScreenUtil.getScreenWidth() - rightMargin - 4 * padding;
    }

    /**
     * With a flash sale, the sale block shows the total sold and a progress bar whose maximum is
     * totalSellVolume and whose value is sellVolume. The buy button then moves down to 26dp;
     * without a flash sale it sits at 6.5dp. The cast needs the button's parent to be a
     * RelativeLayout.
     */
    private void setPriceRect(NewItemInfoVO itemInfo) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buyButton.getLayoutParams();
        float top;
        if (itemInfo.flashSale != null) {
            saleLayout.setVisibility(VISIBLE);
            saleCountView.setText(ResourceUtil.getString(R.string.sale_count, itemInfo.flashSale.totalSellVolume));
            repertoryStateView.setMax(itemInfo.flashSale.totalSellVolume);
            repertoryStateView.setState(ResourceUtil.getString(R.string.sale_surplus_count, itemInfo.flashSale.sellVolume), itemInfo.flashSale.sellVolume);
            top = 26f;
        } else {
            saleLayout.setVisibility(GONE);
            top = 6.5f;
        }
        layoutParams.topMargin = ContextUtil.INSTANCE.dip2px(top);
    }

    /**
     * Radii RADIUS, 0, 0, RADIUS round two opposite-side corners of the red tag.
     */
    private void setCornerText(NewItemInfoVO itemInfo) {
        if (!TextUtils.isEmpty(itemInfo.cornerText)) {
            cornerTextView.setVisibility(VISIBLE);
            cornerTextView.setText(itemInfo.cornerText);
            cornerTextView.setBackground(new RoundRectDrawable(RADIUS, 0, 0, RADIUS, ResourceUtil.getColor(R.color.suggest_red)));
        } else {
            cornerTextView.setVisibility(GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Position is always 0 because this view shows a single item.
     */
    @Override
    public void onClick(View v) {
        onItemClickListener.onItemClick(mCategoryItemVO, 0);
    }

    public interface OnItemClickListener {
        void onItemClick(CategoryItemVO data, int position);
    }
}
