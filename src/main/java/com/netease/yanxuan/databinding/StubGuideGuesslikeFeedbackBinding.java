/*
 * Binds the stub_guide_guesslike_feedback layout, whose root FrameLayout is also its only exposed
 * view, so bind needs no ID lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class StubGuideGuesslikeFeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flGuideGuessLike;

    private StubGuideGuesslikeFeedbackBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flGuideGuessLike) {
        this.rootView = rootView;
        this.flGuideGuessLike = flGuideGuessLike;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubGuideGuesslikeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubGuideGuesslikeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.stub_guide_guesslike_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the lookup-based binders, this checks rootView for null directly and casts it to
     * FrameLayout. Any other root class throws ClassCastException.
     */
    @NonNull
    public static StubGuideGuesslikeFeedbackBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The field and the root are the same object, so flGuideGuessLike and getRoot return one
        // view.
        FrameLayout flGuideGuessLike = (FrameLayout) rootView;

        return new StubGuideGuesslikeFeedbackBinding((FrameLayout) rootView, flGuideGuessLike);
    }
}
