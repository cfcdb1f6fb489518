/*
 * A LinearLayout that hosts the commodity info section of the goods detail page and gathers the
 * DataObservers that render it. After inflation it collects every direct child that implements
 * DataObserver, then a fixed series of wrapper objects built on this layout, into one list.
 * getObservers hands that list out read-only. Observers that also implement LayoutAwareObserver go
 * into a second list. After each global layout pass, any whose view's top edge lies above the
 * screen bottom gets onVisible. The last observer added makes this layout visible when it renders.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.activity.PromotionCallback;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;

import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.sequences.SequencesKt;
import com.netease.talnolor.module.goods.view.commidityinfo.PromotionView;
import goods.detail.holder.MultiPackWrapper;

public class CommodityInfoLayout extends LinearLayout {
    /**
     * Insertion order is kept: child views first, then wrappers in the order onFinishInflate adds
     * them.
     */
    public final List<DataObserver> observers = new ArrayList<>();
    public final List<LayoutAwareObserver> layoutAwareObservers = new ArrayList<>();
    // 复用的坐标数组
    public final int[] location = new int[2];

    public CommodityInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after every layout pass, so onVisible can fire many times for the same observer. Only
     * the top edge is checked: on a 1920 px screen a view at y 1900 counts, as does one scrolled
     * above the top with a negative y.
     */
    private void dispatchVisibility() {
        for (LayoutAwareObserver layoutAwareObserver : layoutAwareObservers) {
            View view = layoutAwareObserver.view();
            // Observers with no view are skipped on this pass.
            if(view != null) {
                view.getLocationOnScreen(location);
                if(location[1] < ScreenUtils2.getScreenHeight()) {
                    layoutAwareObserver.onVisible();
                }
            }
        }
    }

    public final void addObserver(DataObserver observer) {
        observers.add(observer);
        // Adding the same observer twice stores it twice in both lists.
        if (observer instanceof LayoutAwareObserver) {
            layoutAwareObservers.add( (LayoutAwareObserver) observer);
        }
    }

    public final void addObservers(List<DataObserver> observers) {
        for (DataObserver observer : observers) {
            addObserver(observer);
        }
    }

    public List<DataObserver> getObservers() {
        // A read-only view, not a copy, so it also shows observers added later.
        return Collections.unmodifiableList(observers);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        PromotionView promotionView = findViewById(R.id.promotion);
        // The inflated layout must contain a PromotionView with id promotion, or this assignment
        // fails.
        promotionView.callback = PromotionCallback.INSTANCE;
        // The view must be inflated inside a GoodsDetailActivity; two wrappers below need it as an
        // activity.
        GoodsDetailActivity activity = (GoodsDetailActivity) getContext();
        // Only direct children are scanned, and they are registered before any wrapper below.
        addObservers(SequencesKt.toList(SequencesKt.filterIsInstance(ViewGroupKt.getChildren(this), DataObserver.class)));
        addObserver(new PromotionViewWrapper(this));
        addObserver(new PromotionEntranceInfoWrapper(this));
        addObserver(new RecycleServiceWrapper(this));
        addObserver(new ShoppingGuideServiceWrapper(this));
        addObserver(new AdditionalInfoWrapper(this));
        addObserver(new AdvBannerInfoWraper(this));
        addObserver(new CombineAddWrapper(activity, this));
        addObserver(new CommentInfoWrapper(this));
        addObserver(new ExpertExperienceWrapper(this));
        addObserver(new BrandViewWrapper(this));
        addObserver(new GoodSuitInfoWrapper(this));
        addObserver(new LayawayInfoWrapper(this));
        addObserver(new PolicyBannerInfoWraper(this));
        addObserver(new RecHotInfoWrapper(this));
        addObserver(new SpecTriggerWrapper(this));
        addObserver(new TagsInfoWrapper(this));
        addObserver(new FreightInfoWrapper(this));
        addObserver(new FullRefundPoliciesWrapper(this));
        addObserver(new TitleAndPriceInfoWrapper(this));
        addObserver(new VipTipsWrapper(this));
        addObserver(new FeaturedBarWrapper(this));
        addObserver(new DltjInfoWrapper(this));
        addObserver(new RankingEntryWrapper(this));
        addObserver(new DepositInfoWrapper(this));
        addObserver(new PointTagWrapper(this));
        addObserver(new ArrivalBarWrapper(this));
        addObserver(new BonusBannerWrapper(this));
        addObserver(new BaitiaoWrapper(this));
        addObserver(new MultiPackWrapper(this));
        addObserver(new NewGiftInfoWrapper(this));
        addObserver(new MonthlySavingCardWrapper(this));
        addObserver(new ResourceEntranceWrapper(activity,this));
        addObserver(new AtmosphereInfoWrapper(this));
        // Added last, so its renderUi comes after every other observer if renders follow list
        // order.
        addObserver(new DataObserver() {
            @Override
            public void update(DataModel dataModel, DataModel.Action action) {

            }

            @Override
            public void renderUi(DataModel dataModel) {
                setVisibility(View.VISIBLE);
            }
        });

        // Re-runs the visibility check each time the view tree finishes a layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(()-> dispatchVisibility());
    }
}
