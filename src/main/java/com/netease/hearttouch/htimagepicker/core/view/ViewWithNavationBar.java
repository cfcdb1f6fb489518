/*
 * Frame layout that stacks a 45 dp navigation bar, showing a back-arrow image, over a full-size
 * content frame. The views are built once, at the end of the constructor chain. Callers add their
 * content to getContentView and set up the bar through getNavigationBar.
 */
package com.netease.hearttouch.htimagepicker.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.hearttouch.htimagepicker.R;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;

public class ViewWithNavationBar extends FrameLayout {

    public FrameLayout navigationBarContainer ;
    public FrameLayout contentView ;
    public NavigationBar navigationBar ;

    public Context context ;

    public FrameLayout getNavigationBarContainer() {
        return navigationBarContainer;
    }

    public FrameLayout getContentView() {
        return contentView;
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    public ViewWithNavationBar(Context context) {
        this(context, null);
    }

    public ViewWithNavationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewWithNavationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        initViews();
    }

    public final void initViews() {
        navigationBarContainer = new FrameLayout(getContext());

        navigationBar = new NavigationBar(getContext());
        navigationBar.setLeftBackImage(R.drawable.ic_back_arrow);
        navigationBarContainer.addView(navigationBar);

        contentView = new FrameLayout(getContext());

        FrameLayout.LayoutParams layoutParams ;

        // The content frame is added first, so the bar container added after it draws on top at
        // the top edge. The content is not offset, so its top 45 dp sit under the bar unless the
        // caller pads it.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentView, layoutParams);


        // dpToPx reads ContextUtil's context, so setContext must have run before this view is
        // constructed or construction throws.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ContextUtil.INSTANCE.dpToPx(45.0F));
        addView(navigationBarContainer, layoutParams);


    }
}
