/*
 * Base holder for guess-like cells that can show a long-press option overlay. Subclasses opt in by
 * overriding shouldShowOptionPanel, which returns false here, and fill in the options through
 * bindOptionViews and onSimilarTextClicked. When a subclass opts in, postAsyncViewAttached builds
 * the mask and its fade animators and registers the long-press listener. onBindCellData then
 * fetches the recycler view and a shared GuessLikeSingleController from the cell's
 * CellServiceRegistry and restores the panel for whichever cell the controller holds as active. A
 * long press fades the mask in and binds the controller to this holder. A tap on the mask hides it
 * again. An optional guide overlay is added hidden, shown when the holder is fully on screen, and
 * removed after three seconds.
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
import app.util3.ThreadUtil;
import com.netease.yanxuan.common.util.VibrateUtil;
import com.netease.yanxuan.tangram.extend.CellServiceRegistry;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.single.GuessLikeSingleController;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.single.GuessLikeCallback;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.single.SingleLayoutStyleAdapter;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

public abstract class TangramGuessLikeCellBaseHolder<T extends YxTangramBaseViewModel> extends AsyncInflateModelView<T> implements View.OnLongClickListener, GuessLikeCallback {
    /**
     * Both animators feed animatorUpdateListener, which sets the mask's alpha. Only the show start
     * and the hide end change the mask's visibility.
     */
    private ValueAnimator showAnimator, hideAnimator;
    private View operationMask;
    private LinearLayout optionList;
    private TextView findSimilarText;
    private View mGuideView;
    private HTRefreshRecyclerView recyclerView;
    /**
     * The last bound cell. onBindCellData compares it by reference to skip rebinding the same
     * cell.
     */
    protected BaseCell mCell;
    private GuessLikeSingleController singleController;

    public TangramGuessLikeCellBaseHolder(Context context) {
        super(context);
    }

    @Override
    protected void postAsyncViewAttached(View view) {
        // The mask is created only for holders that opt in. onLongClick does nothing while
        // operationMask is null, so without this call a long press is never consumed.
        if (shouldShowOptionPanel()) {
            initOperationMask();

            view.setOnLongClickListener(this);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // A holder detached with a negative top has scrolled off above its parent. If
                    // it holds the active cell, the panel is hidden at once, with no animation.
                    if (singleController != null && singleController.isCellActive(mCell) && getTop() < 0) {
                        hideOptionPanel(false);
                    }
                }
            });
        }
        super.postAsyncViewAttached(view);
    }

    @Override
    protected void onBindCellData(BaseCell cell) {
        super.onBindCellData(cell);
        // Binding the same cell instance again returns early. That skips the service lookups, the
        // option binding and the guide check at the end.
        if (mCell == cell) {
            return;
        }
        mCell = cell;

        if (shouldShowOptionPanel()) {
            // The recycler view and the controller are each looked up once per holder and then
            // cached. Any exception during the lookup, including a null service or a failed cast,
            // is swallowed and the field stays null.
            if (recyclerView == null && mCell.serviceManager != null) {
                CellServiceRegistry service = mCell.serviceManager.getService(CellServiceRegistry.class);
                try {
                    if (service.getRef(HTRefreshRecyclerView.class) != null) {
                        recyclerView = (HTRefreshRecyclerView) service.getRef(HTRefreshRecyclerView.class).get();
                    }
                } catch (Exception e) {
                }
            }
            if (singleController == null && mCell.serviceManager != null) {
                CellServiceRegistry service = mCell.serviceManager.getService(CellServiceRegistry.class);
                try {
                    if (service.getRef(GuessLikeSingleController.class) != null) {
                        singleController = (GuessLikeSingleController) service.getRef(GuessLikeSingleController.class).get();
                    }
                } catch (Exception e) {
                }
            }
            // optionList and findSimilarText are still null here if initOperationMask has not run
            // yet, so subclasses must accept null views.
            bindOptionViews(mCellModel, optionList, findSimilarText);
            if (singleController != null) {
                // A recycled holder shows the panel only when the controller reports the newly
                // bound cell as active. Otherwise it fades the panel out.
                setOptionPanelVisible(singleController.isCellActive(mCell));
                if (singleController.canShowGuide(this)) {
                    addGuideView();
                }
            }
        }
        // A guide added just above starts GONE, so it survives this check. A guide left VISIBLE
        // from an earlier cell is removed.
        if (mGuideView != null && mGuideView.getVisibility() == View.VISIBLE) {
            removeGuideView();
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // Unbinding a holder whose panel is visible also releases the controller by binding null,
        // null and -1.
        if (isOptionPanelVisible()) {
            setOptionPanelVisible(false);
            updateSingleController(false, false);
        }
    }

    protected void bindOptionViews(final T model, LinearLayout optionList, TextView similarText) {
    }

    public boolean shouldShowOptionPanel() {
        return false;
    }

    protected boolean isSingleCardShown() {
        return (singleController != null) && singleController.isSingleCardShown();
    }

    /**
     * Every part is created only once, so repeated calls are harmless. The mask fills the holder
     * and starts GONE, and its clicks and find-similar clicks both go to operationClickListener.
     */
    protected void initOperationMask() {
        if (operationMask == null) {
            operationMask = LayoutInflater.from(getContext()).inflate(R.layout.view_guess_like_operation_mask, null);
            addView(operationMask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            operationMask.setVisibility(View.GONE);
            operationMask.setOnClickListener(operationClickListener);
            optionList = (LinearLayout) operationMask.findViewById(R.id.ll_option_list);
            findSimilarText = (TextView) operationMask.findViewById(R.id.tv_find_similar);
            operationMask.findViewById(R.id.fl_find_similar).setOnClickListener(operationClickListener);
        }

        // A 200 ms fade from 0 to 1. Because the mask becomes VISIBLE as the fade starts,
        // isOptionPanelVisible reports true at once.
        if (showAnimator == null) {
            showAnimator = ValueAnimator.ofFloat(0, 1f);
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.setDuration(200);
            showAnimator.addUpdateListener(animatorUpdateListener);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (operationMask != null) {
                        operationMask.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
        }

        // The mask becomes GONE only at the end of the fade, so isOptionPanelVisible stays true
        // while the fade-out runs.
        if (hideAnimator == null) {
            hideAnimator = ValueAnimator.ofFloat(1f, 0f);
            hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            hideAnimator.setDuration(200);
            hideAnimator.addUpdateListener(animatorUpdateListener);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (operationMask != null) {
                        operationMask.setVisibility(GONE);
                    }
                }
            });
        }
    }

    @Override
    public void showGuideIfVisible() {
        // The guide is revealed only when it exists, is hidden and the holder is fully inside the
        // recycler's viewport. Each reveal schedules its own removal.
        if (mGuideView != null && mGuideView.getVisibility() == GONE && isGuideAreaVisible()) {
            mGuideView.setVisibility(View.VISIBLE);
            scheduleGuideDismiss();
        }
    }

    protected void addGuideView() {
        // Any earlier guide is taken out first, so at most one guide view is attached to the
        // holder.
        if (mGuideView != null) {
            removeView(mGuideView);
        }
        mGuideView = LayoutInflater.from(getContext()).inflate(R.layout.stub_guide_guesslike_feedback, null);
        addView(mGuideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGuideView.setVisibility(View.GONE);
        if (null != mGuideView) {
            mGuideView.setOnClickListener(operationClickListener);
        }

    }

    protected boolean isGuideAreaVisible() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // The arguments ask whether the whole view is visible, with the edges counting as
            // inside. A holder that is cut off at all returns false.
            return recyclerView.getLayoutManager().isViewPartiallyVisible(this, true, true);
        }
        return false;
    }

    protected void scheduleGuideDismiss() {
        // After 3000 ms, removeGuideView runs on the main thread. It handles a guide that is
        // already gone, but it still tells the controller to dismiss the guide.
        ThreadUtil.postToMainDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        removeGuideView();
                    }
                },
                3000);
    }

    @Override
    public boolean onLongClick(View v) {
        if (operationMask != null) {
            // The long press is consumed only if the panel was hidden and now opens.
            return showOptionPanel(true);
        }
        return false;
    }

    /**
     * isFocused is passed to the controller through setLongPressed. The vibration and the
     * controller binding happen only when the panel goes from hidden to shown.
     */
    protected boolean showOptionPanel(boolean isFocused) {
        if (!isOptionPanelVisible()) {
            setOptionPanelVisible(true);
            updateSingleController(true, isFocused);
            VibrateUtil.vibrate(getContext());
            return true;
        }
        return false;
    }

    protected boolean dispatchFindSimilar() {
        // Removes this holder's cell from the adapter, then fades the panel out. Returns false,
        // and changes nothing, when the adapter is not a SingleLayoutStyleAdapter.
        if (recyclerView != null && recyclerView.getAdapter() instanceof SingleLayoutStyleAdapter) {
            ((SingleLayoutStyleAdapter) recyclerView.getAdapter()).removeCell(mCell);
            hideOptionPanel(true);
            return true;
        }
        return false;
    }

    protected void hideOptionPanel(boolean needAnim) {
        setOptionPanelVisible(false);
        if (singleController != null) {
            singleController.hide(needAnim);
        }
    }

    /**
     * When active, the controller is bound to this cell, this holder and the cell's adapter index,
     * which is -1 if it cannot be found. When inactive, the controller is cleared with null, null
     * and -1.
     */
    protected void updateSingleController(boolean isCellActive, boolean isFocused) {
        if (singleController == null) {
            return;
        }
        if (isCellActive) {
            singleController.bind(mCell, this, getCellPosition());
            singleController.setLongPressed(isFocused);
        } else {
            singleController.bind(null, null, -1);
        }
    }

    @Override
    public void setOptionPanelVisible(final boolean isVisible) {
        // Also does nothing before initOperationMask has run, because the animators exist only
        // once the mask does.
        if (!shouldShowOptionPanel()) {
            return;
        }

        if (operationMask != null) {
            if (isVisible) {
                // Cancelling a ValueAnimator still fires onAnimationEnd. The mask is therefore set
                // to GONE first, and then made VISIBLE again by the show start.
                if (hideAnimator.isRunning()) {
                    hideAnimator.cancel();
                }
                showAnimator.start();
            } else {
                if (showAnimator.isRunning()) {
                    showAnimator.cancel();
                }
                hideAnimator.start();
            }
        }
    }

    public boolean isOptionPanelVisible() {
        return operationMask != null && operationMask.getVisibility() == VISIBLE;
    }

    public void onSimilarTextClicked(View sourceView) {

    }

    /**
     * The animated value from 0 to 1 is used directly as the mask's alpha.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            if (operationMask != null) {
                operationMask.setAlpha(value);
            }
        }
    };
    private OnClickListener operationClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap on the guide removes the guide. A tap on find-similar closes the panel without
            // animation and then calls the hook. A tap anywhere else on the mask just closes the
            // panel.
            switch (v.getId()) {
                case R.id.fl_guide_guess_like:
                    removeGuideView();
                    break;

                case R.id.fl_find_similar:
                    hideOptionPanel(false);
                    onSimilarTextClicked(findSimilarText);
                    break;

                default:
                    hideOptionPanel(false);
                    break;
            }
        }
    };

    /**
     * Resolves and caches recyclerView if it is still missing, in the same way onBindCellData
     * does. Returns -1 when there is no recycler view or its adapter is not a
     * SingleLayoutStyleAdapter.
     */
    protected int getCellPosition() {
        if (recyclerView == null) {
            if (mCell != null && mCell.serviceManager != null) {
                CellServiceRegistry service = mCell.serviceManager.getService(CellServiceRegistry.class);
                try {
                    if (service.getRef(HTRefreshRecyclerView.class) != null) {
                        recyclerView = (HTRefreshRecyclerView) service.getRef(HTRefreshRecyclerView.class).get();
                    }
                } catch (Exception e) {
                }
            }
        }
        if (recyclerView != null && recyclerView.getAdapter() instanceof SingleLayoutStyleAdapter) {
            return ((SingleLayoutStyleAdapter) recyclerView.getAdapter()).indexOfCell(mCell);
        } else {
            return -1;
        }
    }

    private void removeGuideView() {
        if (mGuideView != null) {
            // Clearing the field keeps showGuideIfVisible and onBindCellData from acting on a
            // detached guide.
            removeView(mGuideView);
            mGuideView = null;
        }
        if (singleController != null) {
            singleController.dismissGuide();
        }
    }

    protected int getBelongTabId() {
        if (mCell != null) {
            try {
                // A missing key unboxes null, and a non-Integer value fails the cast. Both throw
                // and are caught, so the method returns 0.
                return (int) mCell.getAllBizParams().get("guesslike_tab_id");
            } catch (Exception ignored) {
            }
        }
        return 0;
    }
    /**
     * Returns false when there is no cell, the key is absent or the value is not a Boolean.
     */
    protected boolean getDynamicFlag() {
        try {
            boolean isDynamic = false;
            if(mCell != null && mCell.getAllBizParams().containsKey("dynamic_card_flag")) {
                isDynamic = (boolean)mCell.getAllBizParams().get("dynamic_card_flag");
            }
            return isDynamic;
        } catch (Exception ignored) {
        }
        return false;
    }
}
