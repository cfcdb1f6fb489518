/*
 * Builds a full-screen activity dialog from a FrameLayout. The subclass fills the layout through
 * addContent, a close button is laid over it, and the layout is wrapped in a styled Dialog; then
 * the subclass loads the given URL through loadContent. The object is the dialog's dismiss
 * listener, so subclasses get onDismiss however the dialog closes. show lets the window draw
 * behind the status bar before displaying it.
 */
package activitydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import customerinfo.dialog.ShowableDialog;

/**
 * 活动弹窗基类
 */
public abstract class BaseDialog implements ShowableDialog, DialogInterface.OnDismissListener {
    public Context context;
    public Dialog dialog;
    public ImageView closeButton;

    /**
     * Both subclass hooks run inside this constructor, before the subclass's own field
     * initializers. Any state they set must go in fields without initializers, or it would be
     * overwritten once this returns.
     */
    public BaseDialog(Context context, String url) {
        this.context = context;
        initView(context);
        loadContent(url);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Order matters here. Content is added before the close button, so the button is drawn on top
     * of it, and the dialog is built last from the finished container.
     */
    public final void initView(Context context) {
        FrameLayout container = new FrameLayout(context);
        addContent(container);
        closeButton = new ImageView(context);
        closeButton.setImageResource(R.mipmap.all_delete_popup_ic);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
        params.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp);
        // The margins place the button below the status-bar area, which show lets the content
        // cover.
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        container.addView(closeButton, params);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // createDialog already stores the dialog in the field; this assignment stores the same
        // instance.
        dialog = createDialog(container);

    }

    public abstract void addContent(ViewGroup container);

    public final Dialog createDialog(View view) {
        dialog = new Dialog(view.getContext(), R.style.dialog_good_custom_info);
        dialog.setContentView(view);
        // Registering this object routes every dismissal, including the close button's, to the
        // subclass's onDismiss.
        dialog.setOnDismissListener(this);
        return dialog;
    }

    public abstract void loadContent(String url);

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void show() {
        if (dialog != null) {
            View view = dialog.getWindow().getDecorView();
            // These flags let the content extend under the status bar; on API 21 and later the
            // transparent status bar colour lets the page show through.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            dialog.show();
        }
    }
}
