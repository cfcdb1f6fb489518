/*
 * Builds a dialog with a text message and up to two buttons, inflated from a view binding. The
 * constructor applies the alert_dialog theme, turns off window animations and calls initView,
 * which creates the binding that every setter reads. Setters return the dialog itself, so a caller
 * can chain setContent, setNegativeButton and setPositiveButton before show.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogTalnolorSimpleBinding;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * 简单的通用dialog，只有左右两个按钮
 */
public final class SimpleAlertDialog extends Dialog {
    /**
     * Holds the inflated layout. It is set inside the constructor and replaced whenever initView
     * is called again.
     */
    public DialogTalnolorSimpleBinding binding;

    public SimpleAlertDialog(Context context) {
        super(context, R.style.alert_dialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Window window = getWindow();
        if (window != null) {
            // A zero resource clears the window animation style, so the dialog appears and
            // disappears without a transition.
            window.setWindowAnimations(0);
        }
        // Runs in the constructor so that binding is set before any setter or getter dereferences
        // it.
        initView();
    }

    /**
     * @return 获取内容文字TextView
     */
    public final TextView getContentTextView() {
        TextView contentText = binding.tvAlertContent;
        Intrinsics.checkExpressionValueIsNotNull(contentText, "mBinding.tvAlertContent");
        return contentText;
    }

    public final SimpleAlertDialog initView() {
        // Calling initView again inflates a fresh binding and replaces the content view, which
        // drops texts and listeners set earlier.
        binding = DialogTalnolorSimpleBinding.inflate(getLayoutInflater());
        Intrinsics.checkExpressionValueIsNotNull(binding, "DialogTalnolorSimpleBinding.inflate(layoutInflater)");

        // Width is the screen width minus the margin on both sides: a 1080 px screen with a 40 px
        // margin gives a 1000 px wide dialog. Height follows the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() - (2 * ResourceUtil.getDimensionPixelSize2(R.dimen.alert_dialog_window_margin_left_right)), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), layoutParams);
        return this;
    }

    /**
     * 设置内容
     * @param content 内容文字
     */
    public final SimpleAlertDialog setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        TextView contentText = binding.tvAlertContent;
        Intrinsics.checkExpressionValueIsNotNull(contentText, "mBinding.tvAlertContent");
        contentText.setText(content);
        return this;
    }

    /**
     * 设置左侧按钮
     * @param text 按钮文字
     * @param listener 点击回调
     */
    public final SimpleAlertDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Button btnAlertNegative = binding.btnAlertNegative;
        Intrinsics.checkExpressionValueIsNotNull(btnAlertNegative, "mBinding.btnAlertNegative");
        btnAlertNegative.setText(text);
        // A button becomes visible only when it is configured here; a button never set keeps the
        // visibility the layout gives it.
        btnAlertNegative.setVisibility(View.VISIBLE);
        binding.btnAlertNegative.setOnClickListener(listener);

        return this;
    }

    /**
     * 设置右侧按钮
     * @param text 按钮文字
     * @param listener 点击回调
     */
    public final SimpleAlertDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Button btnAlertPositive = binding.btnAlertPositive;
        Intrinsics.checkExpressionValueIsNotNull(btnAlertPositive, "mBinding.btnAlertPositive");
        btnAlertPositive.setText(text);
        btnAlertPositive.setVisibility(View.VISIBLE);
        binding.btnAlertPositive.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        Context context = getContext();
        super.show();
    }
}
