/*
 * Shows the progress row for the liveness motions. The step list selects one of four layouts for
 * one to four steps, and onCreateView inflates it and writes each step's name. setStepState then
 * restyles a step's ripple icon and the line leading into it. setStepBeans must be called before
 * the view is created, because the layout is chosen only once in onCreateView; setStepState and
 * resetSteps need that view to exist.
 */
package com.netease.epay.brick.stface.fragment;

import static com.netease.epay.brick.stface.type.StepBean.StepState.STEP_CURRENT;
import static com.netease.epay.brick.stface.type.StepBean.StepState.STEP_UNDO;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.epay.brick.stface.R;
import com.netease.epay.brick.stface.type.StepBean;
import com.netease.epay.brick.stface.type.StepBean.StepState;
import com.netease.epay.brick.stface.util.DensityUtil;
import com.netease.epay.brick.stface.view.WaterRippleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示动作步骤指导的容器，根据步骤数量选择不同的布局
 * <p>
 * 通过 {@link #resetSteps()} 或 {@link #setStepState(int, StepState)} 更新各步骤的状态
 */
public class MotionStepControlFragment extends Fragment {
    //非空
    public List<StepBean> stepBeans = new ArrayList<>();
    /**
     * Set in onCreateView; it stays null while the list is empty, because no view is inflated in
     * that case.
     */
    public View rootView = null;

    public static MotionStepControlFragment newInstance() {
        return new MotionStepControlFragment();
    }

    //设置每个步骤（可以多步、只有一步），步骤内容（能看得懂的，比如眨眼，脸不要遮挡，张嘴)
    public void setStepBeans(List<StepBean> stepBeans) {
        // Cleared first, so passing null or an empty list leaves no steps.
        this.stepBeans.clear();
        if (stepBeans != null && !stepBeans.isEmpty()) {
            this.stepBeans.addAll(stepBeans);
        }
    }

    /**
     * There is one layout for each count from 1 to 4; an empty list or more than four steps gives
     * -1.
     */
    public final int getLayoutForStepCount() {
        if (stepBeans.isEmpty()) {
            return -1;
        }

        switch (stepBeans.size()) {
            case 1:
                return R.layout.epaystface_layout_one_motion_step;
            case 2:
                return R.layout.epaystface_layout_two_motion_steps;
            case 3:
                return R.layout.epaystface_layout_three_motion_steps;
            case 4:
                return R.layout.epaystface_layout_four_motion_steps;
            default:
                return -1;
        }
    }

    public final void bindStepOneText() {
        // Skipped before the view exists or when there are fewer steps than this slot needs; the
        // other three slots use the same guard with their own minimum count.
        if (rootView != null && stepBeans.size() >= 1) {
            TextView textView = rootView.findViewById(R.id.txt_step_one);
            textView.setText(stepBeans.get(0).getName());
        }
    }

    public final void bindStepFourText() {
        // The fourth slot reads index 3 and therefore needs at least four steps.
        if (rootView != null && stepBeans.size() >= 4) {
            TextView textView = rootView.findViewById(R.id.txt_step_four);
            textView.setText(stepBeans.get(3).getName());
        }
    }

    public final void bindStepTwoText() {
        if (rootView != null && stepBeans.size() >= 2) {
            TextView textView = rootView.findViewById(R.id.txt_step_two);
            textView.setText(stepBeans.get(1).getName());
        }
    }

    public final void bindStepThreeText() {
        if (rootView != null && stepBeans.size() >= 3) {
            TextView textView = rootView.findViewById(R.id.txt_step_three);
            textView.setText(stepBeans.get(2).getName());
        }
    }

    /**
     * 将所有步骤重置为未开始状态
     */
    public void resetSteps() {
        // Each step goes through setStepState, so the lines leading into steps two to four also
        // turn gray again.
        if (stepBeans == null || stepBeans.isEmpty()) {
            return;
        }

        for (int i = 0; i < stepBeans.size(); i++) {
            setStepState(i, STEP_UNDO);
        }
    }

    public void setStepState(int index, final StepState state) {
        // Any index outside 0 to size - 1 is ignored, so callers can pass -1 or an index past the
        // end with no effect.
        if (stepBeans.isEmpty() || index < 0 || index > stepBeans.size() - 1) {
            // 如果index 不对就直接消费
            return;
        }

        // Step 0 has no line in front of it; steps 1 to 3 also recolor the line that leads into
        // them.
        switch (index) {
            case 0:
                final WaterRippleView imgStep = rootView.findViewById(R.id.ripple_step_first);
                applyStepStyle(imgStep, state);
                break;
            case 1:
                final WaterRippleView imgStep1 = rootView.findViewById(R.id.ripple_step_second);
                applyStepStyle(imgStep1, state);
                View secondLine = rootView.findViewById(R.id.line_first_to_second);
                // The line is ginger yellow only while its step is current; both the undone and
                // the completed state make it light gray.
                secondLine.setBackgroundColor(state == STEP_CURRENT ? getResources().getColor(R.color.epaystface_common_interaction_ginger_yellow) : getResources().getColor(R.color.epaystface_common_interaction_light_gray));
                break;
            case 2:
                final WaterRippleView imgStep2 = rootView.findViewById(R.id.ripple_step_third);
                applyStepStyle(imgStep2, state);
                View twoDivider = rootView.findViewById(R.id.line_second_to_third);
                twoDivider.setBackgroundColor(state == STEP_CURRENT ? getResources().getColor(R.color.epaystface_common_interaction_ginger_yellow) : getResources().getColor(R.color.epaystface_common_interaction_light_gray));
                break;
            case 3:
                final WaterRippleView imgStep3 = rootView.findViewById(R.id.ripple_step_fourth);
                applyStepStyle(imgStep3, state);
                View threeDivider = rootView.findViewById(R.id.line_third_to_fourth);
                threeDivider.setBackgroundColor(state == STEP_CURRENT ? getResources().getColor(R.color.epaystface_common_interaction_ginger_yellow) : getResources().getColor(R.color.epaystface_common_interaction_light_gray));
                break;
            default:
                break;
        }
    }

    public final void applyStepStyle(WaterRippleView imgStep, StepState state) {
        // Only the current state sets the ratio, speed and stroke width and starts the ripple; the
        // other two states only swap the icon and stop the ripple.
        switch (state) {
            case STEP_CURRENT:
                imgStep.setCenterImageRatio(0.93333333f);
                imgStep.setRippleSpeed(17);
                // The stroke width is 8 dp converted to pixels for the screen density, which needs
                // the fragment to be attached to an activity.
                imgStep.setRippleStrokeWidth(DensityUtil.dp2px(getActivity().getApplicationContext(), 8));
                imgStep.setCenterIconResource(R.drawable.epaystface_common_ic_motion_step_ing);
                imgStep.startRipple();
                break;
            case STEP_UNDO:
                imgStep.setCenterIconResource(R.drawable.epaystface_common_ic_motion_step_wait);
                imgStep.stopRipple();
                break;
            case STEP_COMPLETED:
                imgStep.stopRipple();
                imgStep.setCenterIconResource(R.drawable.epaystface_common_ic_motion_step_done);
                break;
        }
    }

    public final void initView() {
        // Each case binds names for exactly as many slots as the chosen layout has; a size outside
        // 1 to 4 binds nothing.
        switch (stepBeans.size()) {
            case 1:
                bindStepOneText();
                break;
            case 2:
                bindStepOneText();
                bindStepTwoText();
                break;
            case 3:
                bindStepOneText();
                bindStepTwoText();
                bindStepThreeText();
                break;
            case 4:
                bindStepOneText();
                bindStepTwoText();
                bindStepThreeText();
                bindStepFourText();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no steps the fragment returns no view, so rootView stays null.
        if (stepBeans.isEmpty()) {
            return null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutForStepCount(), container, false);
        initView();
        return rootView;
    }
}
