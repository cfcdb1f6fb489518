/*
 * Developer dialog that routes a string through SchemeRouter, taken either from the clipboard or
 * from a text field. The constructor builds the dialog at once and displays the clipboard text
 * captured at that moment. The clipboard is read again when the clipboard jump is tapped, so the
 * routed value can differ from the one shown. Each jump shows a toast and keeps the dialog open
 * when its source is empty; otherwise it dismisses the dialog after routing.
 */
package app.debug.jump;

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

import router.SchemeRouter;
import app.util3.ScreenUtil;

public class TargetJumpDialog implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public EditText urlInput;

    public TargetJumpDialog(Context context) {
        this.context = context;
        createDialog();
    }

    public final void createDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dev_target_jump, null);
        dialog = new Dialog(context, R.style.alert_dialog);
        // Width is the screen width minus 100 pixels, e.g. 980 on a 1080-pixel-wide screen; height
        // wraps the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() - 100
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        TextView tvClipboard = view.findViewById(R.id.tv_clipboard);
        urlInput = view.findViewById(R.id.ed_urls);
        // The dialog object itself is the click listener for the close button and both jump
        // buttons.
        view.findViewById(R.id.tv_jump_clipboard).setOnClickListener(this);
        view.findViewById(R.id.tv_jump_input).setOnClickListener(this);
        String clipboardText = readClipboard();
        // An empty clipboard leaves the label with the text from the layout.
        if (!TextUtils.isEmpty(clipboardText)) {
            tvClipboard.setText(clipboardText);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close
                || id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_jump_clipboard) {
            jumpFromClipboard();
        } else if (id == R.id.tv_jump_input) {
            jumpFromInput();
        }
    }

    /**
     * The isShowing check turns a second dismiss, after routing or closing, into a no-op.
     */
    public final void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void jumpFromClipboard() {
        String clipboardText = readClipboard();
        // No clip, or a clip with no text, reaches this branch because readClipboard returns an
        // empty string for both.
        if (TextUtils.isEmpty(clipboardText)) {
            ToastUtil.show(context, "剪切板为空!");
        } else {
            SchemeRouter.route(context, clipboardText);
            dismissDialog();
        }
    }

    public final void jumpFromInput() {
        // Only empty input is rejected; whitespace or malformed text goes to the router as typed.
        String clipboardText = urlInput.getText().toString();
        if (TextUtils.isEmpty(clipboardText)) {
            ToastUtil.show(context, "输入框为空!");
        } else {
            SchemeRouter.route(context, clipboardText);
            dismissDialog();
        }
    }

    /**
     * Only the first clip item is used, and the result is never null: an empty string stands for
     * no clip or no text.
     */
    public final String readClipboard() {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        ClipData.Item item = null;
        if (clip != null) {
            item = clip.getItemAt(0);
        }
        // non-text clips (e.g. URIs) have no text
        CharSequence text = item != null ? item.getText() : null;
        return text != null ? text.toString() : "";
    }

}
