/*
 * Builds a plain message dialog from the common alert layout. The message text, its gravity,
 * optional link clicks and an optional text color are applied to one TextView, and the buttons go
 * to setupButtons. When scrollable is on, a posted task measures the text after layout and caps
 * the surrounding ScrollView at MAX_HEIGHT. The setters only store values, and nothing is applied
 * until createDialog runs.
 */
package app.dialog3;

import android.content.Context;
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
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

/**
 * @描述 消息弹窗
 */
public class MessageAlertBuilder<Builder extends MessageAlertBuilder> extends BaseAlertBuilder<MessageAlertBuilder> {

    public CharSequence message;

    /**
     * On by default. When it is off, the ScrollView keeps the layout's height whatever the message
     * length.
     */
    public boolean scrollable = true;

    public boolean linkMovable;

    public int spacing = 0;

    public int gravity = Gravity.CENTER_HORIZONTAL;

    /**
     * The value -1 means "not set". Opaque white is also -1 as a color int, so setting white
     * leaves the layout's color in place.
     */
    @ColorInt
    public int textColor = -1;

    public MessageAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = createView(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        initDialog(dialog);
        final ScrollView scrollView = dialogView.findViewById(R.id.sv_alert_content);
        Button negativeButton = dialogView.findViewById(R.id.btn_alert_negative);
        Button positiveButton = dialogView.findViewById(R.id.btn_alert_positive);
        final TextView messageView = dialogView.findViewById(R.id.tv_alert_content);
        messageView.setText(message);
        messageView.setGravity(gravity);
        if (linkMovable) {
            // Needed so that clickable spans in the message respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (textColor != -1) {
            messageView.setTextColor(textColor);
        }
        if (scrollable) {
            // Posted so the check runs after the view has been measured; read directly inside
            // createDialog, the measured height would still be 0. A measured height above
            // MAX_HEIGHT sets the ScrollView to MAX_HEIGHT so the rest scrolls. A shorter message
            // leaves the layout unchanged.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    int measuredHeight = messageView.getMeasuredHeight();
                    if (measuredHeight > MAX_HEIGHT) {
                        ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                        lp.height = MAX_HEIGHT;
                        scrollView.setLayoutParams(lp);
                        scrollView.requestLayout();

                    }
                }
            });
        }

        setupButtons(dialog, dialogView, positiveButton, negativeButton);
        return dialog;
    }

    /**
     * These overrides return MessageAlertBuilder rather than Builder. A chain that continues after
     * them sees only the base type's methods.
     */
    @Override
    public MessageAlertBuilder setCanceledOnTouchOutside(boolean cancelable) {
        return (MessageAlertBuilder) super.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public MessageAlertBuilder setCancelable(boolean cancelable) {
        return (MessageAlertBuilder) super.setCancelable(cancelable);
    }

    public Builder setMessageRes(@StringRes int messageRes) {
        // The string is resolved when this setter is called, not when the dialog is built.
        this.message = ResourceUtil.getString2(messageRes);
        return (Builder) this;
    }

    public Builder setMessage(CharSequence message) {
        this.message = message;
        return (Builder) this;
    }

    public Builder setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return (Builder) this;
    }


    public Builder setTextColorRes(@ColorRes int textColorRes) {
        return setTextColor(ResourceUtil.getColor2(textColorRes));
    }

    public Builder setGravity(int gravity) {
        this.gravity = gravity;
        return (Builder) this;
    }

    public Builder setSpacing(int spacing) {
        this.spacing = spacing;
        return (Builder) this;
    }

    @Override
    public MessageAlertBuilder setClickCode(int clickCode) {
        return (MessageAlertBuilder) super.setClickCode(clickCode);
    }

    public Builder setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return (Builder) this;
    }

    public Builder enableLinkMovement() {
        this.linkMovable = true;
        return (Builder) this;
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_alert_common, null);
    }
}
