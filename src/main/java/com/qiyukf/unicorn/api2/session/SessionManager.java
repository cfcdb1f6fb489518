package com.qiyukf.unicorn.api2.session;

import com.qiyukf.unicorn.session.EvaluationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The customer-service session of each shop (exchange): its id, the staff serving it (0 bot, 1
 * human) and the bot session while the user waits in the queue; and the evaluation of sessions.
 */
public final class SessionManager {

    /**
     * Told when the user should be asked to evaluate a shop's session.
     */
    public interface OnEventListener {
        void onEvaluationEvent(String exchange);
    }

    private static final SessionManager instance = new SessionManager();

    private final Map<String, Long> sessionIds = new HashMap<>();
    private final Map<String, Integer> staffTypes = new HashMap<>();
    private final Map<String, Long> inQueueRobotSessionIds = new HashMap<>();
    private final EvaluationManager evaluationManager = new EvaluationManager();
    private OnEventListener listener;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public EvaluationManager getEvaluationManager() {
        return evaluationManager;
    }

    public OnEventListener getListener() {
        return listener;
    }

    public void setListener(OnEventListener listener) {
        this.listener = listener;
    }

    /**
     * The open session of the shop, or 0.
     */
    public synchronized long getSessionId(String exchange) {
        Long id = sessionIds.get(exchange);
        return id == null ? 0 : id;
    }

    public synchronized int getStaffType(String exchange) {
        Integer type = staffTypes.get(exchange);
        return type == null ? 0 : type;
    }

    public synchronized long getInQueueRobotSessionId(String exchange) {
        Long id = inQueueRobotSessionIds.get(exchange);
        return id == null ? 0 : id;
    }

    /**
     * The server opened (or changed) the shop's session: its id and staff type.
     */
    public synchronized void onSessionUpdate(String exchange, long sessionId, int staffType) {
        sessionIds.put(exchange, sessionId);
        staffTypes.put(exchange, staffType);
    }

    public synchronized void onSessionClose(String exchange) {
        sessionIds.remove(exchange);
        staffTypes.remove(exchange);
        inQueueRobotSessionIds.remove(exchange);
    }

    /**
     * The SDK stops (logout): every session is forgotten.
     */
    public synchronized void stop() {
        sessionIds.clear();
        staffTypes.clear();
        inQueueRobotSessionIds.clear();
        evaluationManager.cancelDialog();
    }
}
