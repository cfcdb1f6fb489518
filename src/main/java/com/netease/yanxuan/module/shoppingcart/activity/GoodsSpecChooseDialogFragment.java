/*
 * Full-screen dialog for choosing a goods SKU. newInstance stores the detail model as a JSON
 * string, together with the initial sku id, count, scene and extra service, in the arguments, and
 * keeps the select listener on the instance. onCreate creates SpecChooseDialogPresenter, or
 * dismisses the dialog when it is being recreated. onCreateView binds the views and sends their
 * clicks to the presenter. onViewCreated applies the scene, asks the presenter to pre-process the
 * sku data, and starts the enter animation when a view is attached. Closing goes through
 * playExitAnimation, which reports the cancel at once and dismisses when the slide-down ends. The
 * shared animator fields let isAnimating block overlapping animations.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.specpanel.GoodsSpecChooseView;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartExtraServiceVO;
import com.netease.yanxuan.module.shoppingcart.presenter.SpecChooseDialogPresenter;

import app.util.ResourceUtil;

public class GoodsSpecChooseDialogFragment extends FullScreenDialogWithoutDowngrade {

    private static final String KEY_INITIAL_SERVICE = "KEY_FOR_INITIAL_SERVICE";
    private static final String KEY_INITIAL_DATA = "key_data";
    private static final String KEY_INITIAL_SKUID = "key_initial_sku";
    private static final String KEY_INITIAL_COUNT = "key_initial_cnt";
    private static final String KEY_INITIAL_SCENE = "key_initial_scene";

    public SpecChooseDialogPresenter presenter;
    public GoodsSpecChooseView specChooseView;
    public TextView confirmButton;
    public View containerView;
    public View contentView;
    // 入场动画，离场动画
    public AnimatorSet showAnimator;
    public Animator hideAnimator;

    // 提示文案
    public TextView hintView;
    // dialog sku选中监听器
    public SkuSelectListener selectListener;
    public DialogInterface.OnShowListener showListener;
    public DialogInterface.OnDismissListener dismissListener;


    /**
     * @param model          要展示的数据
     * @param initialSkuId   初始选中的sku Id
     * @param initialCount   初始选中的sku数量
     * @param scene          场景标记
     * @param selectListener sku Id选中/取消回调
     */
    public static GoodsSpecChooseDialogFragment newInstance(GoodsDetailModel model, long initialSkuId, int initialCount, CartExtraServiceVO serviceVO,
                                                            GoodsSpecChooseView.Scene scene, SkuSelectListener selectListener) {
        GoodsSpecChooseDialogFragment fragment = new GoodsSpecChooseDialogFragment();
        Bundle bundle = new Bundle();
        // The model is passed as a fastjson string instead of a Parcelable.
        bundle.putString(KEY_INITIAL_DATA, JSON.toJSONString(model));
        bundle.putLong(KEY_INITIAL_SKUID, initialSkuId);
        bundle.putInt(KEY_INITIAL_COUNT, initialCount);
        bundle.putSerializable(KEY_INITIAL_SCENE, scene);
        bundle.putSerializable(KEY_INITIAL_SERVICE, serviceVO);
        fragment.setArguments(bundle);
        // The listener lives only on this instance and not in the bundle, so it is lost on
        // recreation. This is why onCreate dismisses a recreated dialog.
        fragment.setSelectListener(selectListener);
        return fragment;
    }

    @Override
    @SuppressLint("MissingInflatedId")
    @Nullable
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_good_spec_choose, container);
        containerView = view.findViewById(R.id.lv_spc_choose_container);
        contentView = view.findViewById(R.id.lv_spc_choose_content_container);
        specChooseView = view.findViewById(R.id.cuv_spc_choose);
        confirmButton = view.findViewById(R.id.confirm_btn);
        // presenter is created in onCreate, which runs first. After a recreation it stays null, so
        // the click listeners are set to null.
        confirmButton.setOnClickListener(presenter);
        hintView = view.findViewById(R.id.tv_hint_spec_choose);
        // add event listeners
        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(presenter);
        view.findViewById(R.id.fv_background).setOnClickListener(presenter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The instanceof check also rejects a missing scene. Only the REFUND scene shows the hint
        // row.
        if (getArguments().getSerializable(KEY_INITIAL_SCENE) instanceof GoodsSpecChooseView.Scene) {
            GoodsSpecChooseView.Scene scene = (GoodsSpecChooseView.Scene) getArguments().getSerializable(KEY_INITIAL_SCENE);
            specChooseView.setScene(scene);
            view.findViewById(R.id.ll_hint_spec_choose).setVisibility(scene.equals(GoodsSpecChooseView.Scene.REFUND) ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.img_help_spec_choose).setOnClickListener(presenter);
        }
        if (presenter != null) {
            presenter.preDealSkuData();
        }
        // play the enter animation once the view is attached to the window
        view.findViewById(R.id.tv_pro_discount).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                GoodsSpecChooseDialogFragment.this.playEnterAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 界面重建时直接销毁
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return;
        }
        presenter = new SpecChooseDialogPresenter(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches do not cancel the dialog; key events go to the presenter instead.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(presenter);
        // The show listener applies only if setDialogListeners was called before this method runs.
        if (showListener != null) {
            dialog.setOnShowListener(showListener);
        }
        return dialog;
    }

    /**
     * 入场动画
     */
    public final void playEnterAnimation() {
        if (isAnimating()) {
            return;
        }
        // Measuring with UNSPECIFIED gives the panel's natural height. For example, a height of
        // 600px slides the panel from 600 to 0 over 300 ms.
        int specs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        containerView.measure(specs, specs);
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(containerView, "translationY", containerView.getMeasuredHeight(), 0f).setDuration(300);
        showAnimator = new AnimatorSet();
        showAnimator.play(enterAnimator);
        showAnimator.start();
    }

    /**
     * 退场动画
     */
    public void playExitAnimation() {
        if (isAnimating() || containerView == null) {
            return;
        }
        // Reuses the height measured by the enter animation and keeps the animator's default
        // duration.
        hideAnimator = ObjectAnimator.ofFloat(containerView, "translationY", 0, containerView.getMeasuredHeight());
        hideAnimator.start();
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                GoodsSpecChooseDialogFragment.this.dismissAllowingStateLoss();
                if (GoodsSpecChooseDialogFragment.this.dismissListener != null) {
                    // The dismiss listener is called with a null dialog after
                    // dismissAllowingStateLoss.
                    GoodsSpecChooseDialogFragment.this.dismissListener.onDismiss(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // The cancel is reported with a null result as soon as the exit starts, not when the
        // animation ends.
        notifySelectCancelled(null);
    }

    /**
     * 通知取消选择
     */
    public void notifySelectCancelled(SkuSelectResult result) {
        if (selectListener != null) {
            selectListener.onSkuSelectCancel(result);
        }
    }

    /**
     * 通知SKU选中
     */
    public void notifySelectConfirmed(SkuSelectResult result) {
        if (selectListener != null) {
            selectListener.onSkuSelectConfirmed(result);
        }
    }

    public void setSelectListener(SkuSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setDialogListeners(DialogInterface.OnShowListener showListener, DialogInterface.OnDismissListener dismissListener) {
        this.showListener = showListener;
        this.dismissListener = dismissListener;
    }

    /**
     * 是否正在执行动画
     */
    public final boolean isAnimating() {
        if (showAnimator != null && showAnimator.isRunning()) {
            return true;
        } else if (hideAnimator != null && hideAnimator.isRunning()) {
            return true;
        }
        return false;
    }

    /**
     * 根据当前SKU更新确认按钮和提示文案
     */
    public void updateConfirmButton(SkuVO sku) {
        // A non-empty disableBuyDesc disables the button and shows that text as its label;
        // otherwise the button reads confirm. The text colour is white in both cases.
        if (sku != null && !TextUtils.isEmpty(sku.disableBuyDesc)) {
            confirmButton.setEnabled(false);
            confirmButton.setText(sku.disableBuyDesc);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText(R.string.confirm);
        }
        confirmButton.setTextColor(ResourceUtil.getColor2(R.color.white));

        // The hint updates only while its row is visible, which is the REFUND scene. A null sku,
        // or a sku with empty disableTips, falls back to exchangeDefaultTips.
        if (hintView.getVisibility() == View.VISIBLE) {
            GoodsDetailModel goodsDetailModel = presenter.getDataModel().getDetailModel();
            String hint = goodsDetailModel.exchangeDefaultTips;
            if (sku != null) {
                hint = sku.disableTips;
            }
            if (TextUtils.isEmpty(hint)) {
                hintView.setText(goodsDetailModel.exchangeDefaultTips);
            } else {
                hintView.setText(hint);
            }
        }
    }

    /**
     * 更新商品数据
     */
    public void updateSpecData(DataModel dataModel) {
        specChooseView.getPresenter().setDataModel(dataModel);
        // The cancel button is enabled only once data has been set.
        specChooseView.setCancelBtnEnable(true);
    }

    /**
     * dialog选中结果返回
     */
    public interface SkuSelectListener {
        /***
         * 选中SKU回调
         */
        void onSkuSelectConfirmed(SkuSelectResult result);

        /**
         * 取消选中SKU回调
         */
        void onSkuSelectCancel(SkuSelectResult result);
    }

    /**
     * dialog sku选中结果
     */
    public static class SkuSelectResult {
        /**
         * Carries the chosen sku, the data model it came from and the sku id back to the
         * SkuSelectListener.
         */
        public SkuVO sku;
        public DataModel dataModel;
        public long skuId;

        public SkuSelectResult(DataModel dataModel, SkuVO sku, long skuId) {
            this.sku = sku;
            this.dataModel = dataModel;
            this.skuId = skuId;
        }
    }
}
