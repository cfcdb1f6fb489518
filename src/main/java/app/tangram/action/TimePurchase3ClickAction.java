package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeTimePurchase3Holder;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Deferred click for TangramHomeTimePurchase3Holder; arguments are stored at construction.
 */
public class TimePurchase3ClickAction extends AroundClosure {
    public TimePurchase3ClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args; the stored array must hold holder, view and join point at indexes 0
     * to 2. Always returns null.
     */
    @Override
    public Object run(Object[] args) {
        ((TangramHomeTimePurchase3Holder) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
