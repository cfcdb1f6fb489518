/*
 * Binds a membership-welfare card made of a title, an optional link text, a grid of goods, and at
 * most one gift area beside the grid. That gift area is inflated lazily from one of two view
 * stubs. bind stores the data, then bindGifts picks the gift area (open-card gift first, else
 * continue gifts, else none) and sets the goods grid to 3, 2 or 4 columns to match. Each stub is
 * inflated once, then only shown or hidden, and a constraint barrier is pointed at whichever area
 * is showing. Every click lands in onClick, which reads the stored welfareData back to route a
 * scheme URL and send a tracking event.
 */
package app.solnelor;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.neimodel.ScmExtra;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.ProGoodListAdapter;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.SimpleItemDecoration;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemContinueGiftVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemWelfareItemVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemZeroReceiveOpenCardGiftVO;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemZeroReceiveVO;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import app.common.text.ComplexTextHelper;
import app.scm.ScmTracker;
import ui.image.ImageLoadHelper;
import router.SchemeRouter;

import java.util.List;

public class ProModuleViewHolder implements View.OnClickListener {
    /**
     * Gap between gift tiles, in pixels, read once from a dimension resource when the class loads.
     */
    public static final int giftSpacing = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    /**
     * Width and height of each gift image: a quarter of the screen width after two gaps. For
     * example, a 1080px screen with a 30px gap gives (1080 - 60) / 4 = 255px.
     */
    public static final int giftImageSize = (ScreenUtils2.getScreenWidth() - giftSpacing * 2) / 4;
    /**
     * Spacing handed to every SimpleItemDecoration created for the goods grid.
     */
    public static final int itemDecorationSpace = ScreenUtils2.dp2px(12.5f);
    public TextView newGiftPrice;
    public TextView newGiftButton;
    public SimpleDraweeView newGiftIcon;
    public ImageView newGiftTitleImage;
    /**
     * Stays null until inflateNewGift inflates newGiftStub; its child view fields are null until
     * then too.
     */
    public View newGiftView;
    public ViewStub newGiftStub;
    public SimpleDraweeView leftGiftIcon;
    public SimpleDraweeView rightGiftIcon;
    public TextView leftGiftPrice;
    public TextView leftGiftOriginalPrice;
    public TextView rightGiftPrice;
    public TextView rightGiftOriginalPrice;
    public TextView leftGiftTag;
    public TextView rightGiftTag;
    public Group rightGiftGroup;
    public View leftTagTailMask;
    public View rightTagTailMask;
    /**
     * Stays null until showRenewGifts inflates renewGiftsStub; the left and right gift fields
     * depend on that inflation.
     */
    public View renewGiftsView;
    public ViewStub renewGiftsStub;
    public RecyclerView goodsList;
    public Context context;
    /**
     * Typed as Object, so onClick tests it with instanceof before reading any URL or tracking data
     * from it.
     */
    public Object welfareData;
    /**
     * Kept so the next bindGifts can remove it before adding a new one; otherwise each rebind
     * would stack another decoration and add its spacing again.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Barrier whose referenced ids are swapped to the gift area now showing.
     */
    public Barrier giftBarrier;

    /**
     * The item layout must contain tv_open_url, since a listener is set on it straight away. The
     * whole item view and the link text both send clicks to onClick.
     */
    public ProModuleViewHolder(Context context, View itemView) {
        this.context = context;
        goodsList = itemView.findViewById(R.id.rv_goods_list);
        welfareTextView = itemView.findViewById(R.id.tv_pro_title);
        welfareOpenUrlTextView = itemView.findViewById(R.id.tv_open_url);
        welfareOpenUrlTextView.setOnClickListener(this);
        newGiftStub = itemView.findViewById(R.id.vs_new_gift);
        renewGiftsStub = itemView.findViewById(R.id.vs_renew_gifts);
        giftBarrier = itemView.findViewById(R.id.barrier_right_area);
        itemView.setOnClickListener(this);
    }

    public TextView welfareTextView;

    /**
     * welfareData is stored first, so clicks always read the item bound last. If itemVOList is
     * null, bindGifts returns before hiding anything, so the gift areas keep their earlier state,
     * but the tracking event here still fires.
     */
    public void bind(SuperMemWelfareVO item) {
        welfareData = item;
        welfareTextView.setText(ComplexTextHelper.buildText(item.complexTextTitle));
        setTextOrHide(welfareOpenUrlTextView, item.linkDesc);
        bindGifts(item.itemVOList, item.openCardGiftVO, item.continueGiftVO);
        ScmTracker.trackScmEvent(item.nesScmExtra, true);
    }

    /**
     * A ViewStub can be inflated only once, so the null check inflates and looks up children on
     * the first call only. Later calls just reattach the barrier, reset the ratio and show the
     * view. Any exception is caught and ignored.
     */
    public final void inflateNewGift() {
        try {
            if (newGiftView == null) {
                newGiftView = newGiftStub.inflate();
                newGiftView.setOnClickListener(this);
                newGiftButton = newGiftView.findViewById(R.id.tv_gift_btn);
                newGiftPrice = newGiftView.findViewById(R.id.tv_gift_price);
                newGiftIcon = newGiftView.findViewById(R.id.sdv_gift_icon);
                newGiftTitleImage = newGiftView.findViewById(R.id.iv_gift_img_title);
            }
            // The barrier tracks whichever gift area was shown most recently, so the
            // right-hand area lines up against it.
            giftBarrier.setReferencedIds(new int[]{R.id.cl_gift_area});
            // Sets the gift area's width-to-height ratio to 142:172 within the ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) newGiftView.getLayoutParams();
            layoutParams.dimensionRatio = "142:172";
            newGiftView.setLayoutParams(layoutParams);
            newGiftView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Both stub areas are hidden first, so only the branch chosen below shows one. The grid's
     * column count and width follow that choice, and a new layout manager, decoration and adapter
     * are built on every call.
     */
    public final void bindGifts(List<IndexSuperMemWelfareItemVO> itemVOS,
                           IndexSuperMemZeroReceiveOpenCardGiftVO openCardGiftVO,
                           List<IndexSuperMemContinueGiftVO> giftVOS) {
        if (itemVOS == null) {
            return;
        }

        if (renewGiftsView != null) {
            renewGiftsView.setVisibility(View.GONE);
        }

        if (newGiftView != null) {
            newGiftView.setVisibility(View.GONE);
        }

        // Spans by case: an open-card gift gives 3, two or more continue gifts give 2, exactly one
        // continue gift gives 3, and no gift gives 4. An open-card gift wins even when continue
        // gifts exist.
        int spanCount = 4;
        if (openCardGiftVO != null) {
            inflateNewGift();
            bindOpenCardGift(openCardGiftVO);
            spanCount = 3;
            // A width of 0 is MATCH_CONSTRAINT in ConstraintLayout, so the grid fills the space
            // left beside the gift area. The -1 below is MATCH_PARENT, the full width used when no
            // gift shows.
            goodsList.getLayoutParams().width = 0;
        } else if (giftVOS != null && giftVOS.size() > 0) {
            // With three continue gifts, size() > 1 gives 2 columns and the two-gift 304:172
            // layout. With one gift it gives 3 columns and the narrow 142:172 layout.
            spanCount = giftVOS.size() > 1 ? 2 : 3;
            showRenewGifts(spanCount == 2);
            bindContinueGifts(giftVOS);
            goodsList.getLayoutParams().width = 0;
        } else {
            goodsList.getLayoutParams().width = -1;
        }

        // A fresh GridLayoutManager is set each time because the span count can change between
        // binds.
        goodsList.setLayoutManager(new GridLayoutManager(context, spanCount));
        if (itemDecoration != null) {
            goodsList.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new SimpleItemDecoration(itemDecorationSpace);
        goodsList.addItemDecoration(itemDecoration);
        // The adapter gets the same span count as the layout manager.
        ProGoodListAdapter proGoodListAdapter = new ProGoodListAdapter(context, itemVOS, spanCount);
        proGoodListAdapter.setShowOriginalPrice(true);
        goodsList.setAdapter(proGoodListAdapter);
    }

    /**
     * An empty or null URL returns without touching the view, so any earlier image stays. URLs
     * ending in ".gif" load with imageLoadListener so the animation starts. Others go through the
     * placeholder loader with four zero values and no listener.
     */
    public final void loadGiftImage(SimpleDraweeView draweeView, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.endsWith(".gif")) {
            ImageLoadHelper.loadTransparentWithListener(draweeView, url, width, height, imageLoadListener);
        } else {
            ImageLoadHelper.loadRoundedWithPlaceholder(draweeView, url, width, height, 0.0f, 0.0f, 0.0f, 0.0f, null);
        }
    }

    /**
     * A null item passes "" and null, so the image load is skipped and the price is hidden.
     */
    public final void bindItemGift(IndexSuperMemWelfareItemVO itemVO) {
        loadGiftImage(newGiftIcon, itemVO != null ? itemVO.picUrl : "", giftImageSize, giftImageSize);
        setTextOrHide(newGiftPrice, itemVO != null ? itemVO.showRetailPrice : null);
    }

    /**
     * Entry 0 fills the left gift and entry 1 the right; later entries are ignored and null
     * entries are skipped. The fields come from showRenewGifts, which bindGifts calls first.
     * Retail price text is set even when empty, while tag and original price hide when empty.
     */
    public final void bindContinueGifts(List<IndexSuperMemContinueGiftVO> giftVOS) {
        if (giftVOS == null || giftVOS.size() == 0) {
            return;
        }

        IndexSuperMemContinueGiftVO leftGiftVO = giftVOS.get(0);
        if (leftGiftVO != null) {
            leftGiftPrice.setText(leftGiftVO.showRetailPrice);
            setTextOrHide(leftGiftTag, leftGiftVO.tag);
            setTextOrHide(leftGiftOriginalPrice, leftGiftVO.showOriginalPrice);
            loadGiftImage(leftGiftIcon, leftGiftVO.picUrl, giftImageSize, giftImageSize);
            // Deferred, because the tag's line count is known only after layout.
            postTailMaskVisibility(leftGiftTag, leftTagTailMask);
        }
        if (giftVOS.size() > 1) {
            IndexSuperMemContinueGiftVO rightGiftVO = giftVOS.get(1);
            if (rightGiftVO != null) {
                rightGiftPrice.setText(rightGiftVO.showRetailPrice);
                setTextOrHide(rightGiftTag, rightGiftVO.tag);
                setTextOrHide(rightGiftOriginalPrice, rightGiftVO.showOriginalPrice);
                loadGiftImage(rightGiftIcon, rightGiftVO.picUrl, giftImageSize, giftImageSize);
                postTailMaskVisibility(rightGiftTag, rightTagTailMask);
            }
        }

    }

    /**
     * Inflates the renew stub once and caches its children. Each call then sets the right gift
     * group and the width-to-height ratio: 304:172 with two gifts, 142:172 with one. Any exception
     * is caught and ignored.
     */
    public final void showRenewGifts(boolean hasTwoGift) {
        try {
            if (renewGiftsView == null) {
                renewGiftsView = renewGiftsStub.inflate();
                leftGiftIcon = renewGiftsView.findViewById(R.id.sdv_gift_left);
                rightGiftIcon = renewGiftsView.findViewById(R.id.sdv_gift_right);
                leftGiftPrice = renewGiftsView.findViewById(R.id.tv_gift_price_left);
                leftGiftOriginalPrice = renewGiftsView.findViewById(R.id.tv_gift_org_price_left);
                rightGiftPrice = renewGiftsView.findViewById(R.id.tv_gift_price_right);
                rightGiftOriginalPrice = renewGiftsView.findViewById(R.id.tv_gift_org_price_right);
                leftGiftTag = renewGiftsView.findViewById(R.id.tv_gift_tag_left);
                rightGiftTag = renewGiftsView.findViewById(R.id.tv_gift_tag_right);
                rightGiftGroup = renewGiftsView.findViewById(R.id.group_gift_right);
                leftTagTailMask = renewGiftsView.findViewById(R.id.view_tag_tail_mask_left);
                rightTagTailMask = renewGiftsView.findViewById(R.id.view_tag_tail_mask_right);

                // Both gift cells send clicks to onClick, which tells left from right by view id.
                renewGiftsView.findViewById(R.id.cl_gift_left).setOnClickListener(this);
                renewGiftsView.findViewById(R.id.cl_gift_right).setOnClickListener(this);
            }
            giftBarrier.setReferencedIds(new int[]{R.id.cl_renew_gifts});
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) renewGiftsView.getLayoutParams();
            if (hasTwoGift) {
                rightGiftGroup.setVisibility(View.VISIBLE);
                layoutParams.dimensionRatio = "304:172";
            } else {
                rightGiftGroup.setVisibility(View.GONE);
                layoutParams.dimensionRatio = "142:172";
            }

            renewGiftsView.setLayoutParams(layoutParams);
            renewGiftsView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Values 2 and 3 show the bound item's image and price; 1 and 4 show a local icon and hide the
     * price. Any other value sets neither image, so the title and icon from an earlier bind stay.
     */
    public final void bindOpenCardGift(IndexSuperMemZeroReceiveOpenCardGiftVO openCardGiftVO) {
        switch (openCardGiftVO.guideType) {
            case 2:
                newGiftTitleImage.setImageResource(R.mipmap.index_pro_welfare_gift_title);
                bindItemGift(openCardGiftVO.itemVO);
                break;
            case 3:
                newGiftTitleImage.setImageResource(R.mipmap.index_pro_welfare_special_order_title);
                bindItemGift(openCardGiftVO.itemVO);
                break;
            case 1:
                newGiftTitleImage.setImageResource(R.mipmap.index_pro_welfare_red_pack_title);
                newGiftIcon.setActualImageResource(R.mipmap.index_pro_welfare_red_pack);
                newGiftPrice.setVisibility(View.GONE);
                break;
            case 4:
                newGiftTitleImage.setImageResource(R.mipmap.index_pro_welfare_coupon_title);
                newGiftIcon.setActualImageResource(R.mipmap.index_pro_welfare_coupon);
                newGiftPrice.setVisibility(View.GONE);
                break;

        }

        // Only the red pack (1) and coupon (4) gifts show the link button
        if (openCardGiftVO.guideType == 1
                || openCardGiftVO.guideType == 4) {
            // Even for types 1 and 4, an empty linkDesc hides the button.
            setTextOrHide(newGiftButton, openCardGiftVO.linkDesc);
        } else {
            newGiftButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is ignored. Text is always set, and the view is hidden when the text is null or
     * empty.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }

        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public TextView welfareOpenUrlTextView;
    /**
     * Starts an animated image once its final frame is set; Fresco leaves animations still unless
     * they are started.
     */
    public final BaseControllerListener imageLoadListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            if (animatable != null) {
                animatable.start();
            }
        }
    };

    /**
     * Each branch routes only when a scheme URL is present, and tracks only when tracking data is
     * present. Clicks from other view ids do nothing.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        String schemeUrl = null;
        ScmExtra scmExtra = null;
        switch (vId) {
            // The open-card gift is read from whichever of the two welfare types is stored.
            case R.id.cl_gift_area:
                IndexSuperMemZeroReceiveOpenCardGiftVO giftVO = null;
                if (welfareData instanceof SuperMemWelfareVO) {
                    giftVO = ((SuperMemWelfareVO) welfareData).openCardGiftVO;
                } else if (welfareData instanceof IndexSuperMemZeroReceiveVO) {
                    giftVO = ((IndexSuperMemZeroReceiveVO) welfareData).openCardGiftVO;
                }

                if (giftVO != null && !TextUtils.isEmpty(giftVO.schemeUrl)) {
                    SchemeRouter.route(context, giftVO.schemeUrl);
                }
                if (giftVO != null) {
                    ScmTracker.trackScmEvent(giftVO.nesScmExtra, false);
                }
                break;
            // The card and its link text share one path, using the welfare item's own URL and
            // tracking data.
            case R.id.layout_main:
            case R.id.tv_open_url:
                if (welfareData instanceof SuperMemWelfareVO) {
                    SuperMemWelfareVO memWelfareVO = (SuperMemWelfareVO) welfareData;
                    schemeUrl = memWelfareVO.schemeUrl;
                    scmExtra = memWelfareVO.nesScmExtra;
                } else if (welfareData instanceof IndexSuperMemZeroReceiveVO) {
                    schemeUrl = ((IndexSuperMemZeroReceiveVO) welfareData).schemeUrl;
                    scmExtra = ((IndexSuperMemZeroReceiveVO) welfareData).nesScmExtra;
                }

                if (!TextUtils.isEmpty(schemeUrl)) {
                    SchemeRouter.route(context, schemeUrl);
                }
                if (scmExtra != null) {
                    ScmTracker.trackScmEvent(scmExtra, false);
                }
                break;
            case R.id.cl_gift_left:
            case R.id.cl_gift_right:
                if (welfareData instanceof SuperMemWelfareVO) {
                    List<IndexSuperMemContinueGiftVO> continueGiftVO = ((SuperMemWelfareVO) welfareData).continueGiftVO;

                    try {
                        // Left maps to index 0 and right to index 1. A null list or a missing
                        // second entry throws inside the try and is only printed.
                        IndexSuperMemContinueGiftVO giftVo = continueGiftVO.get(v.getId() == R.id.cl_gift_left ? 0 : 1);
                        if (giftVo != null && !TextUtils.isEmpty(giftVo.schemeUrl)) {
                            SchemeRouter.route(context, giftVo.schemeUrl);
                        }

                        if (giftVo != null && giftVo.nesScmExtra != null) {
                            ScmTracker.trackScmEvent(giftVo.nesScmExtra, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    // Shows the tail mask only when the tag text wraps to more than one line
    public static void updateVisibilityByLines(View tailView, TextView textView) {
        tailView.setVisibility(textView.getLineCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Posting to the view runs the check after the pending layout. Before layout, getLineCount
     * returns 0 and the mask would always be hidden.
     */
    public final void postTailMaskVisibility(TextView textView, View tailView) {
        if (textView == null || tailView == null) {
            return;
        }

        textView.post(() -> updateVisibilityByLines(tailView, textView));
    }

}
