/*
 * Renders a bot reply bubble made of an HTML label, a list of tappable question rows and a
 * thumbs-up or thumbs-down control, and runs the rating flow for that reply. The rating state
 * lives in the message ext as a decimal string and is saved to the local store whenever it
 * changes. A thumbs-up first sends a robot evaluation notification and, once that succeeds, a
 * feedback HTTP request. A thumbs-down sends a feedback request whose answer can carry a list of
 * reasons; the reasons are shown in a bottom dialog, and submitting one stores the down vote and
 * sends a second feedback request with the chosen reason. Server replies come back through the
 * HttpCallback methods, which either open that dialog or post a local text message.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.qiyukf.basesdk.utils.system.ScreenUtils;
import com.qiyukf.basesdk.utils.system.ToastUtil;
import com.qiyukf.nim.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.nim.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.nim.uikit.session.yxdata.FeedbackFinishVO;
import com.qiyukf.nim.uikit.session.yxdata.FeedbackModel;
import com.qiyukf.nim.uikit.session.yxdata.YXAnswerListParamsModel;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;
import com.qiyukf.nim.uikit.session.yxdata.YXExtraInnerDataModel;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.api2.session.SessionHelper;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.network.feedback.FeedbackHttpTask;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixReplyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateAttachment;
import com.qiyukf.unicorn.util.HtmlEx;
import com.qiyukf.yxbiz.neimodel.fennovik.ChatKfContentVO;
import com.qiyukf.yxbiz.neimodel.fennovik.ChatKfElementVO;
import com.qiyukf.yxbiz.neimodel.fennovik.FeedbackDownVoteReasonVO;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own HttpCallback for every FeedbackHttpTask it starts and as the shared click
 * listener for the reason views in the dialog. Several fields (mMsgId, mShowUseful, the reason
 * lists, mSubmit) are written during binding or dialog setup and read later by callbacks, so they
 * hold whatever the most recent bind or dialog left there.
 */
public class TemplateHolderMixReply extends TemplateHolderBase implements View.OnClickListener, HttpCallback {

    /**
     * Feedback type and step codes passed to FeedbackHttpTask: a confirmed up vote is sent as type
     * 1, step 1, and a submitted reason as type 2, step 2.
     */
    private static final int FEEDBACK_TYPE_GOOD = 1;
    private static final int FEEDBACK_TYPE_BAD = 2;

    private static final int FEEDBACK_STEP_ONE = 1;
    private static final int FEEDBACK_STEP_TWO = 2;

    /**
     * Rating states kept in the message ext as decimal strings. 0 hides the control, 1 shows both
     * thumbs, and 2 or 3 show a single selected icon in place of both thumbs.
     */
    private static final int EVALUATE_INVISIBLE = 0;
    private static final int EVALUATE_VISIBLE = 1;
    private static final int EVALUATE_USEFUL = 2;
    private static final int EVALUATE_USELESS = 3;

    private ImageView evaluateUseful;
    private ImageView evaluateUseless;
    private ImageView evaluated;

    private View mMixReplyDivider;

    private TextView mSubmit;

    /**
     * Copied from the attachment's inner ext data by getMsgIdAndShowUseful; it decides between
     * states 1 and 0 while the message has no rating yet.
     */
    private boolean mShowUseful;

    private ViewGroup mContainer;
    /**
     * TextViews for the reasons in the open dialog, in the order they were created. The selection
     * index and the submit lookup both refer to this list, not to mReasonTextList.
     */
    private ArrayList<TextView> mReasonList = new ArrayList<>();
    /**
     * Reason objects from the most recent server answer; the dialog reads them two at a time.
     */
    private ArrayList<FeedbackDownVoteReasonVO> mReasonTextList = new ArrayList<>();

    private LinearLayout ysfLlMixReplyQuestionContainer;
    private TextView ysfTvMixReplyLabel;

    /**
     * Server-side message id read from the attachment's inner ext data and sent with each feedback
     * request; it stays empty until getMsgIdAndShowUseful has found that data.
     */
    private String mMsgId = "";

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_mix_reply;
    }

    @Override
    public void inflateContentView() {
        // The rating icons are looked up inside thumbUpLayout, which comes from the base holder,
        // rather than in this item's own content view.
        mMixReplyDivider = findViewById(R.id.mix_reply_divider);
        evaluateUseful = thumbUpLayout.findViewById(R.id.thump_top);
        evaluateUseless = thumbUpLayout.findViewById(R.id.thump_bottom);
        evaluated = thumbUpLayout.findViewById(R.id.thump_selected);

        ysfTvMixReplyLabel = findViewById(R.id.ysf_tv_mix_reply_label);
        ysfLlMixReplyQuestionContainer = findViewById(R.id.ysf_ll_mix_reply_question_container);

        ysfTvMixReplyLabel.setTextColor(getTextColor(context));
        ysfTvMixReplyLabel.setLinkTextColor(getLinkColor(context));
        // ClickMovementMethod handles touches so that links inside the HTML label can be tapped.
        ysfTvMixReplyLabel.setOnTouchListener(ClickMovementMethod.newInstance());

    }

    @Override
    public void bindContent() {
        // The attachment is cast without a check, so this holder must only be bound to messages
        // whose attachment is a MixReplyTemplate.
        final MixReplyTemplate template = (MixReplyTemplate) message.getAttachment();

        // A message flagged as fallback hides every part of the row, including both avatars and
        // the rating control, and returns before any content is bound.
        if (getThisViewHolderGone()) {
            view.setVisibility(View.GONE);
            timeTextView.setVisibility(View.GONE);
            alertButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            nameTextView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
            thumbUpLayout.setVisibility(View.GONE);

            avatarLeft.setVisibility(View.GONE);
            avatarRight.setVisibility(View.GONE);
            return;
        }

        // The bubble's maximum width dimension is what HtmlEx receives as the width limit for the
        // label.
        final int screenWidth = (int) context.getResources().getDimension(R.dimen.ysf_bubble_max_width_yxaicustomer);
        HtmlEx.displayHtmlText(ysfTvMixReplyLabel, template.getLabel(), screenWidth, message.getSessionId());

        // Holders are reused for other messages, so the rows from an earlier bind are removed
        // before new ones are added. The container and the divider are shown only when the
        // question list has items.
        ysfLlMixReplyQuestionContainer.removeAllViews();
        ysfLlMixReplyQuestionContainer.setVisibility(YXCollectionsUtil.isEmpty(template.getQuestions()) ? View.GONE : View.VISIBLE);
        mMixReplyDivider.setVisibility(YXCollectionsUtil.isEmpty(template.getQuestions()) ? View.GONE : View.VISIBLE);
        for (final MixReplyTemplate.MixReplyQuestion question : template.getQuestions()) {
            final TextView questionTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_tv_mix_reply, ysfLlMixReplyQuestionContainer, false);

            // Rows of type "url" show the question's own label. Clicking either asks for a human
            // agent, when the params say manual=true, or hands the question target to the host
            // app's click listener if one is set. Rows whose params string is empty are skipped.
            if (question.getType().equals("url")) {
                final YXAnswerListParamsModel model = parseParams(question.getParams());
                if (model == null) {
                    continue;
                }
                questionTextView.setText(question.getLabel());
                questionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.manual) {
                            EventService.requestStaff(true);
                        } else {
                            OnMessageItemClickListener robotListener = UnicornImpl.getOptions().onMessageItemClickListener;
                            if (robotListener != null) {
                                robotListener.onURLClicked(context, question.getTarget());
                            }
                        }
                    }
                });
            } else if (question.getType().equals("block")) {
                // Rows of type "block" take their text from the parsed params. For example,
                // "type=faq&faqDesc=Refunds" shows "Refunds", and a click sends that text back to
                // the bot as a new request.
                final YXAnswerListParamsModel model = parseParams(question.getParams());
                if (model == null) {
                    continue;
                }
                if (model.type.equals("flow")) {
                    questionTextView.setText(model.flowNameDesc);
                    questionTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a request template and a BotRequestAttachment that carry the
                            // same label and type. The attachment also keeps the row's target and
                            // raw params, with null replaced by an empty string, plus the template
                            // id, and the attachment is then nested in the template.
                            final MixReplyRequestTemplate template = new MixReplyRequestTemplate();
                            template.setLabel(model.flowNameDesc);
                            template.setType(question.getType());
                            BotRequestAttachment attachment = new BotRequestAttachment();
                            attachment.setTarget((question.getTarget() == null) ? "" : question.getTarget());
                            attachment.setParams((question.getParams() != null) ? question.getParams() : "");
                            attachment.setLabel(model.flowNameDesc);
                            attachment.setType(question.getType());
                            attachment.setTemplate(template.getTemplate());

                            template.setAttachment(attachment);

                            // The request is built for the same session as the bubble and sent
                            // through the adapter's event listener, so it follows the normal
                            // outgoing-message path.
                            IMMessage message = MessageBuilder.createCustomMessage(TemplateHolderMixReply.this.message.getSessionId(), SessionTypeEnum.Ysf, template);
                            getAdapter().getEventListener().sendMessage(message);
                        }
                    });
                } else if (model.type.equals("faq")) {
                    questionTextView.setText(model.faqDesc);
                    questionTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same request as the flow branch, except that the label comes from
                            // faqDesc.
                            final MixReplyRequestTemplate template = new MixReplyRequestTemplate();
                            template.setLabel(model.faqDesc);
                            template.setType(question.getType());
                            BotRequestAttachment attachment = new BotRequestAttachment();
                            attachment.setTarget((question.getTarget() == null) ? "" : question.getTarget());
                            attachment.setParams((question.getParams() != null) ? question.getParams() : "");
                            attachment.setLabel(model.faqDesc);
                            attachment.setType(question.getType());
                            attachment.setTemplate(template.getTemplate());

                            template.setAttachment(attachment);

                            IMMessage message = MessageBuilder.createCustomMessage(TemplateHolderMixReply.this.message.getSessionId(), SessionTypeEnum.Ysf, template);
                            getAdapter().getEventListener().sendMessage(message);
                        }
                    });
                }
            }
            // The layout params come from inflating with the container as parent and attachToRoot
            // false, which is why they can be cast to LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) questionTextView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(0);
            ysfLlMixReplyQuestionContainer.addView(questionTextView, layoutParams);
        }


        // An empty ext means the message has never been rated and maps to 0. Any other value is
        // parsed as an integer, so ext must hold one of the state digits.
        int evaluation;
        final IMMessageImpl message = (IMMessageImpl) this.message;
        if (TextUtils.isEmpty(message.getExt())) {
            evaluation = EVALUATE_INVISIBLE;
        } else {
            evaluation = Integer.valueOf(message.getExt());
        }

        // A stored 2 or 3 is final and kept as it is. Otherwise the state is worked out again from
        // the attachment. For example, an empty ext with showUseful true gives "1", which differs
        // from "0" and is therefore saved; a second bind then finds "1" and writes nothing. mMsgId
        // is refreshed only on this branch.
        if (evaluation != EVALUATE_USEFUL && evaluation != EVALUATE_USELESS) {
            String newExt;
            if (!getMsgIdAndShowUseful()) {
                newExt = String.valueOf(EVALUATE_INVISIBLE);
            } else if (mShowUseful) {
                newExt = String.valueOf(EVALUATE_VISIBLE);
            } else {
                newExt = String.valueOf(EVALUATE_INVISIBLE);
            }
            message.setExt(newExt);
            if (!String.valueOf(evaluation).equals(newExt)) {
                updateEvaluationStatus2DB();
            }
        }
        // Draws the control from the stored state only; false keeps a rebind from sending feedback
        // again.
        userSelectChangeLayoutAndFeedback(Integer.valueOf(message.getExt()), false, null);

        evaluateUseful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run before any network call. Passing them disables both thumbs until
                // a response re-enables them or the control is replaced by a selected icon.
                if (!isInSession(template)) {
                    ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                    return;
                }
                if (inHumanService()) {
                    ToastUtil.showToast("抱歉，您当前已不在机器人小选会话内，暂时无法评价");
                    return;
                }

                //网络请求期间，禁止点击
                onEvaluateUpClick();
                enableFeedbackBtn(false);
            }
        });

        evaluateUseless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInSession(template)) {
                    ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                    return;
                }
                if (inHumanService()) {
                    ToastUtil.showToast("抱歉，您当前已不在机器人小选会话内，暂时无法评价");
                    return;
                }

                //网络请求期间，禁止点击
                onEvaluateDownClick();
                enableFeedbackBtn(false);
            }
        });

    }

    private boolean isInSession(MixReplyTemplate template) {
        return true;
    }

    /**
     * A staff type of 0 from SessionManager is treated as no longer being in the robot session,
     * and the thumb clicks are refused with a toast.
     */
    private boolean inHumanService() {
        return SessionManager.getInstance().getStaffType(message.getSessionId()) == 0;
    }


    @Override
    public void onHttpSuccessResponse(int requestId, String apiName, Object object) {
        // Only replies from FeedbackHttpTask that carry a FeedbackModel are handled, and only the
        // first element of the first content block is read. Element type 6 holds a JSON array of
        // down-vote reasons that opens the reason dialog. Element type 1 holds a JSON array whose
        // first value is posted as a local message.
        if (TextUtils.equals(FeedbackHttpTask.class.getName(), apiName) && object instanceof FeedbackModel) {
            FeedbackModel feedbackModel = (FeedbackModel) object;
            if (YXCollectionsUtil.isEmpty(feedbackModel.kfContent)) {
                return;
            }
            ChatKfContentVO chatKfContentVO = feedbackModel.kfContent.get(0);
            if (chatKfContentVO == null || YXCollectionsUtil.isEmpty(chatKfContentVO.elementList)) {
                return;
            }

            ChatKfElementVO elementVO = chatKfContentVO.elementList.get(0);
            if (elementVO != null && elementVO.type == 6 && !TextUtils.isEmpty(elementVO.content)) {
                //弹出下投原因列表
                List<FeedbackDownVoteReasonVO> downVoteReasonVOS = JsonUtil.parseArray(elementVO.content, FeedbackDownVoteReasonVO.class);
                if (!YXCollectionsUtil.isEmpty(downVoteReasonVOS)) {
                    initData(downVoteReasonVOS);
                }
            } else if (elementVO != null && elementVO.type == 1 && !TextUtils.isEmpty(elementVO.content)) {
                List<FeedbackFinishVO> feedbackFinishVOS = JsonUtil.parseArray(elementVO.content, FeedbackFinishVO.class);
                if (!YXCollectionsUtil.isEmpty(feedbackFinishVOS) && !TextUtils.isEmpty(feedbackFinishVOS.get(0).value)) {
                    showFeedbackMsg(feedbackFinishVOS.get(0).value, false);
                }
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String apiName, int errorCode, String errorMessage) {
        //注意，此处报错之后，两个按钮都会被enable
        enableFeedbackBtn(true);
    }

    /**
     * The up vote is first sent as a robot evaluation custom notification carrying the message
     * uuid. Only a result code of 200 stores state 2, saves it, refreshes the row and then sends
     * the feedback request through userSelectChangeLayoutAndFeedback. Any other code re-enables
     * the thumbs and shows a network error.
     */
    private void onEvaluateUpClick() {
        final MixReplyTemplate attachment = (MixReplyTemplate) message.getAttachment();
        final RobotEvaluateAttachment robotEvaluate = new RobotEvaluateAttachment();
        robotEvaluate.setMsgIdClient(message.getUuid());
        robotEvaluate.setEvaluation(EVALUATE_USEFUL);
        SessionHelper.sendCustomNotification(robotEvaluate, message.getSessionId(), false).setCallback(
                new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 200) {
                            ((IMMessageImpl) message).setExt(String.valueOf(EVALUATE_USEFUL));
                            updateEvaluationStatus2DB();
                            //保证刷新时更新UI
                            NIMClient.getService(MsgService.class).updateIMMessageStatus(message, false);
                            userSelectChangeLayoutAndFeedback(EVALUATE_USEFUL, true, null);
                        } else {
                            enableFeedbackBtn(true);
                            ToastUtil.showToast(R.string.ysf_network_error);
                        }
                    }
                }
        );
    }

    /**
     * Nothing is written to the message here. The down vote is stored only when a reason is
     * submitted in the dialog, so cancelling the dialog leaves the message unrated.
     */
    private void onEvaluateDownClick() {
        // FeedbackHttpTask takes these as feedbackStep 1 and feedbackResult 2: the first step of a
        // down vote, with no reason. The server answer is what supplies the reason list through
        // onHttpSuccessResponse.
        sendFeedbackRequest(1, 2, null);
    }

    /**
     * Saves the whole message, including ext, to the local message store, so the rating is still
     * there when the row is bound again.
     */
    private void updateEvaluationStatus2DB() {
        NIMClient.getService(MsgService.class).updateMessage(message, true);
    }

    /**
     * Updates the icons for the given state and can also send feedback. Only states 2 and 3 send a
     * request when asked to: 2 becomes type 1, step 1, and 3 becomes type 2, step 2 with the
     * chosen reason. Unknown states leave the views unchanged.
     */
    private void userSelectChangeLayoutAndFeedback(int evaluation, boolean sendFeedbackRequest, FeedbackDownVoteReasonVO feedbackDownVoteReasonVO) {
        switch (evaluation) {
            case EVALUATE_INVISIBLE:
                thumbUpLayout.setVisibility(View.GONE);
                break;
            case EVALUATE_VISIBLE:
                thumbUpLayout.setVisibility(View.VISIBLE);
                evaluateUseful.setVisibility(View.VISIBLE);
                evaluateUseless.setVisibility(View.VISIBLE);
                evaluated.setVisibility(View.GONE);
                break;
            case EVALUATE_USEFUL:
                thumbUpLayout.setVisibility(View.VISIBLE);
                evaluateUseful.setVisibility(View.GONE);
                evaluateUseless.setVisibility(View.GONE);
                evaluated.setVisibility(View.VISIBLE);
                evaluated.setImageResource(R.mipmap.customerservice_robot_assist_selected);
                break;
            case EVALUATE_USELESS:
                thumbUpLayout.setVisibility(View.VISIBLE);
                evaluateUseful.setVisibility(View.GONE);
                evaluateUseless.setVisibility(View.GONE);
                evaluated.setVisibility(View.VISIBLE);
                evaluated.setImageResource(R.mipmap.customerservice_robot_disapprove_selected);
                break;
            default:
                break;
        }

        if (sendFeedbackRequest && (evaluation == EVALUATE_USEFUL || evaluation == EVALUATE_USELESS)) {
            sendFeedbackRequest((evaluation == EVALUATE_USEFUL) ? FEEDBACK_TYPE_GOOD : FEEDBACK_TYPE_BAD,
                    (evaluation == EVALUATE_USEFUL) ? FEEDBACK_STEP_ONE : FEEDBACK_STEP_TWO,
                    feedbackDownVoteReasonVO);
        }
    }

    /**
     * 发送reuqest
     *
     * @param feedbackType
     * @param feedbackStep
     * @param feedbackDownVoteReasonVO
     */
    private void sendFeedbackRequest(int feedbackType, int feedbackStep, FeedbackDownVoteReasonVO feedbackDownVoteReasonVO) {
        // The request carries the session id, mMsgId as set by the last bind, the two codes and
        // the optional reason. Its answer arrives at onHttpSuccessResponse or onHttpErrorResponse
        // on this holder.
        FeedbackHttpTask task = new FeedbackHttpTask(this.message.getSessionId(), mMsgId, feedbackType, feedbackStep, feedbackDownVoteReasonVO);
        task.query(this);
    }

    /**
     * 网络请求期间，两个按钮都不能点击
     *
     * @param enable
     */
    private void enableFeedbackBtn(boolean enable) {
        // Both thumbs are always set together, so while one request is in flight neither can start
        // another.
        evaluateUseful.setEnabled(enable);
        evaluateUseless.setEnabled(enable);
    }

    /**
     * 弹出下投原因Dialog
     *
     * @param downVoteReasonVOS
     */
    private void initData(List<FeedbackDownVoteReasonVO> downVoteReasonVOS) {
        //原因列表
        mReasonList.clear();
        // mReasonList is cleared here because showFeedbackDialog fills it again as it creates each
        // reason view.
        mReasonTextList.clear();
        mReasonTextList.addAll(downVoteReasonVOS);
        showFeedbackDialog();
    }

    /**
     * 构造一个Dialog
     */
    private void showFeedbackDialog() {
        // 首先构造Dialog
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        // A fresh dialog view is inflated on every call, so mContainer and mSubmit always point at
        // the newest dialog.
        View feedbackView = View.inflate(context, R.layout.ysf_feedback_dialog_layout, null);
        mContainer = feedbackView.findViewById(R.id.reason_container);

        // Reasons are laid out two per row, each row followed by a spacer. With 5 reasons the rows
        // start at i = 0, 2 and 4, and the last row hides its right cell because i + 1 = 5 is past
        // the end. A row whose left reason text is empty is skipped as a whole, so its right
        // partner is not shown either.
        for (int i = 0; i < mReasonTextList.size(); i += 2) {
            if (TextUtils.isEmpty(mReasonTextList.get(i).reasonDesc)) {
                //这个原因字段是空的
                continue;
            }

            View rowView = View.inflate(context, R.layout.ysf_item_unsatisfy_reason_row, null);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View decorationView = View.inflate(context, R.layout.ysf_item_unsatisfy_reason_decoration, null);
            // The spacer's height reuses the 15 text-size dimension as a pixel height.
            int height = context.getResources().getDimensionPixelSize(R.dimen.ysf_text_size_15);
            decorationView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            TextView reason1 = rowView.findViewById(R.id.reason1);
            TextView reason2 = rowView.findViewById(R.id.reason2);
            // setTextAndListener adds the view to mReasonList, and the tag attaches the reason
            // object, so the submit handler can get back the object instead of only the text.
            setTextAndListener(reason1, mReasonTextList.get(i).reasonDesc);
            reason1.setTag(mReasonTextList.get(i));

            if (i + 1 >= mReasonTextList.size()) {
                // An absent or empty right reason is made INVISIBLE rather than GONE, so the left
                // cell keeps its half of the row.
                reason2.setVisibility(View.INVISIBLE);
            } else {
                if (TextUtils.isEmpty(mReasonTextList.get(i + 1).reasonDesc)) {
                    reason2.setVisibility(View.INVISIBLE);
                } else {
                    setTextAndListener(reason2, mReasonTextList.get(i + 1).reasonDesc);
                    reason2.setTag(mReasonTextList.get(i + 1));
                }
            }
            rowView.setLayoutParams(rowParams);
            mContainer.addView(rowView);
            mContainer.addView(decorationView);
        }


        //设置Dialog Content View
        dialog.setContentView(feedbackView);
        Window dialogWindow = dialog.getWindow();
        // The dialog is pinned to the bottom of the screen at full width with its own enter and
        // exit animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.feedback_dialog_aimStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示Dialog

        // The thumbs were disabled when the down vote was clicked. They come back on 800 ms after
        // the dialog appears, posted through the label view, so the user can vote again after
        // cancelling.
        ysfTvMixReplyLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                enableFeedbackBtn(true);
            }
        }, 800);


        mSubmit = dialog.findViewById(R.id.submit);
        // Submit stays disabled until onClick selects a reason, which guarantees that a selected
        // entry exists when it is pressed.
        mSubmit.setEnabled(false);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick keeps at most one reason selected. The first selected index in
                // mReasonList is the user's choice, and its tag gives the matching reason object.
                int selectPosition = -1;
                for (int i = 0; i < mReasonList.size(); i++) {
                    if (mReasonList.get(i).isSelected()) {
                        selectPosition = i;
                        break;
                    }
                }
                // Each reason view carries its own reason object as its tag.
                final FeedbackDownVoteReasonVO item = (FeedbackDownVoteReasonVO) mReasonList.get(selectPosition).getTag();

                String reason = mReasonList.get(selectPosition).getText().toString();

                ((IMMessageImpl) (message)).setExt(String.valueOf(EVALUATE_USELESS));
                // The down vote is saved locally before the feedback request, so the selected icon
                // is already stored even if the request later fails.
                updateEvaluationStatus2DB();
                //保证刷新时更新UI
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message, false);
                //显示用户选择UI
                showFeedbackMsg(item.reasonDesc, true);
                //选中状态下两个Icon需要消失
                userSelectChangeLayoutAndFeedback(EVALUATE_USELESS, true, item);
                //保证刷新时更新UI
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
                // Closing the dialog leaves mReasonList in place; it is cleared the next time a
                // reason list arrives.
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.feedback_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All reasons start out unselected, which together with the disabled submit forces an
        // explicit choice.
        for (int i = 0; i < mReasonList.size(); i++) {
            mReasonList.get(i).setSelected(false);
        }
    }

    /**
     * Builds a text message in the default session, marks it as sent and hands it to the adapter's
     * event listener. Submitting a reason passes true and the server's closing text passes false.
     */
    private void showFeedbackMsg(String value, boolean isToLocal) {
        //插入一条本地消息，提示用户
        IMMessage localMsg = MessageBuilder.createTextMessage(SessionHelper.getDefaultSessionId(), SessionTypeEnum.Ysf, value);
        localMsg.setStatus(MsgStatusEnum.success);
        getAdapter().getEventListener().updateLocalUserMsg(localMsg, isToLocal);
    }

    @Override
    public void onClick(View view) {
        // Exactly one reason view, the one clicked, ends up selected and every other one is
        // cleared. Clicking any reason enables submit, and it stays enabled even if the selection
        // changes.
        for (int i = 0; i < mReasonList.size(); i++) {
            if (view == mReasonList.get(i)) {
                mSubmit.setEnabled(true);
            }

            mReasonList.get(i).setSelected(view == mReasonList.get(i));
        }
    }

    /**
     * The text is applied through post, so it is set on the view's next message-loop turn rather
     * than at once. The listener and the list entry are added straight away.
     */
    private void setTextAndListener(TextView view, final String text) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setText(text);
            }
        });
        view.setOnClickListener(this);
        mReasonList.add(view);
    }

    @Override
    public void setHeadImageView() {
        // A received message uses the left avatar and a sent one the right. The unused side is
        // always hidden, and the active side is hidden but keeps its space when showAvatar is
        // false.
        HeadImageView headImageView = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView otherHeadImageView = isReceivedMessage() ? avatarRight : avatarLeft;
        if (!showAvatar()) {
            headImageView.setVisibility(View.INVISIBLE);
        } else {
            headImageView.setVisibility(View.VISIBLE);
            headImageView.loadBuddyAvatar(message.getFromAccount(), message.getUuid());
        }
        otherHeadImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Walks the raw attachment JSON through extendInfo (a JSON string), then ext (a JSON string
     * again), into YXExtraInnerDataModel and returns its fallback flag. Any missing or empty step
     * makes it return false, so the bubble is shown.
     */
    private boolean getThisViewHolderGone() {
        IMMessageImpl messageImpl = (IMMessageImpl) this.message;
        String attachStr = messageImpl.getAttachStr(true);
        if (TextUtils.isEmpty(attachStr)) {
            return false;
        }
        JSONObject extObject = (JSONObject) JSON.parse(attachStr);
        if (!extObject.containsKey("extendInfo")) {
            return false;
        }
        String extendInfo = extObject.getString("extendInfo");
        if (TextUtils.isEmpty(extendInfo)) {
            return false;
        }
        JSONObject jsonObject = (JSONObject) JSON.parse(extendInfo);
        if (!jsonObject.containsKey("ext")) {
            return false;
        }
        String ext = jsonObject.getString("ext");
        YXExtraInnerDataModel yxExtraInnerDataModel = JsonUtil.parseObject(ext, YXExtraInnerDataModel.class);
        if (yxExtraInnerDataModel == null) {
            return false;
        }
        return yxExtraInnerDataModel.fallback;
    }

    /**
     * Follows the same path through the attachment's inner ext data as getThisViewHolderGone, but
     * stores msgId and showUseful in fields. It returns true only when that data was found; on
     * false both fields keep their earlier values.
     */
    private boolean getMsgIdAndShowUseful() {
        IMMessageImpl messageImpl = (IMMessageImpl) this.message;
        String attachStr = messageImpl.getAttachStr(true);
        if (TextUtils.isEmpty(attachStr)) {
            return false;
        }
        JSONObject extObject = (JSONObject) JSON.parse(attachStr);
        if (!extObject.containsKey("extendInfo")) {
            return false;
        }
        String extendInfo = extObject.getString("extendInfo");
        if (TextUtils.isEmpty(extendInfo)) {
            return false;
        }
        JSONObject jsonObject = (JSONObject) JSON.parse(extendInfo);
        if (!jsonObject.containsKey("ext")) {
            return false;
        }
        String ext = jsonObject.getString("ext");
        YXExtraInnerDataModel yxExtraInnerDataModel = JsonUtil.parseObject(ext, YXExtraInnerDataModel.class);
        if (yxExtraInnerDataModel == null) {
            return false;
        }
        mMsgId = yxExtraInnerDataModel.msgId;
        mShowUseful = yxExtraInnerDataModel.showUseful;
        return true;
    }

    //////////////////Color获取//////////////////


    private int getTextColor(Context context) {
        // A custom color of 0 counts as unset and falls back to the library's default color
        // resource; the same holds for the link color below.
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null && customization.textMsgColorLeft != 0) {
            return customization.textMsgColorLeft;
        }
        return context.getResources().getColor(R.color.ysf_black_2b2b2b);
    }

    private int getLinkColor(Context context) {
        UICustomization customization = UnicornImpl.getOptions().uiCustomization;
        if (customization != null && customization.hyperLinkColorLeft != 0) {
            return customization.hyperLinkColorLeft;
        }
        return context.getResources().getColor(R.color.ysf_text_link_color_blue);
    }

    //////////////////Color获取//////////////////

    private YXAnswerListParamsModel parseParams(String paramString) {
        // Parses a query-style string such as "type=flow&flowId=7&flowNameDesc=Track order". Pairs
        // without "=" are skipped, the first value for a key wins, and only the text between the
        // first and second "=" is kept. Null is returned only for empty input.
        if (TextUtils.isEmpty(paramString)) {
            return null;
        }
        String[] paramArr = paramString.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (String param : paramArr) {
            String[] content = param.split("=");
            if (content.length == 1) {
                continue;
            }
            if (!map.containsKey(content[0])) {
                map.put(content[0], content[1]);
            }
        }
        YXAnswerListParamsModel yxAnswerListParamsModel = new YXAnswerListParamsModel();
        if (map.containsKey("type") && map.get("type").equals("flow")) {
            yxAnswerListParamsModel.type = "flow";
            yxAnswerListParamsModel.flowId = map.containsKey("flowId") ? map.get("flowId") : null;
            yxAnswerListParamsModel.flowNameDesc = map.containsKey("flowNameDesc") ? map.get("flowNameDesc") : null;
            yxAnswerListParamsModel.flowNodeId = map.containsKey("flowNodeId") ? map.get("flowNodeId") : null;
        } else if (map.containsKey("type") && map.get("type").equals("faq")) {
            yxAnswerListParamsModel.type = "faq";
            yxAnswerListParamsModel.faqId = map.containsKey("faqId") ? map.get("faqId") : null;
            yxAnswerListParamsModel.faqDesc = map.containsKey("faqDesc") ? map.get("faqDesc") : null;
        } else {
            // Any type other than flow or faq, including a missing type, yields "url". manual is
            // true only when its value parses as true under Boolean.parseBoolean, which ignores
            // case.
            yxAnswerListParamsModel.type = "url";
            yxAnswerListParamsModel.manual = (map.containsKey("manual") && Boolean.parseBoolean(map.get("manual"))) ? true : false;
        }
        return yxAnswerListParamsModel;
    }
}
