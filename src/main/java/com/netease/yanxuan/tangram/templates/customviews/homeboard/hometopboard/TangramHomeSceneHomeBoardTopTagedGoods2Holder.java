/*
 * Tangram cell view that shows one category block: a goods picture, a description and a category
 * label on a red rounded background. postBindView parses the cell's extras JSON and passes the
 * contained category to bindCategory. The sizes are chained static values derived from the screen
 * width once at class load. A tap on the picture opens the category's scheme URL.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard.hometopboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import app.home.widget.RoundRectDrawable;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TangramHomeSceneHomeBoardTopTagedGoods2Holder extends FrameLayout implements ITangramViewLifeCycle {
    private final static int VIEW_WIDTH = ScreenUtils2.getScreenWidth();
    /**
     * The four sizes chain from the screen width. At 1080 wide and 3× density: height 432, block
     * height 432 − 30 − 18 = 384, block width 384 × 0.8518519 ≈ 327, picture 327 − 30 = 297.
     */
    private final static int VIEW_HEIGHT = (int) (VIEW_WIDTH * 0.4f);
    private final static int BLOCK_HEIGHT = VIEW_HEIGHT - ResourceUtil.getDimenPx(R.dimen.size_10dp) - ResourceUtil.getDimenPx(R.dimen.size_6dp);
    private final static int BLOCK_WIDTH = (int) (BLOCK_HEIGHT * 0.8518519f);
    private final static int PIC_SIZE = BLOCK_WIDTH - ResourceUtil.getDimenPx(R.dimen.size_5dp) * 2;

    private View view;
    private SimpleDraweeView picView;
    private TextView descView;
    private TextView mTvCategory;

    public TangramHomeSceneHomeBoardTopTagedGoods2Holder(Context context) {
        this(context, null);
    }

    public TangramHomeSceneHomeBoardTopTagedGoods2Holder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TangramHomeSceneHomeBoardTopTagedGoods2Holder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this parent but not attaching gives the root FrameLayout params, which
        // initViews resizes to the block size.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_suggest_category_board, this, false);
        addView(view);
        initViews();
    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        TangramHomeBoardTopItemVO homeBoardTopItemVO = JSON.parseObject(cell.extras.toString(), TangramHomeBoardTopItemVO.class);
        if (homeBoardTopItemVO == null || homeBoardTopItemVO.getYxData() == null) {
            return;
        }
        bindCategory(homeBoardTopItemVO.getYxData());
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    public void initViews() {
        float radius = ResourceUtil.getDimenPx(R.dimen.suggest_radius_8dp);
        // The holder itself gets the rounded background with equal radii, while the inflated child
        // is sized to the smaller block.
        setBackground(new RoundRectDrawable(radius, radius, radius, radius));
        view.getLayoutParams().width = BLOCK_WIDTH;
        view.getLayoutParams().height = BLOCK_HEIGHT;

        // findViewById on the holder searches the child added in init, so initViews must run after
        // addView.
        picView = findViewById(R.id.sdv_goods);

        picView.getLayoutParams().width = PIC_SIZE;
        picView.getLayoutParams().height = PIC_SIZE;

        mTvCategory = findViewById(R.id.tv_category);
        descView = findViewById(R.id.tv_desc);

        int radiusLeft = 0;
        int bgColor = ResourceUtil.getColor(R.color.suggest_red);
        // The label background uses the radius in its first and last arguments and zero in the
        // middle two, filled with the suggest_red colour.
        mTvCategory.setBackground(new RoundRectDrawable(radius, radiusLeft, radiusLeft, radius, bgColor));
    }

    /**
     * No null check here; postBindView only calls it with a non-null category.
     */
    public void bindCategory(final CategoryHotSellVO category) {
        descView.setText(category.desc);
        mTvCategory.setText(category.categoryName);

        ImageLoader.load(picView, category.picUrl, PIC_SIZE, PIC_SIZE);
        // Only the picture is clickable, and an empty scheme URL makes the tap do nothing.
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(category.schemeUrl)) {
                    return;
                }
                Router.open(getContext(), category.schemeUrl);
            }
        });
    }
}
