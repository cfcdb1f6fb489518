/*
 * Lays out a grid of photo slots for viewing or editing, with a trailing add slot while editable.
 * The constructor reads attributes and builds maxNumber PhotoItemHolder slots at once. setItems
 * records how many slots hold photos (itemCount) and binds the photos, and updateVisibility shows
 * those slots and hides the rest. onMeasure sizes each slot as a square from the width and counts
 * rows including the add slot when editable, and onLayout places slots row by row. Add and photo
 * clicks go on to listeners when set.
 */
package com.netease.yanxuan.common.talnolor.view.photochoser.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import photo.OnAddClickListener;
import photo.OnPhotoClickListener;
import photo.PhotoHolder;
import photo.PhotoItem;
import photo.PhotoItemHolder;

/**
 * 支持查看/编辑模式选择照片的布局
 *
 */

public class PhotoLayout extends ViewGroup implements OnAddClickListener, OnPhotoClickListener {

    public int horizontalSpacing;
    public int verticalSpacing;
    public int eachRowNum;
    public int photoSize;// 控件的宽高

    /**
     * Holds maxNumber slots, built in the constructor and again by setMaxNumber.
     */
    public PhotoHolder[] photoItems;
    /**
     * Number of slots holding photos, at most maxNumber; the add slot is not counted.
     */
    public int itemCount;

    public int maxNumber = 8;
    public OnAddClickListener addListener;
    public OnPhotoClickListener photoClickListener;
    public boolean showStatus;
    public boolean editable = true;
    public List<PhotoItem> items;
    public boolean showItems = true;

    public PhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 设置默认值
        eachRowNum = 4;
        readAttributes(context, attrs);
        rebuildItems();
    }

    /**
     * 重新创建所有子项
     */
    public final void rebuildItems() {
        removeAllViews();
        // Every slot is a photo holder, given its index and added as a child before its views are
        // set up.
        photoItems = new PhotoHolder[maxNumber];
        for (int i = 0; i < maxNumber; i++) {
            photoItems[i] = new PhotoItemHolder(this);
            photoItems[i].position = i;
            addView(photoItems[i].itemView);
            photoItems[i].initViews();
        }
        updateVisibility();
    }

    /**
     * 读取自定义属性
     *
     * @param context
     * @param attrs
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PhotoLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.PhotoLayout_pl_horizontal_spacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.PhotoLayout_pl_vertical_spacing, 0);
        eachRowNum = a.getInteger(R.styleable.PhotoLayout_pl_each_row_num, 4);
        maxNumber = a.getInteger(R.styleable.PhotoLayout_pl_max_photo_num, 8);
        a.recycle();
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    /**
     * 设置要显示的照片列表
     *
     * @param items
     */
    public void setItems(List<PhotoItem> items) {
        // A null list gives itemCount 0, so when editable and showing items only the add slot,
        // slot 0, is visible.
        itemCount = items == null ? 0 : items.size();
        itemCount = Math.min(itemCount, maxNumber);

        requestLayout();
        this.items = items;
        // Visibility is reset first, so photos beyond itemCount and an old add slot are hidden.
        updateVisibility();

        if (showItems) {
            int i = 0;
            for (; i < itemCount; i++) {
                photoItems[i].bind(items.get(i));
            }
            // The add slot goes right after the last photo and is skipped when the photos fill all
            // maxNumber slots: 3 photos put it in slot 3, and 8 of 8 leave no room.
            if (editable && i < maxNumber) {
                // 显示下一张“＋”
                photoItems[i].itemView.setVisibility(VISIBLE);
                photoItems[i].bind(null);
            }
        }
    }

    /**
     * 是否显示状态, 默认关闭
     *
     * @param isShowStatus
     */
    public void setShowStatus(boolean isShowStatus) {
        this.showStatus = isShowStatus;
    }

    /**
     * 关闭编辑功能时用。默认支持编辑状态
     *
     * @param editable
     */
    public void setEditable(boolean editable) {
        // Only re-measures; slot visibility and the add slot change on the next setItems.
        this.editable = editable;
        requestLayout();
    }

    /**
     * 设置添加按钮的监听器
     *
     * @param addListener
     */
    public void setOnAddClickListener(OnAddClickListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onAddClick() {
        if (addListener == null) {
            return;
        }
        addListener.onAddClick();
    }

    /**
     * 设置最多显示的数量
     *
     * @param n
     */
    public void setMaxNumber(int n) {
        if (n == maxNumber) {
            return;
        }
        // Rebuilding replaces every slot; setItems(null) then clears the stored list and shows
        // only the add slot when editable and showing items.
        maxNumber = n;
        rebuildItems();
        requestLayout();
        setItems(null);
    }

    /**
     * 是否显示图片
     *
     * @param show
     */
    public void setShowItems(boolean show) {
        this.showItems = show;
        if (show) {
            setItems(items);
        } else {
            updateVisibility();
        }
    }

    /**
     * 设置点击某张图片后的处理操作
     *
     * @param photoClickListener
     */
    public void setOnPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    /**
     * 计算默认宽高
     *
     * @return
     */
    public final int defaultSize() {
        // Fallback used before the first measure: screen width less a yx_margin on each side and
        // the gaps, split over eachRowNum slots.
        int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        int w = ScreenUtils2.getScreenWidth();
        return (w - ((eachRowNum - 1) * horizontalSpacing + padding + padding)) / eachRowNum;
    }

    @Override
    public void onPhotoClick(int position, List<View> items) {
        if (photoClickListener == null) {
            return;
        }
        photoClickListener.onPhotoClick(position, items);
    }

    /**
     * 通知某张图片被点击，附带当前显示的所有子项布局
     *
     * @param position
     */
    public void notifyPhotoClick(int position) {
        List<View> allViews = new ArrayList<>();
        // Only photo slots are passed; the add slot lies beyond itemCount.
        for (int i = 0; i < itemCount; i++) {
            allViews.add(photoItems[i].itemView);
        }
        onPhotoClick(position, allViews);
    }

    public int getSize() {
        return photoSize == 0 ? defaultSize() : photoSize;
    }

    /**
     * 更新各子项的可见性
     */
    public final void updateVisibility() {
        // Photo slots follow showItems; all others, the add slot included, are hidden, and
        // setItems turns the add slot back on after this.
        for (int i = 0; i < itemCount; i++) {
            int visibility = showItems ? VISIBLE : GONE;
            if (photoItems[i].itemView.getVisibility() != visibility) {
                photoItems[i].itemView.setVisibility(visibility);
            }
        }
        for (int i = itemCount; i < maxNumber; i++) {
            if (photoItems[i].itemView.getVisibility() != GONE) {
                photoItems[i].itemView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Places all maxNumber slots row-major as photoSize squares, wrapping when i is a multiple
        // of eachRowNum; hidden slots get positions too.
        for (int i = 0; i < maxNumber; i++) {
            // 下一行重置
            if (i % eachRowNum == 0) {
                left = getPaddingLeft();
                if (i != 0) {
                    top += photoSize + verticalSpacing;
                }
            }

            PhotoHolder view = photoItems[i];
            view.itemView.layout(left, top, left + photoSize, top + photoSize);
            left += photoSize + horizontalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Slot side length is the width after padding and eachRowNum - 1 gaps, split evenly, and
        // each slot is measured as that exact square.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // 重新计算itemview的宽高
        photoSize = (width - (eachRowNum - 1) * horizontalSpacing - getPaddingLeft() - getPaddingRight()) / eachRowNum;
        int wMeasureSpec = MeasureSpec.makeMeasureSpec(photoSize, MeasureSpec.EXACTLY);

        for (int i = 0; i < maxNumber; i++) {
            photoItems[i].itemView.measure(wMeasureSpec, wMeasureSpec);
        }

        int line = 0;

        // Rows are count divided by eachRowNum and rounded up, where count adds the add slot when
        // editable: 4 photos, 4 per row and maxNumber 8 give count 5 and 2 rows; 3 photos give
        // count 4 and 1 row.
        int count = itemCount;
        if (editable) {
            count = Math.min(itemCount + 1, maxNumber);
        }
        if (count != 0) {
            line = ((count - 1) / eachRowNum) + 1;
        }

        int height;
        // With no rows the height is only the top padding here; the bottom padding is added below
        // in both cases.
        if (line == 0) {
            height = getPaddingTop();
        } else {
            height = photoSize * line +
                    (line - 1) * verticalSpacing +
                    getPaddingTop();
        }
        height += getPaddingBottom();

        setMeasuredDimension(width, height);
    }
}
