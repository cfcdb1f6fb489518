/*
 * Shows a horizontally scrolling row of tabs built from a list of PopularListTabVO, with each tab
 * view made by TabViewFactory and placed in an UnderlineTabView. Style attributes are read once in
 * the constructor and pushed through the setters, and setTitles then builds the tabs only once. If
 * there are at most maxItemsOnce titles, the tabs share the width by weight; if there are more,
 * each tab gets a fixed width and the row scrolls. A click or selectTab marks one tab selected and
 * records the direction from lastSelectedIndex, then starts a Scroller animation that
 * computeScroll plays out. Only clicks are reported to TabTypeClickListener.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.PopularListTabVO;

import app.util3.CollectionUtils;
import util.ScreenUtils2;
import app.util.ResourceUtil;
import tab.view.TabViewFactory;
import app.ui.tabs.TabItem;
import tabview.UnderlineTabView;

import java.util.List;

/**
 * 自适应(canFit)的viewpager滑动tab
 * 可设置最大展示Item数
 * 当超出最大展示Item数时,每个Item的宽度固定,整体滑动.且可设置负载比： 即最后一个可视item显示的负载比例
 */
public class AutoFitSlidingTabLayout extends HorizontalScrollView {

    /**
     * The only child of this scroll view, holding one view per tab. Child index equals tab
     * position, which the selection and scroll code rely on.
     */
    public final UnderlineTabView tabContainer;

    public int scrollOffsetPx;

    public int tabTitleSize;//标题大小
    public ColorStateList tabTextColor;//标题颜色

    public int tabBottomHeight;
    public int indicatorHeight;
    public int indicatorPadding;
    public int tabBottomPadding;
    /**
     * The attribute read in the constructor overwrites this initial 4, using 5 when the attribute
     * is absent.
     */
    public int maxItemsOnce = 4; //一屏最多显示最大显示Item数
    public int paddingLeft, paddingRight, paddingTop,
            actionBarHeight;
    public int defaultTitleSize;
    public ColorStateList defaultTextColor;
    public int defaultTabViewType;
    public int tabBackgroundRes;
    public int defaultMaxItems;
    public float defaultLeakRatio;

    /**
     * Compared with the newly selected index to decide the scroll direction. It starts at 0, so
     * the first selection of tab 0 sets neither pending flag.
     */
    public int lastSelectedIndex = 0;
    /**
     * Set by selection and cleared once a scroll routine has handled it, so each selection scrolls
     * at most once.
     */
    public boolean scrollLeftPending = false;
    public boolean scrollRightPending = false;

    /**
     * Stays null until setTitles succeeds, and after that it blocks any rebuild.
     */
    public List<PopularListTabVO> tabs;

    public Scroller scroller;

    /**
     * Fraction of a neighbouring tab that is kept in view beyond half of it. Any value above 0
     * switches selection to scrollToTabWithOffset.
     */
    public float leakRatio = 0.f;//tab负载比

    public int tabViewType = 0;//tab类型
    public int currentItem = 0;
    public AutoFitSlidingTabLayout(Context context) {
        this(context, null);
    }

    public AutoFitSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * tabContainer and scroller must exist before applyAttributes runs, because the setters write
     * into the container.
     */
    public AutoFitSlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        tabContainer = new UnderlineTabView(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // The multiplier is 0, so this is always 0 px whatever the density.
        scrollOffsetPx = (int) (0 * getResources().getDisplayMetrics().density);
        scroller = new Scroller(getContext());
        readStyledAttributes(context, attrs);
        applyAttributes();
        addView(tabContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Reads attributes by plain index within the ViewPagerForSlider styleable. Dimension defaults
     * come from app dimen resources, and the array is recycled even if a read throws.
     */
    public void readStyledAttributes(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerForSlider);
        try {
            paddingLeft = attributes.getDimensionPixelSize(15, 0);
            paddingRight = attributes.getDimensionPixelSize(16, 0);
            paddingTop = attributes.getDimensionPixelSize(17, 0);
            tabBottomHeight = attributes.getDimensionPixelSize(14, ResourceUtil.getDimensionPixelSize(R.dimen.view_pager_tab_bottom));
            actionBarHeight = attributes.getDimensionPixelSize(12, ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height));
            defaultTitleSize = attributes.getDimensionPixelSize(26, ResourceUtil.getDimensionPixelSize(R.dimen.yx_text_size_xl));
            defaultTextColor = attributes.getColorStateList(24);
            indicatorHeight = attributes.getDimensionPixelSize(1, ResourceUtil.getDimensionPixelSize(R.dimen.view_pager_tab_indicator_height));
            indicatorPadding = attributes.getDimensionPixelSize(2, ResourceUtil.getDimensionPixelSize(R.dimen.view_pager_tab_indicator_padding));
            defaultMaxItems = attributes.getInt(4, 5);
            maxItemsOnce = defaultMaxItems;
            tabBackgroundRes = attributes.getResourceId(7, R.color.white);
            defaultLeakRatio = attributes.getFloat(13, 0);
            defaultTabViewType = attributes.getInteger(27, 0);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Runs before any tab exists, so the colour call here only stores tabTextColor for the
     * factory. The bottom padding comes from a fixed 2dp resource and ignores the bottom
     * attribute.
     */
    public final void applyAttributes() {
        //设置底部item背景
        setBackgroundResource(tabBackgroundRes);

        if (defaultTextColor == null) {
            setTabViewTextColor(getResources().getColorStateList(R.color.selector_txt_color_red_red_gray_33));
        } else {
            setTabViewTextColor(defaultTextColor);
        }

        //设置布局padding
        setPadding(paddingLeft, paddingTop,
                paddingRight, ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp));
        // Tabs are clipped at the padding edge, so a partly scrolled tab is cut off at the padding
        // and not drawn over it.
        setClipToPadding(true);

        setTitleSize(defaultTitleSize);
        setIndicatorHeight(indicatorHeight);
        setTabIndicatorPadding(indicatorPadding);
        setMaxItemsOnce(defaultMaxItems);
        setTabBottomPadding(tabBottomHeight);
        setLeakRatio(defaultLeakRatio);
        setTabViewType(defaultTabViewType);
    }

    /**
     * Puts the indicator height in as the container's bottom padding and sets its other paddings
     * to 0. setTitles reads those paddings when it works out the width.
     */
    public void setIndicatorHeight(int indicatorHeight) {
        tabContainer.setPadding(0, 0, 0, indicatorHeight);
    }

    public void setTabIndicatorPadding(int indicatorPadding) {
        tabContainer.setIndicatorPadding(indicatorPadding);
    }

    public void setMaxItemsOnce(int maxItemOnce) {
        this.maxItemsOnce = maxItemOnce;
    }

    public void setTitleSize(int titleSize) {
        this.tabTitleSize = titleSize;
    }

    /**
     * Stored only; setTitles passes it to TabViewFactory as the tab bottom height.
     */
    public void setTabBottomPadding(int padding) {
        this.tabBottomPadding = padding;
    }

    public void setLeakRatio(float ratio) {
        this.leakRatio = ratio;
    }

    public void setTabViewType(int tabViewType) {
        this.tabViewType = tabViewType;
    }

    /**
     * The click path: it updates selection, direction and scroll just as selectTab does, then
     * reports to tabTypeClickListener. That report needs setTitles to have run so tabs is not
     * null.
     */
    private void setCurrentItem(int position) {
        currentItem = position;

        int tabCount = tabContainer.getChildCount();
        //更新选中条目
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // If the position is out of range, no tab matches and every tab is deselected, but the
            // scroll routines below still call getChildAt(position).
            if (position == i) {//选中的条目
                tabContainer.getChildAt(i).setSelected(true);

                //更新滑动状态
                if (lastSelectedIndex > i) {
                    scrollLeftPending = true;
                    scrollRightPending = false;
                } else if (lastSelectedIndex < i) {
                    scrollLeftPending = false;
                    scrollRightPending = true;
                }
                lastSelectedIndex = i;
            } else {//未选中的条目取消选中状态
                tabContainer.getChildAt(i).setSelected(false);
            }
        }

        if (leakRatio > 0) {//滑动时自动留出负载比
            scrollToTabWithOffset(position, tabCount);
        } else {
            scrollToTabWithoutOffset(position, tabCount);
        }

        // The listener receives the position and the id of the matching PopularListTabVO.
        if (tabTypeClickListener != null && position < tabs.size()) {
            tabTypeClickListener.onTypeClickListener(currentItem, tabs.get(position).id);
        }
    }

    /**
     * 非负载公式计算滑动距离
     */
    public final void scrollToTabWithoutOffset(int position, int tabCount) {
        if (maxItemsOnce > 1) {//item必须大于1
            int width = getWidth();//控件宽度
            int scrollX = getScrollX();//已经滚动的距离

            if (scrollRightPending) {
                int x = (int) tabContainer.getChildAt(position).getX();//X坐标
                int width_next = tabContainer.getChildAt(position).getMeasuredWidth();//宽度
                int endX = x + width_next;//最后x坐标
                int offset = 0;

                //当前item左侧被遮挡或右侧超出可视区域时
                if (x < scrollX || endX > (width + scrollX)) {
                    //减去屏幕差
                    offset = (endX - width - scrollX);
                }

                /**
                 * 如果不是最后一个时,判断下一个
                 */
                if (position < tabCount - 1) {
                    int x_next = (int) tabContainer.getChildAt(position + 1).getX();
                    int width_temp = tabContainer.getChildAt(position + 1).getMeasuredWidth();
                    //如果屏幕宽度少于下一个的最后坐标
                    if (width + scrollX - width_temp < x_next) {
                        offset += width_temp;//需要多滑动一个item
                    }
                }
                if (offset != 0) {
                    // Starts a 700 ms animation. computeScroll moves the view each frame, and
                    // postInvalidate triggers the first frame.
                    scroller.startScroll(scrollX, 0, offset, 0, 700);
                    postInvalidate();
                }
                scrollRightPending = false;
            } else if (scrollLeftPending) {
                int x = (int) tabContainer.getChildAt(position).getX();
                int offset = 0;
                // Brings the selected tab's left edge to the viewport's left edge.
                if (x < scrollX || x > (width + scrollX)) {
                    offset = x - scrollX;
                }
                if (position >= 1) {
                    int x_front = (int) tabContainer.getChildAt(position - 1).getX();
                    // If the previous tab is cut off on the left, its width is also scrolled in.
                    // Example: scrollX 200, tab at x 100, so offset is −100. The previous tab is
                    // at x 0 and 100 wide, so offset becomes −200 and scrollX ends at 0.
                    if (x_front < scrollX) {
                        offset -= tabContainer.getChildAt(position - 1).getMeasuredWidth();
                    }
                }
                if (offset != 0) {
                    scroller.startScroll(scrollX, 0, offset, 0, 700);
                    postInvalidate();
                }
                scrollLeftPending = false;
            }
        }
    }

    /**
     * 带负载比公式计算滑动距离
     */
    public final void scrollToTabWithOffset(int position, int tabCount) {
        if (maxItemsOnce > 1) {
            int width = getWidth();//控件宽度
            int scrollX = getScrollX();//已经滚动的距离

            if (scrollRightPending) {
                int x = (int) tabContainer.getChildAt(position).getX();
                int width_next = tabContainer.getChildAt(position).getMeasuredWidth();
                //小于n-2时
                if (position < tabCount - 2) {
                    int x_temp = (int) tabContainer.getChildAt(position + 1).getX();
                    int width_temp = tabContainer.getChildAt(position + 1).getMeasuredWidth();
                    // Aims to show (0.5 + leakRatio) of the next tab. Example: leakRatio 0.25,
                    // next tab at x 400 and 100 wide, so endX is 475. With width 400 and scrollX
                    // 0, the offset is 75 and three quarters of the next tab shows.
                    int endX = x_temp + (int) ((0.5f + leakRatio) * width_temp);
                    int offset = 0;
                    //被覆盖到
                    if (x < scrollX || ((width + scrollX) < endX)) {
                        offset = endX - width - scrollX;
                    }
                    if (offset != 0) {
                        scroller.startScroll(scrollX, 0, offset, 0, 700);
                        postInvalidate();
                    }
                    //大于等于n-1时
                } else if (position >= tabCount - 1) {
                    int endX = x + width_next;
                    int offset = 0;
                    if (x < scrollX || (width + scrollX) < endX) {
                        offset = (endX - width - scrollX);
                    }
                    if (offset != 0) {
                        scroller.startScroll(scrollX, 0, offset, 0, 700);
                        postInvalidate();
                    }
                    //等于n-2时,把下一个item移动到最后显示
                } else {
                    int x_temp = (int) tabContainer.getChildAt(position + 1).getX();
                    int width_temp = tabContainer.getChildAt(position + 1).getMeasuredWidth();
                    int endX = x_temp + width_temp;
                    int offset = 0;
                    //被覆盖到
                    if (x < scrollX || (width + scrollX) < endX) {
                        offset = endX - width - scrollX;
                    }
                    if (offset != 0) {
                        scroller.startScroll(scrollX, 0, offset, 0, 700);
                        postInvalidate();
                    }
                }
                scrollRightPending = false;
            } else if (scrollLeftPending) {
                int x = (int) tabContainer.getChildAt(position).getX();
                int offset = 0;
                if (position >= 2) {
                    int x_temp = (int) tabContainer.getChildAt(position - 1).getX();
                    int width_temp = tabContainer.getChildAt(position - 1).getWidth();
                    // startX leaves (leakRatio + 0.5) of the previous tab visible on the left.
                    // Example: previous tab at x 100 and 100 wide, leakRatio 0.25, so startX = 200
                    // − 75 = 125. From scrollX 300 the offset is −175.
                    int startX = x_temp + width_temp - (int) (width_temp * (leakRatio + 0.5f));
                    if (startX < scrollX || (width + scrollX) < x) {
                        offset = startX - scrollX;
                    }
                } else if (position >= 1) {
                    int x_temp = (int) tabContainer.getChildAt(position - 1).getX();
                    if (x_temp < scrollX || (width + scrollX) < x) {
                        offset = x_temp - scrollX;
                    }
                } else {
                    int x_temp = (int) tabContainer.getChildAt(position).getX();
                    if (x_temp < scrollX || (width + scrollX) < x) {
                        offset = x - scrollX;
                    }
                }
                if (offset != 0) {
                    scroller.startScroll(scrollX, 0, offset, 0, 700);
                    postInvalidate();
                }
                scrollLeftPending = false;
            }
        }
    }

    public void setTabViewTextColor(ColorStateList colorState) {
        // This compares references, so passing the same instance does nothing. Only existing tabs
        // that implement TabItem are recoloured. Tabs created later take tabTextColor
        // through the factory.
        if (tabTextColor != colorState) {
            tabTextColor = colorState;

            int childCount = tabContainer.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View tabView = tabContainer.getChildAt(i);
                final TextView textView = tabView instanceof TabItem ? ((TabItem) tabView).getTitle() : null;
                if (textView != null) {
                    textView.setTextColor(colorState);
                }
            }
            invalidate();
        }
    }

    /**
     * The programmatic route: same selection and scrolling as a click, but tabTypeClickListener is
     * not called.
     */
    public void selectTab(int position) {
        currentItem = position;

        int tabCount = tabContainer.getChildCount();
        //更新选中条目
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (position == i) {
                tabContainer.getChildAt(i).setSelected(true);

                //更新滑动状态
                if (lastSelectedIndex > i) {
                    scrollLeftPending = true;
                    scrollRightPending = false;
                } else if (lastSelectedIndex < i) {
                    scrollLeftPending = false;
                    scrollRightPending = true;
                }
                lastSelectedIndex = i;
            } else {//未选中的条目取消选中状态
                tabContainer.getChildAt(i).setSelected(false);
            }
        }

        if (leakRatio > 0) {//滑动时自动留出负载比
            scrollToTabWithOffset(position, tabCount);
        } else {
            scrollToTabWithoutOffset(position, tabCount);
        }
    }

    /**
     * Each frame advances the Scroller and applies its current X. It keeps invalidating until the
     * animation ends, and the vertical scroll stays at 0.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * Builds tabs only from the first non-empty list. Calls with an empty list, or after tabs are
     * set, return without change, so titles cannot be replaced here.
     */
    public void setTitles(List<PopularListTabVO> title_indicators) {
        if (CollectionUtils.isEmpty(title_indicators)) {
            return;
        }

        if (!CollectionUtils.isEmpty(tabs)) {
            return;
        }

        TabClickListener listener = new TabClickListener();
        float renderCount = title_indicators.size();//有效数
        if (maxItemsOnce != 0 && title_indicators.size() > maxItemsOnce) {//如果超过了最大值
            // More titles than fit, so each tab gets a share of the screen width that leaves room
            // for 2 × leakRatio extra tab. Example: screen 1080 px, paddings 0, maxItemsOnce 4,
            // leakRatio 0.5, so renderCount is 5 and itemWidth is 216.
            renderCount = maxItemsOnce * 1.0f + leakRatio * 2;
        }
        // Uses the full screen width, not this view's width, less this view's and the container's
        // horizontal padding.
        int itemWidth = (int) ((ScreenUtils2.getScreenWidth() - getPaddingLeft() - getPaddingRight() -
                tabContainer.getPaddingLeft() - tabContainer.getPaddingRight()) / renderCount);
        for (int i = 0; i < title_indicators.size(); i++) {
            // Each tab takes the current type, title size, colour and bottom height, so those
            // setters must be called before this method to have any effect.
            View view = TabViewFactory.createTabView(tabViewType, getContext(), tabTitleSize, tabTextColor, tabBottomHeight);
            TextView textView = view instanceof TabItem ? ((TabItem) view).getTitle() : null;
            if (textView != null) {
                textView.setText(title_indicators.get(i).name);
            }
            view.setOnClickListener(listener);

            // Relies on the factory having given the view LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            //如果滚动,需要设置Item宽度
            if (maxItemsOnce != 0 && title_indicators.size() > maxItemsOnce) {
                layoutParams.width = itemWidth;
                view.setLayoutParams(layoutParams);
            } else {//没有超出,按权重直接均分
                // Width 0 with weight 1 splits the container evenly and fills the row, so no
                // scrolling is needed.
                layoutParams.width = 0;
                layoutParams.weight = 1;
            }

            tabContainer.addView(view, layoutParams);

            // The tab at currentItem starts selected without scrolling, and lastSelectedIndex is
            // left as it is.
            if (i == currentItem) {
                view.setSelected(true);
            }
            tabs = title_indicators;
        }
    }
    public TabTypeClickListener tabTypeClickListener;

    public void setTabTypeClickListener(TabTypeClickListener tabTypeClickListener) {
        this.tabTypeClickListener = tabTypeClickListener;
    }


    /**
     * Receives the clicked tab's position and the id of its PopularListTabVO.
     */
    public interface TabTypeClickListener{
        public void onTypeClickListener(int position,long key);
    }

    /**
     * Shared by all tabs; it finds the clicked view's index by comparing it with each child in
     * turn.
     */
    public class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                if (v == tabContainer.getChildAt(i)) {

                    // Selects, scrolls and notifies the listener. It also sets lastSelectedIndex
                    // to i before the checks below run.
                    setCurrentItem(i);

                    //更新滑动状态
                    if (lastSelectedIndex < i) {
                        scrollLeftPending = true;
                        scrollRightPending = false;
                    } else if (lastSelectedIndex > i) {
                        scrollLeftPending = false;
                        scrollRightPending = true;
                    }

                    lastSelectedIndex = i;
                    break;
                }
            }
        }
    }
}
