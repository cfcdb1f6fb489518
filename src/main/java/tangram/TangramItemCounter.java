/*
 * Reports how many items the engine's group adapter holds, reached through the given helper, and
 * returns 0 while the helper has no engine.
 */
package tangram;

import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;

public class TangramItemCounter {
    public TangramBizHelper bizHelper;

    public TangramItemCounter(TangramBizHelper bizHelper) {
        this.bizHelper = bizHelper;
    }

    public int getItemCount() {
        if (bizHelper.getTangramEngine() == null) return 0;
        return bizHelper.getTangramEngine().getGroupBasicAdapter().getItemCount();
    }
}
