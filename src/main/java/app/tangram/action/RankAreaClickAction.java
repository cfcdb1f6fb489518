package app.tangram.action;

import android.view.View;

import com.netease.yanxuan.tangram.templates.customviews.coreguide.TangramHomeRankAreaHolder;

/**
 * Deferred click for TangramHomeRankAreaHolder; arguments are stored at construction.
 */
public class RankAreaClickAction extends yv.a_2 {
    public RankAreaClickAction(Object[] args) {
        super(args);
    }

    /**
     * Ignores its own args and uses the stored ones in order: holder, clicked view, wv.a_2 value.
     * Always returns null.
     */
    @Override
    public Object c(Object[] args) {
        TangramHomeRankAreaHolder.dispatchItemClick((TangramHomeRankAreaHolder)this.a_5[0], (View)this.a_5[1], (wv.a_2)this.a_5[2]);
        return null;
    }
}
