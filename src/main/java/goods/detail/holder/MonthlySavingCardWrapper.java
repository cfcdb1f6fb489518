/*
 * Shows a monthly saving card from the detail model's monthlySavingCard and hides its root when
 * that is null. Each bind fills the title, description and button text and reports a show event
 * with the item id and user type. It also attaches a click handler that routes to the card's
 * scheme URL and reports a click event with the same extras.
 */
package goods.detail.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewGoodDetailMonthlySavingCardBinding;
import com.netease.talnolor.httptask.goods.MonthlySavingCardVO;
import com.netease.yanxuan.module.goods.model.DataModel;

import java.util.HashMap;

import router.SchemeRouter;
import yxs.core.Tracker;

public class MonthlySavingCardWrapper extends BaseHolder<View> {

    public ViewGoodDetailMonthlySavingCardBinding binding;

    public MonthlySavingCardWrapper(View itemView) {
        super(itemView);
        // The view binding wraps the container found inside the item view, not the item view
        // itself.
        binding = ViewGoodDetailMonthlySavingCardBinding.bind(itemView.findViewById(R.id.monthly_saving_card_container));
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {

    }

    @Override
    public void bind(@NonNull DataModel model) {
        MonthlySavingCardVO savingCardVO = model.getDetailModel().monthlySavingCard;
        if (savingCardVO != null) {
            binding.title.setText(savingCardVO.title);
            binding.desc.setText(savingCardVO.desc);
            binding.button.setText(savingCardVO.btnTitle);
            // Without a scheme URL the listener is cleared, so a recycled view keeps no handler
            // from an earlier card.
            if (!TextUtils.isEmpty(savingCardVO.schemeUrl)) {
                // The lambda captures this bind's model and card, so a click reports the values
                // that were bound last.
                binding.background.setOnClickListener(v -> {
                    SchemeRouter.route(getContext(), savingCardVO.schemeUrl);
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put("itemId", model.getItemId());
                    extras.put("userType", savingCardVO.userType);
                    Tracker.getInstance().trackEventWithExtras("click_detail_savingmoneycard",
                            "detail", extras);
                });
            } else {
                binding.background.setOnClickListener(null);
            }
            binding.getRoot().setVisibility(View.VISIBLE);
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("itemId", model.getItemId());
            extras.put("userType", savingCardVO.userType);
            Tracker.getInstance().trackEventWithExtras("show_detail_savingmoneycard",
                    "detail", extras);
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}
