/*
 * Self-typed base for alert-dialog builders. Setters record texts, colors, listeners, cancel flags
 * and a position value, and return the concrete builder type for chaining. A subclass's
 * buildDialog turns them into an AlertDialog, calling applyDialogOptions and bindButtons. create
 * and show add the application-panel window type through DialogHelper before returning or showing
 * the dialog, while showRaw shows it as built. Button clicks pass the view id and dialogPosition
 * to the listener and dismiss unless the listener returns false.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import app.dialog.DialogHelper;

/**
 * Builder is the subclass's own type; each setter casts this to it unchecked, so chained calls
 * keep subclass methods.
 */
public abstract class BaseAlertBuilder<Builder extends BaseAlertBuilder> {

    public Context context;
    public DialogHelper.DialogClickListener confirmListener;
    public DialogHelper.DialogClickListener cancelListener;
    public boolean cancelable;
    public boolean cancelOnTouchOutside;
    public String confirmText;
    public String cancelText;
    /**
     * Null means the button keeps the layout's text color; bindButtons applies only colors that
     * were set.
     */
    public Integer confirmTextColor = null;
    public Integer cancelTextColor = null;

    // 是否是单个按钮，占满dialog
    public boolean singleButton = false;

    /**
     * Passed unchanged as the value argument of every button callback; 0 unless set.
     */
    public int dialogPosition;

    /**
     * Read once from resources when the class loads and shared by every builder; subclasses
     * compare measured content height against it.
     */
    public static final int dialogMaxHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_common_max_height);

    /**
     * 构造器，初始化默认内容
     *
     * @param context context
     */
    public BaseAlertBuilder(Context context) {
        this.context = context;
        cancelable = true;
        cancelOnTouchOutside = true;
        // Defaults come from string resources, so an untouched builder shows confirm and cancel
        // buttons that both just dismiss, and the dialog can be cancelled by back or an outside
        // touch.
        confirmText = ResourceUtil.getString3(R.string.confirm);
        cancelText = ResourceUtil.getString3(R.string.cancel);
        singleButton = false;
    }

    public abstract AlertDialog buildDialog();

    /**
     * 构造Dialog
     *
     * @return dialog
     */
    public AlertDialog createDialog() {
        // buildDialog runs first, so the window type is applied to a dialog that is not yet
        // showing, which toApplicationPanel requires.
        AlertDialog dialog = buildDialog();
        DialogHelper.toApplicationPanel(dialog);
        return dialog;
    }

    public AlertDialog create() {
        return createDialog();
    }

    public void show() {
        AlertDialog dialog = createDialog();
        // Failures while showing are swallowed by showSafely; the caller gets no result.
        DialogHelper.showSafely(dialog);
    }

    /**
     * 不会特殊修改Type，比如未经过TYPE_APPLICATION_PANEL处理过
     */
    public void showRaw() {
        AlertDialog dialog = buildDialog();
        DialogHelper.showSafely(dialog);
    }

    public Builder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (Builder) this;
    }

    public Builder setCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return (Builder) this;
    }

    public Builder setCancelListener(DialogHelper.DialogClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return (Builder) this;
    }

    public BaseAlertBuilder setNegativeListener(DialogHelper.DialogClickListener listener) {
        return setCancelListener(listener);
    }

    public Builder setOnDialogClickListener(DialogHelper.DialogClickListener confirmListener) {
        return setConfirmListener(confirmListener);
    }

    // confirm的文本 -------------------------------------------------

    public Builder setConfirmText(@StringRes int textRes) {
        this.confirmText = ResourceUtil.getString3(textRes);
        return (Builder) this;
    }

    public Builder setConfirmTextAlias(String confirmText) {
        this.confirmText = confirmText;
        return (Builder) this;
    }

    /**
     * 设置confirm的文本颜色
     *
     * @param color 整型颜色值
     * @return 链式
     */
    public Builder setConfirmTextColor(@ColorInt int color) {
        this.confirmTextColor = color;
        return (Builder) this;
    }

    // 确认按钮点击事件-----------------------------

    public Builder setConfirmListener(DialogHelper.DialogClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return (Builder) this;
    }

    // 取消按钮-----------------------------

    public Builder setCancelText(@StringRes int textRes) {
        this.cancelText = ResourceUtil.getString3(textRes);
        return (Builder) this;
    }

    public Builder setCancelTextAlias(String cancelText) {
        this.cancelText = cancelText;
        return (Builder) this;
    }

    /**
     * 设置cancel的文本颜色
     *
     * @param color 整型颜色值
     * @return 链式
     */
    public Builder setCancelTextColor(@ColorInt int color) {
        this.cancelTextColor = color;
        return (Builder) this;
    }

    // 是否显示单个按钮填满 ----------------------------------

    public Builder setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return (Builder) this;
    }

    public Builder setDialogPosition(int dialogPosition) {
        this.dialogPosition = dialogPosition;
        return (Builder) this;
    }

    /**
     * Expects the layout's positive and negative buttons and an optional divider with id line.
     * Call it once per dialog after the dialog is created, since the click listeners capture that
     * dialog.
     */
    public void bindButtons(@NonNull final AlertDialog dialog, View dialogView, Button
            positiveButton, Button negativeButton) {
        positiveButton.setText(confirmText);
        negativeButton.setText(cancelText);
        if (confirmTextColor != null) {
            positiveButton.setTextColor(confirmTextColor);
        }
        if (cancelTextColor != null) {
            negativeButton.setTextColor(cancelTextColor);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the dialog always dismisses; a listener returning false keeps
                // it open, for example to validate input first.
                boolean needDismiss = true;
                if (confirmListener != null) {
                    needDismiss = confirmListener.onDialogClick(dialog, v.getId(), dialogPosition);
                }

                if (needDismiss) {
                    dialog.dismiss();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean needDismiss = true;
                if (cancelListener != null) {
                    needDismiss = cancelListener.onDialogClick(dialog, v.getId(), dialogPosition);
                }
                if (needDismiss) {
                    dialog.dismiss();
                }
            }
        });

        // In single-button mode the positive button and divider are hidden. The one visible button
        // is then the negative one, showing cancelText and calling cancelListener, with a
        // background spanning the whole bottom edge.
        if (singleButton) {
            positiveButton.setVisibility(View.GONE);
            View divider = dialogView.findViewById(R.id.line);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            negativeButton.setBackgroundResource(R.drawable.selector_btn_alert_dialog_bottom);
        } else {
            negativeButton.setBackgroundResource(R.drawable.selector_btn_alert_dialog_bottom_left);
        }
    }

    public void applyDialogOptions(@NonNull AlertDialog dialog) {
        // The width change is posted to run later, so it takes effect only if the dialog is
        // already showing by then; the cancel flags apply at once.
        DialogHelper.adjustDialogWidth(dialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public Builder setCancelListenerAlias(DialogHelper.DialogClickListener cancelListener) {
        return setCancelListener(cancelListener);
    }

    public Builder setCancelTextResAlias(@StringRes int cancelTextRes) {
        return setCancelText(cancelTextRes);
    }

    public Builder setCancelTextStringAlias(String cancelText) {
        return setCancelTextAlias(cancelText);
    }

    public Builder setPositiveListener(DialogHelper.DialogClickListener positiveListener) {
        return setConfirmListener(positiveListener);
    }
}
