/*
 * Tangram cell view for one hot-sell category banner. It inflates a fixed layout, sizes it from
 * the screen width, and shows the category name with up to three goods images. postBindView parses
 * the cell's extras JSON and passes the contained category to bindCategory. bindCategory fills the
 * views and makes a tap on the banner open the category's scheme URL through Router.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard.hometopboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import app.home.widget.RoundRectDrawable;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TangramHomeSceneHomeBoardTopCategoryHotBannerHolder extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * The sizes are static, computed once from the screen width at class load and shared by every
     * instance.
     */
    private final static int VIEW_WIDTH = ScreenUtils2.getScreenWidth();
    /**
     * Height is the screen width minus two side margins, times 0.2535211 and truncated: width 1080
     * with 30px margins gives 1020 × 0.2535211 ≈ 258.
     */
    private final static int VIEW_HEIGHT = (int) ((VIEW_WIDTH - ResourceUtil.getDimenPx(R.dimen.suggest_card_margin_left) * 2) * 0.2535211f);
    /**
     * Each picture is a square: the banner height minus 10dp at top and bottom, e.g. 258 − 60 =
     * 198 at 3× density.
     */
    private final static int PIC_SIZE = VIEW_HEIGHT - ResourceUtil.getDimenPx(R.dimen.size_10dp) * 2;

    private View view;
    private TextView mTvCategory;
    private SimpleDraweeView[] mSdvGoods;

    public TangramHomeSceneHomeBoardTopCategoryHotBannerHolder(Context context) {
        this(context, null);
    }

    public TangramHomeSceneHomeBoardTopCategoryHotBannerHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TangramHomeSceneHomeBoardTopCategoryHotBannerHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating against this parent without attaching gives the root FrameLayout params, which
        // initViews needs before it can set their width and height.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_suggest_category_board_rcmd, this, false);
        addView(view);

        // Must run after the inflate, because it writes into the child's layout params and caches
        // the view references used by bindCategory.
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

    public View initViews() {
        mTvCategory = view.findViewById(R.id.tv_category);

        view.getLayoutParams().width = VIEW_WIDTH;
        view.getLayoutParams().height = VIEW_HEIGHT;

        // These three ids must exist in the inflated layout; the array length fixes the number of
        // picture slots at three.
        int[] goods = new int[]{R.id.sdv_goods1, R.id.sdv_goods2, R.id.sdv_goods3};
        mSdvGoods = new SimpleDraweeView[3];
        for (int i = 0; i < goods.length; i++) {
            mSdvGoods[i] = view.findViewById(goods[i]);
            mSdvGoods[i].getLayoutParams().width = PIC_SIZE;
            mSdvGoods[i].getLayoutParams().height = PIC_SIZE;
        }
        float radius = ResourceUtil.getDimenPx(R.dimen.suggest_radius_8dp);
        view.findViewById(R.id.fl_content).setBackground(new RoundRectDrawable(radius, radius, 0, 0));
        return view;
    }

    public void bindCategory(final CategoryHotSellVO category) {
        // A null category or an empty item list returns early, keeping the previous text, images
        // and click listener.
        if (null == category || CollectionUtils2.isEmpty(category.itemList)) {
            return;
        }
        mTvCategory.setText(category.categoryName);
        // Items beyond the third are ignored. Missing ones are made INVISIBLE rather than GONE, so
        // the row keeps its spacing: two items show slots 0 and 1 and hide slot 2.
        for (int i = 0; i < mSdvGoods.length; i++) {
            if (i < category.itemList.size()) {
                mSdvGoods[i].setVisibility(View.VISIBLE);
                ImageLoader.load(mSdvGoods[i], category.itemList.get(i).getPicUrl(), PIC_SIZE, PIC_SIZE);
            } else {
                mSdvGoods[i].setVisibility(View.INVISIBLE);
            }
        }
        // A new listener is set on each bind and captures this category, so a tap always uses the
        // most recently bound scheme URL.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(getContext(), category.schemeUrl);
            }
        });
    }
}
