/*
 * Lays out a size chart as a fixed first column (cubeListView) beside three horizontally scrolling
 * lists: header titles, the user's own sizes, and the chart body. bindSizeData splits a
 * SizeDetailVO into column models for these lists and marks the recommended size row. The three
 * lists stay in step through scrollSource. dispatchTouchEvent records which list a gesture starts
 * in, and only that list's scroll listener repeats its dx and dy on the other two. Login state
 * switches between a login prompt and the user's sizes, and the guide row opens schemeUrl through
 * SchemeRouter.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSession;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.WrapContentLinearLayoutManager;
import com.netease.talnolor.httptask.goods.caldenex.RenderItemVO;
import com.netease.talnolor.httptask.goods.caldenex.RenderListVO;
import com.netease.talnolor.httptask.goods.caldenex.SizeDetailVO;
import com.netease.yanxuan.module.goods.view.assistant.viewholder.SizeCubeListViewHolder;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import router.SchemeRouter;

import app.caldenex.SizeRenderListWrapper;

import app.util.ResourceUtil;
import util.ScreenUtils2;

public class SizeScanPanel extends FrameLayout implements View.OnClickListener{
    public RecyclerView mySizeRecyclerView;
    public RecyclerView sizePanelRecyclerView;
    public RecyclerView mySizeTitleRecyclerView;
    public TRecycleViewAdapter mySizeAdapter;
    public TRecycleViewAdapter sizePanelAdapter;
    public TRecycleViewAdapter mySizeTitleAdapter;
    public TextView nameView;
    public TextView sizeView;
    public SizeCubeListView cubeListView;
    public TextView loginButton;
    public TextView descView;
    public TextView chartNameView;
    public TextView popToastView;
    public TextView referenceOnlyView;

    public LinearLayout measureMethodGuideLayout;
    public TextView guideView;
    public List<ItemModel> mySizeItems = new ArrayList<>();
    public List<ItemModel> sizePanelItems = new ArrayList<>();
    public List<ItemModel> titleItems = new ArrayList<>();
    /**
     * Column width used when the header row has more than five entries, showing four and a half
     * columns per screen; a 1080-pixel screen gives 240.
     */
    public static final int itemWidth = (int)(ScreenUtils2.getScreenWidth() / 4.5);
    public String schemeUrl = null;//量体说明的链接

    /**
     * Static and raw, so all panels and all three adapters share this single mapping of view type
     * 1 to SizeCubeListViewHolder.
     */
    public static SparseArray viewHolderTypes = new SparseArray() {{
            put(1, SizeCubeListViewHolder.class);
        }};

    public SizeScanPanel(Context context) {
        this(context, null);
    }

    public SizeScanPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeScanPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 0:无滑动 1：mySizeRecyclerView滑动 2：sizePanelRecyclerView滑动 3：mySizeTitleRecyclerView滑动
    public int scrollSource = 0;

    /**
     * Sends a cancel carrying the same times and position as the given event. This makes the list
     * drop any drag or fling state left from the previous gesture.
     */
    public static void cancelTouch(RecyclerView recyclerView, MotionEvent ev) {
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(
                ev.getDownTime(), ev.getEventTime(),
                MotionEvent.ACTION_CANCEL, ev.getX(), ev.getY(), ev.getMetaState()
        ));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new gesture, all three lists are cancelled before the source is chosen. The
        // lists are tested in order (my sizes, title, panel), so if bounds overlap the first match
        // wins.
        if ((ev.getActionMasked() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            // 向三个列表分发取消事件，重置各自的触摸状态
            cancelTouch(mySizeRecyclerView, ev);
            cancelTouch(mySizeTitleRecyclerView, ev);
            cancelTouch(sizePanelRecyclerView, ev);

            if (isTouchInside(ev, mySizeRecyclerView)) {
                // 记录本次点击了谁，以免除其他的scrollListener做滑动
                scrollSource = 1;
            } else if (isTouchInside(ev, mySizeTitleRecyclerView)) {
                scrollSource = 3;
            } else if (isTouchInside(ev, sizePanelRecyclerView)) {
                scrollSource = 2;
            } else {
                scrollSource = 0;
            }
            // The panel always reports the event as handled to its parent, whatever its children
            // do with it.
            super.dispatchTouchEvent(ev);
            return true;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_size_scan_panel, this);
        // One decoration instance is added to all three lists, so they all get the same one-pixel
        // gray divider.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration();
        linearItemDecoration.setDividerSize(ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
        linearItemDecoration.setDividerColor(R.color.gray_d9);

        mySizeRecyclerView = findViewById(R.id.rcv_my_size);
        mySizeRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mySizeAdapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, mySizeItems);
        mySizeRecyclerView.setAdapter(mySizeAdapter);
        mySizeRecyclerView.addItemDecoration(linearItemDecoration);

        sizePanelRecyclerView = findViewById(R.id.rcv_size_panel);
        sizePanelRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        sizePanelAdapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, sizePanelItems);
        sizePanelRecyclerView.setAdapter(sizePanelAdapter);
        // The chart body does not take focus and does not pass its scrolls to a nested-scrolling
        // parent.
        sizePanelRecyclerView.setFocusable(false);
        sizePanelRecyclerView.setNestedScrollingEnabled(false);
        sizePanelRecyclerView.addItemDecoration(linearItemDecoration);

        mySizeTitleRecyclerView = findViewById(R.id.rcv_my_size_title);
        mySizeTitleRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mySizeTitleAdapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, titleItems);
        mySizeTitleRecyclerView.setAdapter(mySizeTitleAdapter);
        mySizeTitleRecyclerView.addItemDecoration(linearItemDecoration);


        cubeListView = findViewById(R.id.cv_first_line);
        nameView = findViewById(R.id.tv_name);
        sizeView = findViewById(R.id.tv_size);
        loginButton = findViewById(R.id.btn_login);
        descView = findViewById(R.id.tv_desc);
        chartNameView = findViewById(R.id.tv_chart_name);
        chartNameView = findViewById(R.id.tv_chart_name);
        popToastView = findViewById(R.id.tv_pop_toast);
        referenceOnlyView = findViewById(R.id.tv_reference_only);
        guideView = findViewById(R.id.tv_guide);
        measureMethodGuideLayout = findViewById(R.id.ll_measure_method_guide);
        // Taps on the guide row go to onClick, which opens schemeUrl.
        measureMethodGuideLayout.setOnClickListener(this);

        // Listeners are attached only after all three lists are found, because each listener
        // scrolls the other two.
        addScrollListeners();
    }

    /**
     * Compares raw screen coordinates with the view's location on the screen. Bounds include the
     * left and top edges but exclude the right and bottom edges.
     */
    public boolean isTouchInside(MotionEvent ev,View view) {
        // Raw coordinates and getLocationOnScreen are both in screen space, so the test works
        // however deeply the view is nested; a view at screen x 100 with width 300 accepts raw x
        // from 100 to 399.
        float x = ev.getRawX();
        float y = ev.getRawY();
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        x = x - viewLocation[0];
        y = y - viewLocation[1];
        return (x >= 0 && x < view.getRight() - view.getLeft()) && (y >= 0 && y < view.getBottom() - view.getTop());
    }

    public final void addScrollListeners() {
        mySizeRecyclerView.addOnScrollListener(mySizeScrollListener);
        sizePanelRecyclerView.addOnScrollListener(sizePanelScrollListener);
        mySizeTitleRecyclerView.addOnScrollListener(titleScrollListener);
    }

    public RecyclerView.OnScrollListener sizePanelScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs only when the chart body started the gesture. The scrollBy calls also fire the
            // other two listeners, but their source checks fail, so the scroll does not echo back.
            if (scrollSource == 2) {
                mySizeRecyclerView.scrollBy(dx, dy);
                mySizeTitleRecyclerView.scrollBy(dx, dy);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public RecyclerView.OnScrollListener mySizeScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs only for gestures that began in the user's own size list; it mirrors the scroll
            // to the chart body and the titles.
            if (scrollSource == 1) {
                sizePanelRecyclerView.scrollBy(dx, dy);
                mySizeTitleRecyclerView.scrollBy(dx, dy);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public RecyclerView.OnScrollListener titleScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs only for gestures that began in the title list; it mirrors the scroll to the
            // chart body and the user's own size list.
            if (scrollSource == 3) {
                sizePanelRecyclerView.scrollBy(dx, dy);
                mySizeRecyclerView.scrollBy(dx, dy);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Reads the session on each call, showing the login prompt when logged out and the user's size
     * row when logged in. The button's click listener is reset each time.
     */
    public final void updateLoginState() {
        findViewById(R.id.fl_login).setVisibility(UserSession.isLogin() ? GONE : VISIBLE);
        findViewById(R.id.lv_my_size).setVisibility(UserSession.isLogin() ? VISIBLE : GONE);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(getContext());
            }
        });
    }

    public void bindSizeData(@NonNull SizeDetailVO vo) {
        // Without an item table, nothing is bound and no view changes, not even the login state.
        if (CollectionUtils.isEmpty(vo.itemSizeValueList)) {
            return;
        }
        updateLoginState();
        int itemWidth = SizeScanPanel.itemWidth;
        nameView.setText(vo.roleName);
        chartNameView.setText(vo.name);
        if (!TextUtils.isEmpty(vo.remarks)) {
            descView.setText(vo.remarks);
            descView.setVisibility(VISIBLE);
        } else {
            descView.setVisibility(GONE);
        }

        if (!CollectionUtils.isEmpty(vo.itemSizeValueList.get(0))) {
            List<String> firstItem = vo.itemSizeValueList.get(0);
            int count = firstItem.size();
            // Header rows with at most five entries split the full screen width evenly; 4 entries
            // on a 1080-pixel screen give 270. count is at least 1 here, because the row was
            // checked to be non-empty.
            if (count <= 5) {
                itemWidth = ScreenUtils2.getScreenWidth() / count;
            }
            // The first header cell labels the fixed column; the loop below turns entries from
            // index 1 onward into scrolling title columns.
            sizeView.setText(firstItem.get(0));
            findViewById(R.id.fl_size).getLayoutParams().width = itemWidth;
            findViewById(R.id.fl_name).getLayoutParams().width = itemWidth;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popToastView.getLayoutParams();
            // Centers the toast over the first column, offset by size_17dp; with a width of 270
            // the left margin is 135 minus that dimension.
            params.leftMargin = (int)(itemWidth / 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_17dp));
            popToastView.setLayoutParams(params);
            for (int i = 1; i < count; i++) {
                RenderListVO item = new RenderListVO(new ArrayList(), itemWidth);
                item.mList.add(new RenderItemVO(firstItem.get(i), 1));
                titleItems.add(new SizeRenderListWrapper(item));
            }
        }
        // recommendIndex counts size rows from 1, after the header row, so 1 selects the first row
        // of valueList below; 0 or less matches no row.
        int recommendIndex = vo.recommendIndex - 1;

        // The same tip text is used in two ways: as a pop toast while the role's sizes are
        // incomplete, and as a reference-only note once they are complete.
        if (!TextUtils.isEmpty(vo.roleSizeCompleteTips)&&!vo.roleSizeComplete) {
            popToastView.setVisibility(VISIBLE);
            popToastView.setText(vo.roleSizeCompleteTips);
        } else {
            popToastView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(vo.roleSizeCompleteTips)&&vo.roleSizeComplete) {
            referenceOnlyView.setVisibility(VISIBLE);
            referenceOnlyView.setText(vo.roleSizeCompleteTips);
        } else {
            referenceOnlyView.setVisibility(GONE);
        }

        if (vo.helpInfo != null && !TextUtils.isEmpty(vo.helpInfo.title) && !TextUtils.isEmpty(vo.helpInfo.schemeUrl)) {
            measureMethodGuideLayout.setVisibility(VISIBLE);
            guideView.setText(vo.helpInfo.title);
            schemeUrl = vo.helpInfo.schemeUrl;
        } else {
            // INVISIBLE rather than GONE, so the guide row keeps its space in the layout.
            measureMethodGuideLayout.setVisibility(INVISIBLE);
        }

        // Builds the fixed column from the first cell of each size row, with type 5 for the
        // recommended row and 3 for the others. Rows that are empty or null are skipped.
        if (vo.itemSizeValueList.size() > 1) {
            List<List<String>> valueList = vo.itemSizeValueList.subList(1, vo.itemSizeValueList.size());
            List<RenderItemVO> items = new ArrayList<>();
            int column = valueList.size();
            for (int i = 0; i < column; ++i) {
                List<String> rowValueList = valueList.get(i);
                if (!CollectionUtils.isEmpty(rowValueList)) {
                    if (i == recommendIndex) {
                        items.add(new RenderItemVO(rowValueList.get(0), 5));
                    } else {
                        items.add(new RenderItemVO(rowValueList.get(0), 3));
                    }
                }
            }
            cubeListView.setItems(items, itemWidth);
        }

        if (!CollectionUtils.isEmpty(vo.roleSizeValueList)) {
            List<List<String>> valueList = vo.roleSizeValueList;
            // Transposes the role table so that each column i becomes one list. Row 0 gets type 1
            // and later rows type 2, so 2 rows of 3 values give 3 columns of 2 cells. Every row
            // must be at least as long as the first.
            int count = valueList.get(0).size();
            for(int i = 0; i < count; ++i) {
                RenderListVO item = new RenderListVO(new ArrayList(), itemWidth);
                int row = valueList.size();
                for (int j = 0; j < row; j++) {
                    List<String> rowValueList = valueList.get(j);
                    item.mList.add(new RenderItemVO(rowValueList.get(i), (j == 0 ? 1 : 2)));
                }
                mySizeItems.add(new SizeRenderListWrapper(item));
            }
        }

        if (vo.itemSizeValueList.size() > 1) {
            List<List<String>> valueList = vo.itemSizeValueList.subList(1, vo.itemSizeValueList.size());
            // Transposes the size rows below the header, starting at column 1 because column 0 is
            // already in cubeListView. The recommended row gets type 4 and the others type 3, and
            // the column count comes from the first size row.
            int column = valueList.get(0).size();
            for (int i = 1; i < column; ++i) {
                RenderListVO item = new RenderListVO(new ArrayList(), itemWidth);
                int row = valueList.size();
                for (int j = 0; j < row; j++) {
                    List<String> rowValueList = valueList.get(j);
                    if (j == recommendIndex) {
                        item.mList.add(new RenderItemVO(rowValueList.get(i), 4));
                    } else {
                        item.mList.add(new RenderItemVO(rowValueList.get(i), 3));
                    }
                }
                sizePanelItems.add(new SizeRenderListWrapper(item));
            }
        }
        // All three lists were filled in place, so each adapter is told its data changed.
        mySizeAdapter.notifyDataSetChanged();
        sizePanelAdapter.notifyDataSetChanged();
        mySizeTitleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Does nothing until bindSizeData has stored a non-empty guide link.
        if (getContext() != null && !TextUtils.isEmpty(schemeUrl)) {
            SchemeRouter.open(getContext(), schemeUrl);
        }
    }
}
