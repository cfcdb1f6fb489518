/*
 * Shows the live player's state overlay: either a loading animation, or a message, a picture and
 * an optional retry button for states such as ended, network error or system busy. The layout sits
 * in a ViewStub that inflateStateView inflates and binds; until then binding is null and
 * applyState does nothing. applyState maps a state code to its text and image through
 * getStateTextAndIcon, and a retry click hands the same code to retryListener.
 */
package live.player;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.netease.yanxuan.databinding.LiveStateLayoutBinding;
import com.qiyukf.unicorn.R;

import app.common.callback.RetryClickListener;
import app.state.StateViewProvider;
import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;

public class LiveStateController {

    public final ViewStub stateViewStub;
    public LiveStateLayoutBinding binding;
    public RetryClickListener retryListener;
    /**
     * Starts any animation once its image is set, so the loading GIF plays instead of showing a
     * still first frame.
     */
    public BaseControllerListener imageListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            if (animatable != null) {
                animatable.start();
            }
        }
    };

    public LiveStateController(@NonNull StateViewProvider provider) {
        this.stateViewStub = provider.getStateViewStub();
    }

    /**
     * The clicked view is not used; only the state decides what the listener does.
     */
    private void notifyRetry(int state, View view) {
        if (this.retryListener != null) {
            this.retryListener.onRetryClick(state);
        }
    }

    public void hideStateView() {
        if (stateViewStub != null) {
            // After inflation, ViewStub forwards visibility to the inflated layout, so this hides
            // the whole overlay.
            this.stateViewStub.setVisibility(View.GONE);
        }
    }

    public final void updateRetryButton(final int state) {
        // 0xe masks the bits 2, 4 and 8, so retry shows only when none of them is set: 16 & 14 = 0
        // shows it, 4 & 14 = 4 hides it, and 1 shows it labeled back.
        boolean showRetry = ((state & 0xe) == 0);
        binding.errorRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        if (showRetry) {
            binding.errorRetry.setText(ResourceUtil.getString2(state == 1 ? R.string.back : com.netease.yanxuan.R.string.live_retry));
            // The lambda keeps the state of this call, so a later applyState with another code
            // sets a new listener.
            binding.errorRetry.setOnClickListener(view -> notifyRetry(state, view));
        }
    }

    public final void applyState(int state) {
        if (binding != null) {
            // 128 shows only the spinner and hides the message layout.
            if (state == 128) {
                binding.stateLayout.setVisibility(View.GONE);
                binding.videoLoading.setVisibility(View.VISIBLE);
                binding.videoLoading.startAnimation();
            } else {
                binding.stateLayout.setVisibility(View.VISIBLE);
                binding.videoLoading.setVisibility(View.GONE);
                if (binding.videoLoading.isAnimating()) {
                    binding.videoLoading.stopAnimation();
                }
                Pair<String, Integer> stateInfo = getStateTextAndIcon(state);
                // The icon is boxed from an int and is never null here, so the text check alone
                // decides whether the views update; a failing check leaves the previous text and
                // image.
                if (!TextUtils.isEmpty(stateInfo.first) && stateInfo.second != null) {
                    binding.errorInfo.setText(stateInfo.first);
                    loadErrorImage(state, stateInfo.second);
                    updateRetryButton(state);
                }
            }
        }
    }

    public final void loadErrorImage(int state, @DrawableRes int imageResId) {
        //loading显示GIF
        if (state == 2) {
            //加载gif动画
            ImageLoadHelper.loadTransparentWithListener(binding.errorImg, "asset:///tv_loading.gif", 0, 0, imageListener);
        } else {
            ImageLoadHelper.loadDefault(binding.errorImg, Uri.parse("res:///" + imageResId).toString());
        }
    }

    public void inflateStateView(int state) {
        //first inflate
        if (stateViewStub != null) {
            try {
                // ViewStub.inflate works only once; a repeat call throws, the exception is caught
                // and the earlier binding is kept, while finally still applies the state.
                binding = LiveStateLayoutBinding.bind(stateViewStub.inflate());
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                // State 0 means hidden; any other code shows the overlay and renders that state.
                if (state == 0) {
                    hideStateView();
                } else {
                    stateViewStub.setVisibility(View.VISIBLE);
                    applyState(state);
                }
            }
        }
    }

    public final Pair<String, Integer> getStateTextAndIcon(int state) {
        int textId = 0;
        int iconId = 0;
        switch (state) {
            // States 2 and 4 share the start picture; a code not listed here keeps both ids at 0.
            case 2:
                textId = com.netease.yanxuan.R.string.live_loading;
                iconId = com.netease.yanxuan.R.mipmap.live_empty_start;
                break;
            case 64:
                textId = com.netease.yanxuan.R.string.live_fail;
                iconId = com.netease.yanxuan.R.mipmap.live_empty_operatfail;
                break;
            case 1:
                textId = com.netease.yanxuan.R.string.live_dismiss;
                iconId = com.netease.yanxuan.R.mipmap.live_empty_miss;
                break;
            case 4:
                textId = com.netease.yanxuan.R.string.live_ready;
                iconId = com.netease.yanxuan.R.mipmap.live_empty_start;
                break;
            case 8:
                textId = com.netease.yanxuan.R.string.live_end;
                iconId = com.netease.yanxuan.R.mipmap.live_empty_end;
                break;
            case 16:
                textId = com.netease.yanxuan.R.string.live_network_error;
                iconId = com.netease.yanxuan.R.mipmap.live_empty_netfail;
                break;
            case 32:
                textId = com.netease.yanxuan.R.string.live_system_busy;
                iconId = com.netease.yanxuan.R.mipmap.live_empty_busy;
                break;
        }

        return Pair.create(ResourceUtil.getString2(textId), iconId);
    }

    public void setRetryListener(RetryClickListener listener) {
        this.retryListener = listener;
    }
}
