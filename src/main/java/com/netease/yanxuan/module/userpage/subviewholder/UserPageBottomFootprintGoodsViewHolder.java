/*
 * A RecyclerView row showing two goods cards side by side, taken from the first two entries of a
 * CategoryItemVOWrapper list. refresh binds each card with CategoryGoodsItemHelper and sets a
 * click listener that routes by scheme URL or opens the goods detail screen, then logs the click
 * through MyPageTracker. When the RecyclerView carries a UserPageTabDataFlagWrapper tag, each
 * bound card is also logged as shown, with the right card one position past the left. Both image
 * sizes are fixed in inflate from a square size computed once for the class.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.related.UserPageTabDataFlagWrapper;
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.yanxuan.module.userpage.personal.model.CategoryItemVOWrapper;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;

import router.SchemeRouter;

import stats.mypage.MyPageTracker;

import java.util.List;

@ViewHolderParams(params = UserPageBottomFootprintGoodsViewHolder.Params.class)
public class UserPageBottomFootprintGoodsViewHolder extends TRecycleViewHolder<CategoryItemVOWrapper> {

    private View mLeftGoods;
    private View mRightGoods;
    private GoodsTagView mLeftGoodsTagView;
    private GoodsTagView mRightGoodsTagView;
    private List<CategoryItemVO> mModel;
    /**
     * Half of the screen width left after two yx_spacing margins and one gap between the cards.
     * For example, a 1080 px screen with 30 px spacing and a 20 px gap gives (1080 - 60 - 20) / 2
     * = 500 px. It is static, so it is computed once, when the class is first loaded.
     */
    private static final int REQUEST_IMAGE_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.category_left_right_gap)) / 2;

    private boolean mIsRecommendPage;

    public UserPageBottomFootprintGoodsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Both cards use the same inner ids, so each tag view and image is looked up inside its
        // own card rather than on the holder's root view.
        mLeftGoods = this.view.findViewById(R.id.left_goods_item);
        mRightGoods = this.view.findViewById(R.id.right_goods_item);
        mLeftGoodsTagView = (GoodsTagView) mLeftGoods.findViewById(R.id.ll_category_goods_tag_container);
        mRightGoodsTagView = (GoodsTagView) mRightGoods.findViewById(R.id.ll_category_goods_tag_container);
        SimpleDraweeView ivLeftGoodsImg = (SimpleDraweeView) mLeftGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams leftGoodsLp = ivLeftGoodsImg.getLayoutParams();
        // Width and height are both set to REQUEST_IMAGE_SIZE, so each image is a square of the
        // computed half width.
        leftGoodsLp.width = REQUEST_IMAGE_SIZE;
        leftGoodsLp.height = REQUEST_IMAGE_SIZE;
        ivLeftGoodsImg.setLayoutParams(leftGoodsLp);

        SimpleDraweeView ivRightGoodsImg = (SimpleDraweeView) mRightGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams rightGoodsLp = ivRightGoodsImg.getLayoutParams();
        rightGoodsLp.width = REQUEST_IMAGE_SIZE;
        rightGoodsLp.height = REQUEST_IMAGE_SIZE;
        ivRightGoodsImg.setLayoutParams(rightGoodsLp);
    }

    @Override
    public void refresh(ItemModel<CategoryItemVOWrapper> model) {
        // A null model, null data or an empty list leaves the row as it was.
        if (model != null && model.getDataModel() != null && !CollectionUtils.isEmpty(model.getDataModel().categoryItemVOS)) {

            int position = model.getDataModel().sequen;
            // A null or empty rcmdVer is replaced with "" before the click listeners capture it.
            String rcmdVer = TextUtils.isEmpty(model.getDataModel().rcmdVer) ? "" : model.getDataModel().rcmdVer;
            mModel = model.getDataModel().categoryItemVOS;
            mIsRecommendPage = model.getDataModel().isRecommendPage;
            // A null first entry stops the method before either card is bound.
            if (mModel.get(0) == null) {
                return;
            }
            mLeftGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners read mModel when clicked, so they use the list from the latest
                    // refresh. position and rcmdVer are the values captured when the row was
                    // bound.
                    CategoryItemVO itemVO = mModel.get(0);
                    if (!TextUtils.isEmpty(itemVO.schemeUrl)) {
                        SchemeRouter.route(context, itemVO.schemeUrl);
                    } else {
                        GoodsDetailActivity.start(context, itemVO.id);
                    }
                    // The last argument is 1 for an item without a video and 2 for one with a
                    // video; the right card works out the same value.
                    MyPageTracker.clickRecBrocoliItem(itemVO.id, position, rcmdVer,
                        itemVO.extra, "2", itemVO.isRaise(), itemVO.video == null ? 1 : 2);
                }
            });

            CategoryGoodsItemHelper.bindGoodsCard(mLeftGoods,
                    mModel.get(0), REQUEST_IMAGE_SIZE, CategoryRadiusUtil.RADIUS_8_DP);
            mLeftGoodsTagView.setVisibility(View.GONE);

            // instanceof is also false for a missing tag, so show events are sent only when the
            // RecyclerView has been tagged with a wrapper.
            if (getRecycleView() != null && getRecycleView().getTag(R.id.user_page_data_flag) instanceof UserPageTabDataFlagWrapper) {
                UserPageTabDataFlagWrapper wrapper = (UserPageTabDataFlagWrapper)getRecycleView().getTag(R.id.user_page_data_flag);
                CategoryItemVO itemVO = mModel.get(0);
                MyPageTracker.trackRecBrocoliItem(itemVO.id, position, rcmdVer, itemVO.extra, "2", wrapper, itemVO.isRaise());
            }

            // A list of one, or a null second entry, hides the right card with INVISIBLE rather
            // than GONE, so it still takes its space in the layout.
            if (mModel.size() == 1 || mModel.get(1) == null) {
                mRightGoods.setVisibility(View.INVISIBLE);
                return;
            }
            mRightGoods.setVisibility(View.VISIBLE);
            mRightGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CategoryItemVO itemVO = mModel.get(1);
                    if (!TextUtils.isEmpty(itemVO.schemeUrl)) {
                        SchemeRouter.route(context, itemVO.schemeUrl);
                    } else {
                        GoodsDetailActivity.start(context, itemVO.id);
                    }
                    MyPageTracker.clickRecBrocoliItem(itemVO.id, position + 1, rcmdVer,
                        itemVO.extra, "2", itemVO.isRaise(), itemVO.video != null ? 2 : 1);
                }
            });

            CategoryGoodsItemHelper.bindGoodsCard(mRightGoods
                    , mModel.get(1), REQUEST_IMAGE_SIZE, CategoryRadiusUtil.RADIUS_8_DP);
            mRightGoodsTagView.setVisibility(View.GONE);
            if (getRecycleView() != null && getRecycleView().getTag(R.id.user_page_data_flag) instanceof UserPageTabDataFlagWrapper) {

                UserPageTabDataFlagWrapper wrapper = (UserPageTabDataFlagWrapper)getRecycleView().getTag(R.id.user_page_data_flag);
                CategoryItemVO itemVO = mModel.get(1);
                MyPageTracker.trackRecBrocoliItem(itemVO.id, position + 1, rcmdVer, itemVO.extra, "2", wrapper, itemVO.isRaise());
            }

        }
        return;
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_goods;
        }
    }
}
