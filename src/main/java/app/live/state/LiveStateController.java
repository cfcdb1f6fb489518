/*
 * Shows a full-screen state for a live room inside a lazily inflated ViewStub. updateState
 * inflates and binds the layout, then either hides the stub or calls showState, which draws a
 * loading animation or a title, image and optional retry button for the given room state. The
 * binding field is shared by every drawing method and stays null until inflation succeeds, so
 * showState does nothing before that. Retry clicks go to whichever listener was last set, together
 * with the state that was shown.
 */
package app.live.state;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.facebook.drawee.controller.BaseControllerListener;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.LiveStateLayoutBinding;

import app.util3.ResourceUtil;
import core.image.ImageLoader;
import app.live.LiveStateViewProvider;
import app.main.module.media.live.state.listener.RetryClickListener;

public class LiveStateController {

    public LiveStateLayoutBinding binding;
    public final ViewStub stateViewStub;
    public RetryClickListener retryListener;
    /**
     * Fresco callback that starts an animated image once its final image is set; loadStateImage
     * passes it only for the state-2 GIF, so that GIF begins playing after it loads.
     */
    public BaseControllerListener imageListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            if (animatable != null) {
                animatable.start();
            }
        }
    };

    public LiveStateController(@NonNull LiveStateViewProvider viewProvider) {
        stateViewStub = viewProvider.getStateViewStub();
    }

    public void hideStateView() {
        if (stateViewStub != null) {
            stateViewStub.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a room state to a resolved title string and a mipmap id. States 2 and 4 share the same
     * picture id, but for state 2 loadStateImage shows a GIF instead of it.
     */
    public final Pair<String, Integer> getStateContent(int roomState) {
        int titleId = 0;
        int picId = 0;
        switch (roomState) {
            case 1:
                titleId = R.string.live_dismiss;
                picId = R.mipmap.live_empty_miss;
                break;
            case 8:
                titleId = R.string.live_end;
                picId = R.mipmap.live_empty_end;
                break;
            case 2:
                // 设置加载中
                // 自定义gif
                titleId = R.string.live_loading;
                picId = R.mipmap.live_empty_start;
                break;
            case 32:
                titleId = R.string.live_system_busy;
                picId = R.mipmap.live_empty_busy;
                break;
            case 16:
                titleId = R.string.live_network_error;
                picId = R.mipmap.live_empty_netfail;
                break;
            case 64:
                titleId = R.string.live_fail;
                picId = R.mipmap.live_empty_operatfail;
                break;
            case 4:
                titleId = R.string.live_ready;
                picId = R.mipmap.live_empty_start;
                break;
            default:
                break;
        }
        return Pair.create(ResourceUtil.getString(titleId), picId);

    }

    /**
     * Retry is offered only when none of the bits 2, 4 or 8 are set. For state 1 the mask gives 0
     * and the button reads R.string.back; for 16, 32 or 64 it also gives 0 and reads live_retry;
     * 2, 4 and 8 give a non-zero result and hide the button. The binding must already be set.
     */
    public final void bindRetryButton(int roomState) {
        //支持重试的状态
        boolean supportRetry = (roomState & 0xe) == 0;
        // 不支持重试时，彻底隐藏需要重试的view
        binding.errorRetry.setVisibility(supportRetry ? View.VISIBLE : View.GONE);
        if (supportRetry) {
            binding.errorRetry.setText(ResourceUtil.getString(roomState == 1 ? R.string.back : R.string.live_retry));
            // The lambda captures this roomState, so a later click reports the state that was
            // bound; a null listener at click time makes the click do nothing.
            binding.errorRetry.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onRetryClick(roomState);
                }
            });
        }
    }

    public final void showState(int roomState) {
        if (binding != null) {

            // State 128 only shows the loading animation and hides the state layout, leaving the
            // previous title and image in place underneath.
            if (roomState == 128) {
                //只显示加载动画
                binding.stateLayout.setVisibility(View.GONE);
                binding.videoLoading.setVisibility(View.VISIBLE);
                binding.videoLoading.startAnimation();

            } else {
                // 显示状态
                binding.stateLayout.setVisibility(View.VISIBLE);
                // 隐藏 loading
                binding.videoLoading.setVisibility(View.GONE);
                if (binding.videoLoading.isAnimating()) {
                    binding.videoLoading.stopAnimation();
                }

                Pair<String, Integer> content = getStateContent(roomState);
                // If the resolved title is empty, the text, image and retry button keep whatever
                // the previous state set.
                if (TextUtils.isEmpty(content.first) || content.second == null) {
                    return;
                }

                binding.errorInfo.setText(content.first);
                loadStateImage(roomState, content.second);

                bindRetryButton(roomState);
            }
        }
    }

    public final void loadStateImage(int roomState, @DrawableRes int drawableId) {
        if (roomState == 2) {
            ImageLoader.loadTransparent(binding.errorImg, "asset:///tv_loading.gif", 0, 0, imageListener);
        } else {
            String uri = Uri.parse("res:///" + drawableId).toString();
            ImageLoader.loadRaw(binding.errorImg, uri);
        }
    }

    public void updateState(int roomState) {
        if (stateViewStub != null) {
            // A ViewStub can be inflated only once, so later calls throw here; the exception is
            // printed and swallowed, and the binding from the first inflation keeps being used.
            try {
                View root = stateViewStub.inflate();
                binding = LiveStateLayoutBinding.bind(root);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs even when inflation fails, so state 0 still hides the
                // stub. Once inflated, ViewStub forwards setVisibility to the inflated layout.
                if (roomState == 0) {
                    hideStateView();
                } else {
                    stateViewStub.setVisibility(View.VISIBLE);
                    // If the first inflation failed, binding is still null and showState does
                    // nothing.
                    showState(roomState);
                }
            }
        }
    }

    public void setRetryClickListener(RetryClickListener retryListener) {
        this.retryListener = retryListener;
    }
}
