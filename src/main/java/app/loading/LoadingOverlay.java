/*
 * Inflates a full-size loading overlay into a weakly held parent, blocks touches beneath it and
 * dismisses on a back key press. showOverlay adds the overlay once and, in queue mode, registers
 * with CountDownManager. Each tick then counts down, and at zero it swaps the arc spinner for an
 * animated queue GIF and unregisters. dismiss stops the spinner and removes the view.
 */
package app.loading;

import android.graphics.drawable.Animatable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

import ui.image.ImageLoadHelper;
import app.util.CountDownManager;

import java.lang.ref.WeakReference;

public class LoadingOverlay implements CountDownManager.CountDownListener, View.OnKeyListener {
    /**
     * Held weakly so the overlay never keeps its parent alive; once the reference is cleared,
     * showing and dismissing do nothing.
     */
    public WeakReference<ViewGroup> parentRef;
    /**
     * Set by showOverlay to its queue argument; hide() clears it so later ticks are ignored.
     */
    public boolean visible;
    public WeakReference<ArcProgressbar> progressRef;
    public int countdown = 2;

    @Override
    public void onIntercept(long passTimes) {
        if (!visible) {
            return;
        }

        // With countdown reset to 2, ticks go 2 to 1, then 1 to 0, and the third tick switches to
        // the queue view.
        if (countdown <= 0) {
            View progressView = overlayView.findViewById(R.id.arc_progress_view);
            progressView.setVisibility(View.GONE);
            ((ArcProgressbar) progressView.findViewById(R.id.loading_image)).stopAnimation();
            progressView.setVisibility(View.GONE);
            overlayView.findViewById(R.id.lv_loading).setVisibility(View.VISIBLE);
            ImageLoadHelper.loadTransparentWithListener(gifView, "asset:///queuing.gif", 0, 0, new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (animatable != null) {
                        animatable.start();
                    }
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                }
            });
            CountDownManager.unregister(this);
        } else {
            countdown--;
        }
    }

    public LoadingOverlay(ViewGroup parent) {
        this.parentRef = new WeakReference<>(parent);
    }

    public void dismiss() {
        if (!isOverlayAttached()) return;

        // Only queue mode registered for ticks, so only then is unregistering needed.
        if (visible) {
            CountDownManager.unregister(this);
        }

        ArcProgressbar progress = overlayView.findViewById(R.id.loading_image);
        progress.stopAnimation();
        parentRef.get().removeView(overlayView);
    }

    public boolean isOverlayAttached() {
        View overlay = parentRef != null ? parentRef.get() : null;
        // findViewById searches the whole subtree, so any descendant with this id counts as
        // attached.
        return overlay != null && overlay.findViewById(R.id.arc_progress_view) != null;
    }

    public View overlayView;
    public SimpleDraweeView gifView;

    public void showOverlay(boolean showQueue) {
        visible = showQueue;
        if (parentRef == null || parentRef.get() == null) return;
        // An attached overlay is reused: only a stopped spinner is restarted, and queue
        // registration is left unchanged, so hide() keeps the overlay on screen.
        if (isOverlayAttached()) {
            ArcProgressbar progress;
            if ((progress = progressRef.get()) != null && !progress.isAnimating()) {
                progress.startAnimation();
            }
            return;
        }
        ViewGroup vg = parentRef.get();
        // Inflated without a root, so the match-parent size comes only from the params passed to
        // addView.
        overlayView = LayoutInflater.from(vg.getContext()).inflate(R.layout.view_arc_progress, null);
        vg.addView(overlayView, new ViewGroup.LayoutParams(-1, -1));
        ArcProgressbar progress = overlayView.findViewById(R.id.loading_image);
        progressRef = new WeakReference<>(progress);
        progress.startAnimation();
        // Back key events arrive through this view, which must hold focus to receive them.
        overlayView.findViewById(R.id.et_key_listener).setOnKeyListener(this);
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps it from reaching views under the overlay.
                return true;
            }
        });
        gifView = overlayView.findViewById(R.id.sdv_loading);
        if (showQueue) {
            countdown = 2;
            CountDownManager.register(this);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back is consumed; the matching up event is passed on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    public boolean hasParent() {
        return parentRef != null && parentRef.get() != null;
    }

    public void hide() {
        showOverlay(false);
    }
}
