/*
 * Common base for the module's dialogs. It applies the no-title dialog style and makes the dialog
 * non-cancelable. After the view is created, it sets the dialog background and applies the SDK
 * light or dark theme through reflection.
 */
package com.netease.epay.brick.stface.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.netease.epay.brick.stface.R;
import com.netease.epay.sdk.base.theme.LightDarkSupport;

import java.lang.reflect.Method;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.epaystface_dialog);
        // Back presses and outside touches do not dismiss the dialog, so closing it is left to the
        // subclasses' own code.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackground(getResources().getDrawable(R.drawable.epaystface_bg_dialog));
        view.setContentDescription("epaysdk_alert_bg|GradientDrawable");
        handleCustomLightDark(view);
    }

    private void handleCustomLightDark(View view) {
        try {
            String prefix = LightDarkSupport.EPAYSDK_PREFIX;
            // The method is looked up by name at run time; if it is absent or the call fails, the
            // exception is printed and the dialog keeps its default look.
            Method method = LightDarkSupport.class.getMethod("setLightOrDarkMode", Context.class, View.class);
            if(method != null) {
                method.invoke(LightDarkSupport.class, getContext(),view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
