/*
 * Displays a product's suit offer: a horizontal strip of suit images plus the first suit's price
 * and saving. The presenter owns the list contents and handles clicks on the offer row. A single
 * tap anywhere in the view opens the suit page for the stored suitId. bindData supplies the suits
 * and the id that tap uses.
 */
package com.netease.yanxuan.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import com.netease.yanxuan.module.goods.activity.SuitActivity;

import app.util3.ResourceUtil;
import app.goods.presenter.GoodsSuitViewPresenter;
import app.ui.grid.GridConstants;

import java.util.List;

public class GoodsSuitView extends BaseFrameLayout<GoodsSuitViewPresenter> {
    public TextView priceView;
    public TextView savePriceView;
    public long suitId;
    /**
     * Only single taps act: on finger lift, the suit page opens with the current suitId. All other
     * callbacks return false or do nothing, so scrolls and flings are left to normal dispatch.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            openSuitPage();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

    });

    @Override
    public void createPresenter() {
        presenter = new GoodsSuitViewPresenter(this);
    }

    public void bindData(List<SuitVO> suits, long suitId) {
        // Binds only when there is at least one suit and the id is not -1. For example, two suits
        // with id 5 send both suits to the presenter, show prices from the first, and store 5. An
        // empty list, a null list or id -1 leaves the texts and suitId unchanged.
        if (suits != null && suits.size() > 0 && suitId != -1) {
            presenter.updateSuits(suits);

            //取第一个套装的优惠作为商品的优惠显示
            SuitVO suitVO = suits.get(0);
            if (suitVO != null) {
                priceView.setText(ResourceUtil.getFormattedString(R.string.gda_cb_suit_price_text, suitVO.retailPrice));
                savePriceView.setText(ResourceUtil.getFormattedString(R.string.gda_cb_suit_save_price, suitVO.couponPrice));
            }
            // Until a valid bind happens, suitId keeps its previous value, which is 0 on a new
            // view, and a tap opens the page with that value.
            this.suitId = suitId;
        }
    }

    public GoodsSuitView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsSuitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_goods_details_suit, this);
        priceView = findViewById(R.id.suit_price);
        savePriceView = findViewById(R.id.suit_price_save);
        RecyclerView suitList = findViewById(R.id.suit_image_list);
        // The list scrolls sideways and gives up focus and nested scrolling, which leaves vertical
        // scrolling to the page around it.
        suitList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        suitList.setFocusable(false);
        suitList.setNestedScrollingEnabled(false);
        ViewGroup.LayoutParams layoutParams = suitList.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fixes the strip's height to the grid item width, so one row of images fits.
            layoutParams.height = GridConstants.itemWidth;
            suitList.setLayoutParams(layoutParams);
        }
        // Relies on presenter already being set before this runs, because it is used here without
        // a null check.
        presenter.bindRecycler(suitList);
        findViewById(R.id.ll_preferential_suit).setOnClickListener(presenter);
    }

    public void openSuitPage() {
        if (getContext() != null) {
            SuitActivity.start(getContext(), suitId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the detector before normal dispatch, so a tap on a child view still
        // opens the suit page while the child also receives the event.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
