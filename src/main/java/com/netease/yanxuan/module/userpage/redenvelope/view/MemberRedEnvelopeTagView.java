/*
 * Inflates a layout into this FrameLayout and exposes only a static create that sets its itemTag
 * text. The binding is private, so from outside the text can only be set at creation.
 */
package com.netease.yanxuan.module.userpage.redenvelope.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.netease.yanxuan.databinding.MemberRedEnvelopeTagViewBinding;

/**
 * 会员红包标签
 */
public class MemberRedEnvelopeTagView extends FrameLayout {

    private final MemberRedEnvelopeTagViewBinding binding;

    public MemberRedEnvelopeTagView(Context context) {
        this(context, null);
    }

    public MemberRedEnvelopeTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent true, the layout's views become children of this view.
        binding = MemberRedEnvelopeTagViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static MemberRedEnvelopeTagView create(Context context, String tagName) {
        MemberRedEnvelopeTagView tagView = new MemberRedEnvelopeTagView(context);
        tagView.binding.itemTag.setText(tagName);
        return tagView;
    }
}
