/*
 * Binds item_live_notice_forecast_img, a FrameLayout root holding a single
 * SubsamplingScaleImageView from the subscaleview library. inflate creates the tree, then bind
 * finds the image view by id and wraps it together with the root. If the image view is absent,
 * bind throws with that id's resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.netease.yanxuan.R;

public final class ItemLiveNoticeForecastImgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SubsamplingScaleImageView forecastImg;

    private ItemLiveNoticeForecastImgBinding(@NonNull FrameLayout rootView,
            @NonNull SubsamplingScaleImageView forecastImg) {
        this.rootView = rootView;
        this.forecastImg = forecastImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveNoticeForecastImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveNoticeForecastImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_notice_forecast_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveNoticeForecastImgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.forecast_img;
            // findChildViewById is generic, so the result is cast to SubsamplingScaleImageView at
            // this assignment; a view of another type under forecast_img throws ClassCastException
            // here rather than being treated as missing.
            SubsamplingScaleImageView forecastImg = ViewBindings.findChildViewById(rootView, id);
            if (forecastImg == null) {
                break missingId;
            }

            // The FrameLayout cast fixes the root type; getRoot later returns this same object.
            return new ItemLiveNoticeForecastImgBinding((FrameLayout) rootView, forecastImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
