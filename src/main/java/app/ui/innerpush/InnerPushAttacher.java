/*
 * Adds an in-app push view to a given FrameLayout and shows it. The layout parameters are built
 * once in the constructor: full parent width, a fixed height from the size_150dp dimension, pinned
 * to the top. attach then adds the view with those parameters and calls show.
 */
package app.ui.innerpush;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.innerpush.InnerPushView;

import app.util3.ResourceUtil;

/**
 * app内push view将自身挂载到特定root view下的辅助类
 */

public class InnerPushAttacher {
    public FrameLayout parent;
    public InnerPushView pushView;
    public FrameLayout.LayoutParams layoutParams;

    public InnerPushAttacher(FrameLayout parent, InnerPushView pushView){
        this.parent = parent;
        this.pushView = pushView;
        initLayoutParams();
    }

    public final void initLayoutParams() {
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimensionPixelSize(R.dimen.size_150dp));
        layoutParams.gravity = Gravity.TOP;
    }

    public void attach() {
        // attach may be called only once per view, because a ViewGroup throws when asked to add a
        // view that already has a parent.
        parent.addView(pushView, layoutParams);
        pushView.show();
    }
}
