package com.qiyukf.unicorn;

/**
 * Where the host app hears of the evaluation entry's state (enabled, disabled, done).
 */
public final class Evaluation {

    /**
     * Told when the evaluation entry of the chat changes state.
     */
    public interface OnEvaluationEventListener {
        void onEvaluationStateChange(int state);
    }

    private static final Evaluation instance = new Evaluation();

    private OnEvaluationEventListener onEvaluationEventListener;

    private Evaluation() {
    }

    public static Evaluation getInstance() {
        return instance;
    }

    public OnEvaluationEventListener getOnEvaluationEventListener() {
        return onEvaluationEventListener;
    }

    public void setOnEvaluationEventListener(OnEvaluationEventListener listener) {
        this.onEvaluationEventListener = listener;
    }
}
