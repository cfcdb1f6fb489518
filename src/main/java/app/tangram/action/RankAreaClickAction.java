package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeRankAreaHolder;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Deferred click for TangramHomeRankAreaHolder; arguments are stored at construction.
 */
public class RankAreaClickAction extends AroundClosure {
    public RankAreaClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args and uses the stored ones in order: holder, clicked view, join point.
     * Always returns null.
     */
    @Override
    public Object run(Object[] args) {
        TangramHomeRankAreaHolder.dispatchItemClick((TangramHomeRankAreaHolder)this.state[0], (View)this.state[1]);
        return null;
    }
}
