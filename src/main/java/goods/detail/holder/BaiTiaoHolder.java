/*
 * Shows a row whose description is the title of a BaiTiaoInfoVO and hides the row when there is no
 * such info. The info is taken from the selected SKU, or from the goods detail when no SKU is
 * selected. bind, and onAction for action type 2, both go through updateView, which also caches
 * the model. A click reports to ClickHookAspect, then opens a BaiTiaoListDialog built from the
 * cached model's info and records a tracking call.
 */
package goods.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.baitiao.BaiTiaoInfoVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.baitiao.BaiTiaoListDialog;

import app.analytics.detail.DetailTracker;
import app.statistics.ClickHookAspect;
import app.util3.ResourceUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaiTiaoHolder extends BaseHolder<View> implements View.OnClickListener {

    // Join point of onClick for the click hook aspect
    public static JoinPoint.StaticPart onClickStaticPart = null;
    public View baiTiaoView;
    public TextView descView;
    public TextView titleView;
    /**
     * Set only by updateView. onClick reads it, so the dialog reflects the last model that passed
     * updateView.
     */
    public DataModel dataModel;
    public final GoodsDetailActivity activity;
    /**
     * Kept between clicks so that a tap while the dialog is still showing does not open a second
     * one.
     */
    public BaiTiaoListDialog baiTiaoDialog;

    static {
        initJoinPointStaticPart();
    }

    public BaiTiaoHolder(View itemView) {
        super(itemView);
        baiTiaoView = itemView.findViewById(R.id.lv_baitiao);
        titleView = (TextView) baiTiaoView.findViewById(R.id.tv_common_title);
        descView = (TextView) baiTiaoView.findViewById(R.id.tv_common_additional_des);
        this.baiTiaoView.setOnClickListener(this);
        // The item view's context must be a GoodsDetailActivity, or this cast throws
        // ClassCastException. The activity's fragment manager hosts the dialog.
        activity = (GoodsDetailActivity) getContext();
    }

    public static void initJoinPointStaticPart() {
        Factory factory = new Factory("BaitiaoWrapper.java", BaiTiaoHolder.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.view.commidityinfo.BaitiaoWrapper",
                        "android.view.View", "v", "", "void"), 69);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        updateView(model);
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        // Only action type 2 refreshes the row; every other action is ignored.
        if (action.type == 2) {
            updateView(model);
        }
    }

    public final void updateView(@NonNull DataModel model) {
        // Without a detail model nothing changes, not even dataModel, so the row keeps its
        // previous state.
        if (model.getDetailModel() == null) {
            return;
        }
        dataModel = model;
        BaiTiaoInfoVO info = null;
        // SKU-level info takes precedence. If a SKU is selected but its baiTiaoInfo is null, the
        // row is hidden even when the detail model has info.
        if (model.getSelectSku() == null) {
            info = model.getDetailModel().baiTiaoInfo;
        } else {
            info = model.getSelectSku().baiTiaoInfo;
        }
        baiTiaoView.setVisibility(info == null ? View.GONE : View.VISIBLE);
        descView.setText(info != null ? info.title : "");
        titleView.setText(ResourceUtil.getString3(R.string.baitiao));
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickHookAspect.getInstance().onViewClick(joinPoint);
        // A new dialog is created when none exists, when its dialog is not yet created, or when it
        // is not showing. Taps on a visible dialog only reach the aspect call.
        if (baiTiaoDialog == null || baiTiaoDialog.getDialog() == null || !baiTiaoDialog.getDialog().isShowing()) {
            baiTiaoDialog = BaiTiaoListDialog.newInstance(dataModel.getItemId(), dataModel.getSelectSku() == null ? dataModel.getDetailModel().baiTiaoInfo : dataModel.getSelectSku().baiTiaoInfo);
            baiTiaoDialog.show(activity.getSupportFragmentManager(), "");
            DetailTracker.clickInstallment(dataModel.getItemId());
        }
    }
}
