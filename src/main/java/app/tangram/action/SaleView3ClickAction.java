package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeSaleView3Holder;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Deferred goods click for TangramHomeSaleView3Holder, built from stored arguments.
 */
public class SaleView3ClickAction extends AroundClosure {
    public SaleView3ClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args and uses the stored ones in order: holder, view, join point. Always
     * returns null.
     */
    @Override
    public Object run(Object[] args) {
        ((TangramHomeSaleView3Holder) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
