package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeTitleImgColumnHolder;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Deferred scheme opening for TangramHomeTitleImgColumnHolder; arguments are stored at
 * construction.
 */
public class TitleImgColumnClickAction extends AroundClosure {
    public TitleImgColumnClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args; the stored array must hold holder, view and join point at indexes 0
     * to 2. Always returns null.
     */
    @Override
    public Object run(Object[] args) {
        ((TangramHomeTitleImgColumnHolder) this.state[0]).onClick((View) this.state[1]);
        return null;
    }

}
