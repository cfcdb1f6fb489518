package app.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.netease.yanxuan.databinding.DialogNewHomePageGuideBinding;

/**
 * The guide to the new home page, shown once per home page version over the whole screen; a tap
 * anywhere closes it.
 */
public class HomeGuideDialog extends Dialog {

    public HomeGuideDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        DialogNewHomePageGuideBinding binding = DialogNewHomePageGuideBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.rlContainer.setOnClickListener(v -> dismiss());
    }
}
