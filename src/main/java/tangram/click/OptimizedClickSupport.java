/*
 * Extends the Tangram SimpleClickSupport click handler and switches on its optimized mode at
 * construction; defaultClick only forwards to the parent.
 */
package tangram.click;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

public class OptimizedClickSupport extends SimpleClickSupport {

    public OptimizedClickSupport() {
        super();
        setOptimizedMode(true);
    }

    @Override
    public void defaultClick(View view, BaseCell cell, int type) {
        super.defaultClick(view, cell, type);
    }
}
