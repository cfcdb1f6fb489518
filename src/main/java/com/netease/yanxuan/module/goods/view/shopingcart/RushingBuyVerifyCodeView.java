/*
 * Shows a two-character code taken from a seed string in two text views, and draws a new adjacent
 * pair on every tap. setSeed stores the seed and draws at once; getCode reads back the pair
 * currently on screen.
 */
package com.netease.yanxuan.module.goods.view.shopingcart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public class RushingBuyVerifyCodeView extends FrameLayout implements View.OnClickListener {

    public TextView leftText;
    public TextView rightText;
    public String seed;

    public RushingBuyVerifyCodeView(Context context) {
        this(context, null);
    }

    public RushingBuyVerifyCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RushingBuyVerifyCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Inflates the layout into this frame before looking up the two text views, and makes the
     * whole view its own click listener.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_two_verify_code, this);
        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);
        setOnClickListener(this);
    }

    public void refreshCodeText() {
        // A null or empty seed leaves both views unchanged.
        if (TextUtils.isEmpty(seed)) {
            return;
        }

        // The start index is the current time modulo the seed length. With a five-character seed
        // and a time ending in 9, the left view gets the character at index 4.
        int baseSeed = (int) (System.currentTimeMillis() % seed.length());

        leftText.setText(seed.substring(baseSeed, baseSeed + 1));

        // The right character is the next one, wrapping to index 0 past the end, so index 4 of
        // five pairs with index 0. A one-character seed shows the same character twice.
        baseSeed++;
        if (baseSeed >= seed.length()) {
            baseSeed = 0;
        }
        rightText.setText(seed.substring(baseSeed, baseSeed + 1));
    }

    @Override
    public void onClick(View v) {
        // 切换左右
        refreshCodeText();
    }

    public String getCode() {
        StringBuilder builder = new StringBuilder();
        builder.append(leftText.getText().toString());
        builder.append(rightText.getText().toString());
        return builder.toString();
    }

    public void setSeed(String seed) {
        this.seed = seed;
        refreshCodeText();
    }
}
