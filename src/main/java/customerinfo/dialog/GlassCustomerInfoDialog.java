/*
 * Shows eyeglass prescription values in a centered AlertDialog inflated from
 * dialog_customer_info_detail. The constructor inflates the layout, builds the dialog (wiring its
 * confirm button to dismiss) and then looks up the text views; callers fill them afterwards with
 * bindData. The pupil distance, astigmatism and axial rows are hidden when their values are empty.
 * The degree, function and refractive texts are always set, falling back to an empty string when a
 * value group is missing.
 */
package customerinfo.dialog;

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

import com.netease.talnolor.neimodel.GlassCustomInfoVO;
import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public class GlassCustomerInfoDialog implements ShowableDialog {

    public View contentView;

    public AlertDialog dialog;

    public TextView leftDegree, rightDegree;

    public View pupilDistanceContainer;

    public TextView pupilDistance;

    public View astigmatismContainer;

    public TextView leftAstigmatism, rightAstigmatism;

    public View axialContainer;

    public TextView leftAxial, rightAxial;

    public TextView functionValue, refractiveValue, refractiveDesc;

    public GlassCustomerInfoDialog(Context context) {
        // Inflating without a parent drops the root's layout params, so the dialog's width is set
        // on its window in createDialog instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_customer_info_detail, null);
        dialog = createDialog(contentView);
        bindViews(contentView);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The row hides only when both sides are empty or null; with left "1.00" and right null it
     * stays visible and the right side shows nothing.
     */
    public final void setAstigmatism(String left, String right) {
        if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
            astigmatismContainer.setVisibility(View.GONE);
        } else {
            astigmatismContainer.setVisibility(View.VISIBLE);
            this.leftAstigmatism.setText(left);
            this.rightAstigmatism.setText(right);
        }
    }

    public final void setAxial(String left, String right) {
        if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right)) {
            axialContainer.setVisibility(View.GONE);
        } else {
            axialContainer.setVisibility(View.VISIBLE);
            this.leftAxial.setText(left);
            this.rightAxial.setText(right);
        }
    }

    /**
     * A null VO leaves every view unchanged. Each missing value group maps to empty text, and for
     * the optional rows an empty pair hides the row.
     */
    public void bindData(GlassCustomInfoVO customInfoVO) {
        if (customInfoVO == null) {
            return;
        }
        leftDegree.setText(customInfoVO.sph != null ? customInfoVO.sph.left : "");
        rightDegree.setText(customInfoVO.sph != null ? customInfoVO.sph.right : "");
        setPupilDistance(customInfoVO.pd != null ? customInfoVO.pd.value : "");
        if (customInfoVO.cyl != null) {
            setAstigmatism(customInfoVO.cyl.left, customInfoVO.cyl.right);
        } else {
            setAstigmatism("", "");
        }
        if (customInfoVO.axis != null) {
            setAxial(customInfoVO.axis.left, customInfoVO.axis.right);
        } else {
            setAxial("", "");
        }
        functionValue.setText(customInfoVO.glassFeature != null ? customInfoVO.glassFeature.value : "");
        refractiveValue.setText(customInfoVO.refractivity != null ? customInfoVO.refractivity.value : "");
        // Value and description both come from refractivity, so a null refractivity blanks both.
        refractiveDesc.setText(customInfoVO.refractivity != null ? customInfoVO.refractivity.desc : "");
    }

    public final AlertDialog createDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.alert_dialog);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is the screen width minus 20dp on each side; for a 1080 px screen at 3x density
        // that is 1080 - 2 × 60 = 960 px.
        layoutParams.width = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp) * 2;
        dialogWindow.setAttributes(layoutParams);
        // The back key and touches outside close the dialog, as does the confirm button below.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Button confirmBtn = view.findViewById(R.id.customer_confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    /**
     * The test runs in the opposite order to setAstigmatism but keeps the same rule: a non-empty
     * value shows the row with its text, and an empty or null value hides it.
     */
    public final void setPupilDistance(String pupilDistance) {
        if (!TextUtils.isEmpty(pupilDistance)) {
            pupilDistanceContainer.setVisibility(View.VISIBLE);
            this.pupilDistance.setText(pupilDistance);
        } else {
            pupilDistanceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * findViewById returns null for an id absent from the inflated layout, and the setters above
     * would then throw a NullPointerException.
     */
    public final void bindViews(View view) {
        leftDegree = view.findViewById(R.id.tv_glass_left_degree);
        rightDegree = view.findViewById(R.id.tv_glass_right_degree);
        pupilDistanceContainer = view.findViewById(R.id.pupil_distance_container);
        pupilDistance = view.findViewById(R.id.tv_glass_pupil_distance);
        astigmatismContainer = view.findViewById(R.id.astigmatism_container);
        leftAstigmatism = view.findViewById(R.id.tv_left_astigmatism);
        rightAstigmatism = view.findViewById(R.id.tv_right_astigmatism);
        axialContainer = view.findViewById(R.id.axial_container);
        leftAxial = view.findViewById(R.id.tv_left_axial);
        rightAxial = view.findViewById(R.id.tv_right_axial);

        functionValue = view.findViewById(R.id.oda_glass_function_value);
        refractiveValue = view.findViewById(R.id.oda_glass_refractive_value);
        refractiveDesc = view.findViewById(R.id.oda_glass_refractive_desc);
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
