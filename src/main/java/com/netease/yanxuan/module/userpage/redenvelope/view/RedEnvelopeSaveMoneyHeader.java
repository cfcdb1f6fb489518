/*
 * Shows a formatted saved-money line. Every constructor chains to the three-argument one, which
 * inflates the layout into this frame and looks up the container and text view once. After that,
 * setSavedPrice toggles and fills them, and getContent reads the text back.
 */
package com.netease.yanxuan.module.userpage.redenvelope.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import text.StringUtils2;

public class RedEnvelopeSaveMoneyHeader extends FrameLayout {
    public View saveMoneyContainer;
    public TextView savedMoneyText;

    public RedEnvelopeSaveMoneyHeader(@NonNull Context context) {
        this(context, null);
    }

    public RedEnvelopeSaveMoneyHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedEnvelopeSaveMoneyHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    public final void findViews() {
        saveMoneyContainer = findViewById(R.id.save_money_container);
        savedMoneyText = findViewById(R.id.saved_money);
    }

    public final void inflateView(Context context) {
        View.inflate(context, R.layout.view_red_envelope_save_money_header, this);
        findViews();
    }

    public void setSavedPrice(String savedPrice) {
        // A null or empty price hides the whole container; otherwise the value fills the
        // red_envelope_save_price_desc format string.
        if (!TextUtils.isEmpty(savedPrice)) {
            saveMoneyContainer.setVisibility(VISIBLE);
            String savePrice = StringUtils2.format(ResourceUtil.getString2(R.string.red_envelope_save_price_desc), savedPrice);
            savedMoneyText.setText(savePrice);
        } else {
            saveMoneyContainer.setVisibility(GONE);
        }
    }

    public String getContent() {
        // Returns null only if the text view was not found in the inflated layout; while hidden,
        // it still returns the last text that was set.
        if (savedMoneyText != null) {
            return savedMoneyText.getText().toString();
        }
        return null;
    }
}
