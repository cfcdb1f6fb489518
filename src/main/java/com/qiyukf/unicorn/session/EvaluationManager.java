/*
 * Runs the satisfaction-evaluation flow for a customer-service chat. It posts a local evaluation
 * prompt message, shows an evaluation dialog when that chat is on screen, and sends the visitor's
 * score as a custom notification. Per-exchange state lives in UnicornPreferences behind the static
 * get/save wrappers: last session id, evaluate state, a message counter, the prompt's uuid and the
 * config. The chat on screen is tracked by the fragment and exchange fields, which onVisitorIn
 * sets and onVisitorOut clears. A prompt for an exchange that is not on screen waits in
 * unShowEvaluation until onVisitorIn for that exchange.
 */
package com.qiyukf.unicorn.session;

import android.content.Context;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MessageReceiver;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api2.session.SessionHelper;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.cache.UnicornPreferences;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.notification.EvaluationInvitationAttachment;
import com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment;
import com.qiyukf.unicorn.ui.evaluate.EvaluationDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationManager {

    /**
     * One waiting prompt per exchange; while one waits, later prompts for the same exchange are
     * not stored, so the first one is kept.
     */
    private Map<String, IMMessage> unShowEvaluation = new HashMap<>();
    /**
     * Exchange of the chat on screen, or null between onVisitorOut and the next onVisitorIn.
     */
    private String exchange;
    /**
     * Used only to get a Context for the dialog, and read only when the exchange field matches,
     * which happens only while onVisitorIn has set it.
     */
    private Fragment fragment;
    /**
     * Set only through setEvaluationDialog; while it is non-null, prepareEvaluationDialog and
     * onVisitorIn open no new dialog.
     */
    private EvaluationDialog evaluationDialog;
    /**
     * Callbacks keyed by session id, which callers store and fetch; nothing else in this class
     * reads them.
     */
    private LongSparseArray<RequestCallbackWrapper<Void>> evaluationCallback = new LongSparseArray<>();

    /**
     * Resolves the prompt through the uuid that showEvaluationMsg saved; a successful
     * doEvaluate(IMMessage, ...) clears that uuid, and the caller treats a null result as "no
     * prompt".
     */
    private IMMessage getEvaluationMessage(String exchange) {
        String messageId = getLastEvaluationMessageId(exchange);
        return MsgDBHelper.queryMessageByUuid(messageId);
    }

    /**
     * Shows the dialog at once when the prompt belongs to the chat on screen; otherwise it waits
     * for onVisitorIn. When exchange is null, equals returns false, so the prompt waits.
     */
    private void prepareEvaluationDialog(IMMessage message) {
        String sessionId = message.getSessionId();
        if (sessionId.equals(exchange)) {
            if (evaluationDialog == null) {
                showEvaluationDialog(fragment.getContext(), message);
            }
        } else {
            if (!unShowEvaluation.containsKey(sessionId)) {
                unShowEvaluation.put(sessionId, message);
            }
        }
    }

    public void cancelDialog() {
        if (evaluationDialog != null && evaluationDialog.isShowing()) {
            evaluationDialog.cancel();
        }
    }

    /**
     * With a stored prompt, delegates to the IMMessage overload; without one, it builds a new
     * attachment from the saved config and last session id and sends that.
     */
    public void doEvaluate(final String exchange, int score, String remarks, List<String> tagList, final RequestCallbackWrapper<Void> callback) {
        IMMessage message = getEvaluationMessage(exchange);
        if (message != null) {
            doEvaluate(message, score, remarks, tagList, callback);
        } else {
            final EvaluationAttachment attachment = new EvaluationAttachment();
            attachment.setEvaluation(score);
            attachment.setEvaluationConfig(getEvaluationConfig(exchange));
            attachment.setRemarks(remarks);
            attachment.setFromType("android");
            attachment.setSessionId(getLastSessionId(exchange));
            attachment.setTagList(tagList);

            // On code 200 a received-direction copy of the attachment is saved locally, so the
            // chat shows the result even though no prompt message existed.
            SessionHelper.sendCustomNotification(attachment, exchange, false).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable throwable) {
                    if (code == 200) {
                        IMMessageImpl evaluationMessage = (IMMessageImpl) MessageBuilder.createCustomReceivedMessage(exchange, SessionTypeEnum.Ysf, attachment);
                        NIMClient.getService(MsgService.class).saveMessageToLocal(evaluationMessage, true).setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable throwable) {

                            }
                        });

                        // Marks the session evaluated (state 2) and stops the onMessage counter
                        // (-1), but only if the session id sent still equals the saved one when
                        // the reply arrives.
                        if (attachment.getSessionId() == getLastSessionId(exchange)) {
                            saveLastSessionEvaluateState(exchange, 2);
                            saveLastSessionCount(exchange, -1);
                        }
                    }

                    // The listener and the callback run for every code, not only for success.
                    SessionManager.OnEventListener eventListener = SessionManager.getInstance().getListener();
                    if (eventListener != null) {
                        eventListener.onEvaluationEvent(exchange);
                    }

                    if (null != callback)
                        callback.onResult(code, result, throwable);
                }

                // Failures go only to the base wrapper; the caller's callback is reached only
                // through onResult.
                @Override
                public void onFailed(int code) {
                    super.onFailed(code);

                }
            });
        }
    }

    /**
     * Falls back to EvaluationConfig.getDefault() when no config is saved for the exchange.
     */
    public EvaluationConfig getEvaluationConfig(String exchange) {
        EvaluationConfig config = getLastEvaluationConfig(exchange);
        if (config == null) {
            config = EvaluationConfig.getDefault();
        }

        return config;
    }

    /**
     * Only evaluate state 1 turns an invitation into a prompt message, stamped with the current
     * time; any other state ignores the invitation.
     */
    public void onEvaluationInvitation(String exchange, EvaluationInvitationAttachment evaluationInvitationAttachment) {
        int state = getLastSessionEvaluateState(exchange);
        if (state == 1) {
            showEvaluationMsg(System.currentTimeMillis(), exchange, evaluationInvitationAttachment.getSessionId(), evaluationInvitationAttachment.isEvaluationAutoPopup());
        }
    }

    /**
     * Counts alternating turns, starting with the visitor, and stops at 4 or -1. Example: the
     * count is 0, an outgoing message makes it 1, an incoming one makes it 2, and so on up to 4. A
     * second outgoing message at 1 leaves it unchanged, because the direction must match the
     * parity.
     */
    public void onMessage(IMMessage message) {
        String exchange = message.getSessionId();

        int sessionCount = getLastSessionCount(exchange);
        if (sessionCount != -1 && sessionCount != 4) {
            MsgDirectionEnum messageDirection = message.getDirect();
            if ((messageDirection == MsgDirectionEnum.Out && sessionCount % 2 == 0) || (messageDirection == MsgDirectionEnum.In && sessionCount % 2 == 1)) {
                saveLastSessionCount(exchange, sessionCount + 1);
            }
        }
    }

    /**
     * The field assignments must come first, because showEvaluationDialog needs the fragment. The
     * waiting prompt is removed even when no dialog is shown, so it is not offered again.
     */
    public void onVisitorIn(Fragment fragment, String exchange) {
        this.fragment = fragment;
        this.exchange = exchange;

        if (unShowEvaluation.containsKey(exchange)) {
            IMMessage evaluationMessage = unShowEvaluation.remove(exchange);
            if (evaluationDialog == null && evaluationMessage != null && evaluationMessage.getAttachment() instanceof EvaluationAttachment) {
                showEvaluationDialog(fragment.getContext(), evaluationMessage);
            }
        }
    }

    public void onVisitorOut() {
        this.fragment = null;
        this.exchange = null;
    }

    /**
     * Builds a new dialog on each call. On submit the button is disabled to block a second send.
     * On 200 the dialog closes; otherwise, if the dialog is still showing, the button is
     * re-enabled and a network-error toast appears.
     */
    public void showEvaluationDialog(final Context context, final IMMessage message) {
        final EvaluationDialog evaluationDialog = new EvaluationDialog(context, (EvaluationAttachment) message.getAttachment());
        evaluationDialog.setCanceledOnTouchOutside(false);

        evaluationDialog.setOnEvaluationDialogListener(new EvaluationDialog.OnEvaluationDialogListener() {
            @Override
            public void onSubmit(int score, List<String> items, String text) {
                evaluationDialog.setSubmitBtnEnabled(false);
                evaluationDialog.setIsSubmitting(true);

                doEvaluate(message, score, text, items, new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 200) {
                            evaluationDialog.cancel();
                        } else if (evaluationDialog.isShowing()) {
                            evaluationDialog.setSubmitBtnEnabled(true);
                            evaluationDialog.setIsSubmitting(false);
                            ToastUtil.showToast(context.getString(R.string.ysf_network_error));
                        }
                    }
                });
            }
        });

        evaluationDialog.show();
    }

    /**
     * Score -1 marks a prompt that has not been answered. MessageReceiver.receive delivers it as
     * an incoming message at time when. Its uuid is saved so doEvaluate(String, ...) can find it
     * later.
     */
    public void showEvaluationMsg(long when, String exchange, long sessionId, boolean isShowEvaluationDialog) {
        EvaluationAttachment attachment = new EvaluationAttachment();
        attachment.setEvaluation(-1);
        attachment.setEvaluationConfig(getEvaluationConfig(exchange));
        attachment.setFromType("android");
        attachment.setSessionId(sessionId);

        IMMessageImpl evaluationMessage = (IMMessageImpl) MessageBuilder.createCustomReceivedMessage(exchange, SessionTypeEnum.Ysf, null, attachment, when);
        MessageReceiver.receive(evaluationMessage);

        saveLastEvaluationMessageId(exchange, evaluationMessage.getUuid());

        if (isShowEvaluationDialog) {
            prepareEvaluationDialog(evaluationMessage);
        }
    }

    /**
     * Writes the score, remarks and tags into the prompt's own attachment, changing the shown
     * message in place. lastMessage is read before sending so the reply handler can tell whether
     * the prompt is still the newest message.
     */
    public void doEvaluate(final IMMessage message, int score, String remarks, List<String> tagList, final RequestCallbackWrapper<Void> callback) {
        EvaluationAttachment attachment = (EvaluationAttachment) message.getAttachment();
        attachment.setEvaluation(score);
        attachment.setRemarks(remarks);
        attachment.setTagList(tagList);
        final String exchange = message.getSessionId();
        IMMessage lastMessage = NIMClient.getService(MsgService.class).queryLastMessage(exchange, SessionTypeEnum.Ysf);

        SessionHelper.sendCustomNotification(attachment, exchange, true).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);

                    // Only an evaluation of the latest session updates state. Clearing the saved
                    // uuid makes a later doEvaluate(String, ...) build a fresh attachment instead
                    // of reusing this prompt.
                    if (((EvaluationAttachment) message.getAttachment()).getSessionId() == getLastSessionId(exchange)) {
                        saveLastSessionEvaluateState(exchange, 2);
                        saveLastSessionCount(exchange, -1);
                        saveLastEvaluationMessageId(exchange, null);
                    }
                }

                // Notifies the listener, whatever the code, when the prompt belongs to the latest
                // session or was the last message in the chat when sent.
                if (getLastSessionId(exchange) == ((EvaluationAttachment) message.getAttachment()).getSessionId() || message.isTheSame(lastMessage)) {
                    SessionManager.OnEventListener eventListener = SessionManager.getInstance().getListener();
                    if (eventListener != null) {
                        eventListener.onEvaluationEvent(exchange);
                    }

                }

                if (null != callback) {
                    callback.onResult(code, result, exception);
                }

            }

            @Override
            public void onFailed(int code) {
                super.onFailed(code);
            }
        });
    }

    /**
     * Static pass-throughs to UnicornPreferences, so the state persists per exchange and can be
     * read or written without an instance.
     */
    public static EvaluationConfig getLastEvaluationConfig(String exchange) {
        return UnicornPreferences.getEvaluationConfig(exchange);
    }

    public static String getLastEvaluationMessageId(String exchange) {
        return UnicornPreferences.getEvaluationMessageId(exchange);
    }

    public static int getLastSessionCount(String exchange) {
        return UnicornPreferences.getLastSessionCount(exchange);
    }

    public static int getLastSessionEvaluateState(String exchange) {
        return UnicornPreferences.getLastSessionEvaluateState(exchange);
    }

    public static long getLastSessionId(String exchange) {
        return UnicornPreferences.getLastSessionId(exchange);
    }

    public static void saveLastEvaluationConfig(String exchange, EvaluationConfig evaluationConfig) {
        UnicornPreferences.saveEvaluationConfig(exchange, evaluationConfig);
    }

    public static void saveLastEvaluationMessageId(String exchange, String messageId) {
        UnicornPreferences.saveEvaluationMessageId(exchange, messageId);
    }

    public static void saveLastSessionCount(String exchange, int messageCount) {
        UnicornPreferences.saveLastSessionCount(exchange, messageCount);
    }

    public static void saveLastSessionEvaluateState(String exchange, int evaluateState) {
        UnicornPreferences.saveLastSessionEvaluateState(exchange, evaluateState);
    }

    public static void saveLastSessionId(String exchange, long sessionId) {
        UnicornPreferences.saveLastSessionId(exchange, sessionId);
    }

    /**
     * Returns null when no callback was saved for that session id.
     */
    public RequestCallbackWrapper<Void> getEvaluationCallback(long sessionID) {
        return evaluationCallback.get(sessionID);
    }

    public void saveEvaluationCallback(long sessionId, RequestCallbackWrapper<Void> callback) {
        evaluationCallback.put(sessionId, callback);
    }

    /**
     * Only this setter assigns the field; showEvaluationDialog uses its own local dialog.
     */
    public void setEvaluationDialog(EvaluationDialog evaluationDialog) {
        this.evaluationDialog = evaluationDialog;
    }
}
