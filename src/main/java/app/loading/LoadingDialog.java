/*
 * Shows a centered modal loading dialog with an arc spinner and an optional message, and in
 * queueing mode it switches to an animated queue view after a countdown of ticks. Callers set the
 * message and the queue state before show(). show() resets the views, then either enters queue
 * mode at once or registers with CountDownManager. onIntercept counts down on each tick and, at
 * zero, calls showQueue and unregisters. dismiss() also unregisters when queueing, and both show
 * and dismiss leave the window alone while the owning activity is finishing.
 */
package app.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

import ui.image.ImageLoadHelper;
import app.util.CountDownManager;

public class LoadingDialog extends Dialog implements CountDownManager.CountDownListener {
    public boolean queueing;

    public TextView messageView;
    public ArcProgressbar progressBar;
    public SimpleDraweeView gifView;
    public View queueView;
    public TextView queuePositionView;
    public boolean cancelable = false;
    public String message;
    /**
     * Ticks left before the queue view appears: with the default 2, ticks go 2 to 1, then 1 to 0,
     * and the third tick shows the queue.
     */
    public int countdown = 2;

    public LoadingDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.view_loading);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        this.getWindow().setWindowAnimations(R.style.popWindowAnimBottom);
        messageView = findViewById(R.id.loading_text);
        progressBar = findViewById(R.id.loading_image);
        gifView = findViewById(R.id.sdv_loading);
        queueView = findViewById(R.id.lv_loading);
        queuePositionView = findViewById(R.id.queue_message);
    }

    /**
     * With a custom layout the queue views are never looked up, so queueView stays null and show()
     * and onIntercept skip all queue handling; width and height are written straight into the
     * window attributes.
     */
    public LoadingDialog(Context context, int theme, @LayoutRes int resLayout, int width, int height) {
        super(context, theme);
        setContentView(resLayout);

        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        this.getWindow().getAttributes().width = width;
        this.getWindow().getAttributes().height = height;
        this.getWindow().setWindowAnimations(R.style.popWindowAnimBottom);

        messageView = findViewById(R.id.loading_text);
        progressBar = findViewById(R.id.loading_image);

        // Only dialogs built with a custom layout stop the spinner animation when they are
        // dismissed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                progressBar.stopAnimation();
            }
        });
    }

    public void clearMessage() {
        messageView.setVisibility(View.GONE);
        message = "";
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public final boolean isActivityFinishing() {
        Context context = getContext();

        // A themed Dialog wraps the given context, so one level is unwrapped to reach the
        // Activity; any other context type counts as not finishing.
        if (context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    @Override
    public void dismiss() {
        // Exceptions from the framework dismiss are swallowed without being reported.
        if (!isActivityFinishing() && isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }

        // This runs even when the window was not dismissed, so ticks stop whenever queueing is
        // set.
        if (queueing) {
            CountDownManager.unregister(this);
        }
    }

    public void setDecorPadding(int left, int top, int right, int bottom) {
        if (getWindow().getDecorView() != null) {
            getWindow().getDecorView().setPadding(left, top, right, bottom);
        }
    }

    /**
     * show() reads these values, so this must be called before show() to take effect.
     */
    public void setQueueState(boolean queueing, int countDown) {
        this.queueing = queueing;
        this.countdown = countDown;
    }

    public final void showQueue() {
        stopProgress();
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        queueView.setVisibility(View.VISIBLE);
        // Loads the bundled GIF and starts its animation once the final image is set; a null
        // animatable is skipped.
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
    }

    @Override
    public void onIntercept(long passTimes) {
        // Ticks are ignored when not queueing or when the queue views were never bound.
        if (!queueing || queueView == null) {
            return;
        }
        // This path keeps the reset background and waiting text that show() put on the queue view,
        // unlike the immediate path in show().
        if (countdown <= 0) {
            showQueue();
            CountDownManager.unregister(this);
        } else {
            countdown--;
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public void startProgress() {
        progressBar.startAnimation();
    }

    public void stopProgress() {
        progressBar.stopAnimation();
    }

    @Override
    public void show() {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Each show resets the queue view: no background, INVISIBLE so it keeps its layout space,
        // description color and the waiting text.
        if (queueView != null) {
            queueView.setBackgroundResource(0);
            queueView.setVisibility(View.INVISIBLE);
            queuePositionView.setTextColor(ContextCompat.getColor(getContext(), R.color.yx_text_desc));
            queuePositionView.setText(R.string.waiting_loading);
        }
        if (queueing && queueView != null) {
            // With no countdown left, the queue appears at once with a dark rounded background,
            // white text and the current message copied into the queue text; otherwise the dialog
            // waits for ticks.
            if (countdown <= 0) {
                queueView.setBackgroundResource(R.drawable.shape_bg_black_alpha80_radius_8_5dp);
                queuePositionView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                queuePositionView.setText(messageView.getText());
                showQueue();
            } else {
                CountDownManager.register(this);
            }
        }

        // Registration above happens even if the window is not shown here; a failing show is
        // reported through LogUtil, not thrown.
        if (!isActivityFinishing() && !isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
                LogUtil.reportException(e);
            }
        }
    }
}
