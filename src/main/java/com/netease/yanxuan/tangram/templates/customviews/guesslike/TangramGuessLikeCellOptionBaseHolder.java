/*
 * Adds a long-press option panel to guess-like cells: a full-size mask view that fades in and out
 * over 200 ms, plus a guide overlay that removes itself. When a new cell is bound, the holder
 * pulls the shared HTRefreshRecyclerView and an OptionGuideHelper from the cell's service manager
 * cache, lets the subclass fill the menu, and restores panel visibility if the helper marks this
 * cell as its target. Showing the panel registers this holder, its cell and its adapter position
 * with the helper, and hiding clears that registration. Subclasses opt in through needOptionPanel,
 * and postAsyncViewAttached must create the mask and animators before setOptionPanelVisible can
 * animate.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.single.SingleLayoutStyleAdapter;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.cache.WeakObjectCache;
import app.util.HandlerUtil;
import app.util.Md5VibrateUtil;

import guesslike.OptionGuideHelper;
import guesslike.OptionPanel;

public abstract class TangramGuessLikeCellOptionBaseHolder<T extends YxTangramBaseViewModel> extends TangramGuessLikeBaseHolder<T> implements View.OnLongClickListener, OptionPanel {

    /**
     * Both fade animators share this listener, so the mask's alpha follows whichever one is
     * running.
     */
    private ValueAnimator.AnimatorUpdateListener mAnimListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float alpha = (Float) animation.getAnimatedValue();
            if (null != mOpPanelView) {
                mOpPanelView.setAlpha(alpha);
            }
        }
    };

    private View mOpPanelView;
    private ValueAnimator mAnimIn;
    private ValueAnimator mAnimOut;
    private View mGuideView;
    protected BaseCell mCell;
    private LinearLayout mOptionListLayout;
    private TextView mBottomMenuTv;

    private HTRefreshRecyclerView mHTRecycleView;
    private OptionGuideHelper mCellOptionStateMgr;

    public TangramGuessLikeCellOptionBaseHolder(Context context) {
        super(context);
    }

    /**
     * The mask and each animator are built only on the first call, so repeated attaches reuse
     * them. The mask starts GONE, and any tap on it, or on the find-similar row, goes to
     * mOpClickListener.
     */
    public void addOptionPanelMask() {
        if (null == mOpPanelView) {
            mOpPanelView = LayoutInflater.from(getContext()).inflate(R.layout.view_guess_like_operation_mask, null);
            addView(mOpPanelView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mOpPanelView.setVisibility(View.GONE);
            mOpPanelView.setOnClickListener(mOpClickListener);
            mOptionListLayout = mOpPanelView.findViewById(R.id.ll_option_list);
            mBottomMenuTv = (TextView) mOpPanelView.findViewById(R.id.tv_find_similar);
            mOpPanelView.findViewById(R.id.fl_find_similar).setOnClickListener(mOpClickListener);
        }

        if (null == mAnimIn) {
            mAnimIn = ValueAnimator.ofFloat(0f, 1f);
            mAnimIn.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimIn.setDuration(200);

            mAnimIn.addUpdateListener(mAnimListener);
            // The fade-in makes the mask VISIBLE when it starts, so the alpha ramps up on a view
            // that is already shown. The fade-out hides it only when it ends, after the alpha
            // reaches 0.
            mAnimIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (null != mOpPanelView) {
                        mOpPanelView.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
        }
        if (null == mAnimOut) {
            mAnimOut = ValueAnimator.ofFloat(1f, 0f);
            mAnimOut.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimOut.setDuration(200);

            mAnimOut.addUpdateListener(mAnimListener);
            mAnimOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (null != mOpPanelView) {
                        mOpPanelView.setVisibility(GONE);
                    }
                }
            });
        }
    }

    @Override
    public void checkOptionGuide() {
        // The guide appears only while it is hidden and the whole cell is on screen, and the
        // countdown then removes it after 3 s.
        if (null != mGuideView && mGuideView.getVisibility() == View.GONE) {
            if (isCellCompletelyVisible()) {
                mGuideView.setVisibility(VISIBLE);
                startGuideCountDown();
            }
        }
    }

    /**
     * Hides the panel first, then asks the helper to dismiss the guide, animated or not.
     */
    public void clearOptionState(boolean anim) {
        setOptionPanelVisible(false);
        if (mCellOptionStateMgr != null) {
            mCellOptionStateMgr.dismissGuide(anim);
        }
    }

    /**
     * Any failure falls back to 0: a null cell, a missing key, a null value that fails to unbox,
     * or a value that is not an Integer.
     */
    public int getBelongTabId() {
        int tabId = 0;
        try {
            tabId = (int) mCell.getAllBizParams().get("guesslike_tab_id");
        } catch (Exception e) {
        }
        return tabId;
    }

    /**
     * The recycler is resolved lazily with the same cache lookup as onBindCellData, and a failed
     * lookup leaves it null. The result is -1 when there is no recycler or its adapter is not a
     * SingleLayoutStyleAdapter; otherwise the adapter's index for mCell is returned.
     */
    public int getCellPosition() {
        if (null == mHTRecycleView && null != mCell) {
            ServiceManager mgr = mCell.serviceManager;
            if (null != mgr) {
                WeakObjectCache objCacheMgr = mgr.getService(WeakObjectCache.class);
                try {
                    if (null != objCacheMgr.getByClass(HTRefreshRecyclerView.class)) {
                        mHTRecycleView = (HTRefreshRecyclerView) objCacheMgr.getByClass(HTRefreshRecyclerView.class).get();
                    }
                } catch (Exception e) {
                }
            }
        }

        int cellPosition = -1;
        if (mHTRecycleView != null && mHTRecycleView.getAdapter() instanceof SingleLayoutStyleAdapter) {
            cellPosition = ((SingleLayoutStyleAdapter) mHTRecycleView.getAdapter()).indexOfCell(mCell);
        }
        return cellPosition;
    }

    /**
     * Returns true only when the key exists and holds true. A null or non-Boolean value throws
     * inside the try and leaves false.
     */
    public boolean getDynamicFlag() {
        boolean dynamicFlag = false;
        if (mCell != null) {
            try {
                if (mCell.getAllBizParams().containsKey("dynamic_card_flag")) {
                    dynamicFlag = (boolean) mCell.getAllBizParams().get("dynamic_card_flag");
                }
            } catch (Exception e) {
            }
        }
        return dynamicFlag;
    }

    /**
     * Any earlier guide is removed first, so at most one is attached. The new guide stays GONE
     * until checkOptionGuide finds the cell fully visible.
     */
    public void initGuideIfNeed() {
        if (mGuideView != null) {
            removeView(mGuideView);
        }
        mGuideView = LayoutInflater.from(getContext()).inflate(R.layout.stub_guide_guesslike_feedback, null);
        addView(mGuideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGuideView.setVisibility(GONE);
        if (mGuideView != null) {
            mGuideView.setOnClickListener(mOpClickListener);
        }
    }

    /**
     * Passing true for completelyVisible makes the layout manager require the whole holder inside
     * the list bounds, endpoints included. Returns false before the recycler or its layout manager
     * is known.
     */
    public boolean isCellCompletelyVisible() {
        if (null != mHTRecycleView && mHTRecycleView.getLayoutManager() != null) {
            return mHTRecycleView.getLayoutManager().isViewPartiallyVisible(this, true, true);
        }
        return false;
    }

    public boolean isMenuStartWithLongPress() {
        return mCellOptionStateMgr != null && mCellOptionStateMgr.isGuideShown();
    }

    public boolean isOptionPanelVisible() {
        return null != mOpPanelView && mOpPanelView.getVisibility() == VISIBLE;
    }

    /**
     * Subclass hook that fills the menu. It is called once per newly bound cell with the mask's
     * views, which are still null if the mask was never created.
     */
    public void loadOptionMenuData(T data, LinearLayout mOptionListLayout, TextView mBottomMenuTv) {
    }

    @Override
    public void onBindCellData(BaseCell cell) {
        super.onBindCellData(cell);
        // Rebinding the same cell returns after super, so the menu load and the guide handling run
        // only when the bound cell changes.
        if (cell == mCell) {
            return;
        }
        mCell = cell;
        if (needOptionPanel()) {
            // Each lookup runs only while its field is null, so the recycler and the helper, once
            // found, are kept for every later cell.
            if (null == mHTRecycleView) {
                ServiceManager mgr = mCell.serviceManager;
                if (null != mgr) {
                    WeakObjectCache objCacheMgr = mgr.getService(WeakObjectCache.class);
                    try {
                        if (null != objCacheMgr.getByClass(HTRefreshRecyclerView.class)) {
                            mHTRecycleView = (HTRefreshRecyclerView) objCacheMgr.getByClass(HTRefreshRecyclerView.class).get();
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (null == mCellOptionStateMgr) {
                ServiceManager mgr = mCell.serviceManager;
                if (null != mgr) {
                    WeakObjectCache objCacheMgr = mgr.getService(WeakObjectCache.class);
                    try {
                        if (null != objCacheMgr.getByClass(OptionGuideHelper.class)) {
                            mCellOptionStateMgr = (OptionGuideHelper) objCacheMgr.getByClass(OptionGuideHelper.class).get();
                        }
                    } catch (Exception e) {

                    }
                }
            }
            loadOptionMenuData(mCellModel, mOptionListLayout, mBottomMenuTv);
            if (mCellOptionStateMgr != null) {
                // The cell the helper marks as its target gets its panel faded back in, for
                // example after scrolling back to it. Any other cell gets a fade-out.
                setOptionPanelVisible(mCellOptionStateMgr.isGuideTarget(mCell));
                // A true result from attachPanel means this holder should host a fresh guide
                // overlay.
                if (mCellOptionStateMgr.attachPanel(this)) {
                    initGuideIfNeed();
                }
            }
        }

        // A guide that is still visible from the previous cell is completed, which removes it and
        // resets the helper's panel.
        if (mGuideView != null && mGuideView.getVisibility() == VISIBLE) {
            setGuideCompleted();
        }
    }

    public void onOptionBottomClicked(View v) {
        //no-opp
    }

    @Override
    public boolean onLongClick(View view) {
        // Consumes the long press only when the mask exists and the panel was newly shown. If the
        // panel is already visible the event is not consumed.
        return null != mOpPanelView && showOptionPanel(true);
    }

    @Override
    public void postAsyncViewAttached(View root) {
        if (needOptionPanel()) {
            addOptionPanelMask();
            root.setOnLongClickListener(this);
            // On detach, if this cell is the helper's target and has scrolled off the top
            // (getTop() < 0), its option state is cleared without animation.
            root.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (null != mCellOptionStateMgr && mCellOptionStateMgr.isGuideTarget(mCell) && getTop() < 0) {
                        clearOptionState(false);
                    }
                }
            });
        }
        super.postAsyncViewAttached(root);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // Unbinding while the panel is open hides it and clears the helper's target, so no
        // recycled holder stays registered.
        if (isOptionPanelVisible()) {
            setOptionPanelVisible(false);
            updateGlobalOptionState(false, false);
        }
    }

    public boolean needOptionPanel() {
        // Defaults to false, and every panel feature is gated on it, so subclasses must override
        // it to enable the panel.
        return false;
    }

    public boolean removeThisCell() {
        // The cell is removed through the adapter and its option state is cleared with animation.
        // Returns false and changes nothing when the adapter is not a SingleLayoutStyleAdapter.
        if (mHTRecycleView != null && mHTRecycleView.getAdapter() instanceof SingleLayoutStyleAdapter) {
            ((SingleLayoutStyleAdapter) mHTRecycleView.getAdapter()).removeCell(mCell);
            clearOptionState(true);
            return true;
        }
        return false;
    }

    @Override
    public void setOptionPanelVisible(boolean show) {
        if (!needOptionPanel()) {
            return;
        }
        // The opposite fade is cancelled before the new one starts. Cancelling the fade-out fires
        // its end callback, which sets GONE, and the fade-in's start then sets VISIBLE again. Each
        // fade restarts from its fixed endpoint: a fade-out cancelled at alpha 0.4 followed by a
        // fade-in resets the alpha to 0 and climbs to 1 over 200 ms.
        if (null != mOpPanelView) {
            if (show) {
                if (mAnimOut.isRunning()) {
                    mAnimOut.cancel();
                }
                mAnimIn.start();
            } else {
                if (mAnimIn.isRunning()) {
                    mAnimIn.cancel();
                }
                mAnimOut.start();
            }
        }
    }

    /**
     * Acts only when the panel is hidden. The vibrate argument is passed to the helper as its
     * guide-shown flag, while the short vibration runs either way.
     */
    public boolean showOptionPanel(boolean vibrate) {
        if (!isOptionPanelVisible()) {
            setOptionPanelVisible(true);
            updateGlobalOptionState(true, vibrate);
            Md5VibrateUtil.vibrateShort(getContext());
            return true;
        }
        return false;
    }

    /**
     * Both steps check for null, because this can run from the countdown after the guide is
     * already gone.
     */
    private void setGuideCompleted() {
        if (mGuideView != null) {
            removeView(mGuideView);
            mGuideView = null;
        }
        if (mCellOptionStateMgr != null) {
            mCellOptionStateMgr.resetPanel();
        }
    }

    public void startGuideCountDown() {
        // Runs on the main thread 3000 ms after the guide is shown.
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                setGuideCompleted();
            }
        }, 3000);
    }

    public void updateGlobalOptionState(boolean guideShown, boolean setGuide) {
        if (mCellOptionStateMgr == null) {
            return;
        }
        // true registers this cell, this holder and its position as the helper's current target.
        // false clears it with null, null and -1.
        if (guideShown) {
            mCellOptionStateMgr.showGuide(mCell, this, getCellPosition());
            mCellOptionStateMgr.setGuideShown(setGuide);
        } else {
            mCellOptionStateMgr.showGuide(null, null, -1);
        }
    }

    private View.OnClickListener mOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The find-similar row closes the panel and forwards its label to the subclass. A tap
            // on the guide completes it. Any other tap, meaning the mask itself, just closes the
            // panel.
            int i = v.getId();
            if (i == R.id.fl_find_similar) {
                clearOptionState(false);
                onOptionBottomClicked(mBottomMenuTv);
            } else if (i == R.id.fl_guide_guess_like) {
                setGuideCompleted();
            } else {
                clearOptionState(false);
            }
        }
    };

}
