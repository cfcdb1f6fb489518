package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeTimePurchase3Holder;

/**
 * Deferred click for TangramHomeTimePurchase3Holder; arguments are stored at construction.
 */
public class TimePurchase3ClickAction extends yv.a_2 {
    public TimePurchase3ClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args; the stored array must hold holder, view and wv.a_2 value at indexes 0
     * to 2. Always returns null.
     */
    @Override
    public Object c(Object[] args) {
        TangramHomeTimePurchase3Holder.onClick_aroundBody0((TangramHomeTimePurchase3Holder) this.a_5[0], (View) this.a_5[1],
                (wv.a_2) this.a_5[2]);
        return null;
    }
}
