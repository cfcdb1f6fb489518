/*
 * Binds one coupon card of the cart's coupon panel: value and unit, name, validity time, tags, a
 * claim or use button, and either an expandable horizontal strip of the cart items the coupon
 * applies to or a block with a second button when none apply. The strip is a nested
 * TRecycleViewAdapter over adapterItems, which inflate hands to the adapter and refresh rebuilds
 * on each bind, so inflate must run first. Card button clicks and every nested event reach the
 * outer listener as "onClick" with this card's position. The expanded state is kept on the
 * UserCouponVO, so it survives rebinding.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.CartCouponItemVO;
import com.netease.talnolor.httptask.orderpay.CouponTagVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.view.CommonCouponTagView;
import com.netease.yanxuan.module.coupon.view.MemberCouponTagView;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartCouponCartItem;
import com.netease.talnolor.module.shoppingcart.viewholder.item.ShoppingCartPicDecorationItem;

import app.util.ScreenUtils2;
import app.util.ResourceUtil;

import app.util3.CollectionUtils;

import app.common.text.ComplexTextHelper;

import app.track.TrackEvents;

import app.ui.widget.TextAutoFitter;

import java.util.ArrayList;
import java.util.List;

@ViewHolderParams(params = ShoppingCartCouponViewHolder.Params.class)
public class ShoppingCartCouponViewHolder extends TRecycleViewHolder<UserCouponVO> implements View.OnClickListener, EventNotifier {
    private static final String TAG = "ShoppingCartCouponViewH";
    private static final int MAX_TAG_COUNT = 2;
    private static final float OUTSIDE_GOODS_COUNT = 3.2f;//每行显示的商品图片+白边的个数
    private static final float OUTSIDE_SPACE_COUNT = 3.0f;//每行显示的空白区域的个数
    /**
     * Number of 15dp gaps subtracted from the screen width in calculatePicWidth;
     * OUTSIDE_SPACE_COUNT is the matching count of 6dp gaps.
     */
    private static final float GOODS_PIC_SPACE_COUNT = 3.0f;

    ViewGroup mCouponContainerLayout;
    ViewGroup mCouponContentLayout;
    View mIvMark;
    TextView mBtnOperator;

    TextView mTvDesc;
    TextView mTvValueUnit;
    TextView mTvValue;
    TextView mTvTime;

    private TextView mBtnMergeGoods;
    private TextView mBtnMergeGoodsSecond;
    private LinearLayout mTagContainer;

    private View mLlCartList;
    private View mLlNoSuitableCartItem;

    private ViewGroup mExpandLayout;
    private RecyclerView recyclerView;
    private ImageView mBtnExpand;
    private TextView mTvGuideTips;
    private TextView mTvNoSuitable;
    private View mLlTimeContainer;

    /**
     * Coupon from the last refresh; click handling and updateTag read it, so they rely on refresh
     * having run.
     */
    private UserCouponVO model;

    /**
     * Handed to recycleAdapter in inflate; refresh clears and refills this same list, then calls
     * notifyDataSetChanged.
     */
    private List<ItemModel> adapterItems = new ArrayList<>();
    /**
     * Measures the merge button's text in calculatePicWidth; inflate gives it the button's text
     * size so measured widths match the drawn text.
     */
    private Paint mPaint;

    /**
     * Holder classes for the nested strip, keyed 5 for cart item cells and 8 for spacer cells; the
     * map is static, so every card shares it.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sparseArray = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(5, ShoppingCartCouponCartItemViewHolder.class);
        put(8, ShoppingCartPicDecorationItemViewHolder.class);
    }};
    private TRecycleViewAdapter recycleAdapter;
    private static final String TIME_FORMAT = ResourceUtil.getString2(R.string.cma_active_code_time_format);

    @Override
    public void inflate() {
        mTagContainer = view.findViewById(R.id.coupon_tag_container);
        recyclerView = itemView.findViewById(R.id.rcv_good_list);

        // Horizontal and not reversed: the strip scrolls sideways with the first item at the
        // start.
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // The strip's size is set by refresh through layout params, not by its content, which is
        // what setHasFixedSize relies on.
        recyclerView.setHasFixedSize(true);

        mBtnExpand = itemView.findViewById(R.id.btn_expand);
        mExpandLayout = itemView.findViewById(R.id.lv_expand);
        mExpandLayout.setOnClickListener(this);

        mCouponContainerLayout = itemView.findViewById(R.id.ll_coupon_container);
        mCouponContentLayout = itemView.findViewById(R.id.ll_coupon_content);
        mIvMark = itemView.findViewById(R.id.img_mark);
        mBtnOperator = itemView.findViewById(R.id.btn_get);
        mBtnOperator.setOnClickListener(this);

        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mTvValueUnit = itemView.findViewById(R.id.tv_money_unit);
        mTvValue = itemView.findViewById(R.id.tv_money);

        mTvTime = itemView.findViewById(R.id.tv_time);


        mLlCartList = itemView.findViewById(R.id.ll_cart_list);
        mBtnMergeGoodsSecond = itemView.findViewById(R.id.btn_merge_goods_second);
        mBtnMergeGoodsSecond.setOnClickListener(this);
        mLlNoSuitableCartItem = itemView.findViewById(R.id.ll_no_suitable_cart_item);
        mTvNoSuitable = itemView.findViewById(R.id.tv_no_suitable);
        mBtnMergeGoods = itemView.findViewById(R.id.btn_merge_goods);

        mTvGuideTips = itemView.findViewById(R.id.tv_guide_tips);

        mLlTimeContainer = itemView.findViewById(R.id.ll_time_container);
        recycleAdapter = new TRecycleViewAdapter(itemView.getContext(), sparseArray, adapterItems);
        // Nested holders report to this holder's onEventNotify, which relays them outward.
        recycleAdapter.setItemEventListener(this);
        recyclerView.setAdapter(recycleAdapter);

        mPaint = new Paint();
        mPaint.setTextSize(mBtnMergeGoods.getTextSize());
    }

    public ShoppingCartCouponViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shopping_cart_coupon;
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch sends a different payload: the coupon's scheme URL for either merge button,
        // the operator button's selected state (true once the coupon counts as received) for
        // btn_get, and nothing for the expand row.
        switch (v.getId()) {
            case R.id.btn_merge_goods:
            case R.id.btn_merge_goods_second:
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition(), model.getSchemeUrl());
                }
                break;
            case R.id.btn_get:
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition(), mBtnOperator.isSelected());
                }
                break;
            case R.id.lv_expand:
                // Toggled on the model, not only in the views, so refresh restores the same state
                // after recycling; rotating the arrow 180 degrees flips it while open.
                model.expansion = !model.expansion;
                mLlCartList.setVisibility(model.expansion ? View.VISIBLE : View.GONE);
                mBtnExpand.setRotation(model.expansion ? 180 : 0);
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition());
                }
                break;
        }
    }

    @Override
    public boolean onEventNotify(String eventType, View view, int position, Object... data) {
        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), data);
        }
        return false;
    }

    @Override
    public void refresh(ItemModel<UserCouponVO> itemModel) {
        model = itemModel.getDataModel();
        // Arrow rotation is restored from model.expansion, so a recycled card shows this coupon's
        // state and not the previous one's.
        mBtnExpand.setRotation(model.expansion ? 180 : 0);
        // Cleared in both branches, so a coupon without cart items leaves the strip empty.
        adapterItems.clear();
        if (!CollectionUtils.isEmpty(model.cartCouponItems)) {
            mExpandLayout.setVisibility(View.VISIBLE);
            mLlNoSuitableCartItem.setVisibility(View.GONE);
            mBtnMergeGoodsSecond.setVisibility(View.GONE);
            mLlCartList.setVisibility(model.expansion ? View.VISIBLE : View.GONE);

            // The strip is built as a 15dp spacer, each valid item, a 6dp spacer after every entry
            // except the list's last index, and a closing 15dp spacer; three valid items give
            // seven entries.
            adapterItems.add(new ShoppingCartPicDecorationItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)));
            mBtnMergeGoods.setVisibility(TextUtils.isEmpty(model.buttonText) ? View.GONE : View.VISIBLE);
            mBtnMergeGoods.setText(model.buttonText);
            // The listener is attached on each bind of this branch, since inflate registers none
            // for this button.
            mBtnMergeGoods.setOnClickListener(this);
            // One size serves as the merge button's height and as the item cells' width and image
            // side.
            int mItemSize = calculatePicWidth(model.buttonText);
            ViewGroup.LayoutParams lp = mBtnMergeGoods.getLayoutParams();
            lp.height = mItemSize;
            mBtnMergeGoods.setLayoutParams(lp);
            lp = recyclerView.getLayoutParams();
            // Strip height is the picture size plus 22dp, for example 213px + 66px = 279px at 3x
            // density.
            lp.height = mItemSize + ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp); //增加商品上下的内补了
            recyclerView.setLayoutParams(lp);
            for (int i = 0; i < model.cartCouponItems.size(); i++) {
                CartCouponItemVO mCartCouponItemVO = model.cartCouponItems.get(i);
                // Entries missing cartItem or cartItemGroup are left out of the strip.
                if (mCartCouponItemVO.cartItem != null && mCartCouponItemVO.cartItemGroup != null) {
                    adapterItems.add(new ShoppingCartCouponCartItem(mCartCouponItemVO, mItemSize));
                    if (i != model.cartCouponItems.size() - 1) {
                        adapterItems.add(new ShoppingCartPicDecorationItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp)));
                    }
                }
            }
            adapterItems.add(new ShoppingCartPicDecorationItem(ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)));
        } else {
            // No matching cart items: the expand row and strip are hidden, and the title plus the
            // second merge button are shown instead.
            mBtnMergeGoods.setVisibility(View.GONE);
            mExpandLayout.setVisibility(View.GONE);
            mLlCartList.setVisibility(View.GONE);
            mLlNoSuitableCartItem.setVisibility(View.VISIBLE);

            mTvNoSuitable.setText(ComplexTextHelper.buildTextWithClick(model.title, null));
            mBtnMergeGoodsSecond.setVisibility(TextUtils.isEmpty(model.buttonText) ? View.GONE : View.VISIBLE);
            mBtnMergeGoodsSecond.setText(model.buttonText);
        }
        // Runs after both branches, so the nested adapter always sees the rebuilt, possibly empty,
        // list.
        recycleAdapter.notifyDataSetChanged();
        //已领取的隐藏领取按钮，并显示已领取标记
        boolean isReceived = model.isReceiveFlag() || model.isLocalReceiveSuccessOnce();

        // isReceived also counts a local successful claim, not only the model's received flag.
        mTvDesc.setText(model.getName());
        mTvDesc.setVisibility(!TextUtils.isEmpty(model.getName()) ? View.VISIBLE : View.GONE);
        mTvTime.setVisibility(TextUtils.isEmpty(model.getTimeDesc()) ? View.GONE : View.VISIBLE);
        // The text is set to "" rather than left stale when there is no time description.
        mTvTime.setText(TextUtils.isEmpty(model.getTimeDesc()) ? "" : model.getTimeDesc());
        mTvGuideTips.setText(ComplexTextHelper.buildTextWithClick(model.title, null));
        mBtnOperator.setVisibility(isReceived ? View.GONE : View.VISIBLE);
        mBtnOperator.setText(ResourceUtil.getString2(isReceived ? R.string.coupon_to_use : R.string.gda_get_right_now));
        // The selected state mirrors isReceived and is the payload onClick sends for btn_get, so
        // it has to be set on every bind.
        mBtnOperator.setSelected(isReceived);
        mIvMark.setVisibility(isReceived ? View.VISIBLE : View.GONE);
        // Tags are rebuilt from scratch on every bind; the id is used only for tracking.
        updateTag(model.getTagList(), model.getId());

        // Fits the coupon's brief description and unit into the value and unit views, bounded by
        // the value container's minimum width less 4dp.
        TextAutoFitter.setAutoFitText(model.getBriefDesc(), model.getUnit(),
                mTvValue, mTvValueUnit,
                ResourceUtil.getDimensionPixelSize2(R.dimen.cla_item_value_chinese_text_size),
                ResourceUtil.getDimensionPixelSize2(R.dimen.cla_item_value_unit_text_size),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.cla_item_value_container_minwidth)
                        - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp));
    }

    /**
     * 计算空间的大小。
     */
    private int calculatePicWidth(String text) {
        // Space reserved on the right for the merge button: its text width plus 19dp padding. When
        // the text is empty, the default merge-order string is measured, so the width is reserved
        // even though the button is then hidden.
        float space = 0;
        if (TextUtils.isEmpty(text)) {
            space = mPaint.measureText(ResourceUtil.getString2(R.string.scf_merge_order)) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_19dp);//左补+右补
        } else {
            space = mPaint.measureText(text) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_19dp);//左补+右补
        }
        // Width = (screen − 3×15dp − 3×6dp − space) / 3.2, truncated; at 3x density on a 1080px
        // screen with 207px of space that is (1080 − 135 − 54 − 207) / 3.2 = 213.75, so 213px,
        // letting about 3.2 pictures show per row.
        int width = (int) ((ScreenUtils2.getScreenWidth()
                - GOODS_PIC_SPACE_COUNT * ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)
                - OUTSIDE_SPACE_COUNT * ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp) - space)/*去除右侧*/
                / OUTSIDE_GOODS_COUNT);
        return width;
    }

    /**
     * Rebuilds the tag row: a will-expire badge first when the coupon is flagged, then tags from
     * the list in order.
     */
    private void updateTag(List<CouponTagVO> list, long couponId) {
        mTagContainer.removeAllViews();
        if (model.willExpired) {
            mTagContainer.addView(CommonCouponTagView.createSolidBadge(context, ResourceUtil.getString2(R.string.scf_will_expired)));
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (CouponTagVO tagVO : list) {
                String name = tagVO.tagName;
                // Nameless tags are skipped before the cap check, so they never count toward it.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // The cap counts every child, including the will-expire badge, so at most two
                // badges appear: with willExpired set and tags red "A", member, gradient "B", only
                // the expire badge and "A" are shown.
                if (mTagContainer.getChildCount() >= 2) {
                    break;
                }
                // Type 0 adds a red badge and type 1 a member badge, both tracked with the tag
                // name and coupon id; type 2 adds an untracked gradient badge, and other types add
                // nothing.
                if (tagVO.tagType == 0) {
                    mTagContainer.addView(CommonCouponTagView.createRedBadge(context, name));
                    TrackEvents.showCartCouponPanel(name, couponId);
                } else if(tagVO.tagType == 1 /* 会员 */) {
                    mTagContainer.addView(MemberCouponTagView.create(context));
                    TrackEvents.showCartCouponPanel(name, couponId);
                } else if (tagVO.tagType == 2){
                    mTagContainer.addView(CommonCouponTagView.createGradientBadge(context, name));
                }
            }
        }
        mTagContainer.setVisibility(mTagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlTimeContainer.getLayoutParams();
        // The time row moves down to 27dp when tags are shown and sits at 18dp otherwise.
        if (mTagContainer.getChildCount() > 0) {
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_27dp);
        } else {
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_18dp);
        }
        mLlTimeContainer.setLayoutParams(layoutParams);
    }
}
