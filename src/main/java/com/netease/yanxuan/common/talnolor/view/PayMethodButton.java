/*
 * Shows one payment option as a logo, a name and a checkbox from an inflated layout. type selects
 * the option, either from the PayMethodButton styleable attribute at construction or through
 * setType. usable changes only the look of type 2. Every change to type or usable re-runs
 * refreshView.
 */
package com.netease.yanxuan.common.talnolor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

/**
 * 支付方式按钮
 */

public class PayMethodButton extends FrameLayout {

    public ImageView logoView;
    public TextView nameView;
    public CheckBox checkBox;
    /**
     * Only read by refreshView for type 2, where it picks the enabled or disabled logo and text
     * colour.
     */
    public boolean usable = true;
    public int type = 0;


    public PayMethodButton(Context context) {
        this(context, null);
    }

    public PayMethodButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayMethodButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_order_commodities_paymethod_button, this);
        logoView = (ImageView)findViewById(R.id.pay_logo);
        nameView = (TextView)findViewById(R.id.pay_name);
        checkBox = (CheckBox)findViewById(R.id.pay_btn_check);
        // A non-clickable checkbox cannot toggle itself, so its checked state changes only through
        // setChecked.
        checkBox.setClickable(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayMethodButton);
        try {
            // Reads index 0 of the PayMethodButton styleable, defaulting to type 0 when the
            // attribute is absent.
            type = a.getInt(0, 0);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading it throws.
            a.recycle();
        }

        // Runs after the findViewById calls, because refreshView writes into logoView and
        // nameView.
        refreshView();
    }

    /**
     * 更新UI
     */
    public final void refreshView() {
        // 0: 网易支付, 1: 支付宝, 2: 微信支付
        switch (type) {
            // Types 0 and 1 ignore usable and never set a text colour, so they keep the layout's
            // colour.
            case 0:
                logoView.setImageResource(R.mipmap.pay_netease_ic);
                nameView.setText(R.string.netease_pay);
                break;
            case 1:
                logoView.setImageResource(R.mipmap.pay_ali_ic);
                nameView.setText(R.string.ali_pay);
                break;
            case 2:
                nameView.setText(R.string.weixin_pay);
                if (usable) {
                    logoView.setImageResource(R.mipmap.pay_wx_enabled_ic);
                    nameView.setTextColor(ResourceUtil.getColor2(R.color.black_alpha80));
                } else {
                    logoView.setImageResource(R.mipmap.pay_wx_disabled_ic);
                    nameView.setTextColor(ResourceUtil.getColor2(R.color.black_alpha20));
                }
                break;
            default:
                break;
        }
    }

    public void setChecked(boolean check) {
        checkBox.setChecked(check);
    }

    public void setType(int type) {
        // Any other value leaves type unchanged, but the view is still refreshed and redrawn.
        if (type == 1
                || type == 0
                || type == 2) {
            this.type = type;
        }
        refreshView();
        postInvalidate();
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
        refreshView();
    }

}
