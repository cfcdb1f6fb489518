/*
 * Drives the message center. loadData requests the kinds of messages behind a loading dialog, and
 * a successful response rebuilds two parallel lists: the VO list, used for clicks and for the
 * result, and the item list the adapter shows. Tapping a row opens MessageCheckActivity with that
 * kind's title and type. A failed load shows the error view with a retry that calls loadData
 * again. mLoaded records that a load has succeeded, and setResult reads it when the activity
 * finishes.
 */
package com.netease.yanxuan.module.messages.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.messages.MessageCenterListVO;
import com.netease.talnolor.httptask.messages.MessageCenterVO;
import com.netease.talnolor.push.PushManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.messages.activity.MessageCenterActivity;
import com.netease.yanxuan.module.messages.activity.MessageCheckActivity;
import com.netease.yanxuan.module.messages.viewholder.MessageCenterViewHolder;
import com.netease.yanxuan.module.messages.viewholder.item.MessageCenterItem;

import app.dialog.LoadingDialogHelper;
import app.messages.MessageCenterRequest;
import app.network.ErrorHandler;
import app.track.TrackEvents;
import common.adapter.ItemModel;
import events.EventNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the message kinds of the message center, opens the list of the kind tapped, and hands the
 * home page the read state when the center closes: "message_result" 1 while nothing was loaded,
 * 3 while some kind still has unread messages, 2 when all are read.
 */
public class MessageCenterPresenter extends BaseActivityPresenter<MessageCenterActivity> implements HttpCallback, EventNotifier {
    /**
     * View type 1 is the only type this map gives the adapter, and it creates a
     * MessageCenterViewHolder.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, MessageCenterViewHolder.class);
        }
    };

    /**
     * mAdapterItems and mCenters are filled together in the same order, so an adapter position
     * also indexes mCenters.
     */
    private final List<ItemModel> mAdapterItems = new ArrayList<>();
    private final List<MessageCenterVO> mCenters = new ArrayList<>();
    private TRecycleViewAdapter mAdapter;
    /**
     * Set by a successful response and never cleared afterwards.
     */
    private boolean mLoaded;

    public MessageCenterPresenter(MessageCenterActivity target) {
        super(target);
    }

    public void initAdapter() {
        // The adapter is given mAdapterItems itself, so changes to that list appear after
        // notifyDataSetChanged.
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        mAdapter.setEventListener(this);
        target.setAdapter(mAdapter);
    }

    public void loadData() {
        LoadingDialogHelper.show(target, true);
        putRequest(new MessageCenterRequest().query(this));
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String url, Object data) {
        LoadingDialogHelper.dismiss(target);
        target.showErrorView(false);
        // Both lists are cleared before they are refilled, so a retry replaces the rows instead of
        // appending to them.
        mCenters.clear();
        mAdapterItems.clear();
        if (data instanceof MessageCenterListVO && ((MessageCenterListVO) data).getAggregationList() != null) {
            for (MessageCenterVO vo : ((MessageCenterListVO) data).getAggregationList()) {
                // A null entry is skipped in both lists at once, which keeps their indexes
                // aligned.
                if (vo != null) {
                    mCenters.add(vo);
                    mAdapterItems.add(new MessageCenterItem(vo));
                }
            }
        }
        // A response without a list still counts as loaded; with no kinds at all, setResult gives
        // 2.
        mLoaded = true;
        mAdapter.notifyDataSetChanged();
        TrackEvents.viewMsgCenter();
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String url, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        // The retry lambda runs loadData again, which shows the loading dialog again.
        ErrorHandler.showErrorView(target, errorCode, errorMsg, true, v -> loadData(), 0, 0);
    }

    @Override
    public boolean onEventNotify(String action, View view, int position, Object... args) {
        // Positions outside mCenters open nothing but are still reported as handled.
        if (position < 0 || position >= mCenters.size()) {
            return true;
        }
        MessageCenterVO vo = mCenters.get(position);
        TrackEvents.clickMsgCenter(vo.getType());
        Intent intent = new Intent(target, MessageCheckActivity.class);
        intent.putExtra("title", vo.getTitle());
        intent.putExtra("message_type", vo.getType());
        target.startActivity(intent);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_notification_go_to_set) {
            PushManager.gotoPushSetting(target);
        }
    }

    /**
     * The read state the home page's message dot follows.
     */
    public void setResult() {
        // Example: loaded kinds with unread counts 0 and 2 give 3; counts 0 and 0 give 2; if no
        // load succeeded, the result stays 1.
        int result = 1;
        if (mLoaded) {
            result = 2;
            for (MessageCenterVO vo : mCenters) {
                if (vo.getUnReadMsgCount() > 0) {
                    result = 3;
                    break;
                }
            }
        }
        Intent data = new Intent();
        data.putExtra("message_result", result);
        target.setResult(Activity.RESULT_OK, data);
    }
}
