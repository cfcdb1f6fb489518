/*
 * Static helpers fill one goods card view, bound through ViewOneGoodsBinding, from a
 * CategoryItemVO or a recommendation card, and wire up its clicks. bindGoodsCard is the main
 * entry. It loads the picture with rounded corners and sets the sold-out mask. Then it calls the
 * smaller bind methods in a fixed order: comment text, top logo, extra info, gift, tags, pre-logos
 * with name, prices, and last the rank banner. The radius variants add click handling and tracking
 * tags through bindItemTracking, and a click routes to a scheme URL or goods detail before
 * notifying listeners. Video on recommendation cards runs through playGoodsVideo, whose player
 * listener switches the video icon and top tag as playback changes; no state is kept between
 * calls.
 */
package com.netease.yanxuan.module.commoditylist;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.collector.allcover.CoverParams;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewOneGoodsBinding;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.FinalPriceInfoVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdItemCardVO;
import com.netease.talnolor.httptask.home.newrecommend.RankVO;
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.yanxuan.module.video.core.PlayerListener;
import com.netease.yanxuan.module.video.core.VideoPlayer;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.GuessLikeDimens;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.video.ShortVideoVO;

import app.util.ResourceUtil;

import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;

import router.SchemeRouter;

import app.common.text.ComplexTextHelper;

import java.util.HashMap;

import app.playback.NetworkMonitor;

import app.category2.BannerClickListener;

import events.EventNotifier;

import events.ItemClickListener;

import ui.image.ImageLoadHelper;

import app.util3.CollectionUtils;

import collector.view.ViewTags;

/**
 * 类别商品信息辅助类
 * 统一类目商品页列表和推荐页商品的样式
 */
public class CategoryGoodsItemHelper {
    /**
     * Does nothing if the layout has no btn_add_cart. A sold-out item gets a disabled button, so
     * it takes no clicks. The button is GONE unless showAddButton is true. A click passes the same
     * arguments on to onAddCartClick.
     */
    public static void bindAddCartButton(FragmentActivity ctx,
                                         final CategoryItemVO categoryItemVO,
                                         View rootView,
                                         boolean showAddButton,
                                         AddToShoppingcartUtil.AddCartExtralVO extralVO,
                                         AddToShoppingcartUtil.AddCartListener addCartCallback) {
        ImageButton btnAddToCart = rootView.findViewById(R.id.btn_add_cart);
        if (btnAddToCart != null) {
            btnAddToCart.setEnabled(!categoryItemVO.soldOut);
            btnAddToCart.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
            btnAddToCart.setOnClickListener(v -> onAddCartClick(ctx, categoryItemVO, extralVO, addCartCallback, v));
        }
    }

    /**
     * Returns early when the item or the view is null. With no rankVO only the banner is hidden.
     * With one, the banner is shown and the comment line is hidden.
     */
    public static void bindRankBanner(View itemView, CategoryItemVO categoryItemVO, final BannerClickListener bannerClickListener) {
        if (categoryItemVO == null || itemView == null) {
            return;
        }
        final RankVO rankVO = categoryItemVO.rankVO;
        ViewOneGoodsBinding mBinding = ViewOneGoodsBinding.bind(itemView);
        if (rankVO == null) {
            mBinding.layoutRankBanner.setVisibility(View.GONE);
        } else {
            // This hides tvCmt even if bindCommentCount has just shown it. bindGoodsCard calls
            // this method after bindCommentCount, so a rank banner wins over the comment or sales
            // text.
            mBinding.tvCmt.setVisibility(View.GONE);
            mBinding.layoutRankBanner.setVisibility(View.VISIBLE);
            mBinding.tvRankBanner.setText(rankVO.title);
            // rankVO is final and captured here, so the click routes to the rank of the item that
            // was bound when the listener was set.
            mBinding.layoutRankBanner.setOnClickListener((view) -> openRankBanner(rankVO, bannerClickListener, view));
        }
    }

    /**
     * Hides the video view and its icon. The top-right tag is hidden only when there is no top
     * logo, because with a logo that same view shows the image loaded by bindTopLogo and must
     * stay.
     */
    public static void hideMediaViews(final ViewOneGoodsBinding mBinding, final boolean hasTopLogoVO){
        mBinding.videoViewGoods.setVisibility(View.GONE);
        mBinding.ivVideoIcon.setVisibility(View.GONE);
        if (!hasTopLogoVO) {
            mBinding.rightTopTag.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the tag container and then makes the whole root INVISIBLE, so it still takes its
     * layout space. bindGoodsCard makes the root VISIBLE again on its next bind. The root is
     * expected to contain ll_category_goods_tag_container.
     */
    @Deprecated
    public static void hideGoodsTags(View goodsRoot) {
        if (goodsRoot == null) {
            return;
        }
        goodsRoot.findViewById(R.id.ll_category_goods_tag_container).setVisibility(View.GONE);
        goodsRoot.setVisibility(View.INVISIBLE);
    }

    /**
     * rankVO must be non-null, since its schemeUrl is read directly; bindRankBanner installs this
     * only on its non-null path. Routing is requested before the optional callback runs.
     */
    public static void openRankBanner(RankVO rankVO, BannerClickListener bannerClickListener, View view) {
        String schemeUrl = rankVO.schemeUrl;
        SchemeRouter.route(view.getContext(), schemeUrl);//路由

        //调用之前设置的回调
        if (bannerClickListener != null) {
            bannerClickListener.onBannerClicked();
        }
    }

    /**
     * Navigation comes first. A non-empty schemeUrl is routed; a null or empty one falls back to
     * goods detail by id. After that the event notifier gets a Bundle, and then the item click
     * listener runs; either may be null and is then skipped.
     */
    public static void onItemClick(CategoryItemVO categoryItemVO, Context ctx,
                                    final EventNotifier eventNotifier,
                                    final long categoryId,
                                    final int itemIndex,
                                    final String name,
                                    final View goodsRootView,
                                    final int realPosition,
                                    final ItemClickListener itemClickListener,
                                    final boolean isLogin,
                                    View v) {
        //点击Item进行导航to商品详情页
        if (!TextUtils.isEmpty(categoryItemVO.schemeUrl)) {
            SchemeRouter.route(ctx, categoryItemVO.schemeUrl);
        } else {
            openGoodsDetail(ctx, categoryItemVO.id);
        }
        //执行事件通知回调
        if (eventNotifier != null) {
            // These key strings go to eventNotifier together with the item's own extra, so
            // renaming any key must match whatever reads them. goodsSequen carries itemIndex,
            // while the event position is realPosition; the two may differ.
            Bundle extra = new Bundle();
            extra.putLong("firstCategoryId", categoryId);
            extra.putLong("goodsId", categoryItemVO.id);
            extra.putInt("goodsSequen", itemIndex);
            extra.putString("secondCategoryName", name);
            extra.putString("key_goods_type", categoryItemVO.isRaise());
            eventNotifier.onEventNotify("onClick", goodsRootView, realPosition, extra, categoryItemVO.extra);
        }
        //调用点击回调
        if (itemClickListener != null) {
            // The listener gets realPosition, not itemIndex, plus the login flag that was captured
            // when the click was bound.
            itemClickListener.itemClick(realPosition, isLogin);
        }
    }

    /**
     * 加购按钮点击监听
     */
    public static void onAddCartClick(FragmentActivity ctx, CategoryItemVO categoryItemVO,
                                       AddToShoppingcartUtil.AddCartExtralVO extralVO,
                                       AddToShoppingcartUtil.AddCartListener addCartCallback,
                                       View v) {
        // AddToShoppingcartUtil gets the item, extras and callback, and its goods-detail request
        // is started here. The callback's onAddCartClick is then called as soon as
        // requestGoodsDetail returns; nothing here waits on any result.
        new AddToShoppingcartUtil(ctx, categoryItemVO,
                extralVO,
                addCartCallback)
                .requestGoodsDetail();

        if (addCartCallback != null) {
            addCartCallback.onAddCartClick(categoryItemVO);
        }
    }

    /**
     * Priority order: a non-empty saleDesc list, turned into rich text by ComplexTextHelper, beats
     * cmtCountStr. If both are empty the line is hidden. For example, an empty saleDesc with
     * cmtCountStr "99+" shows "99+".
     */
    public static void bindCommentCount(ViewOneGoodsBinding mBinding, CategoryItemVO vo) {
        if (!CollectionUtils.isEmpty(vo.saleDesc)) {
            mBinding.tvCmt.setText(ComplexTextHelper.buildText(vo.saleDesc));
            mBinding.tvCmt.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(vo.cmtCountStr)) {
            mBinding.tvCmt.setText(vo.cmtCountStr);
            mBinding.tvCmt.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvCmt.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null presentUrl hides both the gift label and its image. Otherwise the image is
     * requested as a 40dp square, converted to pixels.
     */
    public static void bindGift(ViewOneGoodsBinding mBinding, CategoryItemVO categoryItemVO) {
        if (TextUtils.isEmpty(categoryItemVO.presentUrl)) {
            mBinding.tvGift.setVisibility(View.GONE);
            mBinding.sdvGift.setVisibility(View.GONE);
        } else {
            mBinding.tvGift.setVisibility(View.VISIBLE);
            mBinding.sdvGift.setVisibility(View.VISIBLE);
            int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp);
            ImageLoadHelper.loadWithDefaultQuality(mBinding.sdvGift, categoryItemVO.presentUrl, size, size);
        }
    }

    /**
     * With a positive leadingOffset, only the first line is indented by that many pixels.
     * LeadingMarginSpan.Standard(first, rest) gets rest 0, so wrapped lines start at the left
     * edge. For example, an offset of 60 starts line one 60px in. name must be non-null on this
     * path because its length is read.
     */
    public static void bindGoodsName(TextView tvGoodsName, CategoryItemVO categoryItemVO, int leadingOffset) {
        if (leadingOffset > 0) {
            SpannableString ss = new SpannableString(categoryItemVO.name);
            ss.setSpan(new LeadingMarginSpan.Standard(leadingOffset, 0), 0, categoryItemVO.name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGoodsName.setText(ss);
        } else {
            tvGoodsName.setText(categoryItemVO.name);
        }
    }

    /**
     * tagGroup is cleared first, so binding again never stacks old logos. With no logos or no
     * context, the name is shown without indent. Otherwise each logo is laid out left to right,
     * and the total width it takes becomes the indent of the name's first line.
     */
    public static void bindPreLogoTags(ViewOneGoodsBinding mBinding, CategoryItemVO categoryItemVO) {
        mBinding.tagGroup.removeAllViews();
        if (CollectionUtils.isEmpty(categoryItemVO.preLogo)) {
            bindGoodsName(mBinding.tvGoodsName, categoryItemVO, 0);
            return;
        }

        Context context = mBinding.getRoot().getContext();
        if (context == null) {
            bindGoodsName(mBinding.tvGoodsName, categoryItemVO, 0);
            return;
        }
        int height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_17dp);
        int totalWidth = 0;

        for (BigPromLogoVO vo : categoryItemVO.preLogo) {
            SimpleDraweeView logoView = new SimpleDraweeView(context);
            // Height is fixed at 17dp and width keeps the logo's aspect ratio. For example, at 3x
            // density the height is 51px, and a 120x40 logo gives round(51 * 3) = 153px. If either
            // size is zero or negative, a 32dp width is used instead.
            int width = vo.height <= 0 || vo.width <= 0 ? ResourceUtil.getDimensionPixelSize2(R.dimen.size_32dp) :
                    Math.round((float) height * ((float) vo.width / ((float) vo.height * 1.0f)));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
            // Each logo adds its width plus its 4dp right margin, including the last one, so the
            // name starts one margin past the final logo. For example, logos of 153px and 96px
            // with 12px margins give an indent of 273px.
            totalWidth += params.rightMargin + width;
            logoView.setLayoutParams(params);

            ImageLoader2.with(context).size(width, height)
                    .resizeOptions(ImageResizeOptions.of(width, height))
                    .url(vo.logoUrl).into(logoView);

            mBinding.tagGroup.addView(logoView, params);
            // Sets the new view's measured size to exactly width by height right away, before the
            // next layout pass.
            logoView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }

        bindGoodsName(mBinding.tvGoodsName, categoryItemVO, totalWidth);
    }

    /**
     * Prices and the promotion banner can show only when finalPriceInfoVO and its type are both
     * present. Inside that case each part is shown or hidden on its own, depending on whether its
     * data is non-null. The type is also passed to the banner's render.
     */
    public static void bindPriceInfo(ViewOneGoodsBinding mBinding, CategoryItemVO vo) {
        ListPricesView pricesView = mBinding.pricesView.getRoot();
        ListPromotionBannerView promotionView = mBinding.promotionView.getRoot();
        FinalPriceInfoVO finalPriceInfoVo = vo.finalPriceInfoVO;

        if (finalPriceInfoVo != null && finalPriceInfoVo.getType() != null) {
            if (finalPriceInfoVo.getPriceInfo() != null) {
                pricesView.setVisibility(View.VISIBLE);
                pricesView.bindPrices(finalPriceInfoVo.getPriceInfo());
            } else {
                pricesView.setVisibility(View.GONE);
            }
            if (finalPriceInfoVo.getBanner() != null) {
                promotionView.setVisibility(View.VISIBLE);
                promotionView.render(finalPriceInfoVo.getBanner(), finalPriceInfoVo.getType());
            } else {
                promotionView.setVisibility(View.GONE);
            }
        } else {
            promotionView.setVisibility(View.GONE);
            pricesView.setVisibility(View.GONE);
        }
    }

    /**
     * The top-right tag shows only for a non-null logo with a non-empty logoUrl; otherwise it is
     * hidden. The height is 18dp and the width follows the aspect ratio, or 35dp when a size is
     * not positive. For example, at 2x density a 200x100 logo gives 36px high and 72px wide.
     */
    public static void bindTopLogo(ViewOneGoodsBinding mBinding, CategoryItemVO categoryItemVO) {
        BigPromLogoVO topLogoVo = categoryItemVO.topLogo;
        if (topLogoVo != null && !TextUtils.isEmpty(topLogoVo.logoUrl)) {
            mBinding.rightTopTag.setVisibility(View.VISIBLE);
            int height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_18dp);
            int width = topLogoVo.height <= 0 || topLogoVo.width <= 0 ? ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp) :
                    Math.round((float) height * ((float) topLogoVo.width / ((float) topLogoVo.height * 1.0f)));
            // The cast requires the tag's parent to be a RelativeLayout. setLayoutParams, which
            // requests a new layout, is only called when the width really changed.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.rightTopTag.getLayoutParams();
            if (params.width != width) {
                params.width = width;
                mBinding.rightTopTag.setLayoutParams(params);
            }
            ImageLoader2.with(mBinding.getRoot().getContext())
                    .size(width, height)
                    .resizeOptions(ImageResizeOptions.of(width, height))
                    .url(topLogoVo.logoUrl).into(mBinding.rightTopTag);
        } else {
            mBinding.rightTopTag.setVisibility(View.GONE);
        }
    }

    /**
     * Any promo logo view passed in is always hidden. productPlace wins over specification, and if
     * both are empty the text view is hidden.
     */
    public static void bindExtraInfo(@NonNull TextView textView, SimpleDraweeView sdvPromLogo, @NonNull CategoryItemVO categoryItemVO) {
        if (sdvPromLogo != null) {
            sdvPromLogo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(categoryItemVO.productPlace)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(categoryItemVO.productPlace);
        } else if (!TextUtils.isEmpty(categoryItemVO.specification)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(categoryItemVO.specification);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes activeState true, so a player that is already playing is still stopped and rebound.
     */
    public static void bindRecommendCard(View rootView, IndexRcmdItemCardVO vo) {
        bindCardVideo(rootView, vo, true);
    }

    /**
     * hasTopLogoVO uses the same test as bindTopLogo: a non-null logo with a non-empty logoUrl.
     * This keeps the video icon and top tag in step with the logo.
     */
    public static void bindCardVideo(View rootView, IndexRcmdItemCardVO vo, boolean activeState) {
        BigPromLogoVO topLogoVo = vo.topLogo;
        boolean hasTopLogoVO = topLogoVo != null && !TextUtils.isEmpty(topLogoVo.logoUrl);
        playGoodsVideo(rootView, vo.video, activeState, hasTopLogoVO);
    }

    /**
     * Returns on a null root, and does nothing more if the video view has no player. With
     * activeState false, a player that is playing is left alone. Otherwise the player is stopped
     * and bound again. A null video, an empty videoUrl, or no Wi-Fi leaves only the cover set and
     * hides the media views.
     */
    public static void playGoodsVideo(View rootView, ShortVideoVO video, boolean activeState, final boolean hasTopLogoVO) {
        if (rootView == null) {
            return;
        }
        final ViewOneGoodsBinding mBinding = ViewOneGoodsBinding.bind(rootView);
        if (hasTopLogoVO) {
            mBinding.ivVideoIcon.setVisibility(View.GONE);
        }
        VideoPlayer player = mBinding.videoViewGoods.getPlayer();

        if (player != null) {
            if (activeState || !player.isPlaying()) {
                player.stop();
                if (video != null) {
                    String picUrl = video.picUrl;
                    // GIF URLs and empty URLs are passed to setCover unchanged. Other picture URLs
                    // are rewritten by UrlGenerator.defaultQualityUrl for the cell width, with
                    // height 0.
                    if (!TextUtils.isEmpty(picUrl) &&
                            !picUrl.endsWith(".gif")) {
                        picUrl = UrlGenerator.defaultQualityUrl(picUrl, GuessLikeDimens.cellWidth, 0);
                    }
                    // 预设填充模式适配COVER
                    mBinding.videoViewGoods.setCoverScaleType(1);

                    mBinding.videoViewGoods.setCover(picUrl);
                    mBinding.videoViewGoods.setCoverBackground(R.drawable.shape_bg_grey_radius_8dp);

                    if (!TextUtils.isEmpty(video.videoUrl) && NetworkMonitor.getInstance().isWifiConnected()) {
                        // The listener is attached before the path is set and playback starts, so
                        // it can see the states that follow, such as onIdle hiding the view again.
                        player.setPlayerListener(createVideoListener(mBinding, hasTopLogoVO));
                        player.setVideoPath(video.videoUrl, true);
                        player.setLooping(false);
                        player.prepare();
                        player.start();
                        // The video view is made visible only after start() has been called on
                        // this path; every other path hides it.
                        mBinding.videoViewGoods.setVisibility(View.VISIBLE);
                    } else {
                        hideMediaViews(mBinding, hasTopLogoVO);
                    }
                } else {
                    hideMediaViews(mBinding, hasTopLogoVO);
                }

            }
        }
    }

    /**
     * Returns early on a null item or root. Otherwise it makes the root VISIBLE, undoing
     * hideGoodsTags. The picture is loaded as a cellWidth square with corners of the given radius
     * and a placeholder, and rlGoods is clipped with the same radius so that both corners match.
     */
    public static void bindGoodsCard(View rootView, final CategoryItemVO categoryItemVO, int cellWidth, float radius) {
        if (categoryItemVO == null || rootView == null) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        ViewOneGoodsBinding mBinding = ViewOneGoodsBinding.bind(rootView);
        ImageLoader2.with(rootView.getContext())
                .size(cellWidth, cellWidth)
                .corners(radius, radius, radius, radius)
                .placeholder(ResourceUtil.getDrawable2(R.mipmap.all_water_mark_transparent_ic))
                .resizeOptions(ImageResizeOptions.of(cellWidth, cellWidth))
                .url(categoryItemVO.primaryPicUrl)
                .into(mBinding.imgGoods);
        mBinding.rlGoods.setCorner(radius, radius, radius, radius);

        if (!CollectionUtils.isEmpty(categoryItemVO.itemTagList)) {
            boolean hasSoldOutTag = false;
            String title = "";
            // Stops at the first sold-out tag. That tag's name becomes the mask text, so with two
            // such tags the first one wins. An empty list or no match hides the mask.
            for (int i = 0; i < categoryItemVO.itemTagList.size(); i++) {
                ItemTagVO tag = categoryItemVO.itemTagList.get(i);
                // 16 为售罄标签类型
                if (tag.getType() == 16) {
                    hasSoldOutTag = true;
                    title = tag.getName();
                    break;
                }
            }
            if (hasSoldOutTag) {
                mBinding.soldoutMask.setVisibility(View.VISIBLE);
                mBinding.soldoutMaskDesc.setText(title);
            } else {
                mBinding.soldoutMask.setVisibility(View.GONE);
            }
        } else {
            mBinding.soldoutMask.setVisibility(View.GONE);
        }
        // The order matters. bindPreLogoTags sets the name text, and bindRankBanner runs last so
        // that it can hide the comment line that bindCommentCount showed.
        bindCommentCount(mBinding, categoryItemVO);
        bindTopLogo(mBinding, categoryItemVO);
        bindExtraInfo(mBinding.tvCategoryGoodsExtraInfo, mBinding.sdvPromLogo, categoryItemVO);
        bindGift(mBinding, categoryItemVO);
        bindGoodsTags(mBinding.llCategoryGoodsTagContainer, categoryItemVO);
        bindPreLogoTags(mBinding, categoryItemVO);
        bindPriceInfo(mBinding, categoryItemVO);
        bindRankBanner(rootView, categoryItemVO, null);
    }

    /**
     * 绑定商品卡片并设置Item点击埋点
     *
     * @param categoryItemVO     数据
     * @param ctx                上下文
     * @param eventNotifier      埋点需要
     * @param categoryId         一级类目id
     * @param itemIndex          商品位置
     * @param name               二级类目名
     */
    public static void bindGoodsCardDefaultRadius(View rootView,
                                                  final CategoryItemVO categoryItemVO,
                                                  int cellWidth,
                                                  Context ctx,
                                                  final EventNotifier eventNotifier,
                                                  final View goodsRootView,
                                                  final int realPosition,
                                                  final long categoryId,
                                                  final int itemIndex,
                                                  final String name) {
        // Uses the fixed 8dp radius with no item click listener and isLogin false.
        bindGoodsCard(rootView, categoryItemVO, cellWidth, CategoryRadiusUtil.RADIUS_8_DP);

        bindItemTracking(rootView, categoryItemVO, ctx, eventNotifier, goodsRootView, realPosition, categoryId, itemIndex, name, null, false);
    }

    public static void bindGoodsCardWithRadius(View rootView,
                                               final CategoryItemVO categoryItemVO,
                                               int cellWidth,
                                               Context ctx,
                                               final EventNotifier eventNotifier,
                                               final View goodsRootView,
                                               final int realPosition,
                                               final long categoryId,
                                               final int itemIndex,
                                               final String name,
                                               final ItemClickListener itemClickListener,
                                               final boolean isLogin,
                                               float radius) {
        // Same as bindGoodsCardDefaultRadius, but the caller supplies the corner radius, the item
        // click listener and the login flag.
        bindGoodsCard(rootView, categoryItemVO, cellWidth, radius);

        bindItemTracking(rootView, categoryItemVO, ctx, eventNotifier, goodsRootView, realPosition, categoryId, itemIndex, name, itemClickListener, isLogin);
    }

    /**
     * Tags show only when the list is non-empty and has no tag of the same sold-out type that
     * bindGoodsCard checks. A sold-out card therefore shows the mask but no tags. Tags get a 5dp
     * gap and the same padding on the left and right.
     */
    public static void bindGoodsTags(GoodsTagView goodsTagView, CategoryItemVO categoryItemVO) {
        if (CollectionUtils.isEmpty(categoryItemVO.itemTagList)) {
            goodsTagView.setVisibility(View.GONE);
        } else {
            boolean hasSoldOutTag = false;
            for (int i = 0; i < categoryItemVO.itemTagList.size(); i++) {
                ItemTagVO tag = categoryItemVO.itemTagList.get(i);
                if (tag.getType() == 16) {
                    hasSoldOutTag = true;
                    break;
                }
            }
            if (!hasSoldOutTag) {
                int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.category_goods_tag_padding_left_right);

                goodsTagView.setVisibility(View.VISIBLE);
                goodsTagView.setTagMargin(ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp));
                goodsTagView.setTagPadding(padding, padding);
                goodsTagView.setData(categoryItemVO.itemTagList);
            } else {
                goodsTagView.setVisibility(View.GONE);
            }
        }
    }

    public static void bindItemTracking(View rootView,
                                         final CategoryItemVO categoryItemVO,
                                         Context ctx,
                                         final EventNotifier eventNotifier,
                                         final View goodsRootView,
                                         final int realPosition,
                                         final long categoryId,
                                         final int itemIndex,
                                         final String name,
                                         final ItemClickListener itemClickListener,
                                         final boolean isLogin) {
        // The click listener keeps the values given at bind time and calls onItemClick with them,
        // so a reused view must be bound again to point at its new item.
        rootView.setOnClickListener((v) -> {
            onItemClick(categoryItemVO, ctx, eventNotifier, categoryId, itemIndex, name, goodsRootView, realPosition, itemClickListener, isLogin, v);
        });

        // The click-name and click-data tags on the root carry the data for click collection.
        // CoverParams sets toPage to true, and extras hold the category id, the item id and
        // itemIndex under sequen. The item must be non-null here because its id is read.
        rootView.setTag(ViewTags.clickNameTag, "item");

        CoverParams coverParams = new CoverParams();
        coverParams.toPage = true;
        coverParams.extras = new HashMap<>();
        coverParams.extras.put("categoryId", categoryId);
        coverParams.extras.put("itemId", categoryItemVO.id);
        coverParams.extras.put("sequen", itemIndex);
        rootView.setTag(ViewTags.clickDataTag, coverParams);
    }

    /**
     * A click on the card runs clickCallback after the card's own click listener, which stays in
     * place: performClick reports each click to the view's accessibility delegate once the listener
     * has run.
     */
    public static void bindClickCallback(View rootView, final CategoryItemVO categoryItemVO, final Runnable clickCallback) {
        // Replaces any accessibility delegate the view had before.
        rootView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // Calling super first keeps normal accessibility event delivery. The callback runs
                // only for click events, and clickCallback must be non-null.
                super.sendAccessibilityEvent(host, eventType);
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    clickCallback.run();
                }
            }
        });
    }

    /**
     * Follows the same enabled and visibility rules as bindAddCartButton, but the caller's
     * listener is set as is, with no AddToShoppingcartUtil request.
     */
    public static void bindAddCartButtonWithListener(final CategoryItemVO categoryItemVO,
                                                     View rootView,
                                                     boolean showAddButton,
                                                     View.OnClickListener listener) {
        ImageButton btnAddToCart = rootView.findViewById(R.id.btn_add_cart);
        if (btnAddToCart != null) {
            btnAddToCart.setEnabled(!categoryItemVO.soldOut);
            btnAddToCart.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
            btnAddToCart.setOnClickListener(listener);
        }
    }

    /**
     * onPlaying shows the video icon only when wasPlaying is true and there is no top logo. onIdle
     * hides the video view and shows the top tag again when a logo exists, since playGoodsVideo
     * may have hidden the icon in its place.
     */
    public static PlayerListener createVideoListener(final ViewOneGoodsBinding mBinding, final boolean hasTopLogoVO) {
        return new PlayerListener() {
            @Override
            public void onPlaying(boolean wasPlaying) {
                if (wasPlaying) {
                    // 播放状态
                    if (!hasTopLogoVO) {
                        // 显示视频标识
                        mBinding.ivVideoIcon.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onIdle(boolean isPlaying) {
                mBinding.videoViewGoods.setVisibility(View.GONE);
                if (hasTopLogoVO) {
                    mBinding.rightTopTag.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Opens goods detail by id. onItemClick uses this when the item has no scheme URL.
     */
    public static void openGoodsDetail(Context context, long goodsId) {
        GoodsDetailActivity.start(context, goodsId);
    }
}
