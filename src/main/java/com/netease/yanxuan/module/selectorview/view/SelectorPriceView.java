/*
 * Shows a price-range filter with two number fields and two mutually exclusive sort buttons, and
 * reports the chosen range and sort through PriceFilterListener. State comes in through
 * setPriceFilter, which fills the fields and sortType. Taps in onClick toggle sortType, reset
 * everything, dismiss the panel or confirm. The field sortType is shared by the sort buttons' look
 * in setSortFilter, the clear button's state in switchClearStatus and the value sent on confirm.
 * Every edit of a field and every sort change re-runs switchClearStatus, so the clear button is
 * enabled exactly while there is something to clear.
 */
package com.netease.yanxuan.module.selectorview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.track.ClickHookAspect;
import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import com.netease.yanxuan.R;

public class SelectorPriceView extends BaseFlowWindow implements View.OnClickListener, TextWatcher {

    // onClick 的织入切点
    public static JoinPoint.StaticPart clickStaticPart;

    public EditText minPriceInput;
    public EditText maxPriceInput;
    public FrameLayout ascContainer;
    public TextView ascText;
    public FrameLayout descContainer;
    public TextView descText;
    public Button confirmButton;
    public Button clearButton;
    public View shadowView;
    public PriceFilterListener listener;
    /**
     * -1 means no sort; 2 highlights the ascending button and 3 the descending one. setPriceFilter
     * also stores 9, which highlights neither button but still keeps the clear button enabled.
     */
    public int sortType = -1;
    /**
     * Loaded once in init and moved between the two sort labels by setSortFilter, so at most one
     * label shows it at a time.
     */
    public Drawable checkIcon;

    static {
        // Runs when the class loads, before any instance exists, since every onClick call reads
        // clickStaticPart.
        initJoinPoints();
    }

    /**
     * Callbacks to the owner of this panel; every call site checks for null, so a view with no
     * listener set still works but reports nothing.
     */
    public interface PriceFilterListener {
        /**
         * 拦截触摸事件
         *
         * @param event 触摸事件
         * @return 是否拦截
         */
        boolean onInterceptTouch(MotionEvent event);

        /**
         * 点击确认按钮
         *
         * @param priceMin 最低价格
         * @param priceMax 最高价格
         * @param sort     排序方式
         */
        void onConfirm(int priceMin, int priceMax, int sort);

        /**
         * 点击区域外取消按钮
         */
        void onCancel();
    }

    public SelectorPriceView(Context context) {
        super(context);
        init(context);
    }

    public SelectorPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectorPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Describes the public onClick(View v) method once, so each click can later be reported to
     * ClickHookAspect with a join point built from this description.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("SelectorPriceView.java", SelectorPriceView.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.selectorview.view.SelectorPriceView",
                        "android.view.View", "v", "", "void"), 121);
    }

    /**
     * Inflates the panel into this view and caches its children. It makes this object the click
     * handler for the sort buttons, the action buttons and the shadow, and the text watcher for
     * both price fields. Every other method uses the cached views, so this must finish first.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.transparent);
        LayoutInflater.from(context).inflate(R.layout.view_selector_price_content, this);

        checkIcon = ResourceUtil.getDrawable2(R.mipmap.home_new_ic_check);

        minPriceInput = findViewById(R.id.edt_selector_price_min);
        maxPriceInput = findViewById(R.id.edt_selector_price_max);
        ascContainer = findViewById(R.id.fl_selector_price_asc);
        ascText = findViewById(R.id.tv_selector_price_asc);
        descContainer = findViewById(R.id.fl_selector_price_desc);
        descText = findViewById(R.id.tv_selector_price_desc);
        confirmButton = findViewById(R.id.btn_price_confirm);
        clearButton = findViewById(R.id.btn_price_clear);
        shadowView = findViewById(R.id.v_price_filter_shadow);
        // These two areas get a listener only so they become clickable; their taps land in
        // onClick's default branch and do nothing, so they are consumed rather than passed on to
        // views beneath.
        findViewById(R.id.ll_filter_container).setOnClickListener(this);
        findViewById(R.id.ll_sort_container).setOnClickListener(this);

        ascContainer.setOnClickListener(this);
        descContainer.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shadowView.setOnClickListener(this);
        minPriceInput.addTextChangedListener(this);
        maxPriceInput.addTextChangedListener(this);
    }

    /**
     * The listener sees each touch first and may consume it; otherwise normal view handling
     * applies.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            if (listener.onInterceptTouch(event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Showing the panel moves focus onto the confirm button, off the price fields; hiding it
     * closes the soft keyboard for whichever field had it.
     */
    @Override
    public void setVisibleAnimated(boolean visible, boolean needAnimation) {
        super.setVisibleAnimated(visible, needAnimation);
        if (visible) {
            confirmButton.requestFocus();
        } else {
            KeyboardUtil.hideKeyboardForView(minPriceInput);
            KeyboardUtil.hideKeyboardForView(maxPriceInput);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after any change to either field, including the setText calls in setPriceFilter and in
     * the clear branch.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        switchClearStatus();
    }

    /**
     * 切换清除按钮状态
     * 如果价格为空且未选排序，则清除按钮置为不可用
     */
    public final void switchClearStatus() {
        // Example: both fields empty and sortType -1 disables the button; typing "5" in either
        // field, or picking a sort, enables it.
        if (!TextUtils.isEmpty(minPriceInput.getText().toString()) || !TextUtils.isEmpty(maxPriceInput.getText().toString()) || (sortType != -1)) {
            clearButton.setEnabled(true);
        } else {
            clearButton.setEnabled(false);
        }
    }

    /**
     * 设置筛选状态
     *
     * @param min  最低价格
     * @param max  最高价格
     * @param sort 价格排列方式
     */
    public void setPriceFilter(int min, int max, int sort) {
        // Integer.MIN_VALUE and Integer.MAX_VALUE mean no bound and show an empty field. These are
        // the same values the confirm branch sends for empty fields, so a confirmed filter can be
        // passed back in unchanged.
        if (min != Integer.MIN_VALUE) {
            minPriceInput.setText(String.valueOf(min));
        } else {
            minPriceInput.setText(null);
        }
        if (max != Integer.MAX_VALUE) {
            maxPriceInput.setText(String.valueOf(max));
        } else {
            maxPriceInput.setText(null);
        }
        // Only 2, 3 and 9 are kept; any other code, such as the 1 sent on confirm, becomes -1.
        if (sort == 2 || sort == 3 || sort == 9) {
            sortType = sort;
        } else {
            sortType = -1;
        }
        // Both calls come after sortType is set. The text watcher already ran switchClearStatus
        // during the setText calls above, but at that point it still saw the old sortType.
        setSortFilter();
        switchClearStatus();
    }

    /**
     * Paints the two sort buttons from sortType. The chosen one gets the red border, red text and
     * the check icon; the other gets the grey border, common text colour and no icon. Any value
     * other than 2 or 3 greys out both.
     */
    public final void setSortFilter() {
        switch (sortType) {
            case 2:
                descContainer.setBackgroundResource(R.drawable.shape_bg_border_gray7f_c4);
                descText.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
                descText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                ascContainer.setBackgroundResource(R.drawable.shape_bg_border_red_c4);
                ascText.setTextColor(ResourceUtil.getColor2(R.color.yx_new_red));
                ascText.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
                break;
            case 3:
                ascContainer.setBackgroundResource(R.drawable.shape_bg_border_gray7f_c4);
                ascText.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
                ascText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                descContainer.setBackgroundResource(R.drawable.shape_bg_border_red_c4);
                descText.setTextColor(ResourceUtil.getColor2(R.color.yx_new_red));
                descText.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
                break;
            default:
                ascContainer.setBackgroundResource(R.drawable.shape_bg_border_gray7f_c4);
                ascText.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
                ascText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                descContainer.setBackgroundResource(R.drawable.shape_bg_border_gray7f_c4);
                descText.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
                descText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each click is first reported to ClickHookAspect with a join point for this call, before
        // any branch runs.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickHookAspect.getInstance().onClick(joinPoint);
        int id = view.getId();
        switch (id) {
            // Tapping the selected sort button again clears the sort, while tapping the other one
            // switches to it; for example, sortType 3 becomes 2 on the ascending button.
            case R.id.fl_selector_price_asc:
                if (sortType == 2) {
                    sortType = -1;
                } else {
                    sortType = 2;
                }
                setSortFilter();
                switchClearStatus();
                break;
            case R.id.fl_selector_price_desc:
                if (sortType == 3) {
                    sortType = -1;
                } else {
                    sortType = 3;
                }
                setSortFilter();
                switchClearStatus();
                break;
            case R.id.btn_price_confirm:
                try {
                    // An empty or whitespace-only field becomes its no-bound value. A number
                    // outside int range is held at the nearest int limit. Other text throws
                    // NumberFormatException, which is swallowed and no callback fires.
                    int min = parsePrice(minPriceInput.getText().toString(), Integer.MIN_VALUE);
                    int max = parsePrice(maxPriceInput.getText().toString(), Integer.MAX_VALUE);
                    if (min > max) { //保证最小价格总是小于最大价格
                        // Example: min "500" and max "100" are swapped and sent as 100 and 500.
                        int temp = min;
                        min = max;
                        max = temp;
                    }
                    // Also covers -1 and 9. The field itself keeps its value.
                    int sort = sortType;
                    if (sort != 2 && sort != 3) {
                        sort = 1;
                    }
                    // With no listener, the parsed values are dropped and nothing else happens.
                    if (listener != null) {
                        listener.onConfirm(min, max, sort);
                    }
                } catch (NumberFormatException ignored) {
                }
                break;
            case R.id.btn_price_clear:
                // sortType is reset before the fields are cleared, so the switchClearStatus calls
                // triggered by setText already see no sort; the final setEnabled gives the same
                // result directly.
                sortType = -1;
                setSortFilter();
                minPriceInput.setText(null);
                maxPriceInput.setText(null);
                clearButton.setEnabled(false);
                break;
            case R.id.v_price_filter_shadow:
                // Tapping the shadow outside the panel hides it and then reports a cancel; no
                // price or sort is sent.
                setVisible(false);
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the callback target; passing null stops all callbacks.
     */
    public void setSelectorCategoryAction(PriceFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Trims the text and returns noBound when nothing is left; otherwise it parses the text as an
     * int. Examples: " 42 " gives 42, "99999999999" overflows parseInt and gives
     * Integer.MAX_VALUE, "-99999999999" gives Integer.MIN_VALUE, and "4.5" or "abc" rethrows
     * NumberFormatException.
     */
    private static int parsePrice(String text, int noBound) {
        String value = text.trim();
        if (TextUtils.isEmpty(value)) {
            return noBound;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Only plain digit strings with an optional sign reach this clamp, so overflow is the
            // only parse failure that is turned into a value.
            if (value.matches("[+-]?\\d+")) {
                return value.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            }
            throw e;
        }
    }
}
