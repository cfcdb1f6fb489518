/*
 * Builds the list dialog on a second layout that adds a rounded background image behind the
 * content. createDialog repeats the parent's steps but handles only the text title, the adapter
 * and the two buttons. customTitleView, subTitle, the list margins, listHeight and maxListHeight,
 * set through inherited setters, have no effect here. The list uses a plain LinearLayoutManager
 * with no height cap.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import ui.image.ImageLoadHelper;

public class ListWithBgDialogBuilder extends ListDialogBuilder {

    public ListWithBgDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_list_common_with_bg, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, this.style);
        View inflate = createView(this.context);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        // A missing window yields null before any view is touched, as in the parent.
        if (create.getWindow() == null) {
            return null;
        }

        initDialog(create);

        // titleViewId must point to a TextView in this layout, because it is used without a null
        // check.
        TextView titleTv = (TextView) inflate.findViewById(titleViewId);
        if (!TextUtils.isEmpty(this.dialogTitle)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(this.dialogTitle);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (titleTv.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) titleTv.getLayoutParams()).bottomMargin = this.titleBottomMargin;
        }

        // The image is loaded at the screen width minus twice the size_30dp dimension. For
        // example, a 1080-pixel screen with a 90-pixel dimension gives 900 pixels. Height comes
        // from a fixed dimension, and the radius_4dp dimension is passed as both the corner radius
        // and the border.
        SimpleDraweeView windowBg = inflate.findViewById(R.id.window_bg);
        int resUri = R.mipmap.pay_scratchcard_dialog_bg;
        int itemWidth = ScreenUtils2.getScreenWidth()
                - ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_30dp) * 2;
        int itemHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_pay_complete_member_gift_height);
        float radius = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.radius_4dp);
        float border = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.radius_4dp);
        ImageLoadHelper.loadRoundedCorners(windowBg, ResourceUtil.toResUri(resUri), itemWidth, itemHeight, (float) radius, (float) border,  0.0f,  0.0f);

        RecyclerView list = (RecyclerView) inflate.findViewById(R.id.rv_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        // Button text and color follow the parent's rules: -1 keeps the layout's color.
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
        setupButtons(create, inflate, btn_confirm, btn_cancel);
        return create;
    }
}
