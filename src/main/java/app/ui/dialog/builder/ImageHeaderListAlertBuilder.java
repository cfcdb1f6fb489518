/*
 * Builds a list dialog whose layout puts an image background behind the title, list and two
 * buttons. It reuses the fields, setters and button binding of ListAlertBuilder, but leaves out
 * the subtitle, the height limits, the title gravity and size, and the auto-dismiss timer.
 * buildDialog inflates the layout through createContentView and creates the AlertDialog. It then
 * applies the shared options, fills the title, loads the rounded background image, attaches the
 * adapter and passes both buttons to bindButtons. Every field is read only during buildDialog, so
 * the setters must be called before it.
 */
package app.ui.dialog.builder;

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

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import core.image.ImageLoader;

public class ImageHeaderListAlertBuilder extends ListAlertBuilder {
    public ImageHeaderListAlertBuilder(final Context context) {
        super(context);
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, dialogStyle);
        View view = createContentView(context);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Returns null when the created dialog has no window, so callers must check the result
        // before showing it; none of the view setup below runs in that case.
        if (null == alertDialog.getWindow()) {
            return null;
        }
        applyDialogOptions(alertDialog);

        // An empty or null title hides the title view, so it takes no space above the image and
        // list.
        TextView titleView = view.findViewById(titleId);
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The margin is set whether or not the title is visible, but a GONE view adds no space, so
        // the margin only matters when the title shows.
        if (titleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).bottomMargin = titleBottomMargin;
        }

        SimpleDraweeView bgView = view.findViewById(R.id.window_bg);
        // Image width is the screen width minus twice the size_30dp dimension; for example, with a
        // 1080 px screen and 90 px for that dimension, 1080 - 2 * 90 = 900 px.
        int windowWidth = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp) * 2;
        // The image is requested at that width and the member-gift dialog height, with the radius
        // dimension passed for two corner arguments and 0 for the other two.
        ImageLoader.loadWithRoundedCornerRadii(bgView, ResourceUtil.buildResUri(R.mipmap.pay_scratchcard_dialog_bg),
                windowWidth,
                ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_pay_complete_member_gift_height),
                ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.radius_4dp),
                ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.radius_4dp), 0, 0);
        RecyclerView listView = view.findViewById(R.id.rv_dialog);
        // A plain LinearLayoutManager is used here, so listHeight, maxHeight and minHeight from
        // the parent builder are not applied in this dialog.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        listView.setLayoutManager(llm);
        listView.setAdapter(adapter);

        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setText(cancelText2);
        // -1 is the unset default, so the button keeps the layout's text color unless a color was
        // set.
        if (cancelTextColor2 != -1) {
            cancelBtn.setTextColor(cancelTextColor2);
        }

        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        confirmBtn.setText(confirmText2);
        if (confirmTextColor2 != -1) {
            confirmBtn.setTextColor(confirmTextColor2);
        }

        bindButtons(alertDialog, view, confirmBtn, cancelBtn);
        return alertDialog;
    }

    @Override
    public View createContentView(final Context context) {
        // Inflates with the builder's own context rather than the argument, and with no parent;
        // the dialog receives the view through setView in buildDialog.
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_list_common_with_bg, null);
    }

}
