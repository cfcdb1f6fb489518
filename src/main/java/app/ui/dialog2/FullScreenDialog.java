/*
 * A Dialog that uses the full-screen dialog style unless another theme is given, and whose show()
 * passes the dialog to DialogHelper.toApplicationPanel before the window is shown.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import app.dialog.DialogHelper;

import com.qiyukf.unicorn.R;

@SuppressWarnings("unused")
public class FullScreenDialog extends Dialog {
    public FullScreenDialog(@NonNull Context context) {
        this(context, R.style.dialog_fragment_full_screen);
    }

    public FullScreenDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void show() {
        DialogHelper.toApplicationPanel(this);
        super.show();
    }
}
