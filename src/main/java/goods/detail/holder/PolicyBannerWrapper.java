/*
 * Shows the service-policy strip when the detail model has a non-empty policyList and hides the
 * whole part otherwise. bind keeps the detail model so that onClick can open a
 * PolicyListDialogFragment titled with the service string and listing the same policies.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.PlatFormPanel;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.activity.PolicyListDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;

import app.statistics.StatEvents;
import util.collection.CollectionUtils2;

/**
 * 政策按钮布局
 */

public class PolicyBannerWrapper extends BaseHolder<View> implements View.OnClickListener {

    public PolicyListDialogFragment policyDialog;
    public GoodsDetailModel detailModel;

    public PolicyBannerWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        detailModel = model.getDetailModel();
        bindPolicy(model.getDetailModel());
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }

    public final void bindPolicy(@NonNull GoodsDetailModel detailModel) {
        if (CollectionUtils2.isCollectionEmpty(detailModel.policyList)) {
            findChildView(R.id.lv_policy_part).setVisibility(View.GONE);
        } else {
            findChildView(R.id.lv_policy_part).setVisibility(View.VISIBLE);
            findChildView(R.id.lv_policy_container).setOnClickListener(this);
            ((PlatFormPanel) findChildView(R.id.lv_platform_container)).setPolicies(detailModel.policyList);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported before the showing check, so taps while the dialog is open are
        // still counted.
        StatEvents.reportDetailServiceClick();
        // An IllegalStateException from show, such as a fragment commit after the activity saved
        // its state, is swallowed and no dialog appears.
        try {
            // A dialog still on screen blocks a second one from opening.
            if (policyDialog != null && (policyDialog.getDialog() != null && policyDialog.getDialog().isShowing())) {
                return;
            }
            policyDialog = PolicyListDialogFragment.newInstance(v.getResources().getString(R.string.service), detailModel.policyList);
            policyDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            // ignore this
        }
    }
}
