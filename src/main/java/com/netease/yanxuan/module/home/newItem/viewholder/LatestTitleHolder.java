/*
 * Renders a full-width section title with a "more" label that routes to the model's scheme URL
 * when tapped. refresh sets the title, sizes the item to the model's height and keeps the model
 * that onClick reads. Each tap is first reported to the click tracking aspect.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.track.ClickHookAspect;
import router.SchemeRouter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newItem.model.LatestTitleModel;

@ViewHolderParams(params = LatestTitleHolder.Params.class)
public class LatestTitleHolder extends TRecycleViewHolder<LatestTitleModel> implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvMore;
    private View mViewDivider;

    /**
     * Set by refresh; it stays null until the first bind, which onClick checks.
     */
    private LatestTitleModel mModel;

    public LatestTitleHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void adjustLayoutParams(View itemView) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void inflate() {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvMore = view.findViewById(R.id.tv_more);
        mViewDivider = view.findViewById(R.id.view_divider);
        // Only the more label is clickable; the title has no listener.
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<LatestTitleModel> model) {
        mModel = model.getDataModel();
        mTvTitle.setText(mModel.title);
        // Each bind overrides the layout's height with the height taken from the model.
        view.getLayoutParams().height = model.getDataModel().height;
    }

    /**
     * Built once in the static initializer below and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory =
                new Factory("LatestTitleHolder.java", LatestTitleHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newItem.viewholder.LatestTitleHolder", "android.view.View", "v", "", "void"), 65);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect clickHookAspect = ClickHookAspect.getInstance();
        clickHookAspect.onClick(joinPoint);
        // Taps with no bound model or an empty scheme URL are only tracked.
        if (null != mModel && !TextUtils.isEmpty(mModel.schemeUrl)) {
            SchemeRouter.route(context, mModel.schemeUrl);
        }
    }

    /**
     * Supplies the layout resource that the class annotation uses to create this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_title;
        }
    }
}
