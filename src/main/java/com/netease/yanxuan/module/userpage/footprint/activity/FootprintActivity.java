/*
 * Runs the browsing-history screen, a pull-to-refresh, load-more list of viewed products with an
 * edit mode for selecting and deleting entries. FootPrintPresenter does the work: it is the
 * refresh, load-more, click and checked-change listener for the views, it builds the list adapter
 * and loads the data. This activity builds the views in onCreate and offers small setters the
 * presenter calls to show mode, selection and empty state. The edit toggle in the action bar
 * drives toggleFootPrintMode, which shows the delete bar and turns pull-to-refresh off and back
 * on.
 */
package com.netease.yanxuan.module.userpage.footprint.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.userpage.footprint.presenter.FootPrintPresenter;
import com.netease.yanxuan.module.userpage.footprint.view.InterceptedRecyclerView;

import router.SchemeRouter;
import app.track.TrackEvents;
import app.util.ResourceUtil;

/**
 * 足迹页
 * footprints
 */
@HTRouter(url = FootprintActivity.ROUTER_URL)
public class FootprintActivity extends BaseActionBarActivity<FootPrintPresenter> {

    /**
     * Used both by the router annotation that registers this screen and by start, which routes to
     * it.
     */
    public static final String ROUTER_URL = "talnolor://footprint";
    private Button mBtnDelete;
    private CheckBox mEditStateCheckBox;
    private View mDeleteView;
    private InterceptedRecyclerView mRecyclerView;

    /**
     * The "select all" box in the delete bar. isCommoditiesAllChecked and
     * setCommoditiesAllSelectedChecked read and set it for the presenter.
     */
    private CheckBox commoditiesAllSelectedCB;

    /**
     * Builds the Edit/Complete toggle in code as a text-only check box with a transparent button
     * drawable, placed in a square frame on the right of the action bar. It starts unchecked and
     * invisible until the presenter calls setToggleModeButtonVisibility.
     */
    private void initEditRightView() {
        mEditStateCheckBox = new CheckBox(getActivity());
        mEditStateCheckBox.setText(R.string.scf_edit);
        mEditStateCheckBox.setId(R.id.checkbox_footprint_mode);
        mEditStateCheckBox.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mEditStateCheckBox.setOnCheckedChangeListener(presenter);
        mEditStateCheckBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        mEditStateCheckBox.setChecked(false);
        mEditStateCheckBox.setVisibility(View.INVISIBLE);
        mEditStateCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.text_size_15));
        mEditStateCheckBox.setTextColor(ResourceUtil.getColor2(R.color.gray_33));

        FrameLayout frameLayout = new FrameLayout(getActivity());
        final int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_43dp);
        frameLayout.addView(mEditStateCheckBox, new ViewGroup.LayoutParams(size, size));
        setRightView(frameLayout);
    }

    /**
     * Every listener here is the presenter, so it must already be set by initPresenter when
     * onCreate calls this method. The adapter is attached before the first load so the loaded data
     * has somewhere to go.
     */
    private void initView() {
        setRealContentView(R.layout.activity_footprint_recorder);
        setTitle(R.string.userpage_footprint_title);

        commoditiesAllSelectedCB = findViewById(R.id.commodities_all_selected_rb);

        mDeleteView = findViewById(R.id.lv_delete_footprint_view);
        mRecyclerView = findViewById(R.id.footprint_commodity_lsv);
        mRecyclerView.setShowHeader(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(presenter);
        mRecyclerView.setOnLoadMoreListener(presenter);
        presenter.initRecyclerViewAdapter(mRecyclerView);
        presenter.loadFootPrintData();

        findViewById(R.id.fl_all_selected).setOnClickListener(presenter);

        mBtnDelete = findViewById(R.id.commodities_delete_btn);
        mBtnDelete.setOnClickListener(presenter);
        // The delete button starts disabled. It is turned on only through setDeleteButtonEnabled,
        // which the presenter calls.
        mBtnDelete.setEnabled(false);
        commoditiesAllSelectedCB.setOnClickListener(presenter);
        initEditRightView();
    }

    public static void start(Context context) {
        SchemeRouter.route(context, ROUTER_URL);
    }

    /**
     * Sets up the empty-state view again on every call, with a button that opens the home tab of
     * the main page, and then shows or hides it.
     */
    public void isShowBlankView(boolean isShowBlackView) {
        initBlankView(R.mipmap.profile_empty_footprint_ic, R.string.userpage_footprint_empty, ResourceUtil.getString2(R.string.userpage_footprint_goto_homepage), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainPageActivity.start(FootprintActivity.this, TabType.Home, false);
            }
        });
        showBlankView(isShowBlackView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The null check lets the presenter call this before initView has found the list.
     */
    public void setRecyclerViewRefreshComplete(boolean on) {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshCompleted(on);
        }
    }

    /**
     * Any non-zero selectMode means edit mode: the selection is reset, the delete bar shows,
     * pull-to-refresh is turned off and the back icon is hidden. Zero undoes all of this. The
     * check box is changed only when its state differs from the mode, so the presenter's
     * checked-change listener is called only when the box was out of step.
     */
    public void toggleFootPrintMode(int selectMode) {
        if (selectMode != 0) {
            mEditStateCheckBox.setText(getString(R.string.scf_complete));
            presenter.resetChecked();
            mDeleteView.setVisibility(View.VISIBLE);
            mRecyclerView.setOnRefreshListener(null);
            if (!mEditStateCheckBox.isChecked()) {
                mEditStateCheckBox.setChecked(true);
            }
            showNavBackIcon(false);
        } else {
            mEditStateCheckBox.setText(ResourceUtil.getString2(R.string.scf_edit));
            mDeleteView.setVisibility(View.GONE);
            mRecyclerView.setOnRefreshListener(presenter);
            if (mEditStateCheckBox.isChecked()) {
                mEditStateCheckBox.setChecked(false);
            }
            showNavBackIcon(true);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new FootPrintPresenter(this);
    }

    public boolean isCommoditiesAllChecked() {
        return commoditiesAllSelectedCB.isChecked();
    }

    public boolean isRecyclerViewIntercepted() {
        return mRecyclerView.isIntercepting();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewFootprint();
    }

    public void setCommoditiesAllSelectedChecked(boolean checked) {
        commoditiesAllSelectedCB.setChecked(checked);
    }

    public void setDeleteButtonEnabled(boolean enabled) {
        mBtnDelete.setEnabled(enabled);
    }

    public void setShowHeader(boolean showHeader) {
        mRecyclerView.setShowHeader(showHeader);
    }

    /**
     * Hiding uses GONE, unlike the INVISIBLE start state, so a hidden toggle frees its space
     * inside the frame.
     */
    public void setToggleModeButtonVisibility(boolean visible) {
        mEditStateCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showNavBackIcon(boolean isShowBackIcon) {
        showLeftView(isShowBackIcon);
    }
}
