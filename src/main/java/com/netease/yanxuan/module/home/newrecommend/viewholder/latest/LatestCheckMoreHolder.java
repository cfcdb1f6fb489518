/*
 * Renders a "check more" row for the home latest section. inflate() wires the clickable area and
 * the label once. refresh() stores the bound HomeLatestModule and shows its button text. onClick()
 * records the click, tells the adapter listener and opens the module's scheme URL, so a click does
 * nothing beyond tracking until refresh() has stored a model with a non-empty URL.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.latest;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.HomeLatestModule;

import common.adapter.ViewHolderParams;

import common.adapter.ItemModel;

import gq.CartTrackHandler;

import router.SchemeRouter;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Params supplies the layout resource for this holder through resId().
 */
@ViewHolderParams(params = LatestCheckMoreHolder.Params.class)
public class LatestCheckMoreHolder extends TRecycleViewHolder<HomeLatestModule> implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static block; each click creates from it
     * the join point passed to the click tracker.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private HomeLatestModule mModel;
    private TextView mTvMore;

    static {
        initJoinPoints();
    }

    public static class Params extends TBaseRecycleViewHolder.ItemParams {
        public Params() {
        }

        @Override // com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder.ItemParams
        public int resId() {
            return R.layout.item_home_latest_check_more;
        }
    }

    public LatestCheckMoreHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LatestCheckMoreHolder.java", LatestCheckMoreHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.newrecommend.viewholder.latest.LatestCheckMoreHolder", "android.view.View", "v", "", "void"), 48);
    }

    @Override // com.netease.hearttouch.htrecycleview.TRecycleViewHolder
    public void inflate() {
        this.view.findViewById(R.id.view_check_more).setOnClickListener(this);
        this.mTvMore = (TextView) this.view.findViewById(R.id.tv_more);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        CartTrackHandler.aspectOf().trackClick(joinPoint);
        // Tracking above runs for every click, but the listener event and routing need a model
        // with a non-empty scheme URL.
        if (this.mModel == null || TextUtils.isEmpty(this.mModel.schemeUrl)) {
            return;
        }
        if (this.listener != null) {
            // The listener is told before navigation starts, with this row's adapter position.
            this.listener.onEventNotify("onClick", view, getAdapterPosition());
        }
        SchemeRouter.route(this.context, this.mModel.schemeUrl);
    }

    @Override // com.netease.hearttouch.htrecycleview.TRecycleViewHolder
    public void refresh(ItemModel<HomeLatestModule> itemModel) {
        this.mModel = itemModel.getDataModel();
        // refresh() dereferences the model directly, so the item must carry a non-null
        // HomeLatestModule.
        this.mTvMore.setText(this.mModel.moreBtnText);
    }
}
