package com.netease.yanxuan.module.goods.view.model;

import android.app.Dialog;
import android.view.Window;

import androidx.activity.ComponentActivity;

import com.netease.yanxuan.databinding.ViewGoodDetailModelBinding;

/**
 * The detail banner's 3D model: a full-screen dialog holding the package's ModelView, which
 * downloads the model from modelUrl and shows the banner's image until the model is drawn. The
 * banner's video is stopped as it opens. available (whether the commodity can be bought) is taken
 * from the banner but not shown here.
 */
public class ModelDialog extends Dialog {

    private final Runnable onOpen;

    public ModelDialog(ComponentActivity activity, String modelUrl, String coverUrl, boolean available, Runnable onOpen) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.onOpen = onOpen;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGoodDetailModelBinding binding = ViewGoodDetailModelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().load(modelUrl, coverUrl);
    }

    @Override
    public void show() {
        super.show();
        if (onOpen != null) {
            onOpen.run();
        }
    }
}
