/*
 * Lays out a grid of media slots in which slot 0 can be a video and the rest are photos, in an
 * editable or a view-only mode. rebuildItems creates maxNumber slot views. setItems sets
 * itemCount, the number of slots counted for size and clicks, then hideUnused resets visibility
 * and fillItems or fillItemsSimple binds the list. onMeasure makes each slot a square from the
 * width and a row count, and onLayout places the slots row by row. notifyPhotoClick, notifyDelete
 * and onActionSelected pass events on to the registered listeners when they are set.
 */
package com.netease.yanxuan.common.talnolor.view.photochoser.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.media.item.MediaItemView;
import app.media.item.OnActionListener;
import app.media.item.OnBindItemsListener;
import app.media.item.OnItemChangedListener;
import app.media.item.PhotoItemView;
import app.media.item.VideoItemView;
import photo.PhotoItem;

/**
 * 支持查看/编辑模式选择视频/照片的布局
 */

public class MediaChooseLayout extends ViewGroup implements OnActionListener, OnBindItemsListener {

    public int horizontalSpacing;
    public int verticalSpacing;
    public int eachRowNum;
    public int photoSize;// 控件的宽高

    /**
     * One slot view per possible item; null until rebuildItems runs, except in the layout editor,
     * where readAttributes sets an empty array.
     */
    public MediaItemView[] photoItems;
    /**
     * Slots counted for measuring and for click lists; in editable media mode it includes the
     * video slot, so it can exceed the number of items by one.
     */
    public int itemCount;

    public int maxNumber = 8;
    public OnActionListener addListener;
    public OnItemChangedListener deleteListener;
    public OnBindItemsListener photoClickListener;
    public boolean showStatus;
    public boolean editable = true;
    public List<PhotoItem> items;
    public boolean showItems = true;
    public boolean mediaMode = true;//首项为视频

    public MediaChooseLayout(Context context) {
        this(context, null);
    }

    public MediaChooseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaChooseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        eachRowNum = 4;// 一行默认显示4张
        readAttributes(context, attrs);
    }

    /**
     * 重新创建所有子项
     */
    public final void rebuildItems(boolean hasVideo) {
        // Discards the old slots and builds maxNumber new ones. In editable media mode slot 0 is
        // always a video slot; otherwise it is one only when hasVideo is set. Every other slot is
        // a photo slot; each slot is given its index and added as a child before its views are
        // bound, and then hideUnused sets the starting visibility.
        removeAllViews();
        photoItems = new MediaItemView[maxNumber];
        for (int i = 0; i < maxNumber; i++) {
            if (editable && mediaMode) {
                if (i == 0) {
                    photoItems[i] = new VideoItemView(this);
                } else {
                    photoItems[i] = new PhotoItemView(this);

                }
            } else {
                if (hasVideo && i == 0 ) {
                    photoItems[i] = new VideoItemView(this);
                } else {
                    photoItems[i] = new PhotoItemView(this);

                }
            }
            photoItems[i].position = i;
            addView(photoItems[i].itemView);
            photoItems[i].bindViews();
        }
        hideUnused();
    }

    /**
     * 读取自定义属性
     *
     * @param context
     * @param attrs
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes the defaults stay: 4 per row, 8 slots and no spacing.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PhotoLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.PhotoLayout_pl_horizontal_spacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.PhotoLayout_pl_vertical_spacing, 0);
        eachRowNum = a.getInteger(R.styleable.PhotoLayout_pl_each_row_num, 4);
        maxNumber = a.getInteger(R.styleable.PhotoLayout_pl_max_photo_num, 8);
        a.recycle();
        mediaMode = true;
        // In the layout editor an empty slot array lets measure and layout run with no slots.
        if (isInEditMode()) {
            photoItems = new MediaItemView[0];
        }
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
        // An empty or null list only resets the counts: 2 in media mode, matching the two
        // placeholder slots hideUnused shows, and 1 otherwise; the stored items field keeps its
        // previous list.
        if (CollectionUtils.isEmpty(items)) {
            if (mediaMode) {
                itemCount = 2;
            } else {
                itemCount = 1;
            }
            requestLayout();
            hideUnused();
        } else {
            // A first item that is not uploadable leaves slot 0 for the video, so the photos shift
            // by one slot: 3 such photos with maxNumber 8 give itemCount 4.
            if (editable && mediaMode) {
                if (items.get(0).uploadable) {
                    itemCount = items.size();
                    itemCount = Math.min(itemCount, maxNumber);
                } else {
                    itemCount = items.size() + 1;
                    itemCount = Math.min(itemCount, maxNumber);
                }
            } else {
                itemCount = items.size();
                itemCount = Math.min(itemCount, maxNumber);
            }
            // number caps how many items get bound; it can be one less than itemCount when the
            // video slot is counted.
            int number = Math.min(items.size(), maxNumber);
            requestLayout();
            this.items = items;
            // hideUnused runs before the fill so the fill only has to turn on the slots it uses.
            hideUnused();
            if (showItems) {
                if (editable) {
                    fillItems(items, number);
                } else {
                    fillItemsSimple(items, number);
                }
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
     * 关闭编辑功能时用。  照片+ 活动视频
     *
     * @param editable
     */
    public void setEditable(boolean editable, List<PhotoItem> photoItems) {
        // An uploadable first item is taken as the video, which decides whether slot 0 becomes a
        // video slot outside editable media mode.
        boolean hasVideo = false;
        if (!CollectionUtils.isEmpty(photoItems) && photoItems.get(0).uploadable) {
            hasVideo = true;
        }
        this.editable = editable;
        // Rebuilding replaces every slot, so earlier bound items no longer show until setItems is
        // called again.
        rebuildItems(hasVideo);
        requestLayout();
    }

    /**
     * 设置添加按钮的监听器
     *
     * @param addListener
     */
    public void setOnAddClickListener(OnActionListener addListener) {
        this.addListener = addListener;
    }

    /**
     * 设置删除按钮监听器
     *
     * @param deleteListener
     */
    public void setOnDeleteClickListener(OnItemChangedListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 设置点击某项后的监听器
     *
     * @param photoClickListener
     */
    public void setOnPhotoClickListener(OnBindItemsListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @Override
    public void onActionSelected(int action) {
        if (addListener == null) {
            return;
        }
        addListener.onActionSelected(action);
    }

    /**
     * 设置最多显示的数量
     *
     * @param n
     */
    public void setMaxNumber(int n) {
        // The same value is a no-op. Otherwise the slots are rebuilt with no video slot outside
        // editable media mode and the counts are reset through setItems(null), while the stored
        // items list stays in place.
        if (n == maxNumber) {
            return;
        }
        maxNumber = n;
        rebuildItems(false);
        requestLayout();
        setItems(null);
    }

    /**
     * 是否显示图片
     *
     * @param show
     */
    public void setShowItems(boolean show) {
        // Hiding only runs hideUnused, which in editable media mode still leaves slots 0 and 1
        // visible.
        this.showItems = show;
        if (show) {
            setItems(items);
        } else {
            hideUnused();
        }
    }

    /**
     * 计算默认宽高
     *
     * @return
     */
    public final int defaultSize() {
        // Fallback size used before the first measure: screen width minus a yx_margin on each side
        // and the gaps, split over eachRowNum. A 1080 px screen, 4 per row, 20 px spacing and a 30
        // px margin give (1080 - (60 + 30 + 30)) / 4 = 240.
        int padding = ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
        int w = ScreenUtils2.getScreenWidth();
        return (w - ((eachRowNum - 1) * horizontalSpacing + padding + padding)) / eachRowNum;
    }

    /**
     * 转发给点击监听器
     *
     * @param position
     * @param views    所有子项的布局
     */
    @Override
    public void onBindItems(int position, List<View> views, int maxNumber) {

        if (photoClickListener == null) {
            return;
        }
        photoClickListener.onBindItems(position, views, maxNumber);
    }

    /**
     * 通知删除监听器
     *
     * @param position
     */
    public void notifyDelete(int position, int maxNumber) {
        if (deleteListener != null) {
            deleteListener.onItemChanged(position, maxNumber);
        }
    }

    /**
     * 通知某项被点击，附带当前显示的所有子项布局
     *
     * @param position
     */
    public void notifyPhotoClick(int position, int maxNumber) {
        // Only the first itemCount slot views are passed, which in editable media mode includes
        // the video slot.
        List<View> allViews = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            allViews.add(photoItems[i].itemView);
        }
        onBindItems(position, allViews, maxNumber);
    }

    public int getSize() {
        return photoSize == 0 ? defaultSize() : photoSize;
    }

    /**
     * Binds items to slots for editing. In media mode slot 0 belongs to the video: an uploadable
     * first item goes there and the rest follow by index, while a list without one starts at slot
     * 1. After the last item, the next slot is bound to null as long as it is still within
     * maxNumber.
     */
    public final void fillItems(List<PhotoItem> items, int number) {
        if (mediaMode) {
            // Single item: it goes to slot 0 if uploadable, else to slot 1; i is that slot, so i +
            // 1 is the empty slot after it.
            if (items.size() == 1) {
                int i = 0;
                if (items.get(0).uploadable) {
                    photoItems[0].itemView.setVisibility(VISIBLE);
                    photoItems[0].bind(items.get(0));
                } else {
                    photoItems[1].itemView.setVisibility(VISIBLE);
                    photoItems[1].bind(items.get(0));
                    i = 1;
                }
                if (editable && i + 1 < maxNumber) {
                    photoItems[i + 1].itemView.setVisibility(VISIBLE);
                    photoItems[i + 1].bind(null);
                }
            } else {
                int i = 0;
                if (items.get(0).uploadable) {//首项放在第一个位置
                    photoItems[0].itemView.setVisibility(VISIBLE);
                    photoItems[0].bind(items.get(0));
                    for (i = 1; i < number; i++) {
                        photoItems[i].itemView.setVisibility(VISIBLE);
                        photoItems[i].bind(items.get(i));
                    }
                } else {
                    // Item i goes to slot i + 1, stopping at the last slot. With 8 items and
                    // maxNumber 8, slots 1 to 7 get items 0 to 6 and item 7 is not shown.
                    for (; i < number && i + 1 < maxNumber; ) {
                        photoItems[i + 1].itemView.setVisibility(VISIBLE);
                        photoItems[i + 1].bind(items.get(i));
                        i++;
                    }
                    // Moves i to the slot after the last filled one: 3 items fill slots 1 to 3, i
                    // leaves the loop as 3 and becomes 4, and slot 4 gets the empty binding. In
                    // the 8-item case i becomes 8, so no empty slot follows.
                    i++;
                }
                if (editable && i < maxNumber) {
                    photoItems[i].itemView.setVisibility(VISIBLE);
                    photoItems[i].bind(null);
                }
            }
        } else {
            // Without media mode, items map straight to slots 0 to number - 1.
            int i = 0;
            for (; i < number; i++) {
                photoItems[i].itemView.setVisibility(VISIBLE);
                photoItems[i].bind(items.get(i));
            }

            if (editable && i < maxNumber) {
                photoItems[i].itemView.setVisibility(VISIBLE);
                photoItems[i].bind(null);
            }
        }
    }

    /**
     * 非编辑状态下依次显示照片
     *
     * @param items
     * @param number
     */
    public final void fillItemsSimple(List<PhotoItem> items, int number) {
        // Read-only fill: items go into slots in order, up to number.
        if (CollectionUtils.isEmpty(items)) {
            invalidate();
            return;
        }
        for (int i = 0; i < items.size() && i < number; i++) {
            photoItems[i].itemView.setVisibility(VISIBLE);
            photoItems[i].bind(items.get(i));
        }
        invalidate();
    }

    public final void hideUnused() {
        // Needs at least two slots, because editable media mode always uses slots 0 and 1.
        if (photoItems == null || photoItems.length < 2) {
            return;
        }
        // Slots 0 and 1 are kept visible and bound to null, and every slot from 2 up is hidden;
        // outside that mode all slots are hidden before a fill.
        if (editable && mediaMode) {
            photoItems[0].itemView.setVisibility(VISIBLE);
            photoItems[0].bind(null);
            photoItems[1].itemView.setVisibility(VISIBLE);
            photoItems[1].bind(null);
            int i = 2;
            for (; i < maxNumber; i++) {
                if (photoItems[i].itemView.getVisibility() != GONE) {
                    photoItems[i].itemView.setVisibility(GONE);
                }
            }
        } else {
            int i = 0;
            for (; i < maxNumber; i++) {
                if (photoItems[i].itemView.getVisibility() != GONE) {
                    photoItems[i].itemView.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places slots row-major as photoSize squares: when i reaches a multiple of eachRowNum,
        // left returns to the padding and top moves down one row plus verticalSpacing. Hidden
        // slots get positions too. photoItems must be built before the first layout.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < Math.min(maxNumber, photoItems.length); i++) {
            // 下一行重置
            if (i % eachRowNum == 0) {
                left = getPaddingLeft();
                if (i != 0) {
                    top += photoSize + verticalSpacing;
                }
            }

            MediaItemView view = photoItems[i];
            view.itemView.layout(left, top, left + photoSize, top + photoSize);
            left += photoSize + horizontalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Slot side length is the width left after padding and eachRowNum - 1 gaps, split evenly:
        // 1080 px wide, 4 per row, 20 px spacing and 30 px padding on each side give (1080 - 60 -
        // 30 - 30) / 4 = 240. Each slot is then measured as an exact square of that size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 重新计算itemview的宽高
        photoSize = (width - (eachRowNum - 1) * horizontalSpacing - getPaddingLeft() - getPaddingRight()) / eachRowNum;
        int wMeasureSpec = MeasureSpec.makeMeasureSpec(photoSize, MeasureSpec.EXACTLY);

        // Before rebuildItems there are no slots, so the given size is used as it is.
        if (photoItems == null) {
            setMeasuredDimension(width, height);
            return;
        }

        for (int i = 0; i < Math.min(maxNumber, photoItems.length); i++) {
            MediaItemView view = photoItems[i];
            if (view != null && view.itemView != null) {
                view.itemView.measure(wMeasureSpec, wMeasureSpec);
            }
        }

        int line = 0;

        // Editable rows are count / eachRowNum + 1, with count capped at maxNumber; with 4 per
        // row, a count of 3 gives one row and a count of 4 gives two.
        if (editable) {
            int count = Math.min(itemCount, maxNumber);
            if (count != 0) {
                line = count / eachRowNum + 1;
            }
        } else {
            // Read-only rows: one row for up to 4 slots and two above that, whatever eachRowNum
            // is.
            if (itemCount != 0) {
                if (itemCount <= 4) {
                    line = 1;
                } else {
                    line = 2;
                }
            }
        }

        // With no rows only the vertical padding remains; otherwise the rows of photoSize are
        // stacked with verticalSpacing between them.
        if (line == 0) {
            height = getPaddingTop() + getPaddingBottom();
        } else {
            height = photoSize * line +
                    (line - 1) * verticalSpacing +
                    getPaddingTop() +
                    getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }
}
