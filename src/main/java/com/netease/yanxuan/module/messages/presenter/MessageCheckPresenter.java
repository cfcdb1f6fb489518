/*
 * Drives a screen that lists messages of one type, paging through them with the id and timestamp
 * of the last message shown. On first start it reads the title and type from the intent, builds a
 * converter and adapter, and loads the first page with a loading dialog. Responses from the list,
 * sync-read and delete requests all come back through the same two callbacks and are told apart by
 * request class name. Each list page is merged into mAdapterItems, the first message of the page
 * is reported as read, and the paging cursor is recomputed from the list. A long-press on a row
 * opens a confirm dialog, and the row is removed only after the delete request succeeds.
 */
package com.netease.yanxuan.module.messages.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.messages.DeleteMessageRequest;
import app.messages.MessageListRequest;
import app.messages.SyncReadMessageRequest;
import app.messages.convert.MessageConverter;
import app.network.ErrorHandler;
import app.track.TrackEvents;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.messages.MessageListVO;
import com.netease.talnolor.httptask.messages.MessageVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.messages.activity.MessageCheckActivity;
import com.netease.yanxuan.module.messages.viewholder.MessageCommonTextViewHolder;
import com.netease.yanxuan.module.messages.viewholder.MessageDeliveryViewHolder;
import com.netease.yanxuan.module.messages.viewholder.MessageDividerViewHolder;
import com.netease.yanxuan.module.messages.viewholder.MessageEmptyViewHolder;
import com.netease.yanxuan.module.messages.viewholder.MessagePromotionViewHolder;
import com.netease.yanxuan.module.messages.viewholder.item.MessageDividerItem;
import com.netease.yanxuan.module.messages.viewholder.item.MessageEmptyItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import events.EventNames;
import events.EventNotifier;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 查看消息
 */
public class MessageCheckPresenter extends BaseActivityPresenter<MessageCheckActivity> implements OnRefreshListener,
        OnLoadMoreListener, EventNotifier {
    /**
     * Message type read from the intent; 0 is treated as invalid, so loadData reports it and sends
     * no request.
     */
    private int mType;

    /**
     * Paging cursor: the timestamp of the last MessageVO in the list, or 0 to ask for the first
     * page.
     */
    private long mLastMessageTimeStamp;
    /**
     * Number of messages requested per page.
     */
    private final int DEFAULT_SIZE = 10;
    /**
     * Paging cursor id, paired with mLastMessageTimeStamp; an empty string goes with timestamp 0
     * for a fresh load.
     */
    private String mLastMessageId = "";
    private TRecycleViewAdapter mAdapter;
    /**
     * Backing list shared with the adapter; every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    private MessageConverter mDataHandler;
    /**
     * Position waiting on a delete response, or -1 when no delete is pending; only one can be
     * pending, so a second delete overwrites it.
     */
    private int mDeletedPosition = -1;
    /**
     * When true, the next list result replaces the current items instead of being appended.
     */
    private boolean mNeedReset = true;

    @SuppressWarnings("WeakerAccess")
    public MessageCheckPresenter(MessageCheckActivity target) {
        super(target);
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor to ""/0 makes the next request fetch from the start, and mNeedReset
        // makes its result replace the list.
        mNeedReset = true;
        mLastMessageId = "";
        mLastMessageTimeStamp = 0;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps the cursor left by the previous page, so this fetches the page after the
        // last shown message.
        loadData(false);
    }

    private void processIntent() {
        final Intent intent = target.getIntent();
        String title = IntentUtils.getString(intent, "title", null);
        mType = IntentUtils.getInt(intent, "message_type", 0);

        target.setTitle(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup runs only once; later onStart calls after the adapter exists do nothing.
        if (mAdapter != null) {
            return;
        }
        // processIntent
        processIntent();

        // Created after processIntent because the converter depends on mType.
        mDataHandler = MessageConverter.create(mType);

        // initAdapter
        initAdapter();

        // loadData
        loadData(true);
    }

    /**
     * 标识查看消息列表
     */
    public void addViewMsgList() {
        // Type 0 is the invalid type, so no tracking is sent for it.
        if (mType == 0) {
            return;
        }
        TrackEvents.viewMsglist(mType);
    }

    private void initAdapter() {
        mAdapter = new TRecycleViewAdapter(target, mViewHolders, mAdapterItems);
        mAdapter.setEventListener(this);
        target.setAdapter(mAdapter);
    }

    @Override
    public boolean onEventNotify(String event, View target, int position, Object... data) {
        // Positions at or below 0 and past the end are ignored; this also keeps
        // removeMessageSafely's pos - 1 from going negative.
        if (position <= 0 || position >= mAdapterItems.size()) {
            return true;
        }
        if (EventNames.isClickEvent(event)) {
            // Assumes the clicked row holds a MessageVO.
            MessageVO messageVO = ((MessageVO) mAdapterItems.get(position).getDataModel());
            String url = messageVO.schemeUrl;
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            // Rank sent to tracking counts every second row from 1, e.g. position 1 gives 1 and
            // position 3 gives 2.
            TrackEvents.clickMsgListMsg(mType, url, position / 2 + 1, messageVO.id);
            SchemeRouter.route(this.target, url);
        } else if (EventNames.isLongClickEvent(event)) {
            showDeleteDialog(position);
        }
        return true;
    }

    private void loadData(boolean showProgress) {
        if (mType == 0) {
            FeedbackLog.reportCrash("消息中心:type错误,传的0");
            return;
        }
        // Only the first load in onStart passes true; refresh and load-more show no dialog.
        if (showProgress) {
            LoadingDialogHelper.show(target);
        }
        new MessageListRequest(mType, mLastMessageId, mLastMessageTimeStamp, DEFAULT_SIZE).query(this);
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        LoadingDialogHelper.hide(target);
        // Responses are told apart by the request's class name.
        if (TextUtils.equals(className, MessageListRequest.class.getName())) {
            // With nothing on screen, the empty placeholder is shown.
            if (mAdapterItems.size() <= 0) {
                updateUI(null);
            }
            ErrorHandler.showErrorCode(errorCode, errorMsg);
            // The failed refresh no longer resets the list, and the cursor that onRefresh cleared
            // is rebuilt from the items still shown, so load-more continues after them.
            mNeedReset = false;
            updateLastMessageInfo();
            endRefresh(false);
        } else if (TextUtils.equals(className, DeleteMessageRequest.class.getName())) {
            // The pending row stays in the list when the delete fails.
            mDeletedPosition = -1;
            ErrorHandler.showErrorCode(errorCode, errorMsg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Also runs for the sync-read response, which matches neither branch below.
        LoadingDialogHelper.hide(target);
        target.showErrorView(false);

        if (TextUtils.equals(className, MessageListRequest.class.getName())) {
            // Stays false when the result is not a MessageListVO, which ends further loading.
            boolean hasMore = false;
            if (result instanceof MessageListVO) {
                MessageListVO vo = (MessageListVO) result;
                updateUI(vo);
                syncRead(vo);
                updateLastMessageInfo();
                hasMore = vo.hasMore;
            }
            endRefresh(hasMore);
        } else if (TextUtils.equals(className, DeleteMessageRequest.class.getName())) {
            // The row is removed only now, after the server confirmed the delete.
            removeMessageSafely(mDeletedPosition);
            mDeletedPosition = -1;
        }
    }

    /**
     * update UI
     */
    private void updateUI(MessageListVO data) {
        // An empty page on a reset swaps the list for one empty placeholder and disables
        // load-more; an empty later page leaves the list as it is.
        if (data == null || CollectionUtils.isEmpty(data.messageList)) {
            // 只有第一次刷新才生效
            if (mNeedReset) {
                mAdapterItems.clear();
                final ItemModel item = new MessageEmptyItem();
                mAdapterItems.add(item);
                target.setLoadMoreEnabled(false);
            }
            mAdapter.notifyDataSetChanged();
            mNeedReset = false;
            return;
        }

        // If the converter rejects the page, the list and adapter are left unchanged.
        if (!mDataHandler.parseContents(data)) {
            return;
        }

        // The list is cleared when it holds only the empty placeholder, so new messages are not
        // appended after it, or when a reset is pending.
        if ((mAdapterItems.size() > 0 && mAdapterItems.get(mAdapterItems.size() - 1) instanceof MessageEmptyItem)
                || mNeedReset) {
            mAdapterItems.clear();
            mNeedReset = false;
        }

        // The converter appends the page's rows to the shared list.
        mDataHandler.addItems(data, mAdapterItems);
        target.setLoadMoreEnabled(true);
        mAdapter.notifyDataSetChanged();
    }

    private void endRefresh(boolean hasMore) {
        target.endRefresh(hasMore);
    }

    //region 同步已读
    private void syncRead(MessageListVO data) {
        // 同步已读状态
        if (data == null || CollectionUtils.isEmpty(data.messageList)) {
            return;
        }
        // Only the first message of each page is sent, with its id and timestamp, to mark messages
        // read.
        MessageVO messageVO = data.messageList.get(0);
        new SyncReadMessageRequest(messageVO.id, messageVO.timestamp, mType).query(this);
    }

    private void updateLastMessageInfo() {
        // Scans from the end for the last MessageVO; if none is found, the cursor keeps its
        // previous value.
        for (int i = mAdapterItems.size() - 1; i >= 0; i--) {
            if (mAdapterItems.get(i).getDataModel() instanceof MessageVO) {
                MessageVO itemVO = (MessageVO) mAdapterItems.get(i).getDataModel();
                mLastMessageId = itemVO.id;
                mLastMessageTimeStamp = itemVO.timestamp;
                break;
            }
        }
    }
    //endregion


    // view type -> view holder
    private final SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders = new SparseArray<Class<?
            extends TRecycleViewHolder>>() {
        {
            // Maps view type numbers to the holder classes the adapter creates for them.
            put(2, MessageDividerViewHolder.class);
            put(3, MessagePromotionViewHolder.class);
            put(4, MessageDeliveryViewHolder.class);
            put(5, MessageEmptyViewHolder.class);
            put(6, MessageCommonTextViewHolder.class);
        }
    };

    /**
     * 长按弹出删除消息对话框
     */
    private void showDeleteDialog(final int position) {
        DialogUtil.createBuilder(target.getActivity())
                .setMessageRes(R.string.mca_delete_message_hint)
                .setPositiveButton(R.string.dialog_confirm_delete_btn_text)
                .setNegativeButton(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {

                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int index) {
                        // The position is the one captured at long-press time; dividers and
                        // out-of-range positions yield null, and then nothing is deleted.
                        final MessageVO messageVO = getMessageInfoByPosition(position);
                        if (messageVO != null) {
                            ((MessageCheckActivity) target).showProgress();
                            deleteMessage(position, messageVO);
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Returns null for out-of-range positions and divider rows; any other row is cast to
     * MessageVO.
     */
    private MessageVO getMessageInfoByPosition(int pos) {
        if (pos < 0 || pos >= mAdapterItems.size()) {
            return null;
        }
        ItemModel item = mAdapterItems.get(pos);
        if (item instanceof MessageDividerItem) {
            return null;
        }
        return (MessageVO) item.getDataModel();
    }

    private void deleteMessage(int position, MessageVO messageVO) {
        if (messageVO == null) {
            return;
        }
        // Remembered so the success callback knows which row to remove.
        mDeletedPosition = position;
        final DeleteMessageRequest request = new DeleteMessageRequest(messageVO.id, messageVO.primaryType,
                messageVO.subType);
        request.query(this);
    }

    /**
     * Ignores -1 and positions that have become out of range.
     */
    private void removeMessageSafely(int pos) {
        if (pos < 0 || pos >= mAdapterItems.size()) {
            return;
        }
        ItemModel itemModel = mAdapterItems.remove(pos);
        if (itemModel.getDataModel() instanceof MessageVO) { // 埋点
            MessageVO vo = (MessageVO) itemModel.getDataModel();
            TrackEvents.deleteMsglistMsg(mType, vo.id);
        }
        // Also drops the entry just before the message, e.g. deleting position 3 removes items 3
        // and then 2.
        mAdapterItems.remove(pos - 1);
        // The cursor is recomputed in case the removed message was the last one shown.
        updateLastMessageInfo();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Tapping the navigation bar scrolls to the top, but only when the list has items.
        if (v.getId() == R.id.navigation_bar_container && mAdapterItems.size() > 0) {
            target.scrollToTop();
        }
    }
}
