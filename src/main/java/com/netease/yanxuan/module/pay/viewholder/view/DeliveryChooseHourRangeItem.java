/*
 * Row view with two side-by-side hour-range buttons, each bound to an optional
 * BookTimeHourRangeVO. renderView stores both VOs and puts each side into its unselected enable or
 * disable style, and reset reapplies that style to the stored VOs. A click marks that button
 * selected and restyles the other side. It then reports the button, this row's position and the
 * clicked VO to the listener. A null VO hides its side and disables the button.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.listener.OnHourRangeItemClickListener;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeliveryChooseHourRangeItem extends FrameLayout implements View.OnClickListener {
    /**
     * 24-hour pattern, so an afternoon start shows as "14:00" rather than "2:00".
     */
    private static final String HOUR_FORMAT = "HH:mm";
    private TextView leftHourRange, rightHourRange;
    private ImageView leftSelected, rightSelected;
    private FrameLayout leftContainer, rightContainer;
    /**
     * Kept so a click can report the VO and so reset can restyle without the caller passing the
     * data again.
     */
    private BookTimeHourRangeVO leftVO, rightVO;
    /**
     * 1-based row number, set by the owner after the row is added to its container.
     */
    private int position;
    private OnHourRangeItemClickListener listener;

    public DeliveryChooseHourRangeItem(Context context) {
        this(context, null);
    }

    public DeliveryChooseHourRangeItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_delivery_method_choose_hour_range_item, this);
        initViews();
    }

    /**
     * Formats the start and end epoch millis in the device's default time zone, so a range from
     * 9:00 to 11:30 local time becomes "09:00-11:30". A new formatter is built on each call.
     */
    public static String getHourRange(BookTimeHourRangeVO bookTimeHourRangeVO) {
        DateFormat df = new SimpleDateFormat(HOUR_FORMAT);
        return df.format(new Date(bookTimeHourRangeVO.startTime)) + "-" + df.format(new Date(bookTimeHourRangeVO.endTime));
    }

    private void initViews() {
        leftContainer = findViewById(R.id.left_container);
        leftHourRange = findViewById(R.id.hour_range_left);
        leftSelected = findViewById(R.id.hour_range_left_selected);
        // Only the text buttons get the click listener, which is why onClick matches on the button
        // ids and not the container ids.
        leftHourRange.setOnClickListener(this);

        rightContainer = findViewById(R.id.right_container);
        rightHourRange = findViewById(R.id.hour_range_right);
        rightSelected = findViewById(R.id.hour_range_right_selected);
        rightHourRange.setOnClickListener(this);
    }

    private void resetLeft(BookTimeHourRangeVO leftVO) {
        if (leftVO != null) {
            leftContainer.setVisibility(View.VISIBLE);
            leftHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_enable_bg));
            leftHourRange.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            leftHourRange.setText(getHourRange(leftVO));
            // A disabled view does not fire onClick, so a range with enable false cannot be
            // picked.
            leftHourRange.setEnabled(leftVO.enable);
            leftHourRange.setSelected(false);
            if (leftVO.enable) {
                leftHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_enable_bg));
            } else {
                leftHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_disable_bg));
            }
            leftSelected.setVisibility(View.INVISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the row, for example the
            // right half when the last row holds a single range.
            leftContainer.setVisibility(View.INVISIBLE);
            leftHourRange.setEnabled(false);
            leftHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_disable_bg));
            leftHourRange.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
        }
    }

    /**
     * Mirrors resetLeft, except that a null right side keeps its current text color.
     */
    private void resetRight(BookTimeHourRangeVO rightVO) {

        if (rightVO != null) {
            rightContainer.setVisibility(View.VISIBLE);
            rightHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_enable_bg));
            rightHourRange.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            rightHourRange.setText(getHourRange(rightVO));
            rightHourRange.setEnabled(rightVO.enable);
            rightHourRange.setSelected(false);
            if (rightVO.enable) {
                rightHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_enable_bg));
            } else {
                rightHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_disable_bg));
            }
            rightSelected.setVisibility(View.INVISIBLE);
        } else {
            rightContainer.setVisibility(View.INVISIBLE);
            rightHourRange.setEnabled(false);
            rightHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_disable_bg));
        }

    }

    @Override
    public void onClick(View v) {
        // A button is restyled before the listener runs, so the listener sees this row's new
        // selection already in place.
        int id = v.getId();
        if (id == R.id.hour_range_left) {
            selectLeft();
            //事件回调
            if (listener != null) {
                listener.onHourRangeClick(v, position, leftVO);
            }
        } else if (id == R.id.hour_range_right) {
            selectRight();
            //事件回调
            if (listener != null) {
                listener.onHourRangeClick(v, position, rightVO);
            }
        }
    }

    /**
     * Must run before any click, because onClick reports the VOs stored here.
     */
    public void renderView(BookTimeHourRangeVO left, BookTimeHourRangeVO right) {
        this.leftVO = left;
        this.rightVO = right;
        resetLeft(leftVO);
        resetRight(rightVO);
    }

    /**
     * Restores both sides to their unselected style using the VOs from the last renderView.
     */
    public void reset() {
        resetLeft(leftVO);
        resetRight(rightVO);
    }

    /**
     * Does not check leftVO; it is meant for a populated left side, which is the only side the
     * left click can come from.
     */
    public void selectLeft() {
        leftHourRange.setSelected(true);
        leftHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_selected_bg));
        leftHourRange.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
        leftSelected.setVisibility(View.VISIBLE);

        // The right side is restyled only when it has a VO; a null right side stays hidden and
        // disabled.
        if (rightVO != null) {
            rightHourRange.setSelected(false);
            rightHourRange.setBackground(ResourceUtil.getDrawable2(rightVO.enable ? R.drawable.shape_delivery_method_hour_range_item_enable_bg : R.drawable.shape_delivery_method_hour_range_item_disable_bg));
            rightHourRange.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            rightSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of selectLeft: it clears a populated left side, then marks the right side selected.
     */
    public void selectRight() {

        if (leftVO != null) {
            leftHourRange.setSelected(false);
            leftHourRange.setBackground(ResourceUtil.getDrawable2(leftVO.enable ? R.drawable.shape_delivery_method_hour_range_item_enable_bg : R.drawable.shape_delivery_method_hour_range_item_disable_bg));
            leftHourRange.setTextColor(ResourceUtil.getColor2(R.color.gray_7f));
            leftSelected.setVisibility(View.GONE);
        }

        rightHourRange.setSelected(true);
        rightHourRange.setBackground(ResourceUtil.getDrawable2(R.drawable.shape_delivery_method_hour_range_item_selected_bg));
        rightHourRange.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
        rightSelected.setVisibility(View.VISIBLE);
    }

    public void setHourRangeItemClickListener(OnHourRangeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * DeliveryMethodChooseView passes the container's child count right after adding the row, so
     * the first row gets 1.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
