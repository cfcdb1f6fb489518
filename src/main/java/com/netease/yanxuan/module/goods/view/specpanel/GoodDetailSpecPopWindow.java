/*
 * Shows and hides the goods-detail spec chooser as a popup with a mask, anchored at the bottom and
 * driven by DataModel actions. The model delivers actions through update: type 5 opens the panel,
 * type 6 plays a slide-out animation before dismissing, and type 2 with a false Boolean restores
 * the selection while the panel is shown. Close requests from the mask, and from the chooser's
 * cancel button through its presenter, are posted back to the model as type 6 instead of
 * dismissing directly.
 */
package com.netease.yanxuan.module.goods.view.specpanel;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;

import app.util.HandlerUtil;

import popup3.MaskPopup;

/**
 * 商详的规格弹窗
 */

public class GoodDetailSpecPopWindow implements DataObserver {

    public final View anchorView;
    public final ComponentActivity activity;
    public final boolean fullScreen;
    public GoodsSpecChooseView specChooseView;
    public MaskPopup popupWindow;
    public DataModel dataModel;
    /**
     * Set only by dismissPanel and cleared after the popup is dismissed; showPanel keeps its
     * entrance animation in a local variable, so this field never refers to that one.
     */
    public Animation animation;

    public GoodDetailSpecPopWindow(ComponentActivity activity, View anchor) {
        this(activity, anchor, false);
    }

    public GoodDetailSpecPopWindow(ComponentActivity activity, View anchor, boolean fullScreen) {
        this.activity = activity;
        anchorView = anchor;
        this.fullScreen = fullScreen;
        popupWindow = new MaskPopup(activity, Gravity.BOTTOM);
        specChooseView = new GoodsSpecChooseView(activity);
        specChooseView.setBottomBarVisible(this.fullScreen);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;
        popupWindow.addContentView(specChooseView, layoutParams);
        // Taps on the mask do not close the popup themselves; they go to requestClose.
        popupWindow.setAdapter(this::requestClose);
    }

    private void requestClose() {
        // A close request during the exit animation is dropped here, and dismissPanel has the same
        // guard; dataModel must already be set by renderUi or update.
        if (animation != null && animation.hasStarted()) {
            return;
        }
        dataModel.addAction(new DataModel.Action(6));
    }

    public ShoppingCartView getBottomBar() {
        return specChooseView.getBottomBar();
    }

    public void setScene(GoodsSpecChooseView.Scene scene) {
        specChooseView.setScene(scene);
    }

    public final void showPanel() {
        if (popupWindow.isShowing() || activity.isFinishing()) {
            return;
        }
        specChooseView.getPresenter().setDataModel(dataModel);
        int[] topAreaLocation = new int[2];
        anchorView.getLocationInWindow(topAreaLocation);
        // The height is the anchor's top y in the window, e.g. an anchor whose top is at 300 px
        // gives a popup height of 300.
        popupWindow.setHeight(topAreaLocation[1]);
        popupWindow.showAtLocation2(anchorView, Gravity.NO_GRAVITY, 0, 0, true);
        popupWindow.setFocusable(false);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.popwindow_push_bottom_in);
        popupWindow.getContainer().startAnimation(animation);
        specChooseView.bindSku(dataModel);
    }

    public final void dismissPanel(Runnable onDismissed) {
        if (popupWindow != null && popupWindow.isShowing()) {
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(activity, R.anim.popwindow_push_bottom_out);
            }
            // hasStarted stays true once the slide-out begins, so a second dismiss during it
            // returns here.
            if (animation != null && animation.hasStarted()) {
                return;
            }
            popupWindow.getContainer().startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    specChooseView.setCancelBtnEnable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The dismiss and the field reset go through HandlerUtil.runOnMainThread,
                    // while onDismissed and the showing flag below run directly in this callback.
                    HandlerUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            specChooseView.setCancelBtnEnable(true);
                            popupWindow.dismiss2();
                            // Clearing the field lets the next dismiss load a new animation and
                            // lets requestClose accept requests again.
                            GoodDetailSpecPopWindow.this.animation = null;
                        }
                    });
                    if (onDismissed != null) {
                        onDismissed.run();
                    }
                    dataModel.setSpecPanelShowing(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void renderUi(DataModel dataModel) {
        this.dataModel = dataModel;
        // While hidden, only the reference is kept; showPanel hands it to the presenter on the
        // next show.
        if (popupWindow.isShowing()) {
            specChooseView.getPresenter().setDataModel(this.dataModel);
        }
    }

    @Override
    public void update(DataModel dataModel, DataModel.Action action) {
        this.dataModel = dataModel;
        switch (action.type) {
            case 5:
                showPanel();
                // The flag is set even when showPanel returned early because the panel was open or
                // the activity was finishing.
                this.dataModel.setSpecPanelShowing(true);
                break;
            case 2:
                // Any payload other than a Boolean false is ignored.
                if (popupWindow.isShowing() && (action.data instanceof Boolean) && !(Boolean) action.data) {
                    specChooseView.restoreSelection(dataModel);
                }
                break;
            case 6:
                // A Runnable payload becomes the callback run when the exit animation ends.
                if (action.data instanceof Runnable) {
                    dismissPanel((Runnable) action.data);
                } else {
                    dismissPanel(null);
                }
        }
    }
}
