/*
 * Renders a home-page cell with three picture slots, a gift slot and two priced goods, sized from
 * the screen width. When the view has been created asynchronously, inflate looks up the views and
 * fixes their sizes. On each bind, bindModel stores the model and calls refresh, which fills in
 * text and images and reports an exposure. Clicking the whole cell opens the model's scheme URL
 * and reports a click. inflate must run before refresh, because refresh writes into the arrays
 * that inflate fills.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ResourcesUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageUtil;
import com.netease.talnolor.httptask.home.recommend.IndexNewUserGiftModuleVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.domain.service.CellServiceBinder;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewUserGiftViewModel;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

@TangramCellParam(value = "NewUser", layoutId = R.layout.item_new_home_new_user_gift)
public class TangramHomeNewUserHolder extends AsyncInflateModelView implements View.OnClickListener, ITangramViewLifeCycle {

    /**
     * The width left after subtracting two margins of each of three kinds is split by integer
     * division into three square image sizes; for example, 901px left gives 300px per image, with
     * the remainder dropped.
     */
    private static final int GOODS_SIZE = (ScreenUtil.getScreenWidth() - ResourcesUtil.getDimenPx(R.dimen.yx_margin) * 2 - ResourcesUtil.getDimenPx(R.dimen.size_10dp) * 2 - ResourcesUtil.getDimenPx(R.dimen.suggest_card_margin_left) * 2) / 3;
    /**
     * The height is derived from GOODS_SIZE by a fixed ratio and truncated by the int cast; for
     * example, 300 * 1.2843137 = 385.29, which becomes 385.
     */
    private static final int BLOCK_HEIGHT = (int) (GOODS_SIZE * 1.2843137F);

    private View mRoot;
    private SimpleDraweeView[] mSdvPit;
    private TextView mTvTitle;
    private TextView mTvFirstPit;
    private TextView[] mTvActualPrice;
    private TextView[] mTvOriginPrice;
    private IndexNewUserGiftModuleVO mModel;

    private CellServiceBinder giftDomainService;

    private int position;

    public TangramHomeNewUserHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        // mRoot must be set first, because inflate does all its lookups through it.
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindModelData(@Nullable Object o) {
        bindModel((NewUserGiftViewModel) o);
    }

    protected void bindModel(@Nullable NewUserGiftViewModel model) {
        // The binder is created at most once per holder, and only when the cell's service manager
        // supplies a CellEventService.
        if (mCell.serviceManager != null && mCell.serviceManager.getService(CellEventService.class) != null && giftDomainService == null) {
            giftDomainService = new CellServiceBinder();
            giftDomainService.setEventService(mCell.serviceManager.getService(CellEventService.class));
        }
        position = mCell.position;
        // A null view model or null payload leaves the previous mModel and views as they were, and
        // refresh is skipped.
        if (model != null && model.getYxData() != null) {
            mModel = model.getYxData();
            refresh();
        }
    }

    public void inflate() {
        ((RoundRectLayout) mRoot.findViewById(R.id.rr_layout)).setRadius(ResourcesUtil.getDimenPx(R.dimen.suggest_radius_8dp));
        // The root height comes from getHolderMinHeight, not from BLOCK_HEIGHT, which is what
        // getMinHeightPx reports.
        this.mRoot.getLayoutParams().height = getHolderMinHeight();
        // 新人礼盒 相关 start
        mSdvPit = new SimpleDraweeView[3];
        // There are only two price pairs because the first slot shows the gift text instead of
        // prices; index 0 belongs to the second slot and index 1 to the third.
        mTvActualPrice = new TextView[2];
        mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        mTvOriginPrice = new TextView[2];

        final View view1 = mRoot.findViewById(R.id.view_first_pit);
        updatePitHeight(view1);
        mSdvPit[0] = (SimpleDraweeView) view1.findViewById(R.id.sdv_goods);
        updateGoodsSize(mSdvPit[0]);
        mTvFirstPit = (TextView) view1.findViewById(R.id.tv_gift);

        final View view2 = mRoot.findViewById(R.id.view_second_pit);
        updatePitHeight(view2);
        mSdvPit[1] = (SimpleDraweeView) view2.findViewById(R.id.sdv_goods);
        updateGoodsSize(mSdvPit[1]);
        mTvActualPrice[0] = (TextView) view2.findViewById(R.id.tv_actual_price);
        mTvOriginPrice[0] = (TextView) view2.findViewById(R.id.tv_origin_price);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and adds strike-through
        // to the original price.
        mTvOriginPrice[0].getPaint().setFlags(mTvOriginPrice[0].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        final View view3 = mRoot.findViewById(R.id.view_third_pit);
        updatePitHeight(view3);
        mSdvPit[2] = (SimpleDraweeView) view3.findViewById(R.id.sdv_goods);
        updateGoodsSize(mSdvPit[2]);
        mTvActualPrice[1] = (TextView) view3.findViewById(R.id.tv_actual_price);
        mTvOriginPrice[1] = (TextView) view3.findViewById(R.id.tv_origin_price);
        mTvOriginPrice[1].getPaint().setFlags(mTvOriginPrice[1].getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mRoot.setOnClickListener(this);
    }

    private void updateGoodsSize(SimpleDraweeView simpleDraweeView) {
        simpleDraweeView.getLayoutParams().width = GOODS_SIZE;
        simpleDraweeView.getLayoutParams().height = GOODS_SIZE;
    }

    private void updatePitHeight(View view) {
        view.getLayoutParams().height = BLOCK_HEIGHT;
    }

    public void refresh() {
        // The loop is bounded by both the list size and the two price slots, so extra items are
        // ignored and an empty list sets no prices.
        for (int i = 0; i < mModel.itemList.size() && i < mTvActualPrice.length; i++) {
            SimpleItemVO vo = mModel.itemList.get(i);
            mTvActualPrice[i].setText(vo.activityPrice);
            mTvOriginPrice[i].setText(vo.originPrice);
        }
        mTvTitle.setText(mModel.title);

        mTvFirstPit.setText(mModel.firstPit.title);
        ImageUtil.loadImage(mSdvPit[0], mModel.firstPit.iconUrl, GOODS_SIZE, GOODS_SIZE);
        // This needs firstPit to be non-null.
        if (mModel.itemList.size() > 0) {
            // itemList entries are shifted by one slot, because slot 0 holds the gift image: item
            // 0 goes to slot 1 and item 1 to slot 2.
            ImageUtil.loadImage(mSdvPit[1], mModel.itemList.get(0).picUrl, GOODS_SIZE, GOODS_SIZE);
        }
        if (mModel.itemList.size() > 1) {
            ImageUtil.loadImage(mSdvPit[2], mModel.itemList.get(1).picUrl, GOODS_SIZE, GOODS_SIZE);
        }

        // Every successful bind reports an exposure with true; onClick reports the same extra with
        // false.
        HomeExposureTracker.trackScm(mModel.getNesScmExtra(), true);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a model has been bound and while it has no scheme URL.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            Router.open(getContext(), mModel.schemeUrl);
            HomeExposureTracker.trackScm(mModel.getNesScmExtra(), false);
        }
    }

    protected int getHolderMinHeight() {
        // The height is one image size plus two fixed dimension values, which are the space around
        // the image inside the card.
        return GOODS_SIZE + ResourcesUtil.getDimenPx(R.dimen.size_39dp) + ResourcesUtil.getDimenPx(R.dimen.size_44dp);
    }

    @Override
    public int getMinHeightPx() {
        return BLOCK_HEIGHT;
    }
}
