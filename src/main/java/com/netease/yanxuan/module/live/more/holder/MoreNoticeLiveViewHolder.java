/*
 * Notice (upcoming live) variant of the more-live row. It passes isNotice true to the parent,
 * which then calls the refresh hook here instead of the live-only setup. The hook shows the
 * start-time text and a subscribe button whose state follows appLiveListVO.subscribed. A tap
 * either opens the push guidance dialog or sends a subscribe request behind a loading dialog.
 */
package com.netease.yanxuan.module.live.more.holder;

import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.live.model.MoreLiveModel;
import com.netease.talnolor.push.PushManager;

import app.util.ResourceUtil;

import popup2.PushGuidanceDialogBuilder;

import app.network.ErrorHandler;

import app.live.request.LiveSubRequest;

import app.live.tracking.LiveTracker;

@ViewHolderParams(params = MoreNoticeLiveViewHolder.Params.class)
public class MoreNoticeLiveViewHolder extends MoreLiveViewHolder {

    /**
     * 预告初始化
     */
    public MoreNoticeLiveViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView, true);
    }

    @Override
    public void refresh(MoreLiveModel model) {
        binding.liveAtmosphereGroup.setVisibility(View.GONE);
        binding.btnState.setVisibility(View.VISIBLE);
        binding.noticeStartTime.setVisibility(View.VISIBLE);
        binding.noticeStartTime.setText(model.appLiveListVO.content);
        refreshSubScribe(model.appLiveListVO.subscribed);
        // Subscribed rows get no new listener; their button is disabled by refreshSubScribe
        // instead.
        if (!model.appLiveListVO.subscribed) {
            binding.btnState.setOnClickListener(subscribeClick(model));
        }
    }


    /**
     * 刷新订阅状态
     */
    public void refreshSubScribe(boolean subScribe) {
        binding.btnState.setEnabled(!subScribe);
        binding.btnState.setText(ResourceUtil.getString2(subScribe ? R.string.notice_subscribed : R.string.notice_me));
    }

    /**
     * 订阅功能
     */
    private View.OnClickListener subscribeClick(MoreLiveModel model) {
        return v -> {
            // With push disabled, the user is pointed to the guidance dialog and no tracking or
            // request happens.
            if (!PushManager.isPushSwitcherEnable()) {
                new PushGuidanceDialogBuilder(view.getContext()).show();
            } else {
                LiveTracker.clickMoreLiveNotice(model.currentLiveId, model.appLiveListVO.sequence, model.appLiveListVO.liveId);
                new LiveSubRequest(model.appLiveListVO.liveId).query(new HttpCallback() {
                    @Override
                    public void onHttpErrorResponse(int requestType, String tag, int errorCode, String errorMsg) {
                        // The cast needs the view's context to be an Activity, and the same holds
                        // for the show and dismiss calls below.
                        LoadingDialogHelper.dismissLoading((Activity) view.getContext());
                        ErrorHandler.showErrorCode(errorCode, errorMsg);
                    }

                    @Override
                    public void onHttpSuccessResponse(int requestType, String tag, Object data) {
                        // Marking the model means later rebinds of this item show the subscribed
                        // state and skip the listener.
                        model.appLiveListVO.subscribed = true;
                        refreshSubScribe(model.appLiveListVO.subscribed);
                        LoadingDialogHelper.dismissLoading((Activity) view.getContext());
                    }
                });
                LoadingDialogHelper.showLoading((Activity) view.getContext(), true);
            }
        };
    }


    /**
     * Reuses the parent's row layout, so both holders bind the same ItemMoreLiveBinding.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_more_live;
        }
    }

}
