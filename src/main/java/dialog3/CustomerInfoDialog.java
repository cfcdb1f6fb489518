/*
 * Shows a centered alert dialog that lists left and right degree values, a pupil distance,
 * astigmatism and axial pairs, and function and refractivity text from a GlassCustomInfoVO. The
 * constructor inflates the layout, builds the dialog and then caches its views, so bind can be
 * called any time after construction, and again to refresh. Optional rows are hidden when their
 * values are empty. The confirm button, the back key or a tap outside closes the dialog.
 */
package dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.neimodel.GlassCustomInfoVO;

import app.util.ResourceUtil;
import util.ScreenUtils2;

public class CustomerInfoDialog implements PopupView {

    public View rootView;
    public AlertDialog dialog;
    public TextView leftDegreeView;
    public TextView rightDegreeView;
    public View pupilDistanceContainer;
    public TextView pupilDistanceView;
    public View astigmatismContainer;
    public TextView leftAstigmatismView;
    public TextView rightAstigmatismView;
    public View axialContainer;
    public TextView leftAxialView;
    public TextView rightAxialView;
    public TextView functionView;
    public TextView refractiveView;
    public TextView refractiveDescView;

    public CustomerInfoDialog(Context context) {
        // Inflated without a parent; createDialog uses this root to wire the confirm button, and
        // bindViews uses it to find the rest.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_customer_info_detail, null);
        dialog = createDialog(rootView);
        bindViews(rootView);
    }

    /**
     * A null info leaves every view as it was; otherwise each missing sub-object becomes an empty
     * string, so a null pd, for example, hides the pupil-distance row.
     */
    public void bind(GlassCustomInfoVO customInfo) {
        if (customInfo == null) {
            return;
        }
        // Degree values are always written, even when empty, unlike the optional rows below.
        leftDegreeView.setText(customInfo.sph != null ? customInfo.sph.left : "");
        rightDegreeView.setText(customInfo.sph != null ? customInfo.sph.right : "");
        setPupilDistance(customInfo.pd != null ? customInfo.pd.value : "");

        //散光
        if (customInfo.cyl != null) {
            setAstigmatism(customInfo.cyl.left, customInfo.cyl.right);
        } else {
            setAstigmatism("", "");
        }
        //轴位
        if (customInfo.axis != null) {
            setAxial(customInfo.axis.left, customInfo.axis.right);
        } else {
            setAxial("", "");
        }

        functionView.setText(customInfo.glassFeature != null ? customInfo.glassFeature.value : "");
        refractiveView.setText(customInfo.refractivity != null ? customInfo.refractivity.value : "");
        refractiveDescView.setText(customInfo.refractivity != null ? customInfo.refractivity.desc : "");
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The row shows only for non-empty text; for null or empty text the container is hidden and
     * the old text stays in the view.
     */
    public final void setPupilDistance(String pupilDistance) {
        if (!TextUtils.isEmpty(pupilDistance)) {
            pupilDistanceContainer.setVisibility(View.VISIBLE);
            pupilDistanceView.setText(pupilDistance);
        } else {
            pupilDistanceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The row hides only when both sides are empty; if only the left value is set, the row shows
     * with a blank right side.
     */
    public final void setAstigmatism(String left, String right) {
        if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
            astigmatismContainer.setVisibility(View.GONE);
        } else {
            astigmatismContainer.setVisibility(View.VISIBLE);
            leftAstigmatismView.setText(left);
            rightAstigmatismView.setText(right);
        }
    }

    /**
     * Follows the same both-empty rule as setAstigmatism, applied to the axial row.
     */
    public final void setAxial(String left, String right) {
        if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
            axialContainer.setVisibility(View.GONE);
        } else {
            axialContainer.setVisibility(View.VISIBLE);
            leftAxialView.setText(left);
            rightAxialView.setText(right);
        }
    }

    /**
     * 创建dialog
     */
    public final AlertDialog createDialog(View mainContainer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainContainer.getContext(), com.qiyukf.unicorn.R.style.alert_dialog);
        builder.setView(mainContainer);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is the screen width minus twice the 20dp dimension, giving equal side margins; for
        // example, a 1080px screen and a 60px dimension give 960px.
        attributes.width = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.size_20dp);
        window.setAttributes(attributes);
        // Besides the confirm button, the back key and an outside tap both close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The layout must contain this button, because the listener is set without a null check.
        Button confirmButton = mainContainer.findViewById(R.id.customer_confirm_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    /**
     * Must run before bind or the setters, since they use these fields without null checks.
     */
    public final void bindViews(View mainContainer) {
        leftDegreeView = mainContainer.findViewById(R.id.tv_glass_left_degree);
        rightDegreeView = mainContainer.findViewById(R.id.tv_glass_right_degree);
        pupilDistanceContainer = mainContainer.findViewById(R.id.pupil_distance_container);
        pupilDistanceView = mainContainer.findViewById(R.id.tv_glass_pupil_distance);
        astigmatismContainer = mainContainer.findViewById(R.id.astigmatism_container);
        leftAstigmatismView = mainContainer.findViewById(R.id.tv_left_astigmatism);
        rightAstigmatismView = mainContainer.findViewById(R.id.tv_right_astigmatism);
        axialContainer = mainContainer.findViewById(R.id.axial_container);
        leftAxialView = mainContainer.findViewById(R.id.tv_left_axial);
        rightAxialView = mainContainer.findViewById(R.id.tv_right_axial);
        functionView = mainContainer.findViewById(R.id.oda_glass_function_value);
        refractiveView = mainContainer.findViewById(R.id.oda_glass_refractive_value);
        refractiveDescView = mainContainer.findViewById(R.id.oda_glass_refractive_desc);
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
