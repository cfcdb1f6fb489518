/*
 * Builds a message dialog with a title, a scrollable body and two buttons, using shared
 * CommonAlertBuilder fields such as message, gravity, textColor, linkMovementEnabled and
 * autoLimitHeight. buildDialog inflates the layout from inflateView and styles the title. It then
 * fills the scroll container either with the message text or with a customView that replaces the
 * text view. When autoLimitHeight is on, a one-shot layout listener measures the content and caps
 * the scroll container at dialogMaxHeight. bindButtons then wires the positive and negative
 * buttons.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import app.util3.ResourceUtil;
import com.netease.yanxuan.R;

public class MessageAlertBuilder extends CommonAlertBuilder {

    public String title;
    public boolean boldTitle;
    /**
     * 0 means unset; buildDialog applies the color only when it is non-zero and the title is
     * non-empty.
     */
    public @ColorInt
    int titleTextColor;
    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and is applied to the title as given, even when the
     * title text is empty.
     */
    public int titleVisibility = View.VISIBLE;
    public View customView;
    /**
     * Pixels; 0 or less keeps the layout's text size.
     */
    public int contentTextSize;

    public MessageAlertBuilder(Context context) {
        super(context);
        // Body text starts left-aligned; callers can change gravity before buildDialog.
        this.gravity = Gravity.LEFT;
    }

    @Override
    public CommonAlertBuilder setMessage(CharSequence message) {
        // The base setter goes through setMessageText, so both setters store the message in the
        // same field.
        this.setMessageText(message);
        return this;
    }

    public MessageAlertBuilder setMessageText(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageAlertBuilder setContentTextSize(int contentSize) {
        this.contentTextSize = contentSize;
        return this;
    }

    public MessageAlertBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public MessageAlertBuilder setTitleResId(@StringRes int titleResId) {
        this.title = ResourceUtil.getString3(titleResId);
        return this;
    }

    public MessageAlertBuilder setTitle(final String titleObj) {
        this.title = titleObj;
        return this;
    }

    public MessageAlertBuilder setBoldTitle(boolean boldTitle) {
        this.boldTitle = boldTitle;
        return this;
    }

    public MessageAlertBuilder setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
        return this;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.alert_dialog);

        final View view = inflateView(this.context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        //title
        TextView titleView = (TextView) view.findViewById(R.id.tv_alert_title);
        final ScrollView messageContainer = (ScrollView) view.findViewById(R.id.sv_alert_content);
        Button negativeBtn = (Button) view.findViewById(R.id.btn_alert_negative);
        Button positiveBtn = (Button) view.findViewById(R.id.btn_alert_positive);
        titleView.setText(title);
        titleView.getPaint().setFakeBoldText(boldTitle);
        // The title color is skipped when the title is empty or the color is 0.
        if (!TextUtils.isEmpty(title) && 0 != titleTextColor) {
            titleView.setTextColor(titleTextColor);
        }
        titleView.setVisibility(this.titleVisibility);

        TextView messageView = (TextView) view.findViewById(R.id.tv_alert_content);
        View wrapMeasureView = messageView;
        // customView replaces everything in the scroll container, so message, gravity, textColor
        // and contentTextSize have no effect in that case, and the custom view becomes the view
        // measured below.
        if (customView != null) {
            messageContainer.removeAllViews();
            messageContainer.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            wrapMeasureView = customView;
        } else {
            messageView.setText(message);
            // Link movement is needed for clickable spans in the message to respond to taps.
            if (linkMovementEnabled) {
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            messageView.setGravity(gravity);
            // -1 marks textColor as unset, and the layout's color is kept.
            if (this.textColor != -1) {
                messageView.setTextColor(this.textColor);
            }
            if (this.contentTextSize > 0) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.contentTextSize);
            }
        }
        if (autoLimitHeight) {
            final View finalWrapMeasureView = wrapMeasureView;
            wrapMeasureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first callback, so the height check runs once per build, and
                    // later content changes do not reapply the cap.
                    finalWrapMeasureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int contentHeight = finalWrapMeasureView.getMeasuredHeight();
                    // Only the scroll container is capped: with a 1200 px body and a
                    // dialogMaxHeight of 800, the container becomes 800 px tall and the body
                    // scrolls inside it, while a 500 px body leaves the layout's height alone.
                    if (contentHeight > dialogMaxHeight) {
                        ViewGroup.LayoutParams params = messageContainer.getLayoutParams();
                        params.height = dialogMaxHeight;
                        messageContainer.setLayoutParams(params);
                        messageContainer.requestLayout();
                    }
                }
            });
        }

        // Positive is passed in the confirm slot and negative in the cancel slot, the same
        // argument order the list builders use.
        this.bindButtons(dialog, view, positiveBtn, negativeBtn);
        return dialog;
    }

    /**
     * the view defined in this function should contain a id: tv_alert_content to hold content.
     * if a more complicate layout is needed, just change gravity prop not setting gravity attr in xml.
     */
    @Override
    public View inflateView(Context context) {
        // Unlike the other builders, this inflates with the context argument; buildDialog passes
        // this.context, so the result is the same there.
        return LayoutInflater.from(context).inflate(R.layout.dialog_alert_multi, null);
    }

}
