/*
 * Shows a hot-category card with the first entry's category name and up to three goods pictures,
 * all sized from the screen width. refresh skips rebinding when the same model object comes back.
 * Exposure is tracked once per model through the flag the model itself carries. Tapping the card
 * opens the first entry's scheme URL and tracks a click.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.router.RouterLauncher;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import app.home.widget.RoundRectDrawable;

@ViewHolderLayout(resId = R.layout.item_suggest_category_board_rcmd)
public class HomeBoardRcmdHolder extends BaseAsyncViewHolder<HomeCategoryHotModel> implements View.OnClickListener {

    private TextView mTvCategory;
    private SimpleDraweeView[] mSdvGoods;
    private HomeCategoryHotModel mModel;

    /**
     * icon 预设置宽高
     */
    private static final int VIEW_WIDTH = ScreenUtils2.getScreenWidth();

    /**
     * The card's width minus both margins, times a fixed ratio, truncated: a 1080 px screen with
     * 30 px margins gives 1020 × 0.2535211 = 258 px.
     */
    private static final int VIEW_HEIGHT = (int) ((VIEW_WIDTH - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left)) * 0.2535211F);

    /**
     * Square picture size: the card height minus 10dp above and below.
     */
    private static final int PIC_SIZE = VIEW_HEIGHT - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);

    public HomeBoardRcmdHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeBoardRcmdHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvCategory = (TextView) view.findViewById(R.id.tv_category);
        //热销榜单宽高控制
        view.getLayoutParams().width = VIEW_WIDTH;
        view.getLayoutParams().height = VIEW_HEIGHT;
        int[] pics = new int[] {R.id.sdv_goods1, R.id.sdv_goods2, R.id.sdv_goods3};
        mSdvGoods = new SimpleDraweeView[pics.length];
        // Three fixed slots, each forced to a PIC_SIZE square before any data arrives.
        for (int i = 0; i < pics.length; i++) {
            mSdvGoods[i] = (SimpleDraweeView) view.findViewById(pics[i]);
            mSdvGoods[i].getLayoutParams().width = PIC_SIZE;
            mSdvGoods[i].getLayoutParams().height = PIC_SIZE;
        }
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        view.findViewById(R.id.fl_content).setBackground(new RoundRectDrawable(radius, radius, 0, 0));
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<HomeCategoryHotModel> recycleItemData) {
        // The same model instance skips both the rebind and the exposure check.
        if (mModel == recycleItemData.getDataModel()) {
            return;
        }
        mModel = recycleItemData.getDataModel();
        // Only the first entry of the data list is shown, so the list must hold at least one
        // element.
        mTvCategory.setText(mModel.getDataList().get(0).categoryName);
        for (int i = 0; i < mSdvGoods.length; i++) {
            if (i < mModel.getDataList().get(0).itemList.size()) {
                mSdvGoods[i].setVisibility(View.VISIBLE);
                ImageLoader.showImage(mSdvGoods[i], mModel.getDataList().get(0)
                        .itemList.get(i).getPicUrl(), PIC_SIZE, PIC_SIZE);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining
                // pictures stay in place.
                mSdvGoods[i].setVisibility(View.INVISIBLE);
            }
        }
        // The shown flag lives on the model, so exposure is counted per model object rather than
        // per bind. Marking happens before tracking.
        if (!mModel.shouldIgnoreShow()) {
            mModel.markShowInvoked();
            HomeExposureTracker.trackCategoryHotShow(mModel.getStartIndex(), mModel.getDataList());
        }
    }

    @Override
    public void onClick(View v) {
        // A tap before the first refresh, or on an entry with an empty scheme URL, does nothing
        // and tracks nothing.
        if (mModel != null && !TextUtils.isEmpty(mModel.getDataList().get(0).schemeUrl)) {
            RouterLauncher.open(context, mModel.getDataList().get(0).schemeUrl);
            HomeExposureTracker.trackCategoryHotClick(mModel.getStartIndex(), mModel.getDataList().get(0));
        }
    }

    @Override
    protected int getHolderMinHeight() {
        return VIEW_HEIGHT;
    }
}
