/*
 * Drives the evaluation action-menu button for one exchange and opens the rating dialog from it.
 * setEnable or updateState reads the last session's evaluate state from EvaluationManager
 * (disabled, enabled or complete). updateViewState reports that state to any global evaluation
 * listener and sets the bound view's enabled flag, icon level and label. When enabled and the
 * stored session count is 4, the icon wobbles once and the count is reset. onClick opens a fresh
 * EvaluationDialog only in the enabled state; a submit goes to doEvaluate, where a 200 result
 * closes the dialog and other codes restore the button and show a network error toast.
 */
package com.qiyukf.unicorn.ui.evaluate;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.basesdk.utils.system.KeyboardUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.Evaluation;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.session.EvaluationManager;
import com.qiyukf.unicorn.util.ViewUtils;

import java.util.List;

public class Evaluator {
    /**
     * These values also serve as the icon's image levels.
     */
    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;
    public static final int STATE_COMPLETE = 2;

    private Context context;
    private Fragment fragment;
    private View evaluateView;
    private ImageView ivStar;
    private TextView tvEvaluation;
    private EvaluationDialog evaluationDialog;
    private int state = STATE_DISABLED;
    private boolean enable = false;            // 评价开关

    private String exchange;

    public Evaluator(Fragment fragment, String exchange) {
        this.fragment = fragment;
        this.exchange = exchange;
    }

    /**
     * Without a bound view, updateViewState still notifies the listener but skips the UI, and
     * animate and onClick do nothing.
     */
    public void setEvaluateView(View view) {
        if (view == null) {
            return;
        }
        evaluateView = view;
        context = evaluateView.getContext();
        ivStar = view.findViewById(R.id.ysf_action_menu_icon);
        tvEvaluation = view.findViewById(R.id.ysf_action_menu_title);
    }

    /**
     * 更新评价按钮的状态
     */
    public void updateState() {
        if (enable) {
            state = EvaluationManager.getLastSessionEvaluateState(exchange);
        } else {
            state = STATE_DISABLED;
        }
        updateViewState();
        // The animation runs only when enabled and the stored count equals 4; animate writes -1,
        // so later updates do not repeat it.
        boolean robot = EvaluationManager.getLastSessionCount(exchange) == 4;
        if (enable && robot) {
            animate();
        }
    }

    private void updateViewState() {
        if (Evaluation.getInstance().getOnEvaluationEventListener() != null) {
            Evaluation.getInstance().getOnEvaluationEventListener().onEvaluationStateChange(state);
        }
        if (evaluateView == null) {
            return;
        }
        ViewUtils.setEnabled(evaluateView, state != STATE_DISABLED);
        ivStar.setImageLevel(state);
        tvEvaluation.setText(state == STATE_COMPLETE ? R.string.ysf_evaluation_complete : R.string.ysf_evaluation);
        if (state == STATE_DISABLED) {
            ivStar.clearAnimation();
        }
    }

    public void animate() {
        if (evaluateView == null) {
            return;
        }
        if (state == STATE_ENABLED) {
            if (evaluationDialog == null || !evaluationDialog.isShowing()) {
                EvaluationManager.saveLastSessionCount(exchange, -1);
                // Swings the icon about its center by up to 8 degrees each way:
                // CycleInterpolator(3) gives three swings per 400 ms run, and repeat count 4 plays
                // the run five times.
                Animation animation = new RotateAnimation(
                        0, -8, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setInterpolator(new CycleInterpolator(3));
                animation.setDuration(400);
                animation.setStartOffset(800);
                animation.setRepeatCount(4);
                ivStar.startAnimation(animation);
            }
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        updateState();
    }

    /**
     * Stores the key only; the state is refreshed on the next updateState.
     */
    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void onClick() {
        if (evaluateView == null) {
            return;
        }
        // 弹出评价对话框
        KeyboardUtils.hideKeyboard(fragment);
        evaluationDialog();
    }

    private void evaluationDialog() {
        if (state != STATE_ENABLED) {
            return;
        }
        ivStar.clearAnimation();
        // A new dialog on each click, so the config and the selections start fresh.
        evaluationDialog = new EvaluationDialog(context, exchange);
        evaluationDialog.setCanceledOnTouchOutside(false);
        evaluationDialog.setOnEvaluationDialogListener(new EvaluationDialog.OnEvaluationDialogListener() {
            @Override
            public void onSubmit(int score, List<String> labelIDList, String remark) {
                onSubmitEvaluation(score, labelIDList, remark);
            }
        });
        evaluationDialog.show();
    }

    private void onSubmitEvaluation(int score, List<String> labelIDList, String remark) {
        // The button stays disabled while the request runs; only a non-200 result with the dialog
        // still showing re-enables it.
        evaluationDialog.setSubmitBtnEnabled(false);
        evaluationDialog.setIsSubmitting(true);
        SessionManager.getInstance().getEvaluationManager().doEvaluate(exchange, score, remark, labelIDList, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200 && evaluationDialog != null) {   // 提交执行成功
                    // cancel fires the dialog's onCancel, which clears its registration with the
                    // evaluation manager.
                    evaluationDialog.cancel();
                    evaluationDialog = null;
                } else if (code != 200 && evaluationDialog != null && evaluationDialog.isShowing()) {
                    evaluationDialog.setSubmitBtnEnabled(true);
                    evaluationDialog.setIsSubmitting(false);
                    String message = context.getString(R.string.ysf_network_error);
                    ToastUtil.showToast(message);
                }
            }
        });
    }
}
