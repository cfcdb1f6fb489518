package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeSaleView3Holder;

/**
 * Deferred goods click for TangramHomeSaleView3Holder, built from stored arguments.
 */
public class SaleView3ClickAction extends yv.a_2 {
    public SaleView3ClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args and uses the stored ones in order: holder, view, wv.a_2 value. Always
     * returns null.
     */
    @Override
    public Object c(Object[] args) {
        TangramHomeSaleView3Holder.handleGoodsClick((TangramHomeSaleView3Holder)this.a_5[0], (View)this.a_5[1], (wv.a_2)this.a_5[2]);
        return null;
    }
}
