/*
 * Inflates a product card whose square image and width are a third of the screen, fills it from a
 * CategoryItemVO and reports clicks to a listener. The constructors run initView once to size the
 * views and make the card its own click listener. bindData then fills the views and keeps the
 * item. onClick first reports the click to ClickHookAspect through a join point built from the
 * static part made in the class initializer, then passes the stored item and position to the
 * listener, so setOnItemClickListener must be called before the first click.
 */
package com.netease.yanxuan.module.home.newItem.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import text.StringUtils2;

import ui.image.ImageLoadHelper;

import app.home.widget.RoundRectDrawable;

import app.goods.price.PriceLabelHelper;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class LatestRecommendView extends FrameLayout implements View.OnClickListener {

    // Static part of the onClick join point used by the click-tracking aspect
    public static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Runs when the class loads, so onClickStaticPart is set before any instance can build a
        // join point in onClick.
        initJoinPoints();
    }

    /**
     * Worked example: a 1080px screen with a 10px spacing gives (1080 - 60) / 3 = 340px; integer
     * division drops any remainder, and the value is fixed once at class load.
     */
    public static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 6) / 3;
    /**
     * Used for all four corners of the placeholder background.
     */
    public static final float CORNER_RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    public SimpleDraweeView imageView;
    public YxTextView nameView;
    public YxTextView retailPriceView;
    public StrikeThroughTextView originPriceView;
    public GoodsTagView tagView;
    public SimpleDraweeView promLogoView;
    public View placeholderView;

    /**
     * Only the (Context, int) constructor sets this; the other constructors leave it 0, and it is
     * passed back unchanged in onItemClick.
     */
    public int position;
    /**
     * Stays null until bindData receives a non-null entity.
     */
    public CategoryItemVO item;

    public OnItemClickListener itemClickListener;

    public LatestRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatestRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Delegating with null attrs means initView has already run by the time the position is
     * stored.
     */
    public LatestRecommendView(Context context, int itemPosition) {
        this(context, null);
        this.position = itemPosition;
    }

    public final void initView() {
        // Inflating with this as the parent attaches the layout to this FrameLayout and returns
        // this view, so root is the card itself.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_latest_recomd, this);
        imageView = root.findViewById(R.id.recomd_img);

        placeholderView = root.findViewById(R.id.placeholder_view);
        // The layout params are edited in place before the first layout pass, making the
        // placeholder the same square as the image.
        ViewGroup.LayoutParams placeLayoutParams = placeholderView.getLayoutParams();
        placeLayoutParams.width = ITEM_WIDTH;
        placeLayoutParams.height = ITEM_WIDTH;

        placeholderView.setBackground(new RoundRectDrawable(CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, ResourceUtil.getColor(R.color.gray_f4)));

        // The cast needs the root_view element to sit directly in this FrameLayout; only its width
        // is fixed, and the height comes from the layout.
        LayoutParams rootLayoutParams = (LayoutParams) root.findViewById(R.id.root_view).getLayoutParams();
        rootLayoutParams.width = ITEM_WIDTH;

        nameView = root.findViewById(R.id.recomd_name);
        retailPriceView = root.findViewById(R.id.recomd_retail_price);
        originPriceView = root.findViewById(R.id.recomd_origin_price);
        tagView = root.findViewById(R.id.sale_tag);
        promLogoView = root.findViewById(R.id.prom_logo);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ITEM_WIDTH;
        layoutParams.height = ITEM_WIDTH;

        // Because root is this view, the whole card takes the click.
        root.setOnClickListener(this);
    }

    /**
     * A null entity leaves the previous content and item untouched.
     */
    public void bindData(CategoryItemVO entity){
        if (entity != null) {
            this.item = entity;
            nameView.setText(item.name);
            // The price is first formatted by StringUtils2 and then placed into the price format
            // string.
            retailPriceView.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, StringUtils2.formatPrice(item.primaryRetailPrice)));
            originPriceView.setText(item.originPrice);
            ImageLoadHelper.loadWithDefaultQuality(imageView, item.primaryPicUrl, ITEM_WIDTH, ITEM_WIDTH);
            CategoryGoodsItemHelper.bindGoodsTags(tagView ,item);

            // 大促logo
            BigPromLogoVO promLogo = item.promLogo;
            // The else branch hides the logo, so rebinding an item without a logo clears one shown
            // earlier.
            if (promLogo != null && !TextUtils.isEmpty(promLogo.logoUrl)) {
                promLogoView.setVisibility(View.VISIBLE);
                PriceLabelHelper.loadDefaultLogo(promLogoView, item.promLogo);
            } else {
                promLogoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The aspect gets this view as both caller and target and v as the argument, and it
            // runs before the listener.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            itemClickListener.onItemClick(item, position);
        } catch (Throwable throwable) {
            // Rethrows any Throwable, checked ones included, as it is, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("LatestRecommendView.java", LatestRecommendView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newItem.view.LatestRecommendView",
                        "android.view.View", "v", "", "void"), 116);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown; the RuntimeException return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnItemClickListener {

        void onItemClick(CategoryItemVO item, int position);
    }
}
