/*
 * Shows the title bar of a member-benefits card, with a title, an optional subtitle and a "more"
 * link that opens the benefit's scheme URL. onAsyncViewCreated stores the root, and inflate then
 * looks up the text views. setTitleData writes to those views, so binding has to come after view
 * creation. onBindModelData passes data through bindViewModel to setTitleData, which keeps the
 * object that onClick reads. TangramHomeSuperPriceHolder also uses these static sizes.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.module.home.statistics.HomeScmStatistics;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareTitleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SuperMemberTitleViewModel;

/**
 * 会员权益跳转模块
 */

@TangramCellParam(value = "SuperMemberTitle", layoutId = R.layout.item_suggest_super_member_title)
public class TangramHomeSuperMemberTitleHolder
        extends AsyncInflateModelView
        implements View.OnClickListener {

    /**
     * Both sizes are computed once at class load, in pixels.
     */
    public static final int VIEW_HEIGHT;
    public static final int ITEM_WIDTH;

    static {
        // Half of what remains of the screen width after two outer margins, one hairline and two
        // rect widths; e.g. (1080 - 60 - 1 - 20) / 2 truncates to 499.
        ITEM_WIDTH = (ScreenUtil.getScreenWidth()
                - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2
                - ResourceUtil.getDimensionPixelSize(R.dimen.one_px)
                - ResourceUtil.getDimensionPixelSize(R.dimen.super_member_rect_width) * 2) / 2;
        // Half of the item width left after two goods margins and one gap, plus the top and bottom
        // margins; e.g. (499 - 40 - 10) / 2 = 224, plus 12 + 12 gives 248.
        VIEW_HEIGHT = (ITEM_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_left) * 2
                - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin)) / 2
                + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_top)
                + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_super_goods_margin_bottom);
    }

    private View mRoot;
    private TextView mTvMore;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TangramSuperMemWelfareTitleVO welfareTitle;

    @Override
    protected void onBindModelData(@Nullable Object data) {
        // With this raw cast, non-null data of another type throws ClassCastException, while null
        // passes through and bindViewModel ignores it.
        bindViewModel((SuperMemberTitleViewModel) data);
    }

    public TangramHomeSuperMemberTitleHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        inflate();
    }

    protected void bindViewModel(@Nullable SuperMemberTitleViewModel viewModel) {
        if (viewModel == null) {
            return;
        }

        setTitleData(viewModel.getYxData());
    }

    public void inflate() {
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mTvDesc = mRoot.findViewById(R.id.tv_desc);
        mTvMore = mRoot.findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(this);
        mRoot.setPadding(0, 0, 0, 0);
        RoundRectLayout roundRectLayout = mRoot.findViewById(R.id.rr_layout);
        roundRectLayout.setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp),
                ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp), 0, 0);
    }

    public void setTitleData(TangramSuperMemWelfareTitleVO welfareTitle) {
        // The field is assigned before the null check, so binding null also makes onClick do
        // nothing.
        this.welfareTitle = welfareTitle;
        if (welfareTitle == null) {
            return;
        }
        mTvTitle.setText(this.welfareTitle.title);
        // The subtitle row is hidden when the subtitle is null or empty.
        mTvDesc.setVisibility(TextUtils.isEmpty(this.welfareTitle.subtitle) ? View.GONE : View.VISIBLE);
        mTvDesc.setText(this.welfareTitle.subtitle);
        mTvMore.setText(this.welfareTitle.linkDesc);
    }

    @Override
    public void onClick(View v) {
        if (null != welfareTitle && !TextUtils.isEmpty(welfareTitle.schemeUrl)) {
            Router.open(getContext(), welfareTitle.schemeUrl);
            // The report passes false, as the click reports in this package do, while exposure
            // reports pass true.
            HomeScmStatistics.reportScm(welfareTitle.getNesScmExtra(), false);
        }
    }

    /**
     * Subclasses can override this to change the value that getMinHeightPx returns.
     */
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
    }

    @Override
    public int getMinHeightPx() {
        return getHolderMinHeight();
    }
}
