/*
 * Lays out up to ten icon-and-caption entries in two rows of five, sized from the screen width,
 * and keeps one points entry in step with the user's check-in state. The constructors compute all
 * sizes and create the ten image and text children once. onMeasure forces the block to full screen
 * width and a fixed two-row height, and onLayout places the children by hand. Callers fill slots
 * with bindItem and hide unused ones with showItems. An item of type 1 is remembered and redrawn
 * by refreshSelectedItem when the view attaches, and again when PointsModel reports fresh tips
 * through the callback registered while attached.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;

import core.image.ImageLoader;
import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import home.checkin.RoundRectDrawable;

/**
 * 两行、每行五个的图标入口，图标下方显示文案
 */
public class HomeQuavoZaLayout extends FrameLayout implements PointsModel.IOnPointsTipsInfoSync {
    /**
     * Slot capacity. The arrays and both layout loops assume exactly this many children, split
     * into two rows of ICON_MAX_PER_LINE.
     */
    private final static int ICON_MAX_COUNT = 10;
    private final static int ICON_MAX_PER_LINE = 5;
    public SimpleDraweeView[] iconViews;
    public TextView[] labelViews;

    public final int iconSize;
    public final int labelWidth;
    public final int labelHeight;
    public final int totalHeight;

    public final int rowPadding;

    public final int iconMargin;

    public HomeQuavoZaLayout(@NonNull Context context) {
        super(context);
        // Width left after two row paddings and four gaps between five icons, divided by five. For
        // example, a 1080 px screen with 30 px padding and 15 px margin gives (1080 - 60 - 60) / 5
        // = 192 px square icons.
        iconSize =
                (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_row_padding) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_icon_margin) * 4) / 5;
        // Captions may be up to half the screen wide. They are measured AT_MOST this width and
        // centred under their icon, so they can overhang it.
        labelWidth = ScreenUtil.getScreenWidth() / 2;
        labelHeight = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_text_height);
        // Fixed height of the whole block: top padding, then two rows of icon, caption height and
        // icon-to-caption gap, then one gap between rows and the bottom padding. onMeasure reports
        // exactly this value.
        totalHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_padding_top) +
                iconSize +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_text_height) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_icon_text_margin_top) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_row_margin) +
                iconSize +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_text_height) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_icon_text_margin_top) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_padding_bottom);
        rowPadding = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_row_padding);
        iconMargin = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_icon_margin);
        // Children are created only after every size above is final, because initViews builds its
        // layout params from them.
        initViews();
    }

    /**
     * Same sizing as the single-argument constructor; the attributes are passed only to the base
     * class.
     */
    public HomeQuavoZaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconSize = (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_row_padding) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_icon_margin) * 4) / 5;
        labelWidth = ScreenUtil.getScreenWidth() / 2;
        labelHeight = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_text_height);
        totalHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_padding_top) +
                iconSize +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_text_height) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_icon_text_margin_top) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_row_margin) +
                iconSize +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_text_height) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_icon_text_margin_top) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.new_home_quavoza_padding_bottom);
        rowPadding = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_row_padding);
        iconMargin = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_icon_margin);
        initViews();
    }

    /**
     * Each icon gets its own hierarchy with a 300 ms fade-in and a centred fallback image shown
     * when loading fails.
     */
    private GenericDraweeHierarchy getDraweeHierarchy() {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setFadeDuration(300)
                .setFailureImage(getResources().getDrawable(R.mipmap.all_water_mark_least_solid_ic), ScalingUtils.ScaleType.CENTER);
        return builder.build();
    }

    private SimpleDraweeView getImageView() {
        SimpleDraweeView iconView = new SimpleDraweeView(getContext());
        iconView.setHierarchy(getDraweeHierarchy());
        return iconView;
    }

    /**
     * Captions use the 11-size text dimension in pixels, centred, on a single line at most five
     * ems wide.
     */
    private TextView getTextView() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_11));
        tv.setGravity(Gravity.CENTER);
        tv.setMaxEms(5);
        tv.setLines(1);
        return tv;
    }

    /**
     * Shows the first count slots and sets the rest to GONE. A count of 0 or less hides all slots,
     * and 10 or more shows all of them. Hidden slots are still measured and laid out in place, so
     * visible slots keep their grid positions.
     */
    public void showItems(int count) {
        for (int i = 0; i < ICON_MAX_COUNT; i++) {
            iconViews[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            labelViews[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds ten icon/caption pairs, icon first. onMeasure and onLayout work through the arrays, not
     * through child order. All icons share one LayoutParams object, and all captions share
     * another.
     */
    public final void initViews() {
        iconViews = new SimpleDraweeView[ICON_MAX_COUNT];
        labelViews = new TextView[ICON_MAX_COUNT];
        FrameLayout.LayoutParams ip = new FrameLayout.LayoutParams(iconSize, iconSize);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(labelWidth, labelHeight);
        for (int i = 0; i < ICON_MAX_COUNT; i++) {
            SimpleDraweeView iconView = getImageView();
            TextView label = getTextView();
            addView(iconView, ip);
            addView(label, lp);
            iconViews[i] = iconView;
            labelViews[i] = label;
        }
    }

    /**
     * Last listener passed to bindItem, reused when refreshSelectedItem reloads a GIF for the
     * points entry.
     */
    public BaseControllerListener controllerListener;
    /**
     * Together with the two fields below, holds the most recently bound type-1 item and its views.
     * Only one such entry is tracked, and refreshSelectedItem does nothing until all three are
     * set.
     */
    public QuavoZaLabel label;

    public SimpleDraweeView selectedIcon;
    public TextView selectedLabel;

    /**
     * Fills one slot from label. The controller listener is stored even when the call then returns
     * early for an index of 10 or more or for a null label. For type 1, needPointsTip decides the
     * variant: true picks picUrl/text and false picks picUrl2/text2. A URL ending in .gif goes
     * through loadTransparent with the listener; any other loads as an icon-sized thumbnail.
     */
    public void bindItem(int index, QuavoZaLabel label, OnClickListener onClickListener, BaseControllerListener controllerListener) {
        this.controllerListener = controllerListener;
        if (index >= ICON_MAX_COUNT) {
            return;
        }
        if (label == null) {
            return;
        }
        SimpleDraweeView icon = iconViews[index];
        TextView textView = labelViews[index];
        String picUrl;
        String text;
        // 积分入口：根据是否已签到切换图片和文案
        if (label.type == 1) {
            this.selectedIcon = icon;
            this.selectedLabel = textView;
            this.label = label;
            boolean needPointsTip = needPointsTip();
            picUrl = needPointsTip ? label.picUrl : label.picUrl2;
            text = needPointsTip ? label.text : label.text2;
        } else {
            picUrl = label.picUrl;
            text = label.text;
        }
        if (picUrl.endsWith(".gif")) {
            ImageLoader.loadTransparent(icon, picUrl, iconSize, iconSize, controllerListener);
        } else {
            ImageLoader.loadThumbnail(icon, picUrl, iconSize, iconSize);
        }
        // A grey rounded rectangle with 14dp corners stands behind the icon until the image
        // arrives.
        float iconBgRadius = getResources().getDimensionPixelSize(R.dimen.size_14dp);
        icon.getHierarchy().setPlaceholderImage(new RoundRectDrawable(iconBgRadius, iconBgRadius, iconBgRadius, iconBgRadius, getResources().getColor(R.color.gray_f4)));
        textView.setText(text);
        // A textColor that ColorUtils2 cannot parse falls back to dark grey #333333.
        textView.setTextColor(ColorUtils2.parseColorOrDefault(label.textColor, Color.parseColor("#333333")));

        // Icon and caption share one click listener, so a tap on either triggers it.
        icon.setOnClickListener(onClickListener);
        textView.setOnClickListener(onClickListener);
        requestLayout();
    }

    /**
     * Returns true only when cached tips exist and the user has not attended. With no cached tips
     * it starts a server sync and returns false, so the points entry shows its second variant
     * until the callback arrives.
     */
    public final boolean needPointsTip() {
        PointsTipsVO pointsTips = PointsModel.getInstance().getPointsTips();
        if (pointsTips != null) {
            return !pointsTips.hasAttend;
        } else {
            // 本地还没有积分信息，先向服务端同步，结果在 syncPointsTipSuccess 中回调
            PointsModel.getInstance().syncPointsTipsInfoFromServer();
            return false;
        }
    }

    /**
     * Reapplies the picture, caption and placeholder to the remembered points slot. The text
     * colour and click listener set by bindItem are left unchanged.
     */
    public final void refreshSelectedItem(boolean needPointsTip) {
        if (selectedIcon == null || selectedLabel == null || label == null) {
            return;
        }
        String picUrl = needPointsTip ? label.picUrl : label.picUrl2;
        String text = needPointsTip ? label.text : label.text2;
        selectedLabel.setText(text);
        if (picUrl.endsWith(".gif")) {
            ImageLoader.loadTransparent(selectedIcon, picUrl, iconSize, iconSize, controllerListener);
        } else {
            ImageLoader.loadThumbnail(selectedIcon, picUrl, iconSize, iconSize);
        }
        float iconBgRadius = getResources().getDimensionPixelSize(R.dimen.size_14dp);
        selectedIcon.getHierarchy().setPlaceholderImage(new RoundRectDrawable(iconBgRadius, iconBgRadius, iconBgRadius, iconBgRadius, getResources().getColor(R.color.gray_f4)));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a sync started by needPointsTip reaches
        // syncPointsTipSuccess while the view is on screen. The immediate refresh picks up tips
        // that changed while the view was detached.
        PointsModel.getInstance().registerPointsTipsInfoCallback(this);
        refreshSelectedItem(needPointsTip());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here keeps PointsModel from holding or calling back a detached view.
        PointsModel.getInstance().unRegisterPointsTipsInfoCallback(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rows start at the left and top padding. Each icon sits at its measured size, its caption
        // is centred on the icon's midline one fixed gap below it, and the next icon starts one
        // icon width plus iconMargin to the right. For example, l = 30, icon 192 and caption 120
        // give a caption left of 30 + 96 - 60 = 66.
        int l = rowPadding;
        int t = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_padding_top);
        int margin = getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_icon_text_margin_top);
        for (int i = 0; i < ICON_MAX_PER_LINE; i++) {
            View icon = iconViews[i];
            icon.layout(l, t, l + icon.getMeasuredWidth(), t + icon.getMeasuredHeight());
            TextView label = labelViews[i];
            int labelLeft = l + icon.getMeasuredWidth() / 2 - label.getMeasuredWidth() / 2;
            label.layout(labelLeft, t + icon.getMeasuredHeight() + margin, labelLeft + label.getMeasuredWidth(), t + icon.getMeasuredHeight() + margin + label.getMeasuredHeight());
            l += icon.getMeasuredWidth() + iconMargin;
        }

        l = rowPadding;
        // The second row starts below the first row's icon, gap and caption height plus the row
        // margin, matching the sum used for totalHeight.
        t = t + iconSize + margin + labelHeight + getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_row_margin);
        for (int i = ICON_MAX_PER_LINE; i < ICON_MAX_COUNT; i++) {
            View icon = iconViews[i];
            icon.layout(l, t, l + icon.getMeasuredWidth(), t + icon.getMeasuredHeight());
            TextView label = labelViews[i];
            int labelLeft = l + icon.getMeasuredWidth() / 2 - label.getMeasuredWidth() / 2;
            label.layout(labelLeft, t + icon.getMeasuredHeight() + margin, labelLeft + label.getMeasuredWidth(), t + icon.getMeasuredHeight() + margin + label.getMeasuredHeight());
            l += icon.getMeasuredWidth() + iconMargin;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs, so the block is always screen-wide and totalHeight tall.
        // Icons are measured as exact iconSize squares, and captions at most labelWidth wide and
        // exactly labelHeight high.
        setMeasuredDimension(ScreenUtil.getScreenWidth(), totalHeight);
        int widthMS = MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY);
        int widthLS = MeasureSpec.makeMeasureSpec(labelWidth, MeasureSpec.AT_MOST);
        int hightLS = MeasureSpec.makeMeasureSpec(labelHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < ICON_MAX_COUNT; i++) {
            ImageView icon = iconViews[i];
            TextView label = labelViews[i];
            icon.measure(widthMS, widthMS);
            label.measure(widthLS, hightLS);
        }
    }

    @Override
    public void syncPointsTipSuccess(PointsTipsVO vo) {
        if (this.selectedIcon != null && this.selectedLabel != null && label != null) {
            // hasAttend true means no tip is needed, so the second picture and text are shown.
            refreshSelectedItem(!vo.hasAttend);
        }
    }

    @Override
    public void syncPointsTipFail(int code, String msg) {

    }

}
