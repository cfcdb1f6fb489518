/*
 * Base for a full-screen dialog whose content a subclass supplies. Construction builds a frame
 * that holds the subclass content with a close button on top, wraps it in a Dialog, and then asks
 * the subclass to load the given string. The instance listens for its own dismissal, so subclasses
 * implement onDismiss to release what they built.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import dialog3.PopupView;

public abstract class BaseWebDialog implements PopupView, DialogInterface.OnDismissListener {

    public Context context;
    public Dialog dialog;
    public ImageView closeButton;

    public BaseWebDialog(Context context, String htmlContent) {
        this.context = context;
        // Order matters: addContent runs inside this constructor, before subclass field
        // initializers, so subclass fields assigned there must not carry initializers, and
        // loadContent relies on what addContent built.
        buildLayout(context);
        loadContent(htmlContent);
    }

    private void buildLayout(final Context context) {
        FrameLayout container = new FrameLayout(context);
        // Content is added first, so the close button added after it sits above it in the frame.
        addContent(container);
        closeButton = new ImageView(context);
        closeButton.setImageResource(R.mipmap.all_delete_popup_ic);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.size_15dp);
        params.topMargin = ResourceUtil.getDimensionPixelSize(com.qiyukf.unicorn.R.dimen.size_35dp);
        // The close button is pinned top-right, inset by the size_15dp and size_35dp dimensions.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        container.addView(closeButton, params);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog = createDialog(container);
    }

    private Dialog createDialog(View contentView) {
        dialog = new Dialog(contentView.getContext(), R.style.dialog_good_custom_info);
        dialog.setContentView(contentView);
        // Routes every dismissal, whether from the close button or elsewhere, to the subclass's
        // onDismiss.
        dialog.setOnDismissListener(this);
        return dialog;
    }

    public abstract void addContent(ViewGroup parent);

    public abstract void loadContent(String htmlContent);

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            // Lets content lay out under a transparent status bar; this is set before show so the
            // first layout already uses it.
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            dialog.show();
        }
    }
}
