/*
 * Shows a monthly saving card banner with a title, a description and button text, and routes to
 * the card's scheme URL when the background is tapped. Each render that shows the card logs a
 * "show_detail_savingmoneycard" event. Each tap logs "click_detail_savingmoneycard". Both events
 * carry the item id and the card's userType. update ignores every action, so only renderUi
 * refreshes the banner.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewGoodDetailMonthlySavingCardBinding;
import com.netease.talnolor.httptask.goods.MonthlySavingCardVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import analytics.EventTracker;

import java.util.HashMap;

import router.SchemeRouter;

/***
 * 月度省钱卡banner
 */
class MonthlySavingCardWrapper extends BaseGooDetailModuleViewWrapper<View> {

    public ViewGoodDetailMonthlySavingCardBinding binding;

    public MonthlySavingCardWrapper(View itemView) {
        super(itemView);
        // The binding attaches to the container inside the item view once, and every render reuses
        // it.
        binding = ViewGoodDetailMonthlySavingCardBinding.bind(itemView.findViewById(R.id.monthly_saving_card_container));
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        // The detail model is read without a null check; a missing card hides the banner and logs
        // nothing.
        MonthlySavingCardVO savingCardVO = model.getDetailModel().monthlySavingCard;
        if (savingCardVO == null) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.title.setText(savingCardVO.title);
            binding.desc.setText(savingCardVO.desc);
            binding.button.setText(savingCardVO.btnTitle);
            if (!TextUtils.isEmpty(savingCardVO.schemeUrl)) {
                // The lambda captures this render's card and model, so a click routes with the
                // values bound here. Without a schemeUrl, an earlier render's listener is removed.
                binding.background.setOnClickListener(v -> {
                    onCardClick(savingCardVO, model, v);
                });

            } else {
                binding.background.setOnClickListener(null);
            }
            // The banner becomes visible only after its texts and listener are set, and every
            // visible render logs a show event, repeat renders included.
            binding.getRoot().setVisibility(View.VISIBLE);
            //打点
            HashMap<String, Object> params = new HashMap<>();
            params.put("itemId", model.getItemId());
            params.put("userType", savingCardVO.userType);
            EventTracker.getInstance().trackWithParams("show_detail_savingmoneycard", "detail", params);
        }
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {

    }

    /**
     * Routes first and then logs the click, with the same item id and userType that the show event
     * used.
     */
    private void onCardClick(MonthlySavingCardVO savingCardVO, DataModel model, View v){
        SchemeRouter.route(getContext(), savingCardVO.schemeUrl);
        // 打点
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", model.getItemId());
        params.put("userType", savingCardVO.userType);
        EventTracker.getInstance().trackWithParams("click_detail_savingmoneycard", "detail", params);
    }
}
