/*
 * Shows a limited-time sale card from coreShoppingCard, with its view binding delegated to a
 * single-module holder. A CountDownTimer counts down from the model's leftTime and writes the
 * remaining milliseconds back into the model on every tick. When time runs out, or when the view
 * reattaches with leftTime at zero, GuessLikeTimeBuyLoader is asked for fresh cards at this cell's
 * position, but only while attached. The timer is cancelled before each rebind and on the
 * lifecycle ON_DESTROY event. Taps on either product slot open that item; a tap anywhere else
 * opens the card.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.yanxuan.module.home.newrecommend.view.NewTimeCountDownView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.templates.customviews.commonviewholder.GuessLikeSingleModuleHolder;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;

import app.aspect.core.AntiFastClick;
import app.scm.ScmTracker;
import app.tangram.GuessLikeTimeBuyLoader;
import app.util3.CollectionUtils;
import router.SchemeRouter;

/**
 * 限时抢购
 */
@TangramCellParam(TangramGuessLikeTimeBuyCardHolder.CARD_TIME_LIMIT_TYPE)
public class TangramGuessLikeTimeBuyCardHolder extends TangramGuessLikeCellOptionBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener, IProguardKeep, LifecycleObserver {

    public static final String CARD_TIME_LIMIT_TYPE = "CardTimeLimitCell";

    private final GuessLikeSingleModuleHolder mViewHolder;
    private NewTimeCountDownView mCountDownView;
    private IndexCommonEntranceVO mModel;
    private CountDownTimer countDownTimer;
    private View mRoot;
    /**
     * Starts true, so a countdown that finishes before any attach or detach callback still
     * requests new cards.
     */
    private boolean isAttached = true;

    public TangramGuessLikeTimeBuyCardHolder(Context context) {
        super(context);
        mViewHolder = new GuessLikeSingleModuleHolder();
    }

    /**
     * Receives ON_DESTROY from the lifecycle this holder joins in onAsyncViewCreated, so the timer
     * does not keep ticking into views that are gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void init() {
        // The height is pinned to the same value getMinHeightPx reports, so the placeholder and
        // the inflated card match.
        mRoot.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRoot.getLayoutParams().height = GuessLikeDimens.imageHalfGap;
        mRoot.setOnClickListener(this);
        // These two product slots get their own listeners so onClick can tell them apart by id.
        mRoot.findViewById(R.id.suggest_sale_goods1).setOnClickListener(this);
        mRoot.findViewById(R.id.suggest_sale_goods2).setOnClickListener(this);
        mViewHolder.bindView(mRoot);
        mCountDownView = mRoot.findViewById(R.id.suggest_sale_count_down);
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_guesslike_timebuy_card;
    }

    @Override
    public int getMinHeightPx() {
        return GuessLikeDimens.imageHalfGap;
    }

    @Override
    public void onInvokeShow() {
        invoke(mModel);
    }

    @Override
    public void onAsyncViewCreated(View view) {
        // There is no null check here, unlike the other holders: init dereferences mRoot at once.
        super.onAsyncViewCreated(view);
        mRoot = view;
        init();
        addLifecycleObserver(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        // Catches a countdown that ended while detached: onFinish then skipped the request because
        // isAttached was false, and reattaching issues it.
        refreshHolderOnCountDownFinished();
    }

    /**
     * 倒计时结束 刷新数据
     */
    private void refreshHolderOnCountDownFinished() {
        // Only a leftTime of exactly zero triggers a reload. That value comes from onFinish or
        // from the data itself; a negative value never does.
        if (isAttached && mModel != null && mModel.leftTime == 0L) {
            GuessLikeTimeBuyLoader.INSTANCE.requestCards(getCellPosition());
        }
    }

    @Override
    @AntiFastClick
    public void onClick(View v) {
        if (mModel == null) {
            return;
        }
        int size = CollectionUtils.sizeOf(mModel.itemList);
        switch (v.getId()) {
            case R.id.suggest_sale_goods1:
                // Each product slot needs both the list length and a non-null entry; otherwise the
                // tap is silently dropped.
                if (size > 0 && mModel.itemList.get(0) != null) {
                    SchemeRouter.openScheme(getContext(), mModel.itemList.get(0).schemeUrl);
                    ScmTracker.trackScmEvent(mModel.itemList.get(0).nesScmExtra, false);
                }
                break;
            case R.id.suggest_sale_goods2:
                if (size > 1 && mModel.itemList.get(1) != null) {
                    SchemeRouter.openScheme(getContext(), mModel.itemList.get(1).schemeUrl);
                    ScmTracker.trackScmEvent(mModel.itemList.get(1).nesScmExtra, false);
                }
                break;
            default:
                // Covers the root view and any other view sharing this listener, sending the user
                // to the card-level scheme.
                SchemeRouter.openScheme(getContext(), mModel.schemeUrl);
                ScmTracker.trackScmEvent(mModel.getNesScmExtra(), false);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
    }

    public void refresh() {
        // Called before the async view exists, this does nothing, since mRoot is only set in
        // onAsyncViewCreated.
        if (mModel == null || mRoot == null) {
            return;
        }
        mViewHolder.bindData(mModel);
        setBackground();
        // Cancelling first stops an older timer from still writing its own leftTime into the
        // shared model after a rebind.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // A negative leftTime means no countdown runs at all. A zero leftTime still starts a
        // timer, which finishes at once and asks for a reload.
        if (mModel.leftTime < 0L) {
            return;
        }
        // Ticks arrive about once per second. For example, a leftTime of 5500 ms delivers roughly
        // 5500, 4500, 3500 and so on until onFinish.
        countDownTimer = new CountDownTimer(mModel.leftTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Writing the remaining time back means a later refresh of the same model restarts
                // from what is left, not from the original length.
                mModel.leftTime = millisUntilFinished;
                mCountDownView.updateCountDown(mModel.leftTime);
            }

            @Override
            public void onFinish() {
                mModel.leftTime = 0L;
                refreshHolderOnCountDownFinished();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO holderVO) {
        if (holderVO == null || holderVO.getYxData() == null ||
                ((IndexRcmdCardDataVO) holderVO.getYxData()).coreShoppingCard == null) {
            return;
        }
        // A model without coreShoppingCard is skipped, so the previous model and its running timer
        // stay in place.
        mModel = ((IndexRcmdCardDataVO) holderVO.getYxData()).coreShoppingCard;
        refresh();
    }
}
