/*
 * Shows a full-screen dialog whose title, subtitle, body text and button label all come from one
 * CartPolicyDialogVO, and closes it from either the button or the close icon.
 */
package app.cart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartPolicyDialogVO;

import app.ui.dialog2.FullScreenDialog;

/**
 * 购物车政策说明弹窗
 */
public class CartPolicyDialog extends FullScreenDialog {

    @NonNull
    public final CartPolicyDialogVO vo;

    public CartPolicyDialog(@NonNull Context context, @NonNull CartPolicyDialogVO vo) {
        super(context);
        this.vo = vo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because each of them looks
        // up a view inside it.
        setContentView(R.layout.dialog_policy);
        TextView title = findViewById(R.id.title);
        title.setText(vo.title);
        TextView subTitle = findViewById(R.id.subtitle);
        subTitle.setText(vo.subtitle);
        TextView content = findViewById(R.id.content);
        content.setText(vo.content);
        TextView btn = findViewById(R.id.button);
        btn.setText(vo.button);
        // One listener instance is shared by the button and the close view, so both only dismiss
        // the dialog.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        btn.setOnClickListener(listener);
        View closeBtn = findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(listener);
    }
}
