/*
 * Lists the user's saved size roles in a vertical refreshable list. The presenter builds the
 * adapter and hands it back through setRecyclerViewAdapter. The screen can be opened plainly, or
 * for a result in choose-and-finish mode with an optional preselected size id sent as query
 * strings. When a child screen returns RESULT_OK, the presenter reloads the list. If that result
 * carried extras, the returned id is recorded and mIsNewOrEditSuccess is set. From then on the
 * back key, and in choose mode the toolbar navigation, go through presenter.finishWithId instead
 * of a plain finish.
 */
package com.netease.yanxuan.module.userpage.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.userpage.personal.presenter.MySizeManagementPresenter;

import app.network.DeepLinks;

import router.SchemeRouter;

import stats.mypage.MyPageTracker;

import java.util.HashMap;

@HTRouter(url = MySizeManagementActivity.ROUTER_URL)
public class MySizeManagementActivity extends BaseActionBarActivity<MySizeManagementPresenter> {

    public static final String ROUTER_HOST = "sizemanagement";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;
    private HTRefreshRecyclerView mRecyclerView;
    private TextView mTvAdd;
    /**
     * Only onActivityResult sets this to true, and nothing here resets it, so one successful
     * result affects every later back press.
     */
    private boolean mIsNewOrEditSuccess = false;

    private void initView() {
        mRecyclerView = findViewById(R.id.size_rv);
        mTvAdd = findViewById(R.id.size_add);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // mRecyclerView is assigned and given its layout manager above, so the adapter can be
        // attached when the presenter calls setRecyclerViewAdapter.
        presenter.initRecyclerViewAdapter();
        mTvAdd.setOnClickListener(presenter);
        // Only in choose-and-finish mode is the navigation click replaced; otherwise the base
        // class keeps its own handler.
        if (presenter.isChooseAndFinish()) {
            setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsNewOrEditSuccess) {
                        presenter.finishWithId();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    public static void start(Activity context) {
        SchemeRouter.start(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, null));
    }

    public static void startForResult(Activity context, int requestCode, final boolean chooseAndFinish, final long sizeId) {
        // Both values go into the link as strings: chooseAndFinish true with sizeId 42 gives
        // "true" and "42".
        SchemeRouter.startForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {
            {
                put("choose_and_finish", Boolean.toString(chooseAndFinish));
                put("size_id", Long.toString(sizeId));
            }
        }), requestCode);
    }

    public static void startForResult(Activity context, int requestCode, boolean chooseAndFinish) {
        // Same as the overload above, but without a "size_id" parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("choose_and_finish", Boolean.toString(chooseAndFinish));
        SchemeRouter.startForResult(context, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, params), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK without extras still reloads the list but leaves the flag and the selected id
        // unchanged. Extras without a "size_id" key select id 0.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                mIsNewOrEditSuccess = true;
                presenter.setSelectedId(data.getExtras().getLong("size_id", 0L));
            }
            presenter.loadSizeData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.my_size_title);
        setRealContentView(R.layout.activity_my_size_management);
        // processData runs before initView, because initView asks isChooseAndFinish whether to
        // replace the navigation handler.
        presenter.processData();
        initView();
    }

    @Override
    public void initPresenter() {
        presenter = new MySizeManagementPresenter(this);
    }

    public boolean isNewOrEditSuccess() {
        return mIsNewOrEditSuccess;
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen, through the presenter when a result succeeded. The
        // event is then still passed to super.onKeyDown, and that return value is what this method
        // returns; other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsNewOrEditSuccess) {
                presenter.finishWithId();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageStatistics() {
        // Logs a page view for the size list screen.
        MyPageTracker.viewSizeHelperList();
    }
}
