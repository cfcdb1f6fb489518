/*
 * Backs a screen that lists the user's role sizes. It loads the list from the server, wraps each
 * entry as an adapter item, and handles add, edit, delete and pick actions. processData must run
 * before initRecyclerViewAdapter, because the adapter setup starts loadSizeData, and its response
 * reaches bindData, which reads mChooseAndFinish and mSelectedId to mark the preselected row. The
 * presenter serves as its own HTTP callback for the list request and as the adapter's event
 * listener for row clicks and long clicks. A long click leads through a confirmation dialog to a
 * delete request, and the row is removed only when that request succeeds. In choose mode, tapping
 * a row returns its id to the caller as the "size_id" extra.
 */
package com.netease.yanxuan.module.userpage.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import events.EventNames;
import events.EventNotifier;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import app.dialog2.DialogUtils;

import common.adapter.ItemModel;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeListVO;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.personal.activity.EditSizeActivity;
import com.netease.yanxuan.module.userpage.personal.activity.MySizeManagementActivity;
import com.netease.yanxuan.module.userpage.personal.viewholder.SizeManageViewHolder;
import com.netease.talnolor.module.userpage.personal.viewholder.item.SizeManageViewHolderItem;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import org.aspectj.lang.JoinPoint;

import app.track.ClickHookAspect;

import org.aspectj.runtime.reflect.Factory;

import http.user.DeleteSizeRequest;
import http.user.RoleSizeListRequest;

import app.util3.CollectionUtils;

public class MySizeManagementPresenter extends BaseActivityPresenter<MySizeManagementActivity> implements EventNotifier {

    /**
     * Static join point for onClick, filled by initJoinPoints from the static initializer and
     * handed to ClickHookAspect on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holder classes by view type; the adapter looks up view type 10 here to build
     * SizeManageViewHolder rows.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> SIZE_VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(10, SizeManageViewHolder.class);
    }};
    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Backing list shared with the adapter created in initRecyclerViewAdapter; each change made
     * here is followed by notifyDataSetChanged so the list view stays in step.
     */
    private final List<ItemModel<RoleSizeVO>> mTAdapterItems = new ArrayList<>();
    /**
     * True when the screen was opened to pick a size (intent extra "choose_and_finish"); it
     * enables the selection marking in bindData and the return-with-result path on row taps.
     */
    private boolean mChooseAndFinish;
    /**
     * Id of the chosen size, or -1 when none was passed in; in choose mode bindData marks the
     * matching row, or the first row when it is -1.
     */
    private long mSelectedId;

    public MySizeManagementPresenter(MySizeManagementActivity target) {
        super(target);
    }

    /**
     * Deletes the size at the given adapter position after the user confirms. It refuses while
     * only one entry remains, so deletion never empties the list: with one entry getSizeCount
     * returns 1 and a toast appears instead of a request. The row is removed locally only after
     * the server confirms.
     */
    private void deleteRoleSize(final int position) {
        if (getSizeCount() <= 1) {
            ToastUtils.showToastByResId(R.string.at_least_retain_one_role);
            return;
        }
        // A row without a data model is skipped silently, with no request and no loading dialog.
        if (mTAdapterItems.get(position).getDataModel() != null) {
            LoadingDialogHelper.showLoading(target, true);
            new DeleteSizeRequest(mTAdapterItems.get(position).getDataModel().id).query(new HttpCallback() {

                @Override
                public void onHttpSuccessResponse(int tid, String className, Object result) {
                    // The loading dialog is hidden on both the success and the error path, so it
                    // cannot stay on screen after the request ends.
                    LoadingDialogHelper.hideLoading(target);
                    mTAdapterItems.remove(position);
                    mRecycleViewAdapter.notifyDataSetChanged();
                }

                @Override
                public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                    ErrorHandler.showError(target, errorCode, errorMsg, false, null);
                    LoadingDialogHelper.hideLoading(target);
                    LogUtil.logInfo("delete size fail");
                }
            });
        }
    }

    /**
     * Entry count used for both the keep-at-least-one rule on delete and the limit of 10 on add.
     */
    private int getSizeCount() {
        return mTAdapterItems != null ? mTAdapterItems.size() : 1;
    }

    /**
     * Routes clicks from inside a row by the clicked view's id. The edit icon opens the editor for
     * that size and passes the position through startForResult. A tap on the row itself matters
     * only in choose mode.
     */
    private void onItemChildClick(View view, int position) {
        int id = view.getId();
        if (id == R.id.size_edit_img) { //编辑尺码
            if (mRecycleViewAdapter.getDataModel2(position) instanceof RoleSizeVO) {
                EditSizeActivity.startForResult(target, (RoleSizeVO) mRecycleViewAdapter.getDataModel2(position), position);
            }
        } else if (id == R.id.item_user_size) {
            if (mChooseAndFinish) {
                if (mRecycleViewAdapter.getDataModel2(position) instanceof RoleSizeVO) {
                    // Tapping the size that is already selected just closes the screen with no
                    // result. If the activity reports a new or edited size, the id is returned
                    // through finishWithId anyway.
                    if (((RoleSizeVO) mRecycleViewAdapter.getDataModel2(position)).id == mSelectedId && !target.isNewOrEditSuccess()) {
                        target.finish();
                    } else {
                        mSelectedId = ((RoleSizeVO) mRecycleViewAdapter.getDataModel2(position)).id;
                        finishWithId();
                    }
                }
            }
        }
    }

    private void showDeleteDialog(final int position) {
        // Confirmation dialog for a long-pressed row; only the positive button goes on to
        // deleteRoleSize with the captured position.
        DialogUtil.createBuilder(target)
                .setMessageRes(R.string.dialog_confirm_delete_hint_text)
                .setPositiveButton(R.string.dialog_confirm_delete_btn_text)
                .setNegativeButton(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int buttonId, int which) {
                        deleteRoleSize(position);
                        return true;
                    }
                }).show();
    }

    /**
     * Replaces the whole item list with the server list. A null or empty response leaves the
     * current items and the error view as they are.
     */
    public void bindData(RoleSizeListVO roleSizeListVO) {
        if (roleSizeListVO != null && !CollectionUtils.isEmpty(roleSizeListVO.list)) {
            target.showErrorView(false);
            mTAdapterItems.clear();
            for (int i = 0; i < roleSizeListVO.list.size(); i++) {
                RoleSizeVO roleSizeVO = roleSizeListVO.list.get(i);
                if (mChooseAndFinish) {
                    // Example: with mSelectedId -1 and three entries, only index 0 gets
                    // isSelected. With mSelectedId 42, only the entry whose id is 42 is marked,
                    // and no entry is marked if none matches.
                    if ((mSelectedId != -1 && roleSizeVO.id == mSelectedId) || (mSelectedId == -1 && i == 0)) {
                        roleSizeVO.isSelected = true;
                    }
                }
                // Every entry except the last gets the split flag, so three entries get true,
                // true, false.
                roleSizeVO.isNeedSplit = i != roleSizeListVO.list.size() - 1;
                mTAdapterItems.add(new SizeManageViewHolderItem(roleSizeVO));
            }
            mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the selected id back to the calling activity under "size_id" with RESULT_OK, then
     * closes this screen.
     */
    public void finishWithId() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("size_id", mSelectedId);
        intent.putExtras(bundle);
        target.setResult(Activity.RESULT_OK, intent);
        target.finish();
    }

    /**
     * Binds the adapter to the shared item list, registers this presenter for row events and
     * starts the first load. processData should already have set the choose flag and selected id,
     * so that bindData marks the right row.
     */
    public void initRecyclerViewAdapter() {
        mRecycleViewAdapter = new TRecycleViewAdapter(target, SIZE_VIEW_HOLDERS, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        target.setRecyclerViewAdapter(mRecycleViewAdapter);
        loadSizeData();
    }

    public void loadSizeData() {
        // Shows a blocking loading dialog and queries the list with this presenter as callback;
        // both onHttpSuccessResponse and onHttpErrorResponse hide the dialog again.
        LoadingDialogHelper.showLoading(target, true);
        new RoleSizeListRequest().query(this);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to ClickHookAspect before handling it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        if (v.getId() == R.id.size_add) {
            // At 10 or more entries, the add button shows a toast formatted with the limit 10
            // instead of opening the editor.
            if (getSizeCount() >= 10) {
                ToastUtils.showToast(String.format(ResourceUtil.getString2(R.string.too_many_size), 10));
            } else {
                jumpToNewSize();
            }
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View target, int position, Object... data) {
        if (EventNames.isClickEvent(eventName)) {
            onItemChildClick(target, position);
        } else if (EventNames.isLongClickEvent(eventName)) {
            showDeleteDialog(position);
        }
        return true;
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        LoadingDialogHelper.hideLoading(target);
        // Only a RoleSizeListRequest result of the expected type is bound; any other success just
        // hides the loading dialog.
        if (className.equals(RoleSizeListRequest.class.getName()) && result instanceof RoleSizeListVO) {
            bindData((RoleSizeListVO) result);
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        LoadingDialogHelper.hideLoading(target);
        // 点击错误页时重新加载尺码列表
        class RetryClickListener implements View.OnClickListener {
            public static JoinPoint.StaticPart ajc$tjp_0;

            static {
                initJoinPoints();
            }

            @Override
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                ClickHookAspect.getInstance().onClick(joinPoint);
                loadSizeData();
            }

            public static void initJoinPoints() {
                Factory joinPointFactory = new Factory("MySizeManagementPresenter.java", RetryClickListener.class);
                ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.userpage.personal.presenter.MySizeManagementPresenter$4", "android.view.View", "v", "", "void"), 179);
            }
        }
        // The error view gets the retry listener and a bottom margin of twice the
        // address_error_margin_bottom dimension.
        ErrorHandler.showErrorView(target, errorCode, errorMsg, true, new RetryClickListener(), 0, ResourceUtil.getDimensionPixelSize2(R.dimen.address_error_margin_bottom) * 2);
    }

    /**
     * Reads the launch extras and must run before initRecyclerViewAdapter. Missing extras give -1
     * for the id and false for choose mode.
     */
    public void processData() {
        Intent intent = target.getIntent();
        mSelectedId = IntentUtils.getLong(intent, "size_id", -1);
        mChooseAndFinish = IntentUtils.getBoolean(intent, "choose_and_finish", false);
    }

    private static void initJoinPoints() {
        // Builds the static join point for onClick; it runs once, from the static initializer
        // below.
        Factory joinPointFactory = new Factory("MySizeManagementPresenter.java", MySizeManagementPresenter.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.userpage.personal.presenter.MySizeManagementPresenter", "android.view.View", "v", "", "void"), 221);
    }

    static {
        initJoinPoints();
    }

    private void jumpToNewSize() {
        // Opens the size editor for a new entry, with no existing RoleSizeVO passed.
        EditSizeActivity.startForResult(target, 0);
    }

    public boolean isChooseAndFinish() {
        return mChooseAndFinish;
    }

    /**
     * Overrides the id that bindData marks and finishWithId returns.
     */
    public void setSelectedId(long id) {
        mSelectedId = id;
    }
}
