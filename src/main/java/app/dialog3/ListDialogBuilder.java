/*
 * Builds an AlertDialog with a title area, an optional subtitle, a RecyclerView fed by a
 * caller-supplied adapter, and a confirm and a cancel button. Callers set the public fields or use
 * the chaining setters. createDialog then inflates the layout from createView and applies each
 * setting to its view in turn. As its last step it passes the dialog, root view and both buttons
 * to the base class's setupButtons. A subclass may override createView, but the returned layout
 * must contain every id looked up here, since most lookups are used without null checks.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.LimitHeightLinearLayoutManager;

import app.util.ResourceUtil;

public class ListDialogBuilder extends BaseAlertBuilder<ListDialogBuilder> {

    @StyleRes
    public int style = com.qiyukf.unicorn.R.style.alert_dialog;

    /**
     * Fixed list height in pixels. Only values above zero are applied; zero leaves the layout's
     * own height.
     */
    public int listHeight;

    /**
     * Upper bound on the list height, handed to the layout manager. Zero or less leaves the cap
     * off.
     */
    public int maxListHeight = MAX_HEIGHT;

    /**
     * title布局位置
     */
    @IdRes
    public int titleViewId = R.id.dlg_title;

    /**
     * Resolved once when the class loads and shared by every instance as the starting
     * titleBottomMargin.
     */
    public static final int defaultTitleBottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_common_title_bottom_margin);

    public int titleBottomMargin = defaultTitleBottomMargin;

    public String dialogTitle = null;

    public String subTitle;

    /**
     * 自定义标题
     */
    public View customTitleView;

    /**
     * The four list margins replace the layout's margins only when greater than zero, so zero
     * cannot remove a margin the layout already has.
     */
    public int listTopMargin;

    public int listLeftMargin;

    public int listRightMargin;

    public int listBottomMargin;

    /**
     * -1 keeps the button's text color from the layout. Any other value is applied as a color int.
     */
    @ColorInt
    public int confirmTextColor = -1;

    @ColorInt
    public int cancelTextColor = -1;

    /**
     * Button labels come only from these two fields, which are read from string resources when the
     * builder is constructed. Assign them directly to change the labels.
     */
    public String confirmText2 = ResourceUtil.getString2(com.chinaums.pppay.R.string.confirm);

    public String cancelText2 = ResourceUtil.getString2(com.chinaums.pppay.R.string.cancel);

    public TRecycleViewAdapter adapter;

    /**
     * Clears both inherited listeners and marks the confirm button as shown.
     */
    public ListDialogBuilder(Context context) {
        super(context);
        this.cancelListener = null;
        this.confirmListener = null;
        setHideConfirm(false);
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_list_common, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, this.style);
        View inflate = createView(this.context);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        // Without a window the dialog cannot be shown, so null is returned before any view is
        // configured. Callers must handle a null result.
        if (create.getWindow() == null) {
            return null;
        }

        initDialog(create);

        //标题的逻辑判断
        LinearLayout titleContainer = (LinearLayout) inflate.findViewById(R.id.title_container);
        TextView titleTv = (TextView) inflate.findViewById(titleViewId);
        // A custom title takes precedence over the text title and replaces every child of the
        // title container. ViewGroup.addView throws for a view that already has a parent, so the
        // same customTitleView cannot be used for a second createDialog call.
        if (customTitleView != null) {
            titleContainer.removeAllViews();
            titleContainer.addView(customTitleView);
            customTitleView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(dialogTitle)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(dialogTitle);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // Applied whichever title branch ran, including the custom-title branch.
        if (titleTv.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) titleTv.getLayoutParams()).bottomMargin = titleBottomMargin;
        }

        //副标题的逻辑判断
        TextView subTitleTv = (TextView) inflate.findViewById(R.id.dlg_sub_title);
        // dlg_sub_title is optional in the layout; a layout without it skips this block.
        if (subTitleTv != null) {
            if (!TextUtils.isEmpty(subTitle)) {
                subTitleTv.setVisibility(View.VISIBLE);
                subTitleTv.setText(subTitle);
            } else {
                subTitleTv.setVisibility(View.GONE);
            }
        }

        RecyclerView list = (RecyclerView) inflate.findViewById(R.id.rv_dialog);
        //额外设置RecyclerView的边距，未设置时保持原边距
        LinearLayout.LayoutParams listOutParams = (LinearLayout.LayoutParams) list.getLayoutParams();
        // The cast requires rv_dialog's parent to be a LinearLayout. Example: with listTopMargin 0
        // the inflated top margin stays, while with 24 it becomes 24 pixels.
        listOutParams.topMargin = listTopMargin > 0 ? listTopMargin : listOutParams.topMargin;
        listOutParams.leftMargin = listLeftMargin > 0 ? listLeftMargin : listOutParams.leftMargin;
        listOutParams.rightMargin = listRightMargin > 0 ? listRightMargin : listOutParams.rightMargin;
        listOutParams.bottomMargin = listBottomMargin > 0 ? listBottomMargin : listOutParams.bottomMargin;
        list.setLayoutParams(listOutParams);

        LimitHeightLinearLayoutManager layoutManager = new LimitHeightLinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Height and cap are applied independently. With listHeight 600 and maxListHeight 400,
        // both are set and the layout manager also receives the 400 cap.
        if (listHeight > 0) {
            ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
            layoutParams.height = listHeight;
            list.setLayoutParams(layoutParams);
        }
        if (maxListHeight > 0) {
            layoutManager.setMaxHeight(maxListHeight);
        }

        Button btn_cancel = (Button) inflate.findViewById(R.id.cancel_btn);
        btn_cancel.setText(cancelText2);
        if (cancelTextColor != -1) {
            btn_cancel.setTextColor(cancelTextColor);
        }
        Button btn_confirm = (Button) inflate.findViewById(R.id.confirm_btn);
        btn_confirm.setText(confirmText2);
        if (confirmTextColor != -1) {
            btn_confirm.setTextColor(confirmTextColor);
        }
        // Button wiring is left to the base class and done last, after text and colors are in
        // place.
        setupButtons(create, inflate, btn_confirm, btn_cancel);
        return create;
    }

    /**
     * Setters only store values and return this for chaining. Nothing reaches the views until
     * createDialog runs.
     */
    public ListDialogBuilder setAdapter(TRecycleViewAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public ListDialogBuilder setListHeight(int listHeight) {
        this.listHeight = listHeight;
        return this;
    }

    public ListDialogBuilder setMaxListHeight(int maxListHeight) {
        this.maxListHeight = maxListHeight;
        return this;
    }

    public ListDialogBuilder setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public ListDialogBuilder setCustomTitle(View customTitleView) {
        this.customTitleView = customTitleView;
        return this;
    }

    public ListDialogBuilder setTitle(String title) {
        this.dialogTitle = title;
        return this;
    }

    public ListDialogBuilder setTitleBottomMargin(int bottomMargin) {
        this.titleBottomMargin = bottomMargin;
        return this;
    }

    public ListDialogBuilder setCancelTextColor(@ColorInt int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

}
