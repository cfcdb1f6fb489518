package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeTitleImgColumnHolder;

/**
 * Deferred scheme opening for TangramHomeTitleImgColumnHolder; arguments are stored at
 * construction.
 */
public class TitleImgColumnClickAction extends yv.a_2 {
    public TitleImgColumnClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args; the stored array must hold holder, view and wv.a_2 value at indexes 0
     * to 2. Always returns null.
     */
    @Override
    public Object c(Object[] args) {
        TangramHomeTitleImgColumnHolder.openScheme((TangramHomeTitleImgColumnHolder) this.a_5[0], (View) this.a_5[1], (wv.a_2) this.a_5[2]);
        return null;
    }

}
