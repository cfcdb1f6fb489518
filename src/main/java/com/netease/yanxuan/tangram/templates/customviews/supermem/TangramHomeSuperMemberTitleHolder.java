/*
 * Header row with a title, an optional subtitle and a "more" link. It also publishes ITEM_WIDTH
 * and VIEW_HEIGHT, and the free-trial holder uses VIEW_HEIGHT as its own height.
 * onAsyncViewCreated stores the root and runs inflate, which finds the text views and rounds the
 * inner layout. onBindModelData casts the model and passes its data to bindTitleData. Only the
 * "more" view listens for clicks, and a click opens the title's schemeUrl and tracks it.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareTitleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemberTitleViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

@TangramCellParam(value = "SuperMemberTitle", layoutId = R.layout.item_suggest_super_member_title)
public class TangramHomeSuperMemberTitleHolder extends AsyncInflateModelView implements View.OnClickListener {
    /**
     * Screen width minus twice the card left margin, the one-px dimension and twice the rect
     * width, then halved with integer division.
     */
    public static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.one_px)
            - ResourceUtil.getDimensionPixelSize(R.dimen.super_member_rect_width) * 2) / 2;
    /**
     * Take half of what remains of ITEM_WIDTH after two left goods margins and one goods margin,
     * then add the top and bottom margins. For example, a width of 500 with margins of 20, 10, 15
     * and 15 gives (500 - 40 - 10) / 2 + 30 = 255.
     */
    public static final int VIEW_HEIGHT = ((ITEM_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_left) * 2
            - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin)) / 2)
            + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_top) + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_bottom);

    private View mRoot;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvMore;
    private TangramSuperMemWelfareTitleVO titleData;

    public TangramHomeSuperMemberTitleHolder(Context context) {
        super(context);
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        // The cast assumes that this cell always receives a SuperMemberTitleViewModel.
        bindTitleModel((SuperMemberTitleViewModel) model);
    }

    @Override
    protected void onAsyncViewCreated(View convertView) {
        mRoot = convertView;
        inflate();
    }

    protected void bindTitleModel(SuperMemberTitleViewModel model) {
        if (model == null) {
            return;
        }
        bindTitleData(model.getYxData());
    }

    public void inflate() {
        mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        mTvDesc = (TextView) mRoot.findViewById(R.id.tv_desc);
        mTvMore = mRoot.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(this);
        // Any padding from the layout is removed, then the inner rounded layout gets the 8dp
        // radius for its first two corner arguments and zero for the other two.
        mRoot.setPadding(0, 0, 0, 0);
        ((RoundRectLayout) mRoot.findViewById(R.id.rr_layout)).setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp), 0, 0);
    }

    public void bindTitleData(TangramSuperMemWelfareTitleVO titleVO) {
        // titleData is stored before the null check, so binding null disables clicks while the
        // views keep their old text.
        this.titleData = titleVO;
        if (titleVO == null) {
            return;
        }
        mTvTitle.setText(titleData.title);
        // An empty or null subtitle hides the description view instead of leaving an empty gap.
        mTvDesc.setVisibility((TextUtils.isEmpty(this.titleData.subtitle) ? View.GONE : View.VISIBLE));
        mTvDesc.setText(this.titleData.subtitle);
        mTvMore.setText(this.titleData.linkDesc);
    }

    @Override
    public void onClick(View v) {
        if (titleData != null && !TextUtils.isEmpty(titleData.schemeUrl)) {
            Router.open(getContext(), titleData.schemeUrl);
            HomeExposureTracker.track(titleData.getNesScmExtra(), false);
        }
    }

    /**
     * The minimum height is 40dp. Subclasses can override this protected hook to change what
     * getMinHeightPx reports.
     */
    protected int getHolderMinHeight ()
    {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_40dp);
    }

    @Override
    public int getMinHeightPx() {
        return getHolderMinHeight();
    }
}
