/*
 * Renders one extra service of an order as a clickable row and opens its scheme link on tap.
 * refresh reads a SkuServiceExtVO from an OrderExtraServiceViewHolderItem, fills the title and
 * description, caches schemeUrl in mSchemeUrl and sets the row's vertical margins from the item's
 * first and last flags. onClick later reads that cached URL. Each click is first reported to
 * ClickHookAspect through a join point whose static descriptor is built once in the static
 * initializer, and only then routed through SchemeRouter.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.ClickHookAspect;
import app.util.ResourceUtil;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.neimodel.SkuServiceExtVO;

import router.SchemeRouter;

import org.aspectj.lang.JoinPoint;
import aspect.JoinPointFactory;

@ViewHolderParams(params = OrderExtraServiceViewHolder.Params.class)
public class OrderExtraServiceViewHolder extends ExtraServiceViewHolder<SkuServiceExtVO> implements View.OnClickListener {
    /**
     * Static descriptor of onClick's execution, filled once by ajc$preClinit during class
     * initialisation and reused for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(id = R.id.ll_service)
    private View mHotArea;
    @BindView(id = R.id.img_service_arrow)
    private ImageView mImgArrow;
    /**
     * Set by refresh from the bound model and read by onClick; a row bound to a model whose
     * schemeUrl is null or empty does nothing on tap.
     */
    private String mSchemeUrl;
    @BindView(id = R.id.tv_service_desc)
    private TextView mTvServiceDesc;
    @BindView(id = R.id.tv_service_title)
    private TextView mTvServiceTitle;

    static {
        ajc$preClinit();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_extra_service;
        }
    }

    /**
     * Builds the join-point descriptor naming onClick, its declaring class, its View parameter and
     * its void return; it is called only from the static block.
     */
    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("OrderExtraServiceViewHolder.java", OrderExtraServiceViewHolder.class);
        ajc$tjp_0 = factory.makeMethodExecution("method-execution", factory.makeMethodSig("1", "onClick",
                "com.netease.yanxuan.module.pay.viewholder.extraservice.OrderExtraServiceViewHolder",
                "android.view.View", "v", "", "void"), 82);
    }

    public OrderExtraServiceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // mHotArea must already be bound when this runs; taps anywhere inside it reach onClick.
        this.mHotArea.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<SkuServiceExtVO> itemModel) {
        // Throws ClassCastException if the adapter passes any other ItemModel, because the first
        // and last flags exist only on OrderExtraServiceViewHolderItem.
        OrderExtraServiceViewHolderItem itemViewModel = (OrderExtraServiceViewHolderItem) itemModel;
        SkuServiceExtVO serviceResponseVO = itemViewModel.getDataModel();
        this.mTvServiceTitle.setText(serviceResponseVO.serviceTitle);
        this.mTvServiceDesc.setText(serviceResponseVO.serviceMore);
        this.mSchemeUrl = serviceResponseVO.schemeUrl;
        // The cast succeeds only when mHotArea's layout params are RecyclerView.LayoutParams, that
        // is, when it is laid out directly in the RecyclerView.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) this.mHotArea.getLayoutParams();
        // Every branch sets both margins, so a recycled holder never keeps a previous row's
        // spacing. For three services the rows get top/bottom margins of 10/0, 6.5/0 and 6.5/10
        // dp; a lone service gets 10/10.
        if (itemViewModel.isFirst() && itemViewModel.isLast()) {
            params.topMargin = ResourceUtil.dpToPx(10.0f);
            params.bottomMargin = ResourceUtil.dpToPx(10.0f);
        } else if (itemViewModel.isFirst()) {
            params.topMargin = ResourceUtil.dpToPx(10.0f);
            params.bottomMargin = 0;
        } else if (itemViewModel.isLast()) {
            params.topMargin = ResourceUtil.dpToPx(6.5f);
            params.bottomMargin = ResourceUtil.dpToPx(10.0f);
        } else {
            params.topMargin = ResourceUtil.dpToPx(6.5f);
            params.bottomMargin = 0;
        }
        // Reassigning the params requests a new layout so the changed margins take effect.
        this.mHotArea.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        try {
            // Report the click to the tracking aspect before handling it.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ajc$tjp_0, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            // A null or empty URL skips navigation, but the click has already been reported above
            // either way.
            if (!TextUtils.isEmpty(this.mSchemeUrl)) {
                SchemeRouter.openScheme(this.context, this.mSchemeUrl);
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, leaves onClick as-is and unwrapped through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is unchecked, so the Throwable is thrown unchanged without being declared; the
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
