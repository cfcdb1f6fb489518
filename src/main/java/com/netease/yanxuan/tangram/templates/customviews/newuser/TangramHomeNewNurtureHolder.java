/*
 * Shows the new-user gift entrance as a square card: a background picture (a GIF, a static image
 * or a white fill), two goods slots and a vertically flipping strip of slide texts. Views and the
 * two NurtureGoodItemHolder slots are built once in initViews after async inflation, and each bind
 * goes through bindModel to bindEntrance, which fills them from the entrance data. The flipper is
 * started when slide texts exist, and it is stopped when they are absent or when the cell is
 * unbound. A tap on the card opens the entrance scheme URL and reports a click to
 * HomeExposureTracker.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ClickInterceptUtil.ClickIntercept;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.IndexRookiePurchaseEntranceVO;
import com.netease.yanxuan.module.home.tracker.HomeExposureTracker;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexNewNurtureViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>新人好礼
 */
@TangramCellParam(value = "SaleViewFreshmanCell", layoutId = R.layout.item_tangram_home_new_user_nurture)
public class TangramHomeNewNurtureHolder extends TBaseGifHolder implements View.OnClickListener, ITangramViewLifeCycle {
    private View mRoot;
    private SimpleDraweeView mSdvBackground;
    public AdapterViewFlipper mVfSlide;
    /**
     * Holds the last bound entrance so that onClick can read its scheme URL and scm extra later.
     */
    private IndexRookiePurchaseEntranceVO mEntranceData;

    /**
     * Half the screen width after removing two side spacings and one 4dp gap. For example, a
     * 1080px screen with 30px spacing and a 12px gap gives (1080 - 60 - 12) / 2 = 504.
     */
    private static final int CARD_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp)) / 2;
    /**
     * The goods area is 104/175 of the card side, with integer truncation; a 504px card gives 504
     * * 104 / 175 = 52416 / 175 = 299.
     */
    private static final int PIC_SIZE = CARD_SIZE * 104 / 175;
    private static final int FLIP_TEXT_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_new_nurture_flip_text_height);
    /**
     * Always refilled with exactly two holders in initViews, in the order good_1 then good_2,
     * which is the order list items are matched to.
     */
    private List<NurtureGoodItemHolder> mGoodItemHolders = new ArrayList<>();

    @Override
    protected void onBindModelData(YxTangramBaseViewModel data) {
        bindModel((IndexNewNurtureViewModel) data);
    }

    public TangramHomeNewNurtureHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View contentView) {
        super.onAsyncViewCreated(contentView);
        this.mRoot = contentView;
        initViews();
    }

    protected void bindModel(IndexNewNurtureViewModel data) {
        // A null model or data skips the bind entirely, so the views keep whatever the previous
        // bind put in them.
        if (data == null || data.getYxData() == null) {
            return;
        }
        IndexRookiePurchaseEntranceVO entranceVO = data.getYxData();
        bindEntrance(entranceVO);
    }

    private void initViews() {
        // The root's layout params are overwritten to a CARD_SIZE square, so the card stays square
        // whatever the layout file says.
        mRoot.getLayoutParams().width = CARD_SIZE;
        mRoot.getLayoutParams().height = CARD_SIZE;
        mRoot.setOnClickListener(this);
        mRoot.findViewById(R.id.cl_goods).getLayoutParams().height = PIC_SIZE;
        mRoot.findViewById(R.id.cl_goods).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSdvBackground = mRoot.findViewById(R.id.view_background);
        mVfSlide = mRoot.findViewById(R.id.vf_slide);
        ObjectAnimator flipInAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_slide_bottom_in);
        // The float values set here replace the ones loaded from the animator resource. Incoming
        // text animates from FLIP_TEXT_HEIGHT to 0 and outgoing text from 0 to -FLIP_TEXT_HEIGHT,
        // so each flip moves exactly one text row, matching the row height in FlipItemHolder.
        flipInAnim.setFloatValues(FLIP_TEXT_HEIGHT, 0);
        mVfSlide.setInAnimation(flipInAnim);
        ObjectAnimator flipOutAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_slide_top_out);
        flipOutAnim.setFloatValues(0, -FLIP_TEXT_HEIGHT);
        mVfSlide.setOutAnimation(flipOutAnim);
        // Clearing first keeps the list at two holders if the view is ever created again.
        mGoodItemHolders.clear();
        NurtureGoodItemHolder holder1 = new NurtureGoodItemHolder(mRoot.findViewById(R.id.good_1));
        NurtureGoodItemHolder holder2 = new NurtureGoodItemHolder(mRoot.findViewById(R.id.good_2));
        mGoodItemHolders.add(holder1);
        mGoodItemHolders.add(holder2);
    }

    public void bindEntrance(IndexRookiePurchaseEntranceVO data) {
        mEntranceData = data;

        if (!TextUtils.isEmpty(data.picUrl)) {
            // The file type is judged only by a ".gif" suffix, which is case-sensitive; GIFs go
            // through mImageController from TBaseGifHolder, and everything else loads as a static
            // square of CARD_SIZE.
            if (data.picUrl.endsWith(".gif")) {
                ImageLoader.loadGifImage(mSdvBackground, data.picUrl, CARD_SIZE, CARD_SIZE, mImageController);
            } else {
                ImageLoader.loadStaticImage(mSdvBackground, data.picUrl, CARD_SIZE, CARD_SIZE, 100);
            }
        } else if (mEntranceData.getRoundCorners() != null && mEntranceData.getRoundCorners().length > 3) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(mEntranceData.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        if (data.itemList != null && data.itemList.size() > 0) {
            // The loop stops at the shorter of the item list and the two holders. With three items
            // only the first two are shown, and with one item the second holder is left as it was.
            for (int i = 0; i < data.itemList.size() && i < mGoodItemHolders.size(); i++) {
                mGoodItemHolders.get(i).bindGoods(data.itemList.get(i));
            }
        }

        // Reported as an exposure (true) on every bind, even when nesScmExtra is null.
        HomeExposureTracker.trackScmExtra(mEntranceData.nesScmExtra, true);
        //轮播横栏
        if (!CollectionUtils2.isEmpty(data.slideStr)) {
            mVfSlide.setVisibility(View.VISIBLE);
            // Each bind builds a fresh adapter over the slide list, so the flipper restarts from
            // the first text.
            NurtureFlipAdapter flipAdapter = new NurtureFlipAdapter();
            flipAdapter.setData(data.slideStr);
            mVfSlide.setAdapter(flipAdapter);
            mVfSlide.startFlipping();
        } else {
            // Flipping is stopped before hiding, so a hidden flipper left over from an earlier
            // bind doesn't keep cycling.
            mVfSlide.stopFlipping();
            mVfSlide.setVisibility(View.GONE);
        }
    }

    @Override
    @ClickIntercept
    public void onClick(View v) {
        // Without a bound entrance or a scheme URL the tap does nothing and no click is reported.
        if (mEntranceData != null && !TextUtils.isEmpty(mEntranceData.schemeUrl)) {
            Router.open(getContext(), mEntranceData.schemeUrl);
            HomeExposureTracker.trackScmExtra(mEntranceData.nesScmExtra, false);
        }
    }

    @Override
    public int getMinHeightPx() {
        return CARD_SIZE;
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // mVfSlide is null until initViews has run, so an unbind before async inflation must not
        // touch it.
        if (mVfSlide != null) {
            mVfSlide.stopFlipping();
        }
    }

    /**
     * Serves each slide string as a single white TextView for the flipper; it has no data until
     * setData is called.
     */
    static class NurtureFlipAdapter extends BaseAdapter {
        List<String> mData;

        public NurtureFlipAdapter() {

        }

        public void setData(List<String> data) {
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // An out-of-range index returns an empty string instead of throwing.
            return mData != null && mData.size() > i ? mData.get(i) : "";
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View contentView, ViewGroup viewGroup) {
            // Returns no view when the list is null or empty; getCount reports 0 in that case.
            if (mData == null || mData.size() == 0) {
                return null;
            }

            FlipItemHolder holder;

            // A recycled row is its own TextView, with its holder kept in the tag, so reuse only
            // has to reset the text.
            if (contentView == null) {
                holder = new FlipItemHolder(viewGroup.getContext());
                contentView = holder.mTvText;
                contentView.setTag(holder);
            } else {
                holder = (FlipItemHolder) contentView.getTag();
            }

            holder.setData(mData.get(i));

            return contentView;
        }

        class FlipItemHolder {
            TextView mTvText;

            FlipItemHolder(Context context) {
                mTvText = new TextView(context);
                mTvText.setGravity(Gravity.CENTER_VERTICAL);
                mTvText.setTextColor(ResourceUtil.getColor(R.color.white));
                mTvText.setTextSize(11);
                mTvText.setSingleLine();
                mTvText.setEllipsize(TextUtils.TruncateAt.END);
                // The row height equals FLIP_TEXT_HEIGHT, the same distance the flip animations
                // move, so one row slides fully in or out per flip.
                mTvText.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FLIP_TEXT_HEIGHT));
            }

            void setData(String desc) {
                if (mTvText != null) {
                    mTvText.setText(desc);
                }
            }
        }
    }
}
