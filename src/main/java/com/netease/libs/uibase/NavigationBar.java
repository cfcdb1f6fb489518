/*
 * Builds the whole bar in code. A RelativeLayout fills the frame and holds the title container in
 * the centre, the left and right containers at the start and end, and a centre container stretched
 * between those two; the separator is added to the frame itself along the bottom. The public
 * fields and setters all act on these views, so a page may also change the views directly. The
 * left and right containers carry ids, which the centre container's layout rules depend on.
 */
package com.netease.libs.uibase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 导航栏: back button and left view at the start, the title in the middle, right text, image or
 * view at the end, and a separator line along the bottom. The back button finishes the activity
 * unless setBackButtonClick gives another listener.
 */
public class NavigationBar extends FrameLayout {

    /**
     * Holds everything except the separator; this is the tree that setContentEnabled walks.
     */
    public RelativeLayout contentContainer;
    public LinearLayout leftContainer;
    public ImageView backImage;
    /**
     * Holds only the title text; setTitleX, setTitleY and setTitleWidth move or size this wrapper,
     * not the text inside it.
     */
    public FrameLayout titleContainer;
    public FrameLayout centerContainer;
    public TextView titleText;
    public LinearLayout rightContainer;
    public TextView rightText;
    public ImageView rightImage;
    public View rightView;
    public View sepLine;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Full width and the height of the action bar dimension.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.action_bar_height)));
        // 12dp of horizontal padding shared by the back image and the right text and image, which
        // widens their tap areas.
        int padding = dp(12);

        contentContainer = new RelativeLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleContainer = new FrameLayout(context);
        titleText = new TextView(context);
        titleText.setId(R.id.nav_title);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(getResources().getColor(R.color.nav_bar_txt_title));
        titleContainer.addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Centred on the whole bar rather than between the sides, so a long title can lie under
        // the side views, which are added later and drawn above it.
        contentContainer.addView(titleContainer, relativeParams(RelativeLayout.CENTER_IN_PARENT));

        leftContainer = new LinearLayout(context);
        // This id is required: the centre container's END_OF rule points to it.
        leftContainer.setId(R.id.nav_left_container);
        leftContainer.setGravity(Gravity.CENTER_VERTICAL);
        backImage = new ImageView(context);
        backImage.setId(R.id.nav_left_img);
        backImage.setImageResource(R.mipmap.nav_back_ic);
        backImage.setPadding(padding, 0, padding, 0);
        // The listener sits on the container rather than the image, so the whole left side reacts,
        // including a view from setLeftView. The tap calls onBackPressed of the host activity;
        // when the context is not an Activity, it does nothing.
        leftContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        leftContainer.addView(backImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        contentContainer.addView(leftContainer, relativeParams(RelativeLayout.ALIGN_PARENT_START));

        rightContainer = new LinearLayout(context);
        // Required for the centre container's START_OF rule.
        rightContainer.setId(R.id.nav_right_container);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Until setRightView gives one, the right view is the bar's whole right side.
        rightView = rightContainer;
        rightText = new TextView(context);
        rightText.setId(R.id.nav_right_text);
        rightText.setGravity(Gravity.CENTER);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(getResources().getColor(R.color.nav_bar_txt_right));
        rightText.setPadding(padding, 0, padding, 0);
        // Hidden until setRightText gives it content, as the image is until setRightImageResource,
        // so a new bar shows nothing at the end.
        rightText.setVisibility(GONE);
        rightContainer.addView(rightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightImage = new ImageView(context);
        rightImage.setPadding(padding, 0, padding, 0);
        rightImage.setVisibility(GONE);
        rightContainer.addView(rightImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        contentContainer.addView(rightContainer, relativeParams(RelativeLayout.ALIGN_PARENT_END));

        // setTitleView's views sit between the left and right sides.
        centerContainer = new FrameLayout(context);
        // The MATCH_PARENT width is bounded by the END_OF and START_OF rules, so the container
        // spans exactly the gap between the two sides.
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(RelativeLayout.END_OF, R.id.nav_left_container);
        centerParams.addRule(RelativeLayout.START_OF, R.id.nav_right_container);
        contentContainer.addView(centerContainer, centerParams);

        sepLine = new View(context);
        sepLine.setId(R.id.nav_sep_line);
        sepLine.setBackgroundColor(getResources().getColor(R.color.nav_bar_bg_sep_line));
        // Added to the frame after contentContainer, so it is drawn above the content at the
        // bottom edge and lies outside the walk done by setContentEnabled.
        addView(sepLine, new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.border_width_1px), Gravity.BOTTOM));
    }

    private static RelativeLayout.LayoutParams relativeParams(int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        return params;
    }

    private int dp(int value) {
        // For example, 12 at a density of 3.0 gives 36 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setTitleTextColorRes(int colorResId) {
        titleText.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Takes raw pixels, unlike the sp size set in init.
     */
    public void setTitleTextSize(float px) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setTitleTextStyle(int style) {
        // defaultFromStyle uses the default font family, so any typeface set earlier is replaced.
        titleText.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setTitleTextViewVisible(int visibility) {
        titleText.setVisibility(visibility);
    }

    public void setTitleAlpha(float alpha) {
        titleText.setAlpha(alpha);
    }

    public void setTitleX(float x) {
        titleContainer.setX(x);
    }

    public void setTitleY(float y) {
        titleContainer.setY(y);
    }

    public void setTitleWidth(int width) {
        // Reuses the existing RelativeLayout params, so the CENTER_IN_PARENT rule is kept.
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.width = width;
        titleContainer.setLayoutParams(params);
    }

    /**
     * Shows the given view in the title's place; the title text is hidden.
     */
    public void setTitleView(View view) {
        // Centred within the centre container, at full height.
        setTitleView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setTitleView(View view, ViewGroup.LayoutParams params) {
        // Only the text is hidden and the title container stays; a later setTitle does not make
        // the text visible again.
        titleText.setVisibility(GONE);
        // A view that still has another parent is detached first, because addView refuses a child
        // that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Adds rather than replaces: each further call stacks another view in the centre
        // container.
        centerContainer.addView(view, params);
    }

    public void setLeftBackImage(int resId) {
        backImage.setImageResource(resId);
    }

    public void setBackButtonClick(OnClickListener listener) {
        // Replaces the default onBackPressed handling.
        leftContainer.setOnClickListener(listener);
    }

    public void setShowBackButton(boolean show) {
        setLeftBackViewVisible(show);
    }

    /**
     * While the back is the start's only view, a hidden back hides the start with it, so its
     * listener has no empty area left.
     */
    public void setLeftBackViewVisible(boolean visible) {
        backImage.setVisibility(visible ? VISIBLE : GONE);
        // Acts on the container only while the back image is still its only child. After
        // setLeftView has removed the image, hiding the back changes nothing that can be seen and
        // leaves the custom left view showing.
        if (backImage.getParent() == leftContainer && leftContainer.getChildCount() == 1) {
            leftContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Puts the given view at the start in place of the back button.
     */
    public void setLeftView(View view) {
        // The back image is removed as well; with null the left side is left empty, and
        // setLeftBackViewVisible then stops toggling the container.
        leftContainer.removeAllViews();
        if (view != null) {
            leftContainer.addView(view);
        }
    }

    public void setLeftContainerWidth(int width) {
        // Reuses the existing params, so the ALIGN_PARENT_START rule is kept.
        ViewGroup.LayoutParams params = leftContainer.getLayoutParams();
        params.width = width;
        leftContainer.setLayoutParams(params);
    }

    public void showLeftView(boolean show) {
        leftContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightText(int resId) {
        rightText.setText(resId);
        // Setting the text also makes it visible.
        rightText.setVisibility(VISIBLE);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextVisible(boolean visible) {
        rightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightImageViewVisible(boolean visible) {
        rightImage.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The right text and image both answer to this listener.
     */
    public void setRightButtonClick(OnClickListener listener) {
        // Set on the container, so taps anywhere on the right side reach this listener, including
        // taps on a view from setRightView unless that view handles its own clicks.
        rightContainer.setOnClickListener(listener);
    }

    /**
     * Adds the given view at the end, after the right text and image; a view set before is
     * replaced.
     */
    public void setRightView(View view) {
        // On the first call rightView is still rightContainer, which is not a child of itself, so
        // removeView finds nothing and the container stays in place.
        if (rightView != null) {
            rightContainer.removeView(rightView);
        }
        // Passing null removes the previous view and leaves setRightViewVisible with nothing to
        // act on.
        rightView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            rightContainer.addView(view);
        }
    }

    public void setRightViewVisible(boolean visible) {
        // Before any setRightView call, this shows or hides the whole right container, because
        // rightView starts out as that container.
        if (rightView != null) {
            rightView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void showRightView(boolean show) {
        rightContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public ImageView getLeftBackView() {
        return backImage;
    }

    /** The container in the title's place that a page may fill with its own view. */
    public ViewGroup getCenterViewContainer() {
        return centerContainer;
    }

    /** The container at the end that holds the right text, image and view. */
    public ViewGroup getResidentLayout() {
        return rightContainer;
    }

    public ImageView getRightImageView() {
        return rightImage;
    }

    public View getSepLine() {
        return sepLine;
    }

    public void setSepLineVisiable(boolean visible) {
        sepLine.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Enables or disables every view of the bar, so a disabled bar takes no clicks.
     */
    public void setContentEnabled(boolean enabled) {
        // Walks only contentContainer, so the separator keeps its own enabled state.
        setEnabledDeep(contentContainer, enabled);
    }

    /**
     * Sets every descendant, depth first, at the time of the call; views added afterwards keep
     * their own state, so call it again after adding views.
     */
    private static void setEnabledDeep(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledDeep(group.getChildAt(i), enabled);
            }
        }
    }
}
