/*
 * Collects settings for a dialog made of a title, an optional subtitle, a RecyclerView fed by a
 * caller's adapter and two buttons, and turns them into an AlertDialog in buildDialog. Callers
 * chain the setters, each of which stores a public field and returns this, and call buildDialog
 * last, because every field is read only at build time. The left, right and single-button setters
 * are aliases that route to the inherited cancel and confirm setters. Height limits go through
 * LimitHeightLinearLayoutManager and the list's layout params, and an optional timer can close the
 * shown dialog after a number of seconds.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHelper;
import app.util3.ResourceUtil;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.LimitHeightLinearLayoutManager;

public class ListAlertBuilder extends BaseAlertBuilder<ListAlertBuilder> {

    /**
     * Read once when the class is loaded, so every instance shares the same pixel value.
     */
    public static final int defaultTitleBottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_common_title_bottom_margin);
    public TRecycleViewAdapter adapter;
    public int listHeight;
    /**
     * Starts from the inherited dialogMaxHeight; 0 or less turns the cap off in buildDialog.
     */
    public int maxHeight = dialogMaxHeight;
    public String title = null;
    public String subTitle;
    /**
     * Default button labels are read from string resources each time a builder is constructed.
     */
    public String confirmText2 = ResourceUtil.getString3(R.string.confirm);
    public String cancelText2 = ResourceUtil.getString3(R.string.cancel);
    /**
     * -1 means no color was set, and the layout's button color is kept.
     */
    @ColorInt
    public int confirmTextColor2 = -1;
    @ColorInt
    public int cancelTextColor2 = -1;
    public int titleBottomMargin = defaultTitleBottomMargin;
    @StyleRes
    public int dialogStyle = R.style.alert_dialog;
    @IdRes
    public int titleId = R.id.dlg_title;
    /**
     * true centers the title; false aligns it to the start and centers it vertically.
     */
    public boolean titleCentered = true;
    /**
     * Pixels; 0 keeps the layout's size.
     */
    public int titleTextSize;
    /**
     * Pixels; applied as the list's minimum height only when greater than 0.
     */
    public int minHeight;
    /**
     * Seconds after which the shown dialog closes by itself; 0 keeps it open.
     */
    public int autoDismissTimeOut;

    /**
     * Resets both listeners to null and single-button mode to false after the base constructor
     * runs, so a new builder starts with no callbacks and two buttons.
     */
    public ListAlertBuilder(Context context) {
        super(context);
        cancelListener = null;
        confirmListener = null;
        singleButton = false;
    }

    public ListAlertBuilder setListHeight(int listHeight) {
        this.listHeight = listHeight;
        return this;
    }

    public ListAlertBuilder setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ListAlertBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ListAlertBuilder setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public ListAlertBuilder setTitleBottomMargin(int titleBottomMargin) {
        this.titleBottomMargin = titleBottomMargin;
        return this;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, dialogStyle);
        View view = createContentView(context);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Returns null when the dialog has no window; callers must check the result before calling
        // show on it.
        if (null == alertDialog.getWindow()) {
            return null;
        }
        applyDialogOptions(alertDialog);

        TextView titleView = view.findViewById(titleId);
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            // Gravity and text size are only applied when there is a title to show.
            titleView.setGravity(titleCentered ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
            if (titleTextSize > 0) {
                // The size is set in raw pixels, so a value of 42 is 42 px on every screen
                // density.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (titleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).bottomMargin = titleBottomMargin;
        }

        TextView subTitleView = view.findViewById(R.id.dlg_sub_title);
        // Checked for null, so layouts without a subtitle view still build; an empty or null
        // subtitle hides the view.
        if (subTitleView != null) {
            subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
            subTitleView.setText(subTitle);
        }

        RecyclerView listView = view.findViewById(R.id.rv_dialog);
        LimitHeightLinearLayoutManager llm = new LimitHeightLinearLayoutManager(context);
        listView.setLayoutManager(llm);
        listView.setAdapter(adapter);
        // A positive listHeight fixes the list's height in pixels, replacing the height from the
        // layout; 0 keeps the layout's height.
        if (this.listHeight > 0) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = listHeight;
            listView.setLayoutParams(layoutParams);
        }
        // The cap is passed to the layout manager only when positive, so 0 leaves the list without
        // it.
        if (maxHeight > 0) {
            llm.setMaxHeight(maxHeight);
        }
        if (minHeight > 0) {
            listView.setMinimumHeight(minHeight);
        }

        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setText(cancelText2);
        if (cancelTextColor2 != -1) {
            cancelBtn.setTextColor(cancelTextColor2);
        }

        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setText(confirmText2);
        if (confirmTextColor2 != -1) {
            confirmBtn.setTextColor(confirmTextColor2);
        }

        bindButtons(alertDialog, view, confirmBtn, cancelBtn);
        // The timer starts when buildDialog runs, not when the dialog is shown; with
        // autoDismissTimeOut 3 it fires 3000 ms later.
        if (autoDismissTimeOut > 0) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismisses only if the dialog is showing at that moment, so a dialog the user
                    // already closed is left as it is.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }, autoDismissTimeOut * 1000L);
        }
        return alertDialog;
    }

    public View createContentView(Context context) {
        // Inflates with the builder's own context and no parent; subclasses override this to
        // supply a different layout that keeps the same view ids.
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_list_common, null);
    }

    public ListAlertBuilder setCancelTextColor2(@ColorInt final int cancelTextColor) {
        this.cancelTextColor2 = cancelTextColor;
        return this;
    }

    public ListAlertBuilder setTitleCentered(boolean titleCentered) {
        this.titleCentered = titleCentered;
        return this;
    }

    public ListAlertBuilder setTitleTextSize(int px) {
        this.titleTextSize = px;
        return this;
    }

    public ListAlertBuilder setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    public ListAlertBuilder setAutoDismissTimeOut(int seconds) {
        this.autoDismissTimeOut = seconds;
        return this;
    }

    // In single-button mode only the left (cancel) button shows; the right one is the confirm.
    public ListAlertBuilder setSingleButtonText(String text) {
        return setCancelTextAlias(text);
    }

    public ListAlertBuilder setSingleButtonTextRes(@StringRes int textRes) {
        return setCancelText(textRes);
    }

    public ListAlertBuilder setSingleButtonTextColor(@ColorInt int color) {
        return setCancelTextColor(color);
    }

    public ListAlertBuilder setSingleButtonListener(DialogHelper.DialogClickListener listener) {
        return setCancelListener(listener);
    }

    /**
     * Left maps to cancel and right to confirm, the same mapping that the single-button setters
     * use.
     */
    public ListAlertBuilder setLeftButtonText(String text) {
        return setCancelTextAlias(text);
    }

    public ListAlertBuilder setLeftButtonListener(DialogHelper.DialogClickListener listener) {
        return setCancelListener(listener);
    }

    public ListAlertBuilder setRightButtonText(String text) {
        return setConfirmTextAlias(text);
    }

    public ListAlertBuilder setRightButtonListener(DialogHelper.DialogClickListener listener) {
        return setConfirmListener(listener);
    }

    /**
     * Only stored here; buildDialog attaches it to the list, so it must be set before that call.
     */
    public ListAlertBuilder setAdapter(TRecycleViewAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

}
