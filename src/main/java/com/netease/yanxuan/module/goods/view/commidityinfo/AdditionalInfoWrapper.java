/*
 * Shows the goods detail page's additional-description row from the detail model's remark.
 * renderUi stores the model and fills in the remark's title and content, or hides the row when
 * there is no remark. When the remark has a scheme URL, the row is clickable and shows an arrow,
 * and a tap opens that URL through SchemeRouter. Otherwise clicks and the arrow are switched off.
 * update does nothing, so the row changes only through renderUi.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.module.goods.model.DataModel;

import router.SchemeRouter;

class AdditionalInfoWrapper extends BaseGooDetailModuleViewWrapper<View> implements View.OnClickListener {
    /**
     * Kept so onClick can read the remark's scheme URL. renderUi assigns it before rendering.
     */
    public GoodsDetailModel goodsDetailModel;

    public AdditionalInfoWrapper(View binding) {
        super(binding);
    }

    public final void renderAdditionalInfo(GoodsDetailModel detailModel) {
        View additionInfoLayout = findView(R.id.lv_additional_des);
        TextView additionInfoText = findView(R.id.tv_additional_des);
        // The listener is attached on every render and removed again below when the scheme URL is
        // empty. That way a later render with a URL gets clicks back.
        additionInfoLayout.setOnClickListener(this);
        if (detailModel.remark != null) {
            TextView title = additionInfoLayout.findViewById(R.id.tv_title);
            title.setText(detailModel.remark.title);
            additionInfoLayout.setVisibility(View.VISIBLE);
            additionInfoText.setText(detailModel.remark.content);
            if (TextUtils.isEmpty(detailModel.remark.schemeUrl)) {
                additionInfoLayout.setOnClickListener(null);
                additionInfoLayout.setClickable(false);
                additionInfoLayout.findViewById(R.id.img_arrow_indicator).setVisibility(View.GONE);
            } else {
                additionInfoLayout.setClickable(true);
                additionInfoLayout.findViewById(R.id.img_arrow_indicator).setVisibility(View.VISIBLE);
            }
        } else {
            additionInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        SchemeRouter.open(getContext(), goodsDetailModel.remark.schemeUrl);
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        goodsDetailModel = dataModel.getDetailModel();
        renderAdditionalInfo(dataModel.getDetailModel());
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action model) {

    }
}
