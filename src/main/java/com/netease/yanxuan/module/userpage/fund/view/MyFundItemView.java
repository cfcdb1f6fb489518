/*
 * Shows one fund entry as a clickable tile: the constructor inflates a layout into this
 * FrameLayout and keeps references to its title, value, unit, red dot, extra text and toast
 * labels. Callers then fill it through the setters, which replace empty text with "" and switch
 * parts between VISIBLE and GONE. A click anywhere on the tile goes to the FundClickListener set
 * through setFundClickListener. setRedToastValue sets the toast label's text and left margin, then
 * posts resizeRedToast, which sets the label's width from the measured text.
 */
package com.netease.yanxuan.module.userpage.fund.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ResourceUtil;

import com.netease.yanxuan.R;

public class MyFundItemView extends FrameLayout implements View.OnClickListener {
    public TextView extraText, fundTitleView, fundValueView, unitYuanView, redToastView;
    public View redPointView;
    /**
     * Pixel size of size_12dp, used for the title when it is not cash-styled; cashTextSize holds
     * size_11dp for the cash style.
     */
    public final int defaultTextSize;
    public final int cashTextSize;

    public MyFundItemView(Context context) {
        this(context, null);
    }

    public MyFundItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFundItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp);
        cashTextSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_11dp);

        // attachToRoot is true, so the layout's views become children of this view; the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.userpage_fund_view, this, true);

        extraText = findViewById(R.id.fund_extra);
        redPointView = findViewById(R.id.red_point);
        fundTitleView = findViewById(R.id.fund_title);
        fundValueView = findViewById(R.id.fund_value);
        unitYuanView = findViewById(R.id.unit_yuan);
        redToastView = findViewById(R.id.tv_redpacket_toast);
        // bindClickListener is final, so a subclass cannot override it, and this constructor call
        // always registers the tile itself as its click listener.
        bindClickListener();
    }

    public final void bindClickListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap on the tile is passed to the listener from setFundClickListener, so it has to
        // be set before the first tap.
        clickListener.onClick();
    }

    public void setFundClickListener(FundClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public FundClickListener clickListener;

    /**
     * needCash true gives 11dp white text on the cash background drawable; false gives 12dp
     * gray_33 text with no background. A null or empty title is shown as empty text.
     */
    public void setFundTitle(String title, boolean needCash) {
        fundTitleView.setText(TextUtils.isEmpty(title) ? "" : title);
        // The sizes are already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling them
        // a second time.
        fundTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, needCash ? cashTextSize : defaultTextSize);
        fundTitleView.setTextColor(needCash ? ResourceUtil.getColor2(R.color.white) : ResourceUtil.getColor2(R.color.gray_33));
        fundTitleView.setBackground(needCash ? ResourceUtil.getDrawable2(R.drawable.shape_userpage_fund_cash_bg) : null);
    }

    public void setFundValue(String value) {
        fundValueView.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    public void setUnitVisible(boolean visible) {
        unitYuanView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRedPointVisible(boolean visible) {
        redPointView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setExtraVisible(boolean visible) {
        extraText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRedToastVisible(boolean isVisibility) {
        redToastView.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public boolean getRedToastVisible() {
        return redToastView.getVisibility() == VISIBLE;
    }

    public void setRedToastValue(String content) {
        redToastView.setText(TextUtils.isEmpty(content) ? "" : content);
        // The cast needs the label's parent to supply MarginLayoutParams. Int truncation halves
        // the width: an avatarColumnWidth of 101 gives a 50px margin.
        final MarginLayoutParams marginLayoutParam = (MarginLayoutParams) redToastView.getLayoutParams();
        marginLayoutParam.leftMargin = (int) (com.netease.yanxuan.module.userpage.ConstantsUP.avatarColumnWidth / 2f);

        // The margin is written to the params object in place, and the setLayoutParams call in
        // resizeRedToast then applies it. The null-to-"" guard is repeated because measureText
        // needs a non-null string.
        redToastView.post(() -> resizeRedToast(TextUtils.isEmpty(content) ? "" : content));
    }

    private void resizeRedToast(String content) {
        // The width is the text's pixel width plus size_7dp. For example, 80.6px of text plus 21px
        // gives 101 after truncation.
        final float fl = redToastView.getPaint().measureText(content);
        ViewGroup.LayoutParams lp = redToastView.getLayoutParams();
        lp.width = (int) (fl + ResourceUtil.getDimensionPixelSize2(R.dimen.size_7dp));
        redToastView.setLayoutParams(lp);
    }

    /**
     * Receives taps on the whole tile, with no information about which child view was touched.
     */
    public interface FundClickListener {
        void onClick();
    }

}
