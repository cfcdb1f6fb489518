/*
 * Binds a single goods item's image and prices into a view and opens the item's scheme URL when
 * tapped. initViews wires the child views and sets this holder as the click listener. bindData
 * fills the views and hides empty prices. onClick routes and records scm tracking only when the
 * bound item has a scheme URL.
 */
package tangram.holder.onegood;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;

import router.SchemeRouter;
import app.home.floater.HomeTracker;

import tangram.util.TangramViewHelper.ImageLoadHelper;

public class OneGoodSimpleHolder implements View.OnClickListener {

    public View rootView;
    public SimpleDraweeView picView;
    public TextView actualPriceView;
    public TextView originPriceView;

    public SimpleItemVO itemVO;

    public OneGoodSimpleHolder(View view) {
        initViews(view);
    }

    public void bindData(SimpleItemVO vo) {
        this.itemVO = vo;
        // A null item is treated as empty text, so both price views are hidden and an empty URL
        // goes to the image loader.
        setTextOrHide(actualPriceView, vo == null ? "" : vo.activityPrice);
        setTextOrHide(originPriceView, vo == null ? "" : vo.originPrice);
        ImageLoadHelper.loadImage(picView, vo == null ? "" : vo.picUrl);
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no layout space; otherwise the view
     * is made visible again before its text is set.
     */
    public static void setTextOrHide(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    public void initViews(View view) {
        if (view == null) {
            return;
        }
        rootView = view;
        rootView.setOnClickListener(this);
        picView = (SimpleDraweeView) view.findViewById(R.id.sdv_good_pic);
        actualPriceView = (TextView) view.findViewById(R.id.tv_actual_price);
        originPriceView = (TextView) view.findViewById(R.id.tv_origin_price);
    }

    @Override
    public void onClick(View v) {
        // A tap before any bind, or on an item without a scheme URL, does nothing, not even
        // tracking.
        if (itemVO == null || TextUtils.isEmpty(itemVO.schemeUrl)) {
            return;
        }
        SchemeRouter.route(v.getContext(), itemVO.schemeUrl);
        // scm 信息
        HomeTracker.trackScm(itemVO.nesScmExtra, false);
    }
}
