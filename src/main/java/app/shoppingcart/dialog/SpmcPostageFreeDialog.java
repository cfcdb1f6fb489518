/*
 * Shows the postage-free details layout in a full-screen dialog that both of its buttons simply
 * close.
 */
package app.shoppingcart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.netease.yanxuan.R;

import app.ui.dialog2.FullScreenDialog;

/**
 * 商品包邮详情弹框
 */
public class SpmcPostageFreeDialog extends FullScreenDialog {

    /**
     * @param context 上下文
     */
    public SpmcPostageFreeDialog(Context context) {
        super(context);
    }

    /**
     * 页面加载的步骤
     *
     * @param savedInstanceState 缓存的对象
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spc_spmc_postagefree);
        // One shared listener serves the close and confirm buttons, since neither does anything
        // but dismiss.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        findViewById(R.id.close_button).setOnClickListener(clickListener);
        findViewById(R.id.confirm_button).setOnClickListener(clickListener);
    }
}
