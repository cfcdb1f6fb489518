/*
 * Shows one hot-selling category tile as a Tangram cell on a white background. At construction it
 * inflates the item layout and sizes the tile and its square picture from the screen width. On
 * bind it parses the cell's extras JSON into a category, then sets the name and image and routes
 * the category's scheme URL on tap. The size fields are filled while fields initialize, which runs
 * after the super constructor returns and before init(), so initViews can read them.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard.hometopboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TangramHomeSceneHomeBoardTopThreeHolder extends FrameLayout implements ITangramViewLifeCycle  {

    private SimpleDraweeView mSdvGoods;
    private TextView categoryText;
    private View view;
    /**
     * Edge length in px of the square goods picture, used both for layout and as the requested
     * image load size.
     */
    private final int mPicSize = getPicSize();
    private final int mBlockHeight = getBlockHeight();


    public TangramHomeSceneHomeBoardTopThreeHolder(@NonNull Context context) {
        this(context, null);
    }

    public TangramHomeSceneHomeBoardTopThreeHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TangramHomeSceneHomeBoardTopThreeHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as root with attachToRoot false makes the inflated view get FrameLayout
        // layout params, so initViews can write into them without a null check; the view is then
        // attached by addView.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_suggest_category_board_item, this, false);
        addView(view);
        initViews();
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The extras object is turned into a string and parsed by fastjson into the item VO; when
        // there is no yxData the view keeps whatever it showed before.
        TangramHomeBoardTopItemVO itemVO = JSON.parseObject(cell.extras.toString(), TangramHomeBoardTopItemVO.class);
        if (itemVO != null && itemVO.getYxData() != null){
            CategoryHotSellVO categoryHotSellVO = itemVO.getYxData();
            bindCategory(categoryHotSellVO);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    public void initViews() {
        int blockWidth = getBlockWidth();
        view.getLayoutParams().height = mBlockHeight;
        view.getLayoutParams().width = blockWidth;
        view.getLayoutParams().height = mBlockHeight;
        // findViewById on this FrameLayout searches the child added in init, so these lookups only
        // work after addView.
        mSdvGoods = findViewById(R.id.sdv_goods);
        mSdvGoods.getLayoutParams().width = mPicSize;
        mSdvGoods.getLayoutParams().height = mPicSize;
        categoryText = findViewById(R.id.tv_category);
        setBackgroundResource(R.color.white);
    }

    /**
     * Each bind replaces the text, the image and the click listener, so a reused view shows only
     * the latest category.
     */
    public void bindCategory(final CategoryHotSellVO category) {
        categoryText.setText(category.categoryName);
        ImageLoader.loadImage(mSdvGoods, category.picUrl, mPicSize, mPicSize);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A category without a scheme URL leaves the tile tappable but doing nothing.
                if (TextUtils.isEmpty(category.schemeUrl)) {
                    return;
                }
                Router.route(getContext(), category.schemeUrl);
            }
        });
    }

    protected int getHolderMinHeight() {
        // Gives the same number as getBlockHeight, with the picture size expanded inline: block
        // width minus 2 × 24dp, plus 24dp and 2dp.
        return (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimenPx(R.dimen.one_px) * 2) / 3 - ResourceUtil.getDimenPx(R.dimen.size_24dp) * 2 + ResourceUtil.getDimenPx(R.dimen.size_24dp) + ResourceUtil.getDimenPx(R.dimen.size_2dp);
    }


    protected int getBlockWidth() {
        // Splits the screen width, less both card margins and two 1px lines, into three with
        // integer division; e.g. 1080 − 2×30 − 2×1 = 1018, and 1018 / 3 = 339.
        return (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimenPx(R.dimen.one_px) * 2) / 3;
    }


    protected int getPicSize() {
        return getBlockWidth() - ResourceUtil.getDimenPx(R.dimen.size_24dp) * 2;//图片的size
    }


    protected int getBlockHeight() {
        // Tile height is the picture edge plus 24dp plus 2dp; with 24dp = 72px and a 339px block,
        // the picture is 195px and the height is 195 + 72 + 6 = 273.
        return getPicSize() + ResourceUtil.getDimenPx(R.dimen.size_24dp) + ResourceUtil.getDimenPx(R.dimen.size_2dp);
    }

}
