/*
 * Left-edge pull header that inflates its tip layout and keeps references to its arrow and
 * description views. onPull leaves the view unchanged for every drag offset and percent.
 */
package app.pullheader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yxabstract.R;

public class LeftSideTipHeader implements PullHeader {

    public Context context;
    public ImageView arrowView;
    public TextView descView;
    public boolean showBackground;
    /**
     * Defaults showBackground to false.
     */
    public LeftSideTipHeader(Context context) {
        this(context, false);
    }

    public LeftSideTipHeader(Context context, boolean showBackground) {
        this.context = context;
        this.showBackground = showBackground;
    }

    @Override
    public void onPull(float dragOffset, float percent, View pullView) {

    }

    @NonNull
    @Override
    public View createView(ViewGroup viewGroup) {
        // Inflated without being attached, so the caller adds it to viewGroup. arrowView and
        // descView stay null until this runs.
        View view = LayoutInflater.from(context).inflate(R.layout.view_left_side_tip_layout, viewGroup, false);
        arrowView = view.findViewById(R.id.header_arrow);
        descView = view.findViewById(R.id.header_desc);
        return view;
    }

}
