/*
 * Backs a dialog that lists promotions. initAdapter builds an adapter over tAdapterItems and gives
 * it to the fragment; renderListView then adds one row per promotion plus a footer. Row events
 * come back through onEventNotify: the close button dismisses the dialog, and other rows open the
 * promotion's scheme URL and send click tracking. initAdapter must run before renderListView,
 * which notifies mTRecycleViewAdapter.
 */
package com.netease.yanxuan.module.goods.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import common.adapter.ItemModel;

import org.aspectj.lang.JoinPoint;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.PromotionInfoVO;
import com.netease.talnolor.httptask.goods.PromotionVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.goods.activity.DetailPromotionListDialogFragment;
import com.netease.yanxuan.module.goods.viewholder.ActivityFooterViewHolder;
import com.netease.yanxuan.module.goods.viewholder.ActivityHeaderViewHolder;
import com.netease.yanxuan.module.goods.viewholder.ActivityViewHolder;
import com.netease.yanxuan.module.goods.viewholder.item.ActivityViewHoldFooterItem;
import com.netease.yanxuan.module.goods.viewholder.item.ActivityViewHoldItem;

import events.EventNotifier;

import org.aspectj.runtime.reflect.Factory;

import router.SchemeRouter;

import app.track.ClickHookAspect;
import app.track.TrackEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 商详促销列表dialog presenter
 */
public class DetailPromotionListDialogPresenter extends BasePresenter<DetailPromotionListDialogFragment> implements EventNotifier {
    /**
     * Static join-point descriptor filled by ajc$preClinit and passed to ClickHookAspect on each
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private TRecycleViewAdapter mTRecycleViewAdapter;
    private final List<ItemModel> tAdapterItems = new ArrayList<>();
    /**
     * View-type keys paired with the holder classes used for promotion rows, the header and the
     * footer.
     */
    private static SparseArray sSparseArray = new SparseArray() {
        {
            put(0x01, ActivityViewHolder.class);
            put(0x02, ActivityHeaderViewHolder.class);
            put(0x03, ActivityFooterViewHolder.class);
        }
    };

    static {
        ajc$preClinit();
    }

    public DetailPromotionListDialogPresenter(DetailPromotionListDialogFragment target) {
        super(target);
    }

    public void initAdapter() {
        mTRecycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), sSparseArray, tAdapterItems);
        mTRecycleViewAdapter.setEventListener(this);
        target.setAdapter(mTRecycleViewAdapter);
    }

    @Override
    public void onClick(View v) {
        // click tracking join point
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Any click is tracked and then dismisses the dialog, unless it is animating.
        target.dismissIfNotAnimating();
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... args) {
        // The close button is checked first; any other event's first argument is cast to
        // PromotionVO, so those events must carry one.
        if (view.getId() == R.id.btn_close) {
            //点击关闭按钮
            target.dismissIfNotAnimating();
        } else if (args != null && args.length > 0) {
            PromotionVO promotionVO = (PromotionVO) args[0];
            // A promotion with an empty scheme URL does nothing when tapped.
            if (!TextUtils.isEmpty(promotionVO.schemeUrl)) {
                SchemeRouter.open(target.getActivity(), promotionVO.schemeUrl);
                long commodityId = target.getCommodityId();
                // The tracked position comes from looking up the scheme URL in the fragment, not
                // from the adapter position.
                int index = target.findPromotionIndex(promotionVO.schemeUrl);
                TrackEvents.clickDetailPromotionPickIfValid(commodityId, promotionVO.schemeUrl, index, promotionVO.extra);
            }
        }
        return false;
    }

    public void renderListView(@NonNull PromotionInfoVO promotionInfoVO) {
        // Rows are appended without clearing, so each call adds its promotions and another footer
        // after the existing rows.
        for (PromotionVO promotionVO : promotionInfoVO.promotionList) {
            tAdapterItems.add(new ActivityViewHoldItem(promotionVO));
        }
        tAdapterItems.add(new ActivityViewHoldFooterItem());
        mTRecycleViewAdapter.notifyDataSetChanged();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DetailPromotionListDialogPresenter.java", DetailPromotionListDialogPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.goods.presenter.DetailPromotionListDialogPresenter", "android.view.View", "v", "", "void"), 90);
    }
}
