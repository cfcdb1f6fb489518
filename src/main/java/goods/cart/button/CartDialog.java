/*
 * Wraps an input alert dialog from DialogUtil with a verify-code listener, and passes visibility
 * queries and dismissal through to it.
 */
package goods.cart.button;

import android.app.Dialog;
import android.content.Context;

import app.ui.dialog.builder.VerifyCodeAlertBuilder;
import app.ui.dialog2.DialogUtil;

public class CartDialog {

    public Dialog dialog;

    public CartDialog(Context context, VerifyCodeAlertBuilder.VerifyCodeListener listener){
        VerifyCodeAlertBuilder builder = DialogUtil.createAlertBuilderForInput(context);
        builder.setListener(listener);
        // The dialog is built once in the constructor. isShowing and dismiss act on this same
        // instance.
        dialog = builder.createDialog();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
