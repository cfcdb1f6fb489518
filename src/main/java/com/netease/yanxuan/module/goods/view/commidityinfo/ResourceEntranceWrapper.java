/*
 * Shows a single image card for the detail model's resource entrance, or hides the container when
 * there is none. renderUi loads the picture, sets the card's aspect ratio through a ConstraintSet,
 * copies the card's height to the container after layout, and records an exposure. A tap is
 * tracked and then either starts the pay-after-use helper (type 5) or opens the entrance's scheme
 * URL. update does nothing.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewKt;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewGoodDetailResourceEntranceBinding;
import com.netease.talnolor.httptask.goods.ResourceEntrance;
import com.netease.yanxuan.module.goods.model.DataModel;

import tracker.TrackManager;

import imageload.ImageRequest;

import java.util.HashMap;

import router.SchemeRouter;

import kotlin.Unit;

class ResourceEntranceWrapper extends BaseGooDetailModuleViewWrapper<View> {
    public final ViewGoodDetailResourceEntranceBinding binding;
    /**
     * Kept only so a type 5 tap can start OpenWxPayAfterUseHelper with it.
     */
    public final ComponentActivity activity;

    public ResourceEntranceWrapper(ComponentActivity activity, View base) {
        super(base);
        this.activity = activity;
        binding = ViewGoodDetailResourceEntranceBinding.bind(base.findViewById(R.id.resource_entrance_container));
    }

    /**
     * Pins the container's height to the card's laid-out height. It returns Unit because it is
     * passed to Kotlin's doOnLayout.
     */
    private Unit syncRootHeight(View it) {
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.height = binding.welfareCard.getHeight();
        binding.getRoot().setLayoutParams(params);
        return Unit.INSTANCE;
    }

    private void onWelfareCardClick(DataModel model, ResourceEntrance resourceEntrance, View view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("itemId", model.getItemId());
        hashMap.put("type", resourceEntrance.type);
        hashMap.put("id", resourceEntrance.extId);
        // Type 5 uses custom tracking and the pay-after-use helper; every other type uses basic
        // tracking and opens schemeUrl through the router.
        if (resourceEntrance.type == 5) {
            TrackManager.getInstance().trackCustom("click_detail_resource_entrance", "detail", hashMap);
            new OpenWxPayAfterUseHelper(activity, model).start();
        } else {
            TrackManager.getInstance().trackBasic("click_detail_resource_entrance", "detail", hashMap);
            SchemeRouter.openUrl(getContext(), resourceEntrance.schemeUrl);
        }
    }

    @Override
    public void renderUi(@NonNull DataModel model) {
        ResourceEntrance resourceEntrance = model.getDetailModel().resourceEntrance;
        if (resourceEntrance != null) {
            ImageRequest.with(getContext()).load(resourceEntrance.picUrl).into(binding.welfareCard);
            // A ratio of zero becomes "0.0" and is replaced by "5.1"; any other value, such as
            // 2.5, is passed on as "2.5".
            String dimensionRatio = String.valueOf(resourceEntrance.aspectRatio);
            if ("0.0".equals(dimensionRatio)) {
                dimensionRatio = "5.1";
            }
            // Clones the current constraints, changes only the card's ratio, then applies them
            // back so the other constraints are kept.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.getRoot());
            constraintSet.setDimensionRatio(binding.welfareCard.getId(), dimensionRatio);
            constraintSet.applyTo(binding.getRoot());

            // doOnLayout runs once after the next layout, or at once if already laid out, so the
            // card's height is measured by then.
            ViewKt.doOnLayout(binding.getRoot(), this::syncRootHeight);
            // The listener captures the model and entrance from this render.
            binding.welfareCard.setOnClickListener(view -> onWelfareCardClick(model, resourceEntrance, view));
            binding.getRoot().setVisibility(View.VISIBLE);

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("itemId", model.getItemId());
            hashMap.put("type", resourceEntrance.type);
            hashMap.put("id", resourceEntrance.extId);
            TrackManager.getInstance().trackCustom("show_detail_resource_entrance", "detail", hashMap);
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void update(@NonNull DataModel model, DataModel.Action action) {
    }
}
