/*
 * Dialog for choosing how many units of an after-sale item to return, with add, subtract and
 * confirm buttons around a number field. AmountTextWatcher keeps the typed value between 1 and the
 * item's currentVolume, holds the current count, and enables or disables the add and subtract
 * buttons. showWithSku binds the item and must run before the user edits, since the watcher starts
 * with no item. Confirm writes the count back to the bound item, dismisses the dialog, then passes
 * the field text to the confirm listener in the clicked view's tag.
 */
package app.refund.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.qiyukf.unicorn.R;

import aspect.JoinPointFactory;
import org.aspectj.lang.JoinPoint;
import app.track.ClickHookAspect;

public class AmountEditDialog extends BaseAlertDialog implements View.OnClickListener {
    /**
     * These fields have no initializers because bindViews assigns them from the base constructor;
     * an initializer would run afterwards and reset them.
     */
    public EditText countEditText;
    public AmountTextWatcher amountWatcher;
    public View.OnClickListener clickListener;

    public AmountEditDialog(Context context) {
        super(context, com.netease.talnolor.R.layout.view_refund_edit_count_dialog);
    }

    @Override
    public void bindViews(View rootView) {
        Button negativeBtn = rootView.findViewById(R.id.btn_alert_negative);
        Button positiveBtn = rootView.findViewById(R.id.btn_alert_positive);

        negativeBtn.setText(com.chinaums.pppay.R.string.cancel);
        positiveBtn.setText(com.chinaums.pppay.R.string.confirm);

        ImageButton addCountBtn = rootView.findViewById(com.netease.talnolor.R.id.add_commodity_count_btn);
        ImageButton privateCountBtn = rootView.findViewById(com.netease.talnolor.R.id.subtract_commodity_count_btn);
        countEditText = rootView.findViewById(com.netease.talnolor.R.id.edit_commodity_count_et);
        amountWatcher = new AmountTextWatcher(null, addCountBtn, privateCountBtn, countEditText);
        countEditText.addTextChangedListener(amountWatcher);
        setCountButtonListeners(addCountBtn, privateCountBtn, positiveBtn, negativeBtn);
    }

    /**
     * Routes every given button to this dialog's onClick.
     */
    public final void setCountButtonListeners(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this);
        }
    }

    public static JoinPoint.StaticPart staticPart;

    static {
        initTracer();
    }

    /**
     * Builds, once per class load, the static description of onClick from which each click's join
     * point is made.
     */
    public static void initTracer() {
        JoinPointFactory factory = new JoinPointFactory("AmountEditDialog.java", AmountEditDialog.class);
        staticPart = factory.makeStaticPart("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.talnolor.module.refund.select.dialog.AmountEditDialog", "android.view.View", "v", "", "void"), 64);
    }

    @Override
    public void onClick(View view) {
        final JoinPoint makeJP = JoinPointFactory.makeJoinPoint(staticPart, this, this, view);

        // Every click is reported to the click hook before it is handled.
        ClickHookAspect.getInstance().onClick(makeJP);
        switch (view.getId()) {
            case com.netease.talnolor.R.id.add_commodity_count_btn:
                increaseCount();
                break;
            case R.id.btn_alert_negative:
                cancel();
                break;
            case R.id.btn_alert_positive:
                confirmCount();
                if (this.clickListener != null) {
                    // The tag carries the raw field text, which is empty when the field was
                    // cleared even though count is then 1.
                    view.setTag(countEditText.getText().toString());
                    this.clickListener.onClick(view);
                }
                break;
            case com.netease.talnolor.R.id.subtract_commodity_count_btn:
                decreaseCount();
                break;
        }
    }

    public final void confirmCount() {
        amountWatcher.getSku().count = AmountTextWatcher.getCount(amountWatcher);
        dismiss();
    }

    /**
     * Only rewrites the field; the watcher then clamps the value, so adding past currentVolume or
     * subtracting below 1 snaps back. For example, 1 minus 1 writes "0", which becomes "1".
     */
    public final void increaseCount() {
        int originCount = AmountTextWatcher.getCount(amountWatcher);
        countEditText.setText(String.valueOf(originCount + 1));
    }

    public final void decreaseCount() {
        int originCount = AmountTextWatcher.getCount(amountWatcher);
        countEditText.setText(String.valueOf(originCount - 1));
    }

    public final void cancel() {
        dismiss();
    }

    public void showWithSku(AfterSaleSkuVO sku) {
        // An item whose count already exceeds currentVolume is not shown, for example count 3 with
        // currentVolume 2.
        if (sku.currentVolume < sku.count) {
            return;
        }

        // The item is bound before setText because setText fires afterTextChanged, which reads
        // sku.
        amountWatcher.bindSku(sku);
        countEditText.setText(String.valueOf(sku.count));
        countEditText.setSelection(countEditText.getText().length());

        dialog.show();
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public static class AmountTextWatcher implements TextWatcher {
        public AfterSaleSkuVO sku;
        public ImageButton addButton;
        public ImageButton subtractButton;
        public EditText editText;
        public int count;

        public AmountTextWatcher(AfterSaleSkuVO sku, ImageButton addButton, ImageButton subtractButton, EditText editText) {
            this.sku = sku;
            this.addButton = addButton;
            this.subtractButton = subtractButton;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //判断输入的数量
            if (s.length() == 0) {
                // An empty field counts as 1, but the text is left empty.
                this.count = 1;
                updateButtons(this.count, sku.currentVolume, addButton, subtractButton);
            } else {
                // Rewriting the text re-enters afterTextChanged, which then takes the last branch
                // with the clamped value; for example, with stock 5, a typed 9 becomes 5.
                if (Integer.valueOf(s.toString()) == 0) {
                    editText.setText(String.valueOf(1));
                } else if (Integer.valueOf(s.toString()) > sku.currentVolume) {
                    editText.setText(String.valueOf(sku.currentVolume));
                } else {
                    this.count = Integer.valueOf(s.toString());
                    updateButtons(this.count, sku.currentVolume, addButton, subtractButton);
                    editText.setSelection(s.length());
                }

            }
        }

        public void bindSku(AfterSaleSkuVO sku) {
            this.sku = sku;
            this.count = sku.count;
        }

        /**
         * With count 1 and stock 3, subtract is disabled and add is enabled; at count 3 it is the
         * reverse.
         */
        public void updateButtons(int count, int stock, ImageButton add, ImageButton subtract) {
            subtract.setEnabled(count > 1);
            add.setEnabled(count < stock);
        }

        public static int getCount(AmountTextWatcher watcher) {
            return watcher.count;
        }

        public AfterSaleSkuVO getSku() {
            return this.sku;
        }
    }
}
