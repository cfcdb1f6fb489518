/*
 * Binds the countdown row of a live notice: the formatted countdown text and a subscribe button
 * whose look follows the subscribed flag. Tapping the button when not subscribed reports the tap.
 * It then either shows a push-permission guide when push is off, or sends a subscribe request
 * behind a loading dialog. On success the model's flag is set and the button redrawn, so a later
 * rebind shows the subscribed state.
 */
package com.netease.yanxuan.module.live.notice.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveNoticeCountdownBinding;
import com.netease.yanxuan.module.live.model.LiveInfoVO;
import com.netease.talnolor.push.PushManager;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.dialog.LoadingDialogHelper;
import app.network.ErrorHandler;
import popup2.PushGuidanceDialogBuilder;
import app.live.request.LiveSubRequest;
import app.live.tracking.LiveTracker;
import app.util.CountDownManager;
import app.util.ResourceUtil;

@ViewHolderParams(params = LiveNoticeCountdownViewHolder.Params.class)
public class LiveNoticeCountdownViewHolder extends TRecycleViewHolder<LiveInfoVO> {
    private ItemLiveNoticeCountdownBinding mBinding;

    public LiveNoticeCountdownViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBinding = ItemLiveNoticeCountdownBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<LiveInfoVO> model) {
        LiveInfoVO data = model.getDataModel();

        mBinding.liveCountdown.setText(CountDownManager.formatCountdown(data.countdownTime));

        // Sets the button's enabled state and look before any listener is attached.
        refreshSubScribe(data.subscribed);

        // A subscribed row gets no new listener, but the button is disabled then, so taps do
        // nothing.
        if (!data.subscribed) {
            mBinding.btnSubscribe.setOnClickListener(subscribeClick(data));
        }
    }

    /**
     * Disables the button once subscribed and swaps both the icon and the text to match.
     */
    public void refreshSubScribe(boolean subscribed) {
        mBinding.btnSubscribe.setEnabled(!subscribed);
        mBinding.subscribeIcon.setBackground(ResourceUtil.getDrawable2(subscribed ?
                R.mipmap.live_subscribed_ic : R.mipmap.live_subscribe_ic));
        mBinding.subscribeText.setText(ResourceUtil.getString2(subscribed ?
                R.string.notice_subscribed : R.string.live_subscribe_remind));
    }

    /**
     * Each click reads the same data object, so the flag set on success persists in the model for
     * later binds.
     */
    private View.OnClickListener subscribeClick(LiveInfoVO data) {
        return v -> {
            LiveTracker.clickRemind(data.liveId);

            // With push turned off no request is sent; the user only sees the guide dialog.
            if (!PushManager.isPushSwitcherEnable()) {
                PushGuidanceDialogBuilder dialog = new PushGuidanceDialogBuilder(view.getContext());
                dialog.show();
                return;
            }
            LiveSubRequest request = new LiveSubRequest(data.liveId);
            request.query(new HttpCallback() {
                @Override
                public void onHttpErrorResponse(int type, String tag, int code, String message) {
                    // Both callbacks cast the view's context to Activity, so this holder must sit
                    // in an Activity context.
                    LoadingDialogHelper.dismiss((Activity) view.getContext());
                    ErrorHandler.showErrorCode(code, message);
                }

                @Override
                public void onHttpSuccessResponse(int type, String tag, Object result) {
                    // Writing the flag into the model means a recycled or rebound row shows the
                    // subscribed state too.
                    data.subscribed = true;
                    refreshSubScribe(true);
                    LoadingDialogHelper.dismiss((Activity) view.getContext());
                }
            });

            // Shown after query returns; each callback dismisses it.
            LoadingDialogHelper.show((Activity) view.getContext(), true);
        };

    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_notice_countdown;
        }
    }
}
