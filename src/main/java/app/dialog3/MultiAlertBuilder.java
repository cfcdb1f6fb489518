/*
 * Builds a general-purpose dialog with a title, a body and the buttons that setupButtons in the
 * superclass wires up. The body is either the text message or a view the caller supplies. The
 * setters only store values in fields, and createDialog reads them once when it is called, so
 * setters called afterwards do not change a dialog already built. When scrollable is set, the body
 * is measured after its first layout and the scroll container's height is capped.
 */
package app.dialog3;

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
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

/**
 * 显示多种内容的单通用对话框
 *    有标题、消息内容、左取消、右确定
 */

public class MultiAlertBuilder extends MessageAlertBuilder<MultiAlertBuilder> {

    public String title;
    public View customView;
    /**
     * This visibility applies only to the title view and defaults to VISIBLE.
     */
    public int visibility = View.VISIBLE;
    public boolean titleBold;
    /**
     * A value of 0 means unset. The colour is applied only when it is non-zero and the title is
     * non-empty.
     */
    @ColorInt
    public int titleColor;
    /**
     * The size is in pixels and is applied only when greater than 0. The default 0 keeps the
     * layout's own size.
     */
    public int contentTextSize;

    /**
     * setContent, setSubTitle and setMessage all write the same inherited message field, so the
     * last call wins.
     */
    public MultiAlertBuilder setContent(String content) {
        message = content;
        return this;
    }

    public MultiAlertBuilder(Context context) {
        super(context);
        // 默认居左显示
        gravity = Gravity.LEFT;
    }

    public MultiAlertBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public MultiAlertBuilder setTitleRes(@StringRes int resId) {
        // The string is resolved when this is called, not when the dialog is built.
        this.title = ResourceUtil.getString(resId);
        return this;
    }

    public MultiAlertBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MultiAlertBuilder setTitle(@StringRes int resId) {
        return setTitleRes(resId);
    }

    public MultiAlertBuilder setTitleResId(@StringRes int resId) {
        return setTitleRes(resId);
    }

    /**
     * The line under the title: the dialog's message.
     */
    public MultiAlertBuilder setSubTitle(String subTitle) {
        return setContent(subTitle);
    }

    public MultiAlertBuilder setTitleBold(boolean param) {
        this.titleBold = param;
        return this;
    }

    /**
     * 代码中设置标题颜色
     */
    public MultiAlertBuilder setTitleColor(@ColorRes int colorRes) {
        // The colour resource is resolved to a colour int at call time, so titleColor holds the
        // colour value, not the resource id.
        this.titleColor = ResourceUtil.getColor(colorRes);
        return this;
    }

    public MultiAlertBuilder setVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }

    @Override
    public MultiAlertBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_alert_multi, null);
    }

    @Override
    public AlertDialog createDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        final View view = createView(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        initDialog(dialog);
        //获取控件引用
        TextView tvTitle = view.findViewById(R.id.tv_alert_title);
        ScrollView scrollView = view.findViewById(R.id.sv_alert_content);
        Button btnCancel = view.findViewById(R.id.btn_alert_negative);
        Button btnConfirm = view.findViewById(R.id.btn_alert_positive);

        tvTitle.setText(title);
        // Fake bold thickens the drawn glyphs on the current typeface without switching to a bold
        // font.
        tvTitle.getPaint().setFakeBoldText(titleBold);

        if (!TextUtils.isEmpty(title) && titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }

        tvTitle.setVisibility(visibility);
        //中间消息体
        final View target;
        final TextView tvContent = view.findViewById(R.id.tv_alert_content);
        // A custom view replaces all existing children of the scroll view. The message, gravity,
        // colour and size settings are not applied in this branch.
        if (customView != null) {
            target = customView;
            scrollView.removeAllViews();
            scrollView.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            target = tvContent;
            tvContent.setText(message);
            if (linkMovable) {
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            tvContent.setGravity(gravity);
            // A textColor of -1 means unset, so the layout's colour is kept.
            if (textColor != -1) {
                tvContent.setTextColor(textColor);
            }
            // set text font size
            if (contentTextSize > 0) {
                // COMPLEX_UNIT_PX makes a value of 42 mean 42 pixels, not 42sp.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
            }
        }
        if (scrollable) {
            // The measured height is only valid after layout, so the check waits for a global
            // layout pass.
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the cap is evaluated only once instead
                    // of on every later layout pass.
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int contentHeight = target.getMeasuredHeight();
                    // A positive spacing replaces MAX_HEIGHT as the limit. With spacing 600,
                    // content measuring 900 caps the scroll view at 600, while content measuring
                    // 500 leaves it unchanged.
                    int maxHeight = spacing > 0 ? spacing : MAX_HEIGHT;
                    if (contentHeight > maxHeight) {
                        ViewGroup.LayoutParams contentLayout = scrollView.getLayoutParams();
                        contentLayout.height = maxHeight;
                        scrollView.setLayoutParams(contentLayout);
                        scrollView.requestLayout();
                    }
                }
            });
        }
        setupButtons(dialog, view, btnConfirm, btnCancel);
        return dialog;
    }

}
