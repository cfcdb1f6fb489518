/*
 * Shows a final-price banner: bindData either hides the bar or fills its three inflated text views
 * from a FinalPriceBannerVO.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.FinalPriceBannerVO;

public class DetailFinalPriceBar extends FrameLayout {

    private TextView mTvDesc, mTvTitle, mTvPrice;
    public DetailFinalPriceBar(Context context) {
        this(context,null);
    }

    public DetailFinalPriceBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DetailFinalPriceBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {
        // Inflating with this as the root attaches the layout's views directly under the bar, so
        // the findViewById calls below search that layout.
        inflate(getContext(), R.layout.view_good_detail_final_price, this);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
    }

    public void bindData(FinalPriceBannerVO vo) {
        // A null object or styleType 0 collapses the bar with GONE so it takes no space; any other
        // styleType shows it the same way, with no styling by type.
        if (vo == null || vo.styleType == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        mTvDesc.setText(vo.highlightContent);
        mTvPrice.setText(vo.finalPrice);
        mTvTitle.setText(vo.finalPriceTitle);

    }
}
