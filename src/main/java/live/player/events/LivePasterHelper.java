/*
 * Shows or hides the live paster overlay on a LiveFragment and fits its image into a box at most
 * 100dp wide and 200dp tall. It then wires its click to the fragment's input dialog,
 * YXRefreshBrateRelActivity or SchemeRouter. A null bean hides the layout; a null fragment or
 * binding does nothing. pickPullUrl chooses one entry from a list of pull URLs.
 */
package live.player.events;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.talnolor.module.live.model.LivePasterBean;
import com.netease.talnolor.module.live.model.PullUrl;
import com.netease.yanxuan.module.live.player.LiveFragment;
import com.netease.yanxuan.module.live.utils.LiveDegradationStrategy;

import router.SchemeRouter;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;
import live.track.LiveTracker;
import util.collection.CollectionUtils2;

import java.util.List;

public final class LivePasterHelper {
    /**
     * Computed once at class load as 27% of the screen height, and used as the paster's top
     * margin.
     */
    public static final int pasterMarginTop = (int) Math.round(ScreenUtil.getScreenHeight() * 0.27);
    public static final int maxHeightPx = ResourceUtil.getDimensionPixelSize(R.dimen.size_200dp);
    public static final int maxWidthPx = ResourceUtil.getDimensionPixelSize(R.dimen.size_100dp);

    public static void bindPaster(final LiveFragment fragment, final LivePasterBean pasterBean) {
        if (fragment != null && fragment.binding != null) {
            if (pasterBean == null) {
                fragment.binding.livePasterLayout.setVisibility(View.GONE);
            } else {
                fragment.binding.livePasterLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams pasterLayoutParams = (RelativeLayout.LayoutParams) fragment.binding.livePasterLayout.getLayoutParams();
                pasterLayoutParams.setMargins(0, pasterMarginTop, 0, 0);
                // Bean sizes are taken at two thirds as dp, then converted to pixels.
                int spec = ScreenUtil.dpToPx(pasterBean.width / 3F * 2);
                int rsp = ScreenUtil.dpToPx(pasterBean.height / 3F * 2);
                // Both sides over the cap give a fixed 100dp by 200dp box without keeping the
                // aspect ratio. If only one side is over, the other side is scaled by the same
                // factor. Example at density 1: 180 by 150 becomes 120 by 100 px; the width
                // exceeds 100, so the height becomes round(100 × 100/120) = 83 and the width
                // becomes 100.
                if (spec > maxWidthPx && rsp > maxHeightPx) {
                    spec = ResourceUtil.getDimensionPixelSize(R.dimen.size_100dp);
                    rsp = ResourceUtil.getDimensionPixelSize(R.dimen.size_200dp);
                } else if (spec > maxWidthPx) {
                    int width = ResourceUtil.getDimensionPixelSize(R.dimen.size_100dp);
                    rsp = Math.round(rsp * (width * 1F / spec));
                    spec = width;
                } else if (rsp > maxHeightPx) {
                    int height = ResourceUtil.getDimensionPixelSize(R.dimen.size_200dp);
                    spec = Math.round(spec * (height * 1F / rsp));
                    rsp = height;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.binding.livePaster.getLayoutParams();
                layoutParams.width = spec;
                layoutParams.height = rsp;
                if (pasterBean.image != null) {
                    if (pasterBean.image.endsWith(".gif")) {
                        // Starts the GIF animation once the final image is set; if no animatable
                        // is given, nothing is started.
                        BaseControllerListener<Object> listener = new BaseControllerListener<Object>() {
                            @Override
                            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                                if (animatable != null) {
                                    animatable.start();
                                }
                            }
                        };
                        Object tag = fragment.binding.livePaster.getTag();
                        // The GIF is reloaded only when the view's tag differs from the image URL.
                        // Before the load, the view is hidden and its hierarchy reset.
                        if (tag == null || !tag.equals(pasterBean.image)) {
                            fragment.binding.livePaster.setVisibility(View.GONE);
                            GenericDraweeHierarchy hierarchy = fragment.binding.livePaster.getHierarchy();
                            if (hierarchy != null) {
                                hierarchy.reset();
                            }
                            ImageLoader.loadTransparent(fragment.binding.livePaster, pasterBean.image, layoutParams.width, layoutParams.height, listener);
                            fragment.binding.livePaster.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-GIF images load on every bind, with a corner radius of 0.
                        ImageLoader.loadWithCornerRadiusResized(fragment.binding.livePaster, pasterBean.image, layoutParams.width, layoutParams.height, 0F);
                    }
                    // An exposure is tracked on every bind that has an image, even when the GIF
                    // load was skipped.
                    LiveTracker.showLiveResource(fragment.getLiveId(), pasterBean.link, pasterBean.type);
                }
                // A click with an empty link does nothing. Type 0 opens the input dialog only for
                // http links and tracks with false. Type 1 sends http links to
                // YXRefreshBrateRelActivity and others to SchemeRouter, tracking with true. Other
                // types do nothing.
                fragment.binding.livePaster.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(pasterBean.link)) {
                        if (pasterBean.type == 0) {
                            if (pasterBean.link.startsWith("http")) {
                                fragment.showInputDialog(pasterBean.link);
                                LiveTracker.clickLiveResource(fragment.getLiveId(), pasterBean.link, pasterBean.type, false);
                            }
                        } else if (pasterBean.type == 1) {
                            if (pasterBean.link.startsWith("http")) {
                                YXRefreshBrateRelActivity.start(fragment.getContext(), pasterBean.link);
                            } else {
                                SchemeRouter.navigate(fragment.getContext(), pasterBean.link);
                            }
                            LiveTracker.clickLiveResource(fragment.getLiveId(), pasterBean.link, pasterBean.type, true);
                        }
                    }

                });
            }
        }
    }

    /**
     * Every entry is scanned, so the last one whose template equals the YTUD label wins. With no
     * match the last entry is taken, and an empty list gives null. Example: templates [a, YTUD, b]
     * pick the second entry; [a, b] picks b.
     */
    public static PullUrl pickPullUrl(List<PullUrl> pullUrls) {
        PullUrl pullUrl = null;
        for (PullUrl url : pullUrls) {
            if (LiveDegradationStrategy.Quality.YTUD.getLabel().equals(url.template)) {
                pullUrl = url;
            }
        }
        if (pullUrl == null && !CollectionUtils2.isCollectionEmpty(pullUrls)) {
            pullUrl = pullUrls.get(pullUrls.size() - 1);
        }
        return pullUrl;
    }
}
