/*
 * Holds the settings shared by the dialog builders and applies them to a dialog that a subclass
 * creates. Setters store cancelable flags, button texts, colors, listeners, a click code and a
 * hide-confirm flag, and return the builder for chaining. A subclass's createDialog inflates its
 * layout, calls initDialog for the window and cancel settings, and may call setupButtons to bind
 * the two buttons. show displays the result of createDialog directly. buildAndShow first passes it
 * through DialogUtils.reduceDialogToApplicationPanel. The positive/negative methods near the end
 * only forward to the confirm/cancel setters.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.netease.yxabstract.R;

import app.dialog2.DialogUtils;
import app.util.ResourceUtil;

public abstract class BaseAlertBuilder<Builder extends BaseAlertBuilder> {
    /**
     * Read from resources once, when the class is first loaded, and used by subclasses as the cap
     * for scrollable content height.
     */
    protected static final int MAX_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_common_max_height);
    protected Context context;
    protected boolean cancelable;
    protected boolean canceledOnTouchOutside;
    protected DialogUtils.DialogClickListener confirmListener;
    protected String confirmText;
    protected String cancelText;
    protected DialogUtils.DialogClickListener cancelListener;
    /**
     * Passed unchanged as the third argument of every confirm or cancel listener call, so one
     * listener can tell dialogs apart.
     */
    protected int clickCode;
    /**
     * Null means the button keeps the text color set in its layout; a color is applied only after
     * setConfirmColor or setCancelColor is called.
     */
    private Integer confirmColor = null;
    private Integer cancelColor = null;
    private boolean hideConfirm = false;

    /**
     * By default the dialog can be cancelled by back and by outside touch, and the buttons read
     * the confirm and cancel strings from resources.
     */
    protected BaseAlertBuilder(Context context) {
        this.context = context;
        cancelable = true;
        canceledOnTouchOutside = true;
        confirmText = ResourceUtil.getString2(R.string.confirm);
        cancelText = ResourceUtil.getString2(R.string.cancel);
        hideConfirm = false;
    }

    /**
     * Needs both buttons to be non-null; dialogRoot is searched only for the divider that hides
     * along with the confirm button.
     */
    protected void setupButtons(@NonNull final AlertDialog dialog, View dialogRoot, Button btnConfirm, Button btnCancel) {
        btnConfirm.setText(confirmText);
        btnCancel.setText(cancelText);
        if (confirmColor != null) {
            btnConfirm.setTextColor(confirmColor);
        }

        if (cancelColor != null) {
            btnCancel.setTextColor(cancelColor);
        }
        // The confirm button calls the field named cancelListener, which is the one
        // setConfirmListener stores, so the listener given for confirm still runs on confirm.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click just dismisses. A listener returning false keeps the
                // dialog open, for example to validate first.
                boolean shouldDismiss = true;
                if (cancelListener != null) {
                    shouldDismiss = cancelListener.onDialogClick(dialog, v.getId(), clickCode);
                }
                if (shouldDismiss) {
                    dialog.dismiss();
                }
            }
        });
        // Mirrors the confirm wiring: the field named confirmListener is filled by
        // setCancelListener and is read here for the cancel button.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean shouldDismiss = true;
                if (confirmListener != null) {
                    shouldDismiss = confirmListener.onDialogClick(dialog, v.getId(), clickCode);
                }
                if (shouldDismiss) {
                    dialog.dismiss();
                }
            }
        });
        // With confirm hidden, the divider next to it is hidden too if the layout has one. The
        // cancel button then takes the single-button bottom background instead of the left-corner
        // one.
        if (hideConfirm) {
            btnConfirm.setVisibility(View.GONE);
            View line = dialogRoot.findViewById(R.id.line);
            if (line != null) {
                line.setVisibility(View.GONE);
            }
            btnCancel.setBackgroundResource(R.drawable.selector_btn_alert_dialog_bottom);
        }else{
            btnCancel.setBackgroundResource(R.drawable.selector_btn_alert_dialog_bottom_left);
        }
    }

    /**
     * Subclasses call this right after builder.create(), before binding views, so every dialog
     * gets the same window adjustment and cancel behavior.
     */
    protected void initDialog(@NonNull AlertDialog dialog) {
        DialogUtils.adjustDialogWindow(dialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void show() {
        AlertDialog dialog = createDialog();
        // The dialog is shown through DialogUtils.showDialogSafely rather than calling show on it
        // directly.
        DialogUtils.showDialogSafely(dialog);
    }

    /**
     * Unlike show, this path routes the dialog through reduceDialogToApplicationPanel before
     * showing it.
     */
    public void buildAndShow() {
        AlertDialog alertDialog = buildDialog();
        DialogUtils.showDialogSafely(alertDialog);
    }

    public abstract AlertDialog createDialog();

    public AlertDialog buildDialog() {
        AlertDialog alertDialog = createDialog();
        return DialogUtils.reduceDialogToApplicationPanel(alertDialog);
    }

    /**
     * The unchecked cast lets chained calls keep the subclass type when the subclass names itself
     * as the type argument.
     */
    public Builder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (Builder) this;
    }

    public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return (Builder) this;
    }

    /**
     * Stores into confirmListener, the field that the cancel button's click handler reads.
     */
    public Builder setCancelListener(DialogUtils.DialogClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return (Builder) this;
    }

    public Builder setCancelTextRes(@StringRes int textRes) {
        cancelText = ResourceUtil.getString2(textRes);
        return (Builder) this;
    }

    public Builder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return (Builder) this;
    }

    public Builder setCancelColor(@ColorInt int color) {
        this.cancelColor = color;
        return (Builder) this;
    }

    public Builder setClickCode(int clickCode) {
        this.clickCode = clickCode;
        return (Builder) this;
    }

    /**
     * Stores into cancelListener, the field that the confirm button's click handler reads.
     */
    public Builder setConfirmListener(DialogUtils.DialogClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return (Builder) this;
    }

    public Builder setConfirmTextRes(@StringRes int textRes) {
        confirmText = ResourceUtil.getString2(textRes);
        return (Builder) this;
    }

    public Builder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return (Builder) this;
    }

    public Builder setConfirmColor(@ColorInt int color){
        this.confirmColor = color;
        return (Builder) this;
    }

    public Builder setHideConfirm(boolean hideConfirm){
        this.hideConfirm = hideConfirm;
        return (Builder) this;
    }

    /**
     * The with-prefixed methods are aliases that forward to the matching cancel setters.
     */
    public Builder withCancelListener(DialogUtils.DialogClickListener listener) {
        return setCancelListener(listener);
    }

    public Builder withCancelTextRes(@StringRes int res) {
        return setCancelTextRes(res);
    }

    public Builder withCancelText(String text) {
        return setCancelText(text);
    }

    // The confirm button is the positive one, the cancel button the negative one.

    public Builder setPositiveText(String text) {
        return setConfirmText(text);
    }

    public Builder setPositiveText(@StringRes int res) {
        return setConfirmTextRes(res);
    }

    /**
     * The resource overload of setPositiveText and setPositiveButton both resolve the string
     * resource right away through setConfirmTextRes.
     */
    public Builder setPositiveButton(@StringRes int res) {
        return setConfirmTextRes(res);
    }

    /**
     * Both positive listener names end in setConfirmListener, so the listener runs when the
     * confirm button is clicked.
     */
    public Builder setPositiveListener(DialogUtils.DialogClickListener listener) {
        return setConfirmListener(listener);
    }

    public Builder setPositiveButtonListener(DialogUtils.DialogClickListener listener) {
        return setConfirmListener(listener);
    }

    public Builder setNegativeText(String text) {
        return setCancelText(text);
    }

    public Builder setNegativeText(@StringRes int res) {
        return setCancelTextRes(res);
    }

    /**
     * Each negative-named method forwards to a cancel setter, so the last call among them decides
     * the cancel text or listener.
     */
    public Builder setNegativeButton(@StringRes int res) {
        return setCancelTextRes(res);
    }

    public Builder setNegativeButtonText(@StringRes int res) {
        return setCancelTextRes(res);
    }

    public Builder setNegativeListener(DialogUtils.DialogClickListener listener) {
        return setCancelListener(listener);
    }
}
