/*
 * Builds a dialog from which typed or copied text is sent either to SchemeRouter or to a web page
 * activity. The constructor calls initView at once, before showDialog is ever called. initView
 * inflates the layout, registers the click listener on the close icon and the three jump buttons,
 * and shows the current clipboard text. Each jump method reads the clipboard again at click time
 * instead of reusing that label, so text copied after the dialog opened is what gets used. onClick
 * dispatches on the view id. Routing by clipboard or by input dismisses the dialog afterwards,
 * while empty text shows a toast and stops.
 */
package ui.model;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.epay.sdk.base.util.ToastUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;

import router.SchemeRouter;
import util.ScreenUtils2;

public class TargetJumpDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;

    public EditText urlInput;

    public TargetJumpDialog(Context context) {
        this.context = context;
        initView();
    }

    public final void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only the first item of the primary clip is read. No clip, or an item without text, yields an
     * empty string.
     */
    public final String readClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        ClipData.Item item = null;

        if (null != clipData) {
            item = clipData.getItemAt(0);
        }

        if (null != item && item.getText() != null) {
            return item.getText().toString();
        }

        return "";
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dev_target_jump, null);

        dialog = new Dialog(context, com.qiyukf.unicorn.R.style.alert_dialog);
        // The dialog is as wide as the screen minus 100 pixels and as tall as its content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ScreenUtils2.getScreenWidth() - 100, ViewGroup.LayoutParams.WRAP_CONTENT));

        view.findViewById(com.qiyukf.unicorn.R.id.iv_close).setOnClickListener(this);

        TextView clipboardText = view.findViewById(R.id.tv_clipboard);
        urlInput = view.findViewById(R.id.ed_urls);

        view.findViewById(R.id.tv_jump_clipboard).setOnClickListener(this);
        view.findViewById(R.id.tv_jump_input).setOnClickListener(this);
        view.findViewById(R.id.tv_jump_webview).setOnClickListener(this);

        String clipboard = readClipboardText();

        // With an empty clipboard, the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(clipboard)) {
            clipboardText.setText(clipboard);
        }
    }

    public final void jumpByClipboard() {
        String clipboard = readClipboardText();

        if (TextUtils.isEmpty(clipboard)) {
            ToastUtil.show(context, "剪切板为空!");
            return;
        }

        SchemeRouter.route(context, clipboard);

        dismissDialog();
    }

    public final void jumpByInput() {
        String input = urlInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.show(context, "输入框为空!");
            return;
        }

        SchemeRouter.route(context, input);
        dismissDialog();
    }

    public final void jumpToWebView() {
        String clipboard = readClipboardText();

        if (TextUtils.isEmpty(clipboard)) {
            ToastUtil.show(context, "剪切板为空!");
            return;
        }

        YXRefreshBrateRelActivity.start(context, clipboard);
    }

    public void showDialog() {
        if (null != dialog) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon and tv_cancel share the dismiss branch; any other id not listed falls
        // through with no action.
        if (id == com.qiyukf.unicorn.R.id.iv_close || id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_jump_clipboard) {
            jumpByClipboard();
        } else if (id == R.id.tv_jump_input) {
            jumpByInput();
        } else if (id == R.id.tv_jump_webview) {
            jumpToWebView();
        }
    }

}
