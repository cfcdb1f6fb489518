/*
 * Renders a robot answer message as a clickable list of suggested questions, with an optional
 * header answer and footer hint, plus a useful/useless rating bar in the older layout style. Each
 * bind reads the message's NewRobotAnswerAttachment, reports any list items not yet reported, and
 * wires the rating clicks. A rating is sent as a custom notification; only on result code 200 is
 * it written back into the attachment and the stored message updated. A useless rating can reveal
 * a reason field, which opens a dialog whose text is sent the same way. Rating actions work only
 * while the answer belongs to the message's current or queued robot session.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.OnStatisticListener;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api2.attachment.NewRobotAnswerAttachment;
import com.qiyukf.unicorn.api2.attachment.NewRobotQuestionAttachment;
import com.qiyukf.unicorn.api2.model.NewRobotQuestion;
import com.qiyukf.unicorn.api2.session.SessionHelper;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateContentAttachment;
import com.qiyukf.unicorn.widget.dialog.InputEvaluationDialog;

import java.util.List;

public class MsgViewHolderRobotAnswer extends MsgViewHolderClickableList<NewRobotQuestion> {

    /**
     * Evaluation codes stored on the attachment and sent to the server. An evaluation of 0 or
     * below keeps the rating bar hidden in bindContentView.
     */
    private static final int EVALUATE_USEFUL = 2;
    private static final int EVALUATE_USELESS = 3;

    /**
     * These views exist only when addContentLayout ran with the old style. Every path that touches
     * them is reached only under !isRobotNewStyle().
     */
    private View evaluateLayout;
    private View evaluateUseful;
    private View evaluateUseless;
    private TextView tvEvaluationContent;


    /**
     * An attachment session id of 0 never counts as in session. Any other id must equal either the
     * active session id or the in-queue robot session id that SessionManager returns for this
     * message's session. For example, attachment id 42 passes if either lookup returns 42.
     */
    private boolean isInSession(final NewRobotAnswerAttachment attachment) {
        if (attachment.getSessionId() == 0) {
            return false;
        }
        String sessionId = message.getSessionId();
        return attachment.getSessionId() == SessionManager.getInstance().getSessionId(sessionId) || attachment.getSessionId() == SessionManager.getInstance().getInQueueRobotSessionId(sessionId);
    }

    @Override
    public void addContentLayout() {
        super.addContentLayout();
        if (!isRobotNewStyle()) {
            // Inflated with attachToRoot false and then added explicitly, so the bar goes after
            // whatever the superclass already put into content.
            evaluateLayout = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_robot_evaluation, content, false);
            evaluateUseful = evaluateLayout.findViewById(R.id.ysf_robot_evaluate_useful);
            evaluateUseless = evaluateLayout.findViewById(R.id.ysf_robot_evaluate_useless);
            tvEvaluationContent = evaluateLayout.findViewById(R.id.ysf_robot_evaluation_content);
            content.addView(evaluateLayout);
        }
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
        final NewRobotAnswerAttachment attachment = (NewRobotAnswerAttachment) message.getAttachment();
        // Runs before the style check, so new-style answers are reported too.
        showFaqAndSop();
        if (!isRobotNewStyle()) {
            // The bar shows only for an answer that already has an evaluation and is still in
            // session. Setting GONE otherwise keeps it hidden even if an earlier bind of this
            // holder showed it.
            if (attachment.getEvaluation() > 0 && isInSession(attachment)) {
                evaluateLayout.setVisibility(View.VISIBLE);
                evaluateUseful.setSelected(attachment.getEvaluation() == EVALUATE_USEFUL);
                evaluateUseless.setSelected(attachment.getEvaluation() == EVALUATE_USELESS);
                showEvaluationContent(attachment.getEvaluation());
                // Listeners are rebuilt on every bind and capture this bind's attachment. Clicking
                // the already selected choice does nothing. The session is checked again at click
                // time because it can end after binding.
                evaluateUseful.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!evaluateUseful.isSelected()) {
                            if (isInSession(attachment)) {
                                onEvaluateBtnClick(EVALUATE_USEFUL);
                            } else {
                                ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                            }
                        }
                    }
                });
                evaluateUseless.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!evaluateUseless.isSelected()) {
                            if (isInSession(attachment)) {
                                onEvaluateBtnClick(EVALUATE_USELESS);
                            } else {
                                ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                            }
                        }
                    }
                });
            } else {
                evaluateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null in exactly the case where getHeaderString shows the lone answer. With an empty
     * label and a single question whose answer is "x", the list is null and the header is "x".
     * With label "L", the list is returned and the header is "L".
     */
    @Override
    public List<NewRobotQuestion> getEntryList() {
        NewRobotAnswerAttachment attachment = (NewRobotAnswerAttachment) message.getAttachment();
        final List<NewRobotQuestion> entryList = attachment.getQuestionList();

        // a single question with its own answer is shown as the header instead of a list
        if (!TextUtils.isEmpty(attachment.getAnswerLabel()) || entryList == null || entryList.size() != 1 || TextUtils.isEmpty(entryList.get(0).answer)) {
            return entryList;
        }
        return null;
    }

    @Override
    public void setItemText(TextView tv, NewRobotQuestion item) {
        tv.setText(item.question);
    }

    @Override
    public void onItemClick(NewRobotQuestion entry) {
        // For staff type 1, clicking sends a structured question attachment. For any other staff
        // type, the question is sent as plain text.
        if (SessionManager.getInstance().getStaffType(this.message.getSessionId()) == 1) {
            // A type 3 entry with a scheme URL is handed to the host URL listener and nothing is
            // sent. If no listener is set, the click has no effect.
            if (entry.type == 3 && !TextUtils.isEmpty(entry.schemeUrl)) {
                OnMessageItemClickListener listener = UnicornImpl.getOptions().onMessageItemClickListener;
                if (listener != null) {
                    listener.onURLClicked(context, entry.schemeUrl);
                }
                return;
            }

            OnStatisticListener listener = UnicornImpl.getOptions().onStatisticListener;
            if (listener != null) {
                // The last argument is 1 for the new style and 0 otherwise. The same form is used
                // by the show events in showFaqAndSop.
                listener.onStatisticNotify("click_autohelp_FAQ", String.valueOf(entry.id), entry.type, String.valueOf(entry.question), isRobotNewStyle() ? 1 : 0);
            }

            NewRobotQuestionAttachment attachment = new NewRobotQuestionAttachment();
            attachment.setQuestionId(entry.id);
            attachment.setNewQuestionId(entry.id);
            attachment.setQuestion(entry.question);
            attachment.setExt(entry.ext);
            attachment.setSchemeUrl(entry.schemeUrl);
            attachment.setType(entry.type);
            // Links the outgoing question to the answer message it came from through that
            // message's uuid.
            attachment.setQuestionMsgidClient(this.message.getUuid());
            IMMessage smsg = MessageBuilder.createCustomMessage(this.message.getSessionId(), this.message.getSessionType(), attachment);
            getAdapter().getEventListener().sendMessage(smsg);
        } else {
            IMMessage smsg = MessageBuilder.createTextMessage(this.message.getSessionId(), this.message.getSessionType(), entry.question);
            // The status is set to success before the message is passed to the event listener.
            smsg.setStatus(MsgStatusEnum.success);
            getAdapter().getEventListener().sendMessage(smsg);
        }
    }

    @Override
    public String getHeaderString() {
        NewRobotAnswerAttachment attachment = (NewRobotAnswerAttachment) message.getAttachment();
        final List<NewRobotQuestion> entryList = attachment.getQuestionList();

        // The same test that makes getEntryList return null. The answer label takes over only when
        // this single-answer case does not apply, and the header is null when there is neither.
        if (TextUtils.isEmpty(attachment.getAnswerLabel()) && entryList != null && entryList.size() == 1
                && !TextUtils.isEmpty(entryList.get(0).answer)) {
            return entryList.get(0).answer;
        }
        if (!TextUtils.isEmpty(attachment.getAnswerLabel())) {
            return attachment.getAnswerLabel();
        }
        return null;
    }

    @Override
    public String getFooterString() {
        return ((NewRobotAnswerAttachment) message.getAttachment()).getOperatorHint();
    }

    @Override
    public boolean isHeaderRichText() {
        return ((NewRobotAnswerAttachment) message.getAttachment()).isAnswerRichText();
    }

    @Override
    public boolean isFooterRichText() {
        return ((NewRobotAnswerAttachment) message.getAttachment()).isHintRichText();
    }

    @Override
    public boolean isRobotNewStyle() {
        return ((NewRobotAnswerAttachment) message.getAttachment()).isNewStyle();
    }

    @Override
    public boolean showAvatar() {
        return !isRobotNewStyle();
    }

    /**
     * The buttons change at once. The attachment changes only when the notification returns code
     * 200, so a later bind redraws from whatever evaluation was confirmed.
     */
    private void onEvaluateBtnClick(final int evaluate) {
        evaluateUseful.setSelected(evaluate == EVALUATE_USEFUL);
        evaluateUseless.setSelected(evaluate == EVALUATE_USELESS);

        final NewRobotAnswerAttachment attachment = (NewRobotAnswerAttachment) message.getAttachment();
        RobotEvaluateAttachment evaluateAttachment = new RobotEvaluateAttachment();
        evaluateAttachment.setMsgIdClient(message.getUuid());
        evaluateAttachment.setEvaluation(evaluate);
        SessionHelper.sendCustomNotification(evaluateAttachment, message.getSessionId(), false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    // A useful rating also clears any reason text saved earlier.
                    // updateIMMessageStatus then stores the changed attachment with the message.
                    attachment.setEvaluation(evaluate);
                    if (evaluate == EVALUATE_USEFUL) {
                        attachment.setEvaluationContent(null);
                    }
                    MsgService msgService = NIMClient.getService(MsgService.class);
                    msgService.updateIMMessageStatus(message, false);
                } else {
                    ToastUtil.showToast(R.string.ysf_network_error);
                }
            }
        });

        // The reason field is shown or hidden right away, without waiting for the reply. The list
        // scrolls on a useless rating so the newly revealed field can be seen.
        showEvaluationContent(evaluate);
        if (evaluate == EVALUATE_USELESS) {
            getAdapter().getEventListener().scrollToBottomIfNeed();
        }
    }

    /**
     * The reason field appears only for a useless rating and only when the attachment allows a
     * reason. The guide text is used as the hint only while the field is empty. A null reason
     * gives length 0 and the guide is shown. Reason text "slow" sets the hint to null.
     */
    private void showEvaluationContent(int evaluate) {
        final NewRobotAnswerAttachment attachment = (NewRobotAnswerAttachment) message.getAttachment();
        if (evaluate == EVALUATE_USELESS && attachment.canInputEvaluateReason()) {
            tvEvaluationContent.setVisibility(View.VISIBLE);
            tvEvaluationContent.setText(attachment.getEvaluationContent());
            tvEvaluationContent.setHint(tvEvaluationContent.length() == 0 ? attachment.getEvaluation_guide(context) : null);
            // The session is checked on each tap, so a field shown for an ended session only shows
            // a toast.
            tvEvaluationContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isInSession(attachment)) {
                        showEvaluationContentDialog();
                    } else {
                        ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                    }
                }
            });
        } else {
            tvEvaluationContent.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog opens prefilled with the saved reason and the guide. On completion the field text
     * changes locally first. The attachment and stored message are updated only after a 200
     * result, and a success toast is shown then.
     */
    private void showEvaluationContentDialog() {
        final NewRobotAnswerAttachment attachment = (NewRobotAnswerAttachment) message.getAttachment();
        InputEvaluationDialog dialog = new InputEvaluationDialog(context);
        dialog.setContent(attachment.getEvaluationContent(), attachment.getEvaluation_guide(context))
                .setOnCompleteListener(new InputEvaluationDialog.OnCompleteListener() {
                    @Override
                    public void onComplete(final String content) {
                        // Checked again because the session can end while the dialog is open. In
                        // that case nothing is sent and the field keeps its old text.
                        if (isInSession(attachment)) {
                            tvEvaluationContent.setText(content);
                            tvEvaluationContent.setHint(tvEvaluationContent.length() == 0 ? attachment.getEvaluation_guide(context) : null);
                            RobotEvaluateContentAttachment evaluateAttachment = new RobotEvaluateContentAttachment();
                            evaluateAttachment.setMsgIdClient(message.getUuid());
                            evaluateAttachment.setEvaluationContent(content);
                            SessionHelper.sendCustomNotification(evaluateAttachment, message.getSessionId(), false).setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int code, Void result, Throwable exception) {
                                    if (code == 200) {
                                        ToastUtil.showToast("感谢您的反馈");
                                        attachment.setEvaluationContent(content);
                                        MsgService msgService = NIMClient.getService(MsgService.class);
                                        msgService.updateIMMessageStatus(message, true);
                                    } else {
                                        ToastUtil.showToast(R.string.ysf_network_error);
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                        }
                    }
                }).show();
    }

    /**
     * Reports each list question to the statistics listener at most once, because the hasShown
     * flag lives on the question object and survives later binds. It returns early when the staff
     * type is not 1, when no listener is set, or when getEntryList gives null or empty. This means
     * a single answer promoted to the header is never reported.
     */
    private void showFaqAndSop() {
        if (SessionManager.getInstance().getStaffType(message.getSessionId()) != 1) {
            return;
        }
        OnStatisticListener onStatisticListener = UnicornImpl.getOptions().onStatisticListener;
        List<NewRobotQuestion> entryList = getEntryList();
        if (entryList == null || entryList.size() == 0 || onStatisticListener == null) {
            return;
        }
        for (int i = 0; i < entryList.size(); i++) {
            NewRobotQuestion faq = entryList.get(i);
            if (!faq.hasShown) {
                faq.hasShown = true;
                onStatisticListener.onStatisticNotify("show_autohelp_FAQ", String.valueOf(faq.id), faq.type, String.valueOf(faq.question), isRobotNewStyle() ? 1 : 0);
            }
        }
    }
}
