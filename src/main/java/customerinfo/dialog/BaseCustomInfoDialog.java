/*
 * Wraps an android Dialog around a FrameLayout whose main content comes from a subclass, and lays
 * a close icon on top at the top-right corner. The constructor stores the context, builds the
 * views and the dialog in initViews, then hands the data to the subclass's bindData. As a result,
 * subclasses receive their addContent and bindData calls while this constructor is still running.
 * The dialog reports its dismissal back to this object, which leaves onDismiss to the concrete
 * subclass.
 */
package customerinfo.dialog;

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

import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;

public abstract class BaseCustomInfoDialog implements ShowableDialog, DialogInterface.OnDismissListener {

    public Dialog dialog;

    public ImageView closeView;

    public Context context;

    /**
     * Every call yields a WebCustomInfoDialog, whatever the type of customInfo.
     */
    public static BaseCustomInfoDialog create(Context context, CustomInfoVO customInfo) {
        return new WebCustomInfoDialog(context, customInfo);
    }

    /**
     * The context field is set before initViews because addContent in subclasses reads it;
     * bindData runs last so it can use the views that addContent created.
     */
    public BaseCustomInfoDialog(Context context, CustomInfoVO customInfo) {
        this.context = context;
        initViews(context);
        bindData(customInfo);
    }

    public abstract void bindData(CustomInfoVO customInfo);

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public abstract void addContent(ViewGroup container);

    public final void initViews(Context context) {
        FrameLayout container = new FrameLayout(context);
        // Content goes in first so the close icon, added after it, is drawn above it.
        addContent(container);
        closeView = new ImageView(context);
        closeView.setImageResource(R.mipmap.all_delete_popup_ic);
        FrameLayout.LayoutParams closeViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeViewParams.rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
        closeViewParams.topMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_35dp);
        closeViewParams.gravity = Gravity.RIGHT | Gravity.TOP;
        container.addView(closeView, closeViewParams);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog = createDialog(container);
    }

    /**
     * Registering this as the dismiss listener sends every dismissal, from the close icon or any
     * other route, to the subclass's onDismiss.
     */
    public final Dialog createDialog(View view) {
        dialog = new Dialog(view.getContext(), R.style.dialog_good_custom_info);
        dialog.setContentView(view);
        dialog.setOnDismissListener(this);
        return dialog;
    }


    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void show() {
        if (dialog != null) {
            // These layout flags let the content extend under the status bar; from API 21 the bar
            // is also made transparent.
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            dialog.show();
        }
    }
}
