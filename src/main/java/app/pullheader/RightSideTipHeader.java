/*
 * Right-edge pull header whose arrow and text switch between two states as pull progress crosses
 * 0.8, but only when built with showBackground. createView must run before onPull or setDesc,
 * because it assigns the arrow and description views. loadingUp records the current state, so each
 * crossing starts at most one rotation and sets the text once.
 */
package app.pullheader;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

public class RightSideTipHeader implements PullHeader {

    public Context context;
    public ImageView arrowView;
    public TextView descView;
    public boolean showBackground;

    public RightSideTipHeader(Context context) {
        this(context, false);
    }

    public RightSideTipHeader(Context context, boolean showBackground) {
        this.context = context;
        this.showBackground = showBackground;

    }
    /**
     * Becomes true once percent reaches 0.8 and false again below it, so further pulls within the
     * same zone change nothing.
     */
    public boolean loadingUp;
    public ObjectAnimator upAnimator;
    public ObjectAnimator downAnimator;
    @Override
    public void onPull(float dragOffset, float percent, View pullView) {
        if(showBackground) {
            // For example, percent 0.85 with loadingUp false rotates the arrow from 0 to 180
            // degrees over 300 ms. A later 0.5 rotates it from 180 to 360, which looks the same as
            // 0.
            if(percent >= 0.8f && !loadingUp) {
                // Cancels the opposite animation first, so the two do not drive the rotation
                // property at once.
                if(downAnimator != null && downAnimator.isRunning()) {
                    downAnimator.cancel();
                }
                if (upAnimator == null || !upAnimator.isRunning()) {
                    upAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 0f, 180f);
                    upAnimator.setDuration(300);
                    upAnimator.start();
                }
                setDesc(ResourceUtil.getString2(R.string.discovery_up_to_load_more));
                loadingUp = true;

            } else if (percent < 0.8f && loadingUp) {
                if(upAnimator != null && upAnimator.isRunning()) {
                    upAnimator.cancel();
                }
                if (downAnimator == null || !downAnimator.isRunning()) {
                    downAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 180f, 360f);
                    downAnimator.setDuration(300);
                    downAnimator.start();
                }
                setDesc(ResourceUtil.getString2(R.string.discovery_scroll_to_load_more));
                loadingUp = false;
            }
        }
    }

    @NonNull
    @Override
    public View createView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_right_side_tip_layout, viewGroup, false);
        arrowView = view.findViewById(R.id.header_arrow);
        descView = view.findViewById(R.id.header_desc);
        if(showBackground) {
            // Only the background variant shows the arrow and the initial scroll prompt. Otherwise
            // visibility and text stay as inflated.
            arrowView.setBackground(ResourceUtil.getDrawable2(R.mipmap.topic_subject_new_ic_left));
            arrowView.setVisibility(View.VISIBLE);
            setDesc(ResourceUtil.getString2(R.string.discovery_scroll_to_load_more));
        }
        return view;
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it before applying it.
     */
    public void setDescColor(@ColorRes int color) {
        descView.setTextColor(ResourceUtil.getColor2(color));
    }

}
