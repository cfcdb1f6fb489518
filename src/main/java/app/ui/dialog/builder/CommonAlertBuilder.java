/*
 * Builds a generic text alert. Setters store the message, color, alignment and height options in
 * public fields, and buildDialog later inflates the common alert layout, copies those fields into
 * the message view and wires the buttons through the base class. Setters return the Builder type
 * parameter through an unchecked cast, so subclasses keep their own type while chaining; the
 * overrides of base setters return CommonAlertBuilder instead. Nothing is read until buildDialog,
 * so setters may be called in any order before it.
 */
package app.ui.dialog.builder;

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

import com.netease.libs.neimodel.ComplexTextVO;
import com.netease.yanxuan.R;

import java.util.List;

import app.util3.ResourceUtil;

public class CommonAlertBuilder<Builder extends CommonAlertBuilder> extends BaseAlertBuilder<CommonAlertBuilder> {
    public CharSequence message; // Alert内容
    public List<ComplexTextVO> contentTexts;  //多文字dialog的数据
    public boolean linkMovementEnabled; // 文字部分可点击
    public boolean autoLimitHeight = true; // 是否自动限制弹窗高度
    public int gravity = Gravity.CENTER_HORIZONTAL; // 文字对齐方式

    /**
     * 0xFFFFFFFF doubles as the "not set" marker: buildDialog only applies textColor when it
     * differs, so passing opaque white leaves the layout's own text color.
     */
    @ColorInt
    public int textColor = 0xFFFFFFFF;

    public CommonAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public CommonAlertBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public Builder setContentTexts(List<ComplexTextVO> contentTexts) {
        this.contentTexts = contentTexts;
        return (Builder) this;
    }

    public Builder setMessageRes(@StringRes int resId) {
        // The string is resolved now, when the setter is called, not when the dialog is built.
        message = ResourceUtil.getString(resId);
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
        // Converts the resource to a color int right away and stores it through setTextColor, so
        // the same white-means-unset rule applies.
        setTextColor(ResourceUtil.getColor(textColorRes));
        return (Builder) this;
    }

    public Builder setGravity(int gravity) {
        this.gravity = gravity;
        return (Builder) this;
    }

    @Override
    public CommonAlertBuilder setDialogPosition(int dialogPosition) {
        super.setDialogPosition(dialogPosition);
        return this;
    }

    public Builder setAutoLimitHeight(boolean autoLimitHeight) {
        this.autoLimitHeight = autoLimitHeight;
        return (Builder) this;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        final View contentView = inflateView(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        // Options are applied right after create, before any view is filled in.
        applyDialogOptions(dialog);
        final ScrollView scrollView = contentView.findViewById(R.id.sv_alert_content);
        final Button negativeButton = contentView.findViewById(R.id.btn_alert_negative);
        final Button positiveButton = contentView.findViewById(R.id.btn_alert_positive);
        final TextView messageView = contentView.findViewById(R.id.tv_alert_content);

        messageView.setText(message);
        messageView.setGravity(gravity);

        // Clickable spans in the message only react to taps with a LinkMovementMethod; without it
        // they are drawn but do nothing.
        if (linkMovementEnabled) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (textColor != 0xFFFFFFFF) {
            messageView.setTextColor(textColor);
        }

        // The height check runs in a posted runnable because the message is only measured after
        // the first layout pass. For example, a message measuring 900 px against a dialogMaxHeight
        // of 600 caps the scroll view at 600 px, and the rest scrolls.
        if (autoLimitHeight) {
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView.getMeasuredHeight() > dialogMaxHeight) {
                        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                        params.height = dialogMaxHeight;
                        scrollView.setLayoutParams(params);
                        scrollView.requestLayout();
                    }
                }
            });
        }
        bindButtons(dialog, contentView, positiveButton, negativeButton);
        return dialog;
    }

    /**
     * Once called, there is no setter that turns this back off.
     */
    public Builder setLinkMovementEnabled() {
        this.linkMovementEnabled = true;
        return (Builder) this;
    }

    public View inflateView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_alert_common, null);

    }

    @Override
    public CommonAlertBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }
}
