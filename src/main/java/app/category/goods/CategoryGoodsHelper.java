/*
 * Binds a CategoryItemVO into a goods item view: picture, name, comment line, prices, a promotion
 * or plain description area, tags, promotion logo, gift and bonus tags, click handling and an
 * add-to-cart button. The bindGoodsView variants call bindGoodsInfo and then bindItemClick.
 * bindGoodsInfo hands the description area to bindPromotion. bindPromotion picks a free tag,
 * banner style 0 or style 1, or plain text. Both banner styles fill a PromBannerStyle and pass it
 * to bindPromBanner. All views are found by fixed ids, and most lookups are dereferenced without a
 * null check, so the container layout must hold them. Shared sizes are static and set once when
 * the class loads.
 */
package app.category.goods;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.collector.allcover.CoverParams;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clipsinglelinelayout.ClipSingleLineLayout;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.BigPromBannerVO;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.commoditylist.AddToShoppingcartUtil;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.animation.model.GoodsAnimInfo;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.talnolor.statistics.StatisticsUtil;

import app.util3.DimenConstants;
import app.util3.ResourceUtil;
import app.goods.animation.AnimInfoBuilder;
import collector.view.ViewTags;
import core.image.ImageLoader;
import core.image.PooledImageRequest;
import util.collection.CollectionUtils2;
import app.util3.format.StringUtils2;
import app.util3.text.TextStyleHelper;
import events.ItemClickListener;
import events.EventNotifier;
import router.SchemeRouter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品view的配置类
 */

public class CategoryGoodsHelper {

    /**
     * Maps ItemTagVO type codes 101 to 108 to tag background drawables for bindItemTags. Any type
     * not listed here falls back to the yellow background passed as the default to get().
     */
    public static final SparseIntArray tagBackgroundByType = new SparseIntArray() {{
        put(101, R.drawable.shape_category_goods_tag_yellow_bg);
        put(102, R.drawable.shape_category_goods_tag_pink_bg);
        put(103, R.drawable.shape_category_goods_tag_pink_bg);
        put(104, R.drawable.shape_category_goods_tag_pink_bg);
        put(105, R.drawable.shape_category_goods_tag_light_golden);
        put(106, R.drawable.shape_category_goods_tag_yellow_bg);
        put(107, R.drawable.shape_category_goods_tag_pink_bg);
        put(108, R.drawable.shape_category_goods_tag_light_gray);
    }};

    /**
     * One static helper shared by every call; bindPromBanner and bindFreeTag both style the
     * description text through it.
     */
    public static final TextStyleHelper bannerStyleHelper = new TextStyleHelper();
    /**
     * Spacing between tags in bindItemTags and bindCouponTags. tagPaddingHorizontal below is
     * passed as both padding arguments in bindCouponTags.
     */
    public static final int marginSmall = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
    public static final int tagPaddingHorizontal = ResourceUtil.getDimensionPixelSize2(R.dimen.category_goods_tag_padding_left_right);

    /**
     * These three are assigned in the static block at the end of the class. Java runs that block
     * after the field initializers above and before any method here can run. Only setDescDrawable
     * reads them.
     */
    public static final int promIconSize;
    public static final int requestImageSize;
    public static final float lineWidth;


    /**
     * Returns exactly what buildImageUrl returns. The click handler passes the same primaryPicUrl
     * and requestImageSize that bindGoodsInfo loaded, so the animation info refers to the same URL
     * as the shown image.
     */
    public static String buildPicUrl(String imageUrl, int size) {
        return buildImageUrl(imageUrl, size);
    }

    /**
     * Forwards to openGoodsDetail, which starts GoodsDetailActivity for itemId.
     */
    public static void startGoodsDetail(Context context, long itemId, GoodsAnimInfo animInfo) {
        CategoryGoodsHelper.openGoodsDetail(context, itemId, animInfo);
    }


    /**
     * Renders a banner from a filled PromBannerStyle. If the style or its bannerVo is null, it
     * returns before touching any view. The title row appears only when both promoTitle and
     * promoSubTitle are non-empty. Otherwise the row is hidden. In both cases the description
     * background and text are restyled, so a reused view never keeps an earlier item's colors
     * there.
     */
    public static void bindPromBanner(@NonNull View containerView, PromBannerStyle style) {
        if (style == null || style.bannerVo == null) {
            return;
        }
        TextView descTextView = (TextView) containerView.findViewById(R.id.tv_category_goods_desc);
        SimpleDraweeView descImageView = (SimpleDraweeView) containerView.findViewById(R.id.sd_category_goods_desc);

        RelativeLayout titleBg = (RelativeLayout) containerView.findViewById(R.id.banner_title);
        SimpleDraweeView titleIcon = (SimpleDraweeView) containerView.findViewById(R.id.sd_prom_title_icon);
        TextView titleTextView = (TextView) containerView.findViewById(R.id.tv_prom_title);
        TextView subtitleTextView = (TextView) containerView.findViewById(R.id.tv_prom_subtitle);
        TextView since = (TextView) containerView.findViewById(R.id.tv_prom_since);

        if (!TextUtils.isEmpty(style.bannerVo.promoTitle) && !TextUtils.isEmpty(style.bannerVo.promoSubTitle)) {
            setBannerTitleVisible(containerView, true);
            descTextView.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), 0);

            // style.text carries the banner's iconUrl, as both callers set it. The icon is loaded
            // as a 9dp square and is hidden when the URL is empty.
            if (!TextUtils.isEmpty(style.text)) {
                titleIcon.setVisibility(View.VISIBLE);
                int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp);
                ImageLoader.loadImage(titleIcon, style.text, size, size);
            } else {
                titleIcon.setVisibility(View.GONE);
            }

            titleTextView.setTextColor(style.titleColor);
            // defaultSize is already in pixels, hence COMPLEX_UNIT_PX rather than sp.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.defaultSize);
            titleTextView.setText(style.bannerVo.promoTitle);
            titleTextView.setTypeface(style.typeface);

            // If the subtitle contains the localized text_since string, the separate "since" view
            // is shown in the title color. The subtitle view then gets only the text before that
            // string.
            String sinceText = ResourceUtil.getString3(R.string.text_since);
            boolean isWithSince = style.bannerVo.promoSubTitle != null && style.bannerVo.promoSubTitle.contains(sinceText);
            since.setVisibility(isWithSince ? View.VISIBLE : View.GONE);
            since.setTextColor(style.titleColor);

            String displayTitle = style.bannerVo.promoSubTitle;
            if (isWithSince) {
                // lastIndexOf cuts at the final occurrence and drops everything from there on. A
                // subtitle of the form A + since + B shows just A, with the since view visible.
                int sinceIndex = displayTitle.lastIndexOf(sinceText);
                displayTitle = displayTitle.substring(0, sinceIndex);
            }
            subtitleTextView.setText(displayTitle);
            subtitleTextView.setTextColor(style.titleColor);

            // SRC_ATOP paints the color only where the existing background has pixels, so the
            // drawable's shape is kept and only recolored.
            titleBg.getBackground().setColorFilter(style.noticeTitleBgColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            setBannerTitleVisible(containerView, false);
        }

        //desc的背景
        setDescDrawable(descImageView, new ColorDrawable(style.noticeBannerBgColor));
        descTextView.setTextColor(style.titleColor);
        // The description text takes bannerVo.content, the style's size and a 9dp value through
        // the shared bannerStyleHelper.
        CategoryGoodsHelper.bannerStyleHelper.setTextStyle(descTextView, style.bannerVo.content, style.size, ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp), null);
    }

    /**
     * Builds the style for styleType 0 banners. The style's icon comes from iconUrl.
     */
    public static void bindNormalPromBanner(@NonNull View containerView, BigPromBannerVO bigPromBanner) {
        PromBannerStyle promBannerStyle = new PromBannerStyle();
        promBannerStyle.bannerVo = bigPromBanner;
        promBannerStyle.text = bigPromBanner.iconUrl;
        // timeType 0 uses BannerStyleDefaults and timeType 1 uses BannerStyles. Any other value
        // leaves those style fields as a new PromBannerStyle has them before it is passed on.
        switch (bigPromBanner.timeType) {
            case 0:
                promBannerStyle.defaultSize = BannerStyleDefaults.textSize;
                promBannerStyle.noticeTitleBgColor = BannerStyleDefaults.releaseTitleBgColor;
                promBannerStyle.noticeBannerBgColor = BannerStyleDefaults.releaseBannerBgColor;
                promBannerStyle.titleColor = BannerStyleDefaults.textColor;
                promBannerStyle.typeface = BannerStyleDefaults.typeface;
                break;
            case 1:
                promBannerStyle.defaultSize = BannerStyles.normalNoticeTextSize;
                promBannerStyle.noticeTitleBgColor = BannerStyles.noticeTitleBgColor;
                promBannerStyle.noticeBannerBgColor = BannerStyles.noticeBannerBgColor;
                promBannerStyle.titleColor = BannerStyles.grayTextColor;
                promBannerStyle.typeface = BannerStyles.defaultTypeface;
                break;
        }

        bindPromBanner(containerView, promBannerStyle);
    }


    /**
     * Shows simpleDesc as plain text: 5dp left and 2dp right padding, 12dp text, and the
     * not-in-promotion color and background. It sets no visibility; bindPromotion has already made
     * the area visible because simpleDesc is non-empty.
     */
    public static void bindDescNotInPromotion(CategoryItemVO vo, View containerView) {
        //非促销中的简单描述
        TextView descTextView = (TextView) containerView.findViewById(R.id.tv_category_goods_desc);
        SimpleDraweeView descImageView = (SimpleDraweeView) containerView.findViewById(R.id.sd_category_goods_desc);
        descTextView.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp), 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), 0);
        descTextView.setText(vo.simpleDesc);
        descTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp));
        descTextView.setTextColor(ResourceUtil.getColor3(R.color.tag_text_not_in_promotion));
        setDescBackground(descImageView, R.drawable.shape_goods_view_desc_bg_not_in_promotion);
    }

    /**
     * Used when promBanner.firstOrderType is 1. It shows the title row with free_tag_layout and
     * hides sale_tag_layout. bindPromotion sets the opposite pair on its other path, so a reused
     * view always gets both set. The colors come from the sale release styles whatever the
     * timeType is.
     */
    public static void bindFreeTag(View containerView, BigPromBannerVO bigPromBanner) {
        CategoryGoodsHelper.setBannerTitleVisible(containerView, true);
        containerView.findViewById(R.id.free_tag_layout).setVisibility(View.VISIBLE);
        containerView.findViewById(R.id.sale_tag_layout).setVisibility(View.GONE);
        TextView saleTagTextView = (TextView) containerView.findViewById(R.id.sale_tag_value);
        SimpleDraweeView descImageView = (SimpleDraweeView) containerView.findViewById(R.id.sd_category_goods_desc);
        TextView descTextView = (TextView) containerView.findViewById(R.id.tv_category_goods_desc);

        // firstOrderTitle goes into sale_tag_value, a view found on the container, not inside
        // sale_tag_layout specifically.
        saleTagTextView.setText(bigPromBanner.firstOrderTitle);
        containerView.findViewById(R.id.banner_title).getBackground().setColorFilter(PromBannerStyle.SaleStyles.SaleReleaseStyles.saleReleaseTitleBg, PorterDuff.Mode.SRC_ATOP);
        CategoryGoodsHelper.setDescDrawable(descImageView, new ColorDrawable(PromBannerStyle.SaleStyles.SaleReleaseStyles.saleReleaseBannerBg));

        descTextView.setTextColor(PromBannerStyle.SaleStyles.saleTitleColor);
        CategoryGoodsHelper.bannerStyleHelper.setTextStyle(descTextView, bigPromBanner.content, BannerStyleDefaults.textSize, ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp), null);
    }


    /**
     * Requests a square size × size thumbnail URL from UrlGenerator. bindGoodsInfo and buildPicUrl
     * both go through here.
     */
    public static String buildImageUrl(String url, int size) {
        return UrlGenerator.buildXThumbnailUrl(url, size, size, 75);
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space in its parent's layout. bindGoodsInfo
     * sets the container back to VISIBLE when it binds again.
     */
    public static void hideGoodsInfo(View containerView) {
        if (containerView == null) return;

        setDescVisibility(containerView, false);
        containerView.findViewById(R.id.ll_category_goods_tag_container).setVisibility(View.GONE);
        containerView.setVisibility(View.INVISIBLE);
    }

    /**
     * 打开商品详情
     */
    public static void openGoodsDetail(Context context, long itemId, GoodsAnimInfo animInfo) {
        GoodsDetailActivity.start(context, itemId);
    }


    /**
     * Used for styleType 1 banners. If the banner is not valid, the title row is hidden and
     * simpleDesc is shown with the in-promotion-without-activity color and the in-promotion
     * background. A valid banner gets the sale styles instead, with saleTitleColor as its title
     * color for every timeType.
     */
    public static void bindPromBannerStyleTwo(@NonNull View containerView, CategoryItemVO vo, BigPromBannerVO bigPromBanner) {

        TextView descTextView = (TextView) containerView.findViewById(R.id.tv_category_goods_desc);
        SimpleDraweeView descImageView = (SimpleDraweeView) containerView.findViewById(R.id.sd_category_goods_desc);

        if (!bigPromBanner.valid) {
            setBannerTitleVisible(containerView, false);
            descTextView.setText(vo.simpleDesc);
            descTextView.setTextColor(ResourceUtil.getColor3(R.color.tag_text_in_promotion_without_activity));
            descTextView.setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp), 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), 0);
            descTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp));
            setDescBackground(descImageView, R.drawable.shape_goods_view_desc_bg_in_promotion);
        } else {
            PromBannerStyle promBannerStyle = new PromBannerStyle();
            promBannerStyle.bannerVo = bigPromBanner;
            promBannerStyle.text = bigPromBanner.iconUrl;
            promBannerStyle.titleColor = PromBannerStyle.SaleStyles.saleTitleColor;

            // timeType 0 selects the sale release styles and 1 the sale notice styles. Other
            // values leave those fields unset before bindPromBanner runs.
            switch (bigPromBanner.timeType) {
                case 0:
                    promBannerStyle.defaultSize = PromBannerStyle.SaleStyles.SaleReleaseStyles.saleReleaseSize;
                    promBannerStyle.noticeTitleBgColor = PromBannerStyle.SaleStyles.SaleReleaseStyles.saleReleaseTitleBg;
                    promBannerStyle.noticeBannerBgColor = PromBannerStyle.SaleStyles.SaleReleaseStyles.saleReleaseBannerBg;
                    promBannerStyle.typeface = PromBannerStyle.SaleStyles.SaleReleaseStyles.saleReleaseTypeface;
                    break;
                case 1:
                    promBannerStyle.defaultSize = PromBannerStyle.SaleStyles.SaleNoticeStyles.saleNoticeSize;
                    promBannerStyle.noticeTitleBgColor = PromBannerStyle.SaleStyles.SaleNoticeStyles.saleNoticeTitleBg;
                    promBannerStyle.noticeBannerBgColor = PromBannerStyle.SaleStyles.SaleNoticeStyles.saleNoticeBannerBg;
                    promBannerStyle.typeface = PromBannerStyle.SaleStyles.SaleNoticeStyles.saleNoticeTypeface;
                    break;
            }
            bindPromBanner(containerView, promBannerStyle);
        }

    }

    /**
     * Resolves a drawable resource and sends it through setDescDrawable. Every description
     * background in this class takes that one path, whether it comes from a resource here or is a
     * ColorDrawable from a banner style.
     */
    public static void setDescBackground(SimpleDraweeView simpleDraweeView, @DrawableRes int resId) {
        setDescDrawable(simpleDraweeView, ResourceUtil.getDrawable2(resId));
    }


    public static void setDescDrawable(SimpleDraweeView simpleDraweeView, Drawable background) {
        // Passes a null image URL with the given drawable, the static requestImageSize and
        // promIconSize, and lineWidth for two of the float arguments.
        ImageLoader.loadWithPlaceholdersRaw(simpleDraweeView, null, requestImageSize, promIconSize, 0f, 0f, lineWidth, lineWidth, background, null, null);
    }

    /**
     * Checks the lookup for null, so containers without banner_title are skipped rather than
     * failing.
     */
    public static void setBannerTitleVisible(View containerView, boolean visible) {
        View view = containerView.findViewById(R.id.banner_title);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the text and background space reserved, so hiding the description does not
     * shift the views around it.
     */
    public static void setDescVisibility(View containerView, boolean visible) {
        containerView.findViewById(R.id.tv_category_goods_desc).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        containerView.findViewById(R.id.sd_category_goods_desc).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Decides what the description area shows. It hides the area first; if simpleDescClose is set,
     * it returns with the area still hidden. A promBanner wins when the layout has a banner_title.
     * Otherwise a non-empty simpleDesc is shown as plain text.
     */
    public static void bindPromotion(@NonNull View containerView, @NonNull CategoryItemVO vo) {
        RelativeLayout titleBg = (RelativeLayout) containerView.findViewById(R.id.banner_title);

        // Hiding before any early return stops a recycled view from keeping the previous item's
        // description.
        setDescVisibility(containerView, false);
        if (vo.simpleDescClose) {
            return;
        }

        //大促标的优先级最高，返回了第一种样式不判断第二种
        if (vo.promBanner != null && titleBg != null) {
            setDescVisibility(containerView, true);

            if (vo.promBanner.firstOrderType == 1) {
                bindFreeTag(containerView, vo.promBanner);
            } else {
                containerView.findViewById(R.id.sale_tag_layout).setVisibility(View.VISIBLE);
                containerView.findViewById(R.id.free_tag_layout).setVisibility(View.GONE);

                // A styleType other than 0 or 1 leaves the area visible with only the layout
                // toggles above applied and no banner bound.
                switch (vo.promBanner.styleType) {
                    case 0:
                        bindNormalPromBanner(containerView, vo.promBanner);
                        break;
                    case 1:
                        bindPromBannerStyleTwo(containerView, vo, vo.promBanner);
                        break;
                }
            }
        } else {
            //一般素材
            boolean isEmpty = TextUtils.isEmpty(vo.simpleDesc);
            // An empty simpleDesc hides the area and skips the text binding.
            setDescVisibility(containerView, !isEmpty);
            setBannerTitleVisible(containerView, false);

            if (!isEmpty) {
                bindDescNotInPromotion(vo, containerView);
            }

        }
    }

    /**
     * Shows the promotion logo in place of the extra-info text when the item has a logo with a
     * non-empty URL and the layout provides promLogo. Otherwise the logo is hidden if present, and
     * the text falls back to place or specification.
     */
    public static void bindPromLogo(@NonNull TextView view, SimpleDraweeView promLogo, @NonNull CategoryItemVO ret) {
        BigPromLogoVO promLogoVO = ret.promLogo;
        if (promLogoVO == null || TextUtils.isEmpty(promLogoVO.logoUrl) || promLogo == null) {
            if (promLogo != null) {
                promLogo.setVisibility(View.GONE);
            }
            bindPlaceOrSpecification(view, ret);
        } else {
            view.setVisibility(View.GONE);
            promLogo.setVisibility(View.VISIBLE);
            // The pooled request is obtained, prepared and then loaded, in that order.
            PooledImageRequest request = PooledImageRequest.obtain(promLogo, promLogoVO.logoUrl);
            request.prepare();
            request.load();

            ViewGroup.LayoutParams layoutParams = promLogo.getLayoutParams();
            // The width keeps the logo's aspect ratio at the fixed category_goods_logo_h height. A
            // 300 × 100 logo with a 16px height gets 300/100 × 16 = 48px. The height in the layout
            // params is left as the layout set it. If either dimension is zero or negative, the
            // layout width is kept.
            if (promLogoVO.width > 0 && promLogoVO.height > 0 && layoutParams != null) {
                int height = ResourceUtil.getDimensionPixelSize2(R.dimen.category_goods_logo_h);
                layoutParams.width = (int) (((float) promLogoVO.width) / promLogoVO.height * height);
                promLogo.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * productPlace takes priority over specification. When both are empty, the view is GONE.
     */
    public static void bindPlaceOrSpecification(@NonNull TextView view, @NonNull CategoryItemVO vo) {
        if (!TextUtils.isEmpty(vo.productPlace)) {
            view.setVisibility(View.VISIBLE);
            view.setText(vo.productPlace);
        } else if (!TextUtils.isEmpty(vo.specification)) {
            view.setVisibility(View.VISIBLE);
            view.setText(vo.specification);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Binds item tags as TextViews, reusing the container's existing TextView children in order.
     * Children that are not TextViews are skipped. New tag views are inflated once the existing
     * children run out, and leftover old children are hidden. A null container does nothing; a
     * null context or item, or an empty tag list, clears all children.
     */
    public static void bindItemTags(Context context, ClipSingleLineLayout container, CategoryItemVO item) {
        if (container == null) {
            return;
        }
        if (context == null || item == null || CollectionUtils2.isCollectionEmpty(item.itemTagList)) {
            container.removeAllViews();
            return;
        }
        container.clearHiddenViews();
        container.setIsKeepOne(true);
        container.setMargin(marginSmall);
        LayoutInflater inflater = LayoutInflater.from(context);
        int childIndex = 0;
        int count = container.getChildCount();
        // Trace with children [TextView, ImageView, TextView] and three tags: tag 0 takes child 0,
        // tag 1 skips child 1 and takes child 2, and tag 2 finds childIndex equal to count and
        // inflates a new view.
        for (int dataIndex = 0; dataIndex < item.itemTagList.size(); dataIndex++) {
            ItemTagVO data = item.itemTagList.get(dataIndex);
            // A null entry becomes an empty ItemTagVO, so it still takes a slot instead of
            // failing.
            if (data == null) {
                data = new ItemTagVO();
            }

            TextView childView = null;
            if (childIndex < count) {
                // The update clause runs only when a child is skipped. On a match, childIndex is
                // advanced by hand before break, so the next tag resumes after the matched child.
                for (; childIndex < count; childIndex++, childView = null) {
                    if (container.getChildAt(childIndex) instanceof TextView) {
                        childView = (TextView) container.getChildAt(childIndex);
                        childIndex++;
                        break;
                    }
                }
            }

            if (childView == null) {
                childView = (TextView) inflater.inflate(R.layout.view_goods_tag, container, false);
                container.addView(childView);
            }

            childView.setVisibility(View.VISIBLE);
            childView.setText(data.getName());
            childView.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.white));
            // setVisibility(VISIBLE) above undoes the GONE that an earlier bind may have set on a
            // reused child.
            childView.setBackgroundResource(tagBackgroundByType.get(data.getType(), R.drawable.shape_category_goods_tag_yellow_bg));
        }

        // Hides only the original children not reused in this pass. Views appended in this call
        // sit at or beyond count, so they stay visible.
        for (; childIndex < count; childIndex++) {
            View child = container.getChildAt(childIndex);
            if (child != null) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills every field of the goods card and calls bindPromotion, bindPromLogo and bindCouponTags
     * for their parts. The container becomes VISIBLE, undoing hideGoodsInfo. A null item or
     * container makes this return without changes.
     */
    public static void bindGoodsInfo(View containerView, CategoryItemVO categoryItemVO, int requestImageSize, float cornerRadius) {
        if (categoryItemVO == null || containerView == null) return;

        SimpleDraweeView imgGoodsSdv = (SimpleDraweeView) containerView.findViewById(R.id.img_goods);
        TextView goodsNameTv = (TextView) containerView.findViewById(R.id.tv_goods_name);
        TextView commentRateTv = (TextView) containerView.findViewById(R.id.tv_cmt);
        // 商品售价
        TextView priceTv = (TextView) containerView.findViewById(R.id.tv_goods_price);
        TextView highlightTv = (TextView) containerView.findViewById(R.id.tv_category_goods_high_light);
        TextView extraInfoTv = (TextView) containerView.findViewById(R.id.tv_category_goods_extra_info);
        // 商品原价
        TextView originPriceTv = (TextView) containerView.findViewById(R.id.tv_origin_good_price);
        // 赠品 Tag
        TextView giftText = (TextView) containerView.findViewById(R.id.tv_gift);
        // 满减满赠 Tag
        TextView bonusText = (TextView) containerView.findViewById(R.id.tv_bonus_tag);
        SimpleDraweeView giftSdv = (SimpleDraweeView) containerView.findViewById(R.id.sdv_gift);
        GoodsTagView ll_category_tag_container = (GoodsTagView) containerView.findViewById(R.id.ll_category_goods_tag_container);

        // The picture URL is built at requestImageSize. Only two corners get cornerRadius, with 0
        // for the other two, and the transparent watermark drawable is passed along.
        ImageLoader.loadWithCornersLegacy(imgGoodsSdv, buildImageUrl(categoryItemVO.primaryPicUrl, requestImageSize), requestImageSize, requestImageSize,
                cornerRadius, cornerRadius, 0, 0, ResourceUtil.getDrawable2(com.qiyukf.unicorn.R.mipmap.all_water_mark_transparent_ic));

        goodsNameTv.setText(categoryItemVO.name);

        if (commentRateTv != null) {
            // Empty parts become null and filterNotNull drops them before the join with " | ".
            // Both present gives "A | B", one present gives just that one, and none gives an empty
            // string, which hides the view.
            String commentRateText = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{
                    !TextUtils.isEmpty(categoryItemVO.cmtCountStr) ? categoryItemVO.cmtCountStr : null,
                    !TextUtils.isEmpty(categoryItemVO.goodCmtRateStr) ? categoryItemVO.goodCmtRateStr : null}),
                    " | ", "", "", -1, "", null);

            commentRateTv.setText(commentRateText);
            commentRateTv.setVisibility(TextUtils.isEmpty(commentRateText) ? View.GONE : View.VISIBLE);
        }

        priceTv.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, StringUtils2.formatPrice(categoryItemVO.primaryRetailPrice)));

        bindPromotion(containerView, categoryItemVO);

        if (TextUtils.isEmpty(categoryItemVO.highLightWord)) {
            highlightTv.setVisibility(View.GONE);
        } else {
            highlightTv.setVisibility(View.VISIBLE);
            highlightTv.setText(categoryItemVO.highLightWord);
        }
        // bindCouponTags later sets this view's final visibility, and it also counts couponTag.
        ll_category_tag_container.setVisibility(CollectionUtils2.isCollectionEmpty(categoryItemVO.itemTagList) ? View.GONE : View.VISIBLE);

        // INVISIBLE keeps the original-price slot's space when there is no original price.
        if (TextUtils.isEmpty(categoryItemVO.originPrice)) {
            originPriceTv.setVisibility(View.INVISIBLE);
        } else {
            originPriceTv.setVisibility(View.VISIBLE);
            originPriceTv.setText(categoryItemVO.originPrice);
        }

        SimpleDraweeView promLogo = (SimpleDraweeView) containerView.findViewById(R.id.sdv_prom_logo);
        CategoryGoodsHelper.bindPromLogo(extraInfoTv, promLogo, categoryItemVO);
        CategoryGoodsHelper.bindCouponTags(ll_category_tag_container, categoryItemVO);
        containerView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(categoryItemVO.presentUrl)) {
            giftText.setVisibility(View.GONE);
            giftSdv.setVisibility(View.GONE);
        } else {
            giftText.setVisibility(View.VISIBLE);
            giftSdv.setVisibility(View.VISIBLE);
            int presentSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp);
            ImageLoader.loadThumbnail(giftSdv, categoryItemVO.presentUrl, presentSize, presentSize);
        }

        if (TextUtils.isEmpty(categoryItemVO.promDesc)) {
            bonusText.setVisibility(View.GONE);
        } else {
            bonusText.setVisibility(View.VISIBLE);
            @DrawableRes int bgRes = R.drawable.bg_goods_bonus_tag;
            @ColorRes int textColor = com.qiyukf.unicorn.R.color.yx_red;
            // The notice look is used only when the banner has styleType 1 and timeType 1, the
            // same case that bindPromBannerStyleTwo styles with the sale notice colors. Every
            // other item gets the default red tag.
            if (categoryItemVO.promBanner != null && categoryItemVO.promBanner.styleType == 1 && categoryItemVO.promBanner.timeType == 1) {
                bgRes = R.drawable.bg_goods_bonus_notice_tag;
                textColor = R.color.list_banner_sale_notice_banner_bg;
            }
            bonusText.setTextColor(ResourceUtil.getColor3(textColor));
            bonusText.setBackground(ResourceUtil.getDrawable2(bgRes));
            bonusText.setText(categoryItemVO.promDesc);
        }
    }

    /**
     * Binds with the replace flag set to false.
     */
    public static void bindGoodsView(View containerView, CategoryItemVO categoryItemVO, int requestImageSize, Context context, EventNotifier iel, View view, int position, long categoryId, int sequen, String itemName) {
        bindGoodsViewWithFlag(containerView, categoryItemVO, requestImageSize, context, iel, view, position, categoryId, sequen, itemName, false);
    }

    public static void bindGoodsViewWithFlag(View containerView, CategoryItemVO categoryItemVO, int requestImageSize, Context context, EventNotifier iel, View view, int position, long categoryId, int sequen, String itemName, boolean replace) {
        // Uses a fixed 2dp image corner radius, and binds the click with no ItemClickListener and
        // the cart flag off.
        bindGoodsInfo(containerView, categoryItemVO, requestImageSize, DimenConstants.size2dp);
        View imageView = containerView.findViewById(R.id.img_goods);
        bindItemClick(containerView, categoryItemVO, requestImageSize, context, iel, view, imageView, position, categoryId, sequen, itemName, replace, null, false);
    }

    /**
     * 绑定商品点击回调
     *
     * @param containerView        商品Item容器view
     * @param categoryItemVO       商品数据
     * @param reqSize              图片获取尺寸
     * @param context              用以启动详情
     * @param iel                  外面绑定点击事件使用
     * @param xnIdentify           点击事件回调中传出的view
     * @param id                   点击事件回调中传出的位置
     * @param treeId               统计使用的一级类目id
     * @param skuId                统计使用的商品序号
     * @param goodsName            统计使用的二级类目名
     * @param itemClickListener    商品点击回调
     * @param AddToShoppingCartBtn 传给itemClickListener的标记
     * @param imgRadius            商品图片圆角
     */
    public static void bindGoodsViewWithCallback(View containerView, CategoryItemVO categoryItemVO, int reqSize, Context context, EventNotifier iel,
                                                 View xnIdentify, int id, long treeId, int skuId, String goodsName, boolean replace, ItemClickListener itemClickListener,
                                                 boolean AddToShoppingCartBtn, float imgRadius) {
        // Differs from bindGoodsViewWithFlag only in passing the caller's corner radius, listener
        // and cart flag through.
        bindGoodsInfo(containerView, categoryItemVO, reqSize, imgRadius);
        View imageView = containerView.findViewById(R.id.img_goods);
        bindItemClick(containerView, categoryItemVO, reqSize, context, iel, xnIdentify, imageView, id, treeId, skuId, goodsName, replace, itemClickListener, AddToShoppingCartBtn);
    }

    /**
     * Shows itemTagList plus an optional coupon tag, appended last with type 200. When both are
     * empty, the view is GONE.
     */
    public static void bindCouponTags(GoodsTagView tagView, CategoryItemVO vo) {
        if (CollectionUtils2.isCollectionEmpty(vo.itemTagList) && TextUtils.isEmpty(vo.couponTag)) {
            tagView.setVisibility(View.GONE);
            return;
        }
        tagView.setVisibility(View.VISIBLE);

        tagView.setTagMargin(marginSmall);
        tagView.setTagPadding(tagPaddingHorizontal, tagPaddingHorizontal);
        // Copies the list into a new ArrayList, so appending the coupon tag never changes the
        // item's own itemTagList.
        List<ItemTagVO> tags = CollectionUtils2.isCollectionEmpty(vo.itemTagList) ? new ArrayList<>() : new ArrayList<>(vo.itemTagList);
        if (!TextUtils.isEmpty(vo.couponTag)) {
            ItemTagVO couponTag = new ItemTagVO();
            couponTag.setName(vo.couponTag);
            couponTag.setType(200);
            tags.add(couponTag);
        }
        tagView.setData(tags);
    }

    /**
     * Replaces the container's click listener on each bind. categoryItemVO is captured by
     * reference, so its fields are read when the click happens. The click then also tells iel and
     * itemClickListener, in that order, whichever are non-null. The container also gets AllCover
     * tags with the category id, item id and sequence.
     */
    public static void bindItemClick(View containerView, CategoryItemVO categoryItemVO, int requestImageSize, Context context, EventNotifier iel,
                                     View xnIdentify, View simpleDraweeView, int id, long treeId, int skuId, String goodsName,
                                     boolean replace, ItemClickListener itemClickListener, boolean addToShoppingCartBtn) {
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty schemeUrl is opened through SchemeRouter. Otherwise the goods detail
                // page opens for the item id.
                if (!TextUtils.isEmpty(categoryItemVO.schemeUrl)) {
                    SchemeRouter.openScheme(context, categoryItemVO.schemeUrl);
                } else {
                    CategoryGoodsHelper.startGoodsDetail(context, categoryItemVO.id,
                            AnimInfoBuilder.createAnimInfo(CategoryGoodsHelper.buildPicUrl(categoryItemVO.primaryPicUrl, requestImageSize), simpleDraweeView));
                }

                if (iel != null) {
                    // The bundle keys differ from the parameter names: treeId goes under
                    // "firstCategoryId", skuId under "goodsSequen" and goodsName under
                    // "secondCategoryName".
                    Bundle bundle = new Bundle();
                    bundle.putLong("firstCategoryId", treeId);
                    bundle.putLong("goodsId", categoryItemVO.id);
                    bundle.putInt("goodsSequen", skuId);
                    bundle.putString("secondCategoryName", goodsName);
                    bundle.putString("key_goods_type", StatisticsUtil.getSchemeFlag(categoryItemVO));
                    iel.onEventNotify("onClick", xnIdentify, id, bundle, categoryItemVO.extra);
                }
                if (itemClickListener != null) {
                    itemClickListener.itemClick(id, addToShoppingCartBtn);
                }
            }
        });
        // 为AllCover埋点上传数据
        containerView.setTag(ViewTags.clickNameTag, "item");
        CoverParams coverParams = new CoverParams();
        coverParams.toPage = true;
        coverParams.extras = new HashMap<>();
        coverParams.extras.put("categoryId", treeId);
        coverParams.extras.put("itemId", categoryItemVO.id);
        coverParams.extras.put("sequen", skuId);
        containerView.setTag(ViewTags.clickDataTag, coverParams);
    }

    /**
     * Does nothing if the goods layout has no btn_add_cart. The button is disabled for sold-out
     * goods and shown only when addCartVisible is true. Each click creates a new
     * AddToShoppingcartUtil and calls fetchGoodsDetail, then tells the optional callback.
     */
    public static void bindAddCartButton(FragmentActivity activity, CategoryItemVO goods, View goodsView, boolean addCartVisible, AddToShoppingcartUtil.AddCartExtralVO cartExtralVO, AddToShoppingcartUtil.AddCartCallback addCartCallback) {
        ImageButton btnAddCart = (ImageButton) goodsView.findViewById(R.id.btn_add_cart);
        if (btnAddCart != null) {
            btnAddCart.setEnabled(!goods.soldOut);
            btnAddCart.setVisibility(addCartVisible ? View.VISIBLE : View.GONE);
            btnAddCart.setOnClickListener(v -> {
                new AddToShoppingcartUtil(activity, goods, cartExtralVO, addCartCallback).fetchGoodsDetail();
                if (addCartCallback != null) {
                    addCartCallback.onAddCartClick(goods);
                }
            });
        }
    }


    static {
        // promIconSize is 14% of the view holder's request size, truncated by the int cast. A size
        // of 200 gives 28.
        promIconSize = (int) (CategoryGoodsViewHolder.REQUEST_IMAGE_SIZE * 0.14);
        requestImageSize = CategoryGoodsViewHolder.REQUEST_IMAGE_SIZE;
        lineWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    }

}
