/*
 * Shows two manufacturer tag cards side by side in one row of the home list. The static block
 * sizes each picture from the screen width. inflate gathers the paired views into two-slot arrays,
 * index 0 for the first card and 1 for the second. refresh binds manuTagList entries 0 and 1 to
 * them and reports exposure once per model. It then sets padding and corner rounding from row and
 * isLast, so the first row gets its larger top corners and the last row its larger bottom corners.
 * Each picture opens the tag page and reports its click at position row*2+index.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.recommend.IndexManuTagVO2;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.model.HomeManuModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.recommend.activity.TagActivity;
import app.home.widget.RoundRectDrawable;

/**
 * 制造商推荐卡片
 */
@ViewHolderLayout(resId = R.layout.item_new_home_manu)
public class HomeManuHolder extends BaseAsyncViewHolder<HomeManuModel> {
    private static final int PIC_WIDTH;
    private static final int PIC_HEIGHT;
    private SimpleDraweeView[] mSdvManu;
    private TextView[] mTvTitle;
    private TextView[] mTvDesc;
    private TextView[] mTvTag;
    private HomeManuModel mModel;

    static {
        // Each picture's width is the screen width, less two yx_margin, two card side margins and
        // one gap, shared between two cards. For example, a 1080 px screen with 30, 20 and 20 px
        // gives (1080-60-40-20)/2 = 480.
        PIC_WIDTH = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) -
                2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.new_home_manu_margin)) / 2;
        // Height keeps a fixed ratio to width; 480 px wide gives (int)(480*0.74303406) = 356 px.
        PIC_HEIGHT = (int) (PIC_WIDTH * 0.74303406f);
    }

    public HomeManuHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public HomeManuHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        // Every array has exactly two slots. refresh loops to mSdvManu.length, so manuTagList must
        // hold at least two entries.
        mSdvManu = new SimpleDraweeView[2];
        mTvTitle = new TextView[2];
        mTvDesc = new TextView[2];
        mTvTag = new TextView[2];
        mSdvManu[0] = (SimpleDraweeView) view.findViewById(R.id.sdv_manu_1st);
        // The width is set in code because it is only known at runtime.
        mSdvManu[0].getLayoutParams().width = PIC_WIDTH;
        mSdvManu[1] = (SimpleDraweeView) view.findViewById(R.id.sdv_manu_2nd);
        mSdvManu[1].getLayoutParams().width = PIC_WIDTH;
        mTvTitle[0] = (TextView) view.findViewById(R.id.tv_title_1st);
        mTvTitle[1] = (TextView) view.findViewById(R.id.tv_title_2nd);
        mTvDesc[0] = (TextView) view.findViewById(R.id.tv_desc_1st);
        mTvDesc[1] = (TextView) view.findViewById(R.id.tv_desc_2nd);
        mTvTag[0] = (TextView) view.findViewById(R.id.tv_tag_1st);
        mTvTag[1] = (TextView) view.findViewById(R.id.tv_tag_2nd);

        HomeRecommendHelper.initItemView(view);
    }

    @Override
    public void refresh(ItemModel<HomeManuModel> data) {
        // Binding the same model object again skips all updates and exposure.
        if (data.getDataModel() == mModel) {
            return;
        }
        mModel = data.getDataModel();
        for (int i = 0; i < mSdvManu.length; i++) {
            update(i, mModel.manuTagList.get(i), mTvTitle[i], mTvDesc[i], mTvTag[i], mSdvManu[i]);
        }

        if (!mModel.shouldIgnoreShow()) {
            // The model is marked before the row's tags are sent for exposure.
            mModel.markShowInvoked();
            // 首页 制造商 坑位
            HomeExposureTracker.trackManuExposureList(mModel.row, mModel.manuTagList);
        }
        updatePadding();

        // corner radius
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        float thinRadius = ResourceUtil.getDimensionPixelSize(R.dimen.radius_2dp);
        // The item background rounds its last two corners only on the last row; all other rows get
        // a square background.
        float rv = mModel.isLast ? radius : 0;
        view.setBackground(new RoundRectDrawable(0, 0, rv, rv));
        // corner radius
        mSdvManu[0].getHierarchy().setRoundingParams(new RoundingParams()
                .setCornersRadii(mModel.row == 0 ? radius : thinRadius, thinRadius, thinRadius, mModel.isLast ? radius : thinRadius));
        // The right picture mirrors this, with the large radius top-right on row 0 and
        // bottom-right on the last row.
        mSdvManu[1].getHierarchy().setRoundingParams(new RoundingParams()
                .setCornersRadii(thinRadius, mModel.row == 0 ? radius : thinRadius, !mModel.isLast ? thinRadius : radius, thinRadius));
    }

    /**
     * Fills one card. The click listener is replaced on every bind, so it always captures this
     * bind's tag.
     */
    private void update(final int index, final IndexManuTagVO2 model, TextView title, TextView desc, TextView tag, SimpleDraweeView pic) {
        title.setText(model.name);
        desc.setText(model.priceInfo);
        ImageUtils.ImageLoader.load(pic, model.picUrl, PIC_WIDTH, PIC_HEIGHT);
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagActivity.start(context, model.tagId);
                // The flat click position reads mModel when the tap happens; for example, row 1
                // and index 1 give 1*2+1 = 3.
                HomeExposureTracker.trackManuClick(mModel.row * 2 + index, model);
            }
        });
        // The new-on-shelf tag is visible only when that flag is set, and hidden with GONE
        // otherwise.
        tag.setVisibility(model.newOnShelf ? View.VISIBLE : View.GONE);
    }

    private void updatePadding() {
        // The first row has no top padding and later rows get the marketing margin. Bottom padding
        // is only added on the last row, and left and right padding are kept.
        int top = mModel.row == 0 ? 0 : ResourceUtil.getDimensionPixelSize(R.dimen.new_home_marketing_margin);
        int bottom = mModel.isLast ? ResourceUtil.getDimensionPixelSize(R.dimen.yx_content_padding) : 0;
        view.setPadding(view.getPaddingLeft(), top,
                view.getPaddingRight(), bottom);
    }

    @Override
    protected int getHolderMinHeight() {
        // The minimum height is one picture height.
        return PIC_HEIGHT;
    }
}
