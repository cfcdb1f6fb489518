/*
 * Builds an AlertDialog that shows styled text. Setters record the content, colour, gravity and
 * cancel options, and buildDialog then inflates the content view and applies the base builder's
 * dialog options. It fills the text view, optionally enables link taps and sets the colour, and
 * caps the scroll area after layout when the text is too tall. The buttons are bound last through
 * the base builder.
 */
package app.userpage.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.ui.dialog.builder.BaseAlertBuilder;
import app.util3.ResourceUtil;

/**
 * 文本对话框构造器
 */

public class TextAlertDialogBuilder<Builder extends TextAlertDialogBuilder> extends BaseAlertBuilder<TextAlertDialogBuilder> {

    /**
     * Kept as Spanned so spans such as links survive into the text view.
     */
    public Spanned content;

    /**
     * Off by default, so ClickableSpans in the content do not respond to taps unless this is set.
     */
    public boolean linkMovable;
    /**
     * On by default, so long text scrolls inside a height-capped ScrollView.
     */
    public boolean limitHeight = true;
    /**
     * Applied to the text view's gravity, not to the dialog's position.
     */
    public int gravity = Gravity.CENTER_HORIZONTAL;
    @ColorInt
    public int textColor = Color.WHITE;

    public TextAlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Returns the base class's dialogMaxHeight, the height the content is measured against.
     */
    public static int getMaxHeight() {
        return dialogMaxHeight;
    }

    /**
     * Returns the same dialogMaxHeight, so too-tall text is pinned to exactly the threshold it
     * exceeded.
     */
    public static int getFixedHeight() {
        return dialogMaxHeight;
    }

    @Override
    public TextAlertDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public TextAlertDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * The unchecked cast to the Builder type parameter lets a subclass chain its own setters after
     * this one.
     */
    public Builder setContent(Spanned content) {
        this.content = content;
        return (Builder) this;
    }

    public Builder setTextColor(@ColorInt int color) {
        this.textColor = color;
        return (Builder) this;
    }

    /**
     * The resource is resolved to a colour at call time and stored through setTextColor.
     */
    public Builder setTextColorRes(@ColorRes int res) {
        setTextColor(ResourceUtil.getColor3(res));
        return (Builder) this;
    }


    @Override
    public TextAlertDialogBuilder setDialogPosition(int gravity) {
        super.setDialogPosition(gravity);
        return this;
    }

    /**
     * create dialog
     */
    @Override
    public AlertDialog buildDialog() {
        // Uses the alert_dialog style, with the inflated layout as the whole dialog body.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = createContentView(context);
        builder.setView(contentView);

        final AlertDialog alertDialog = builder.create();
        // Base options are applied to the created dialog before any content is bound.
        applyDialogOptions(alertDialog);
        final ScrollView scrollView = contentView.findViewById(R.id.sv_alert_content);
        final Button negativeButton = (Button) contentView.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = (Button) contentView.findViewById(R.id.btn_alert_positive);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_alert_content);
        tvContent.setText(content);
        tvContent.setGravity(gravity);

        if (linkMovable) {
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // A colour of -1 leaves the text colour defined in the layout.
        if (textColor != -1) {
            tvContent.setTextColor(textColor);
        }

        if (limitHeight) {
            final TextView finalTvContent = tvContent;
            // Posted so the check runs after the text view has been measured. For example, with a
            // cap of 400px, text measuring 600px pins the scroll view to 400px, while shorter text
            // keeps the layout's height.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (finalTvContent.getMeasuredHeight() > (getMaxHeight())) {
                        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                        params.height = getFixedHeight();
                        scrollView.setLayoutParams(params);
                        scrollView.requestLayout();
                    }
                }
            });
        }
        // Buttons are bound last, with the finished dialog, so their handlers can act on it.
        bindButtons(alertDialog, contentView, positiveButton, negativeButton);

        return alertDialog;
    }

    /**
     * Inflates the shared alert layout with no parent. A subclass can override it, but buildDialog
     * still looks up the scroll view, both buttons and the text view by their ids in the returned
     * view.
     */
    public View createContentView(Context context) {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_alert_common, null);
        return contentView;
    }
}
