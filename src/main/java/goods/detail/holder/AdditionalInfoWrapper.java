/*
 * Shows the product detail's remark row, a title and content that are hidden when the model has no
 * remark. bind keeps the detail model in goodsDetail so that onClick can later route to the
 * remark's scheme URL. The row is made clickable, with its arrow shown, only when that URL is
 * non-empty. No action updates it.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;

import router.SchemeRouter;

/**
 * Description: 额外信息
 */
public class AdditionalInfoWrapper extends BaseHolder<View> implements View.OnClickListener {
    /**
     * Set by bind and read by onClick, so a click relies on bind having run first.
     */
    public GoodsDetailModel goodsDetail;

    public AdditionalInfoWrapper(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull DataModel dataModel) {
        goodsDetail = dataModel.getDetailModel();

        bindRemark(dataModel.getDetailModel());
    }

    @Override
    public void onAction(@NonNull DataModel dataModel, DataModel.Action action) {
    }

    public final void bindRemark(GoodsDetailModel model) {
        View containerView = findChildView(R.id.lv_additional_des);
        TextView remark = findChildView(R.id.tv_additional_des);

        // The listener is attached first and removed again below when the remark has no scheme
        // URL, so only rows with a link keep it.
        containerView.setOnClickListener(this);

        if (model.remark != null) {
            ((TextView) containerView.findViewById(R.id.tv_title)).setText(model.remark.title);
            containerView.setVisibility(View.VISIBLE);
            remark.setText(model.remark.content);
            if (TextUtils.isEmpty(model.remark.schemeUrl)) {
                containerView.setOnClickListener(null);
                containerView.setClickable(false);
                containerView.findViewById(R.id.img_arrow_indicator).setVisibility(View.GONE);
            } else {
                containerView.setClickable(true);
                containerView.findViewById(R.id.img_arrow_indicator).setVisibility(View.VISIBLE);
            }
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        SchemeRouter.route(getContext(), goodsDetail.remark.schemeUrl);
    }
}
