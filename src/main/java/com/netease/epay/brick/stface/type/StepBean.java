package com.netease.epay.brick.stface.type;

/**
 * One motion of the liveness check (blink, open mouth, ...) as the step bar shows it.
 */
public class StepBean {
    public enum StepState {
        STEP_UNDO,
        STEP_CURRENT,
        STEP_COMPLETED
    }

    private final String name;
    private StepState state = StepState.STEP_UNDO;

    public StepBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public StepState getState() {
        return state;
    }

    public void setState(StepState state) {
        this.state = state;
    }
}
