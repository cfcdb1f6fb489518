/*
 * Shows and hides the spec-choose panel as a bottom popup on the goods detail screen in response
 * to DataModel actions. Action 5 shows it, action 6 hides it with a slide-out, and action 2 with a
 * false payload refreshes the spec selection. renderUi creates the popup on its first call; later
 * calls only bind the model into the panel's presenter. The model's spec-panel-showing flag is set
 * true when action 5 arrives and false when the slide-out ends, and the presenter reads that flag.
 */
package app.goods.specpanel;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.shopingcart.ShoppingCartView;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;

import goods.detail.callback.DetailCallback;
import ui.popup.CenterViewPopup;
import ui.popup.ClickCallback;

public class SpecPanelController implements DetailCallback<DataModel> {
    /**
     * Null until the first renderUi or showPopup; renderUi uses it to tell whether setup has run.
     */
    private CenterViewPopup popup;
    private GoodsSpecChooseView specView;
    private View contentView;
    private ShoppingCartView cartView;
    private GoodsDetailActivity activity;
    private ObjectAnimator slideInAnimator;
    /**
     * Non-null from the start of a hide until the posted dismiss runs, which resets it.
     */
    private Animation slideOutAnimation;
    private DataModel model;

    public SpecPanelController(GoodsDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void renderUi(DataModel dataModel) {
        model = dataModel;
        if (popup != null) {
            specView.getPresenter().bindModel(model);
        } else {
            initPopup();
        }
    }

    private void initPopup() {
        contentView = activity.getContentView();
        cartView = activity.findViewById(R.id.view_goods_detail_cart);
        popup = new CenterViewPopup(activity, Gravity.BOTTOM);
        specView = new GoodsSpecChooseView(activity);
        specView.getPresenter().bindModel(model);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;
        popup.addContentView(specView, layoutParams);
        // A tap handed to the click callback posts action 6, which comes back through update. It
        // is ignored once a slide-out has started, so a hide is not triggered twice.
        popup.setClickCallback(new ClickCallback() {
            @Override
            public void onClick() {
                if (slideOutAnimation != null && slideOutAnimation.hasStarted()) {
                    return;
                }
                model.addAction(new DataModel.Action(6));
            }
        });
    }


    private void showPopup() {
        if (popup == null) {
            initPopup();
        }
        if (popup.isShowing()) {
            return;
        }
        // The popup height is set to the cart bar's y position in the window; a cart top at 1800
        // px gives a height of 1800.
        int[] position = new int[2];
        cartView.getLocationInWindow(position);
        int height = position[1];
        popup.setHeight(height);
        popup.showAt(contentView, 0, 0, 0, true);
        popup.setTouchable(false);
        // When a slide-in is still running, this returns early and also skips the price refresh.
        if (slideInAnimator != null && slideInAnimator.isRunning()) {
            return;
        }
        // Slides the panel from the content view's measured height up to 0 over 300 ms.
        slideInAnimator = ObjectAnimator.ofFloat(specView, "translationY", contentView.getMeasuredHeight(), 0);
        slideInAnimator.setDuration(300);
        slideInAnimator.start();
        specView.updatePriceInfo(model);
    }

    @Override
    public void update(DataModel dataModel, DataModel.Action action) {
        model = dataModel;
        switch (action.type) {
            case 2:
                // Refreshes only when the payload is Boolean false; any other payload, or none, is
                // ignored.
                if (action.data instanceof Boolean && !(Boolean) action.data) {
                    specView.refreshSpecSelection(dataModel);
                }
                break;
            case 5:
                showPopup();
                if (specView != null) {
                    specView.updateOrderPromoTip(dataModel);
                }
                model.setSpecPanelShowing(true);
                break;
            case 6:
                // A Runnable payload is run when the slide-out ends.
                if (action.data instanceof Runnable) {
                    hideWithAnimation((Runnable) action.data);
                } else {
                    hideWithAnimation(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the popup was never created or is not showing, or when a slide-out has
     * already started. The animation is loaded once per hide and reused until dismiss sets it to
     * null.
     */
    private void hideWithAnimation(final Runnable afterAnimationAction) {
        if (popup == null || !popup.isShowing()) {
            return;
        }
        if (slideOutAnimation == null) {
            slideOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.popwindow_push_bottom_out);
        }
        if (slideOutAnimation != null && slideOutAnimation.hasStarted()) {
            return;
        }
        popup.getContentLayout().startAnimation(slideOutAnimation);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The cancel button is disabled while the panel slides out.
                specView.setCancelBtnEnable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted to run later. The after-action and the flag reset below
                // therefore run first, while the popup is still showing.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        specView.setCancelBtnEnable(true);
                        popup.dismiss();
                        slideOutAnimation = null;
                    }
                });
                if (afterAnimationAction != null) {
                    afterAnimationAction.run();
                }
                model.setSpecPanelShowing(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void onDestroy(DataModel dataModel) {
    }

    @Override
    public void onResume(DataModel dataModel) {
    }
}
