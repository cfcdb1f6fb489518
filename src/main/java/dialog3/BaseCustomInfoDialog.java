/*
 * Wraps a platform Dialog around a frame that a subclass fills through addContent, with a close
 * button then layered over its top-right corner. The constructor runs buildDialog before bindData,
 * so a subclass can rely on its views existing when the data arrives. The close button and
 * dismiss() both close the dialog, and since this object is the dialog's dismiss listener, each
 * dismissal reaches the subclass's onDismiss.
 */
package dialog3;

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
import com.netease.talnolor.neimodel.CustomInfoVO;

import app.util.ResourceUtil;

public abstract class BaseCustomInfoDialog implements PopupView, DialogInterface.OnDismissListener {

    public Context context;
    public Dialog dialog;
    public ImageView closeButton;

    /**
     * Always returns the web-based variant, whatever the info's contents.
     */
    public static BaseCustomInfoDialog create(Context context, CustomInfoVO customInfoVO) {
        return new WebCustomInfoDialog(context, customInfoVO);
    }

    /**
     * Both subclass hooks run from here, before any subclass constructor body or subclass field
     * initializer, so they must not rely on state set there.
     */
    public BaseCustomInfoDialog(Context context, CustomInfoVO customInfoVO) {
        this.context = context;
        buildDialog(context);
        bindData(customInfoVO);
    }

    private void buildDialog(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // Content is added first so the close button, added after it, draws on top of it within
        // the frame.
        addContent(frameLayout);
        closeButton = new ImageView(context);
        closeButton.setImageResource(R.mipmap.all_delete_popup_ic);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_15dp);
        params.topMargin = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_35dp);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        frameLayout.addView(closeButton, params);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        dialog = createDialog(frameLayout);
    }

    public abstract void bindData(CustomInfoVO customInfoVO);

    public abstract void addContent(ViewGroup wrapper);


    private Dialog createDialog(View mainContainer) {
        Dialog dialog = new Dialog(mainContainer.getContext(), R.style.dialog_good_custom_info);
        dialog.setContentView(mainContainer);
        dialog.setOnDismissListener(this);
        return dialog;
    }


    @Override
    public void show() {
        if (dialog != null) {
            // Lets the window content extend under the status bar and makes that bar transparent,
            // applied again before each show.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            dialog.show();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
