/*
 * Adds a tappable footprint icon to a frame container and lets the host hide or dim it; tapping
 * opens the footprint page and records a click, while adding records an exposure.
 */
package floaticon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity;

import app.util3.ResourceUtil;
import order.tracking.OrderDetailTracker;

public class FootprintViewUtil implements View.OnClickListener{
    public ViewGroup container;
    public Context context;
    public ImageView footprintIcon;

    public FootprintViewUtil(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public void addFootprintView(){
        // Only a FrameLayout gets the icon, since the gravity and margins below are
        // FrameLayout.LayoutParams.
        if (!(container instanceof FrameLayout)){
            return;
        }
        // Each call builds and adds a new icon and keeps only the latest in footprintIcon.
        footprintIcon = new ImageView(context);
        footprintIcon.setOnClickListener(this);
        footprintIcon.setImageResource(R.mipmap.floatwindow_floatwindow_footmark_ic);
        int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_40dp);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
        layoutParams.bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp);
        // With the margins above, this puts the 40dp square 10dp from the right edge and 90dp
        // above the bottom.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        container.addView(footprintIcon, layoutParams);
        OrderDetailTracker.showHistory();
    }

    /**
     * Has no effect until addFootprintView has created the icon.
     */
    public void setVisibility(int visibility) {
        if (footprintIcon != null){
            footprintIcon.setVisibility(visibility);
        }
    }

    public void setDimmed(boolean dimmed){
        if (footprintIcon == null){
            return;
        }
        if(dimmed) {
            // Dimming leaves 10% opacity rather than hiding the icon, so it still takes taps.
            footprintIcon.setAlpha(0.1f);
        }else {
            footprintIcon.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View v) {
        if (context != null){
            FootprintActivity.start(context);
            OrderDetailTracker.clickHistory();
        }
    }
}
