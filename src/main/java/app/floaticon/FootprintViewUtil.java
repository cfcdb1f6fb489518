/*
 * Adds a tappable footprint icon to a FrameLayout container and opens FootprintActivity on tap.
 * attachToParent must run first, because setIconVisibility and setIconAlpha do nothing while
 * iconView is null. Attaching reports a show event and each tap reports a click event.
 */
package app.floaticon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity;

import app.track.order.OrderDetailTracker;
import app.util3.ResourceUtil;

public class FootprintViewUtil implements View.OnClickListener {
    public ImageView iconView;
    public Context context;
    public ViewGroup parent;

    public FootprintViewUtil(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    public void attachToParent() {
        // With any other parent type iconView stays null, so the later setters have no effect.
        if (!(parent instanceof FrameLayout)) {
            return;
        }
        // Each call builds and adds a new ImageView and reports another show event.
        iconView = new ImageView(context);
        iconView.setOnClickListener(this);
        iconView.setImageResource(R.mipmap.floatwindow_floatwindow_footmark_ic);
        
        // The icon is a 40dp square placed 10dp from the end edge and 90dp above the bottom.
        int size = ResourceUtil.getDimenPx(com.qiyukf.unicorn.R.dimen.size_40dp);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.rightMargin = ResourceUtil.getDimenPx(R.dimen.size_10dp);
        lp.bottomMargin = ResourceUtil.getDimenPx(com.qiyukf.unicorn.R.dimen.size_90dp);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        parent.addView(iconView, lp);

        // 展示足迹时上报一次
        OrderDetailTracker.showHistory();
    }

    public void setIconVisibility(int visibility) {
        if (iconView != null) {
            iconView.setVisibility(visibility);
        }
    }

    public void setIconAlpha(boolean setTransparent) {
        if (iconView == null) {
            return;
        }
        // true sets 10% opacity; false makes the icon fully opaque.
        iconView.setAlpha(setTransparent ? 0.1F : 1F);
    }

    @Override
    public void onClick(View view) {
        if (context != null) {
            FootprintActivity.start(context);
            // 点击足迹统计一次
            OrderDetailTracker.clickHistory();
        }
    }
}
