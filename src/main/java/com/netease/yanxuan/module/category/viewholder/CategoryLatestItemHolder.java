/*
 * Binds one carousel page of up to three goods slots: picture, name, tags, description and
 * promotion logo, sized from screen width. inflate must run before refresh, since refresh and the
 * scroll listeners use the slot arrays it fills. refresh binds a page model to the slots and
 * clears the per-slot exposure flags. Scroll listeners report each slot's exposure with event code
 * 5, and clicks report event code 6 before opening goods detail. Both use the absolute position
 * startIndex plus slot.
 */
package com.netease.yanxuan.module.category.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Arrays;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoadUtils;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.module.category.model.CategoryLatestPageModel;
import com.netease.yanxuan.module.commoditylist.CommodityTagBinder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.GoodsNameBinder;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public class CategoryLatestItemHolder {
    /**
     * Width of one of three slots: screen width minus two outer margins and two goods margins,
     * divided by three. For example, a 1080px screen with margins of 30 and 15 gives (1080 - 60 -
     * 30) / 3 = 330. Static, so it is computed once when the class loads and does not follow later
     * screen-size changes.
     */
    private static final int VIEW_WIDTH = (ScreenUtils2.getScreenWidth() -
            ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 2 -
            ResourceUtil.getDimensionPixelSize(R.dimen.new_category_latest_goods_margin) * 2) / 3;
    /**
     * Square picture side, the slot width less a margin on each side; with 330 and a 20px margin
     * it is 290.
     */
    private static final int PIC_SIZE = VIEW_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.new_category_latest_pic_margin) * 2;
    /**
     * Width passed to GoodsNameBinder for formatting the name.
     */
    private static final int TEXT_WIDTH = VIEW_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.new_category_latest_divider_h_margin) * 2;
    /**
     * Public so CategoryLatestHolder can size the pager to match the page height.
     */
    public static final int VIEW_HEIGHT = PIC_SIZE +
            ResourceUtil.getDimensionPixelSize(R.dimen.size_116dp);
    private static final int SCREEN_WIDTH = ScreenUtils2.getScreenWidth();


    private View[] mViews;
    private SimpleDraweeView[] mSdvLogos;
    private SimpleDraweeView[] mSdvs;
    private View mItemView;

    private CategoryLatestPageModel mModel;
    private TextView[] mTvNames;
    private GoodsTagView[] mTagViews;
    private TextView[] mTvDescs;
    private Context mContext;

    private ItemEventListener mEventListener;

    /**
     * Each slot has a flag that marks its exposure as reported. Once true it stays true until
     * refresh binds a different page.
     */
    private boolean[] mVisibleArray = new boolean[3];
    /**
     * One reusable Rect per slot, overwritten by each visibility check.
     */
    private Rect[] mVisibleRect = new Rect[]{new Rect(), new Rect(), new Rect()};

    public CategoryLatestItemHolder(View itemView, Context context) {
        mItemView = itemView;
        mContext = context;
    }

    public void setItemEventListener(ItemEventListener eventListener) {
        mEventListener = eventListener;
    }


    public void inflate() {
        // Also sets each slot container to VIEW_HEIGHT below, so page and slots share one height.
        mItemView.getLayoutParams().height = VIEW_HEIGHT;

        mSdvs = new SimpleDraweeView[3];
        mTvNames = new TextView[3];
        mTagViews = new GoodsTagView[3];
        mTvDescs = new TextView[3];
        mViews = new View[3];

        mSdvs[0] = (SimpleDraweeView) mItemView.findViewById(R.id.sdv_goods1);
        mSdvs[0].getLayoutParams().height = PIC_SIZE;
        mSdvs[0].getLayoutParams().width = PIC_SIZE;
        mSdvs[1] = (SimpleDraweeView) mItemView.findViewById(R.id.sdv_goods2);
        mSdvs[1].getLayoutParams().height = PIC_SIZE;
        mSdvs[1].getLayoutParams().width = PIC_SIZE;
        mSdvs[2] = (SimpleDraweeView) mItemView.findViewById(R.id.sdv_goods3);
        mSdvs[2].getLayoutParams().height = PIC_SIZE;
        mSdvs[2].getLayoutParams().width = PIC_SIZE;

        mTvNames[0] = (TextView) mItemView.findViewById(R.id.tv_name1);
        mTvNames[1] = (TextView) mItemView.findViewById(R.id.tv_name2);
        mTvNames[2] = (TextView) mItemView.findViewById(R.id.tv_name3);

        mTagViews[0] = (GoodsTagView) mItemView.findViewById(R.id.gt_tag1);
        mTagViews[1] = (GoodsTagView) mItemView.findViewById(R.id.gt_tag2);
        mTagViews[2] = (GoodsTagView) mItemView.findViewById(R.id.gt_tag3);

        mTvDescs[0] = (TextView) mItemView.findViewById(R.id.tv_desc1);
        mTvDescs[1] = (TextView) mItemView.findViewById(R.id.tv_desc2);
        mTvDescs[2] = (TextView) mItemView.findViewById(R.id.tv_desc3);

        mViews[0] = mItemView.findViewById(R.id.ll_goods1);
        mViews[0].getLayoutParams().height = VIEW_HEIGHT;
        mViews[1] = mItemView.findViewById(R.id.ll_goods2);
        // Slots 1 and 2 copy slot 0's height, keeping all three equal.
        mViews[1].getLayoutParams().height = mViews[0].getLayoutParams().height;
        mViews[2] = mItemView.findViewById(R.id.ll_goods3);
        mViews[2].getLayoutParams().height = mViews[0].getLayoutParams().height;

        mSdvLogos = new SimpleDraweeView[3];
        mSdvLogos[0] = (SimpleDraweeView) mItemView.findViewById(R.id.sdv_logo1);
        mSdvLogos[1] = (SimpleDraweeView) mItemView.findViewById(R.id.sdv_logo2);
        mSdvLogos[2] = (SimpleDraweeView) mItemView.findViewById(R.id.sdv_logo3);

        initScrollListener();

    }

    // Reports each goods picture once, the first time it scrolls onto the screen
    private void initScrollListener() {
        for (int i = 0; i < mSdvs.length; i++) {
            final int index = i;
            final ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Pictures that are not VISIBLE are never reported.
                    if (mSdvs[index].getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (!mVisibleArray[index]) {
                        if (mModel != null) {
                            int[] location = new int[2];
                            mSdvs[index].getLocationOnScreen(location);
                            // A location of (0, 0) is treated as not yet laid out on screen, and
                            // the check waits for a later scroll.
                            if (location[0] == 0 && location[1] == 0) {
                                return;
                            }
                            mSdvs[index].getGlobalVisibleRect(mVisibleRect[index]);
                            // Counts the slot as visible when its visible rect lies at least
                            // partly between the screen's left edge and SCREEN_WIDTH horizontally;
                            // vertical position is not checked here.
                            if ((mVisibleRect[index].left > 0 || mVisibleRect[index].right > 0)
                                    && (mVisibleRect[index].left < SCREEN_WIDTH || mVisibleRect[index].right < SCREEN_WIDTH)) {
                                mVisibleArray[index] = true;
                            } else {
                                mVisibleArray[index] = false;
                            }
                            if (!mVisibleArray[index]) {
                                return;
                            }
                            // Slots past the page's item count stay laid out as INVISIBLE parents
                            // while the picture itself may still be VISIBLE, so the size bound
                            // keeps a short page from reading a missing item.
                            if (mEventListener != null && index < mModel.itemList.size()) {
                                mEventListener.onEventNotify("", null, -1, 5, mModel.moduleSequence, mModel.startIndex + index, mModel.itemList.get(index));
                            }
                        }
                    }
                }
            };
            mSdvs[i].getViewTreeObserver().addOnScrollChangedListener(listener);
            mSdvs[i].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ViewTreeObserver observer = v.getViewTreeObserver();
                    // Removing before adding keeps the listener from being registered twice when
                    // the view reattaches to the same observer.
                    observer.removeOnScrollChangedListener(listener);
                    observer.addOnScrollChangedListener(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Unregisters on detach so a detached page stops receiving scroll callbacks.
                    v.getViewTreeObserver().removeOnScrollChangedListener(listener);
                }
            });
        }
    }

    public void refresh(CategoryLatestPageModel model) {
        // Binding the same page instance again keeps the exposure flags, so goods already reported
        // are not reported again.
        if (mModel == model) {
            return;
        }
        mModel = model;
        // A new page starts with every slot unreported, so its goods are reported on their next
        // scroll into view.
        Arrays.fill(mVisibleArray, false);
        int index=0;
        // Fills slots up to the smaller of three and the item count; a one-item page binds slot 0
        // only.
        for (; index<mViews.length && index<model.itemList.size(); index++) {
            mViews[index].setVisibility(View.VISIBLE);
            setup(model.startIndex + index,mViews[index], mTagViews[index], mModel.itemList.get(index),
                    mSdvs[index], mTvNames[index], mTvDescs[index], mSdvLogos[index]);
        }
        for(;index<mViews.length;index++){
            // INVISIBLE rather than GONE keeps the empty slots' space, so a short last page keeps
            // the same column positions.
            mViews[index].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * index is the absolute position (page startIndex plus slot), not the slot number.
     */
    private void setup(final int index,View itemView, GoodsTagView tagView, final CategoryItemVO item, SimpleDraweeView picView,
                       final TextView nameView, TextView descView, SimpleDraweeView logoView) {

        ImageLoadUtils.loadImage(picView, item.primaryPicUrl, PIC_SIZE, PIC_SIZE);

        CommodityTagBinder.bind(tagView, item);
        if (CollectionUtils.isEmpty(item.itemTagList)
                && TextUtils.isEmpty(item.couponTag)) {
            // Hides the tag view after binding when the item has neither tags nor a coupon tag.
            tagView.setVisibility(View.INVISIBLE);
        }

        descView.setText(item.simpleDesc);
        // The name is set only when the binder delivers the formatted text through the callback.
        GoodsNameBinder.bind(nameView, item, TEXT_WIDTH, new GoodsNameBinder.TextFormatCallback() {
            @Override
            public void onTextFormatted(SpannableString formattedText) {
                nameView.setText(formattedText);
            }
        });

        if (item.getPromLogo()==null || TextUtils.isEmpty(item.getPromLogo().logoUrl)) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.VISIBLE);
            GoodsNameBinder.bindPromLogo(logoView, item.getPromLogo());
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    // Reads mModel when clicked, so the reported module sequence is that of the
                    // page bound at that moment.
                    mEventListener.onEventNotify("onClick", v, 0, 6, mModel.moduleSequence, index, item);
                }
                GoodsDetailActivity.start(mContext, item.id);
            }
        });

    }

}
