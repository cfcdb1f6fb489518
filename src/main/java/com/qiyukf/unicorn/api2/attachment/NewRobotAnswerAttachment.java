/*
 * Command 60 message content. Fields marked with @AttachTag are bound to the JSON key named in the
 * tag. afterParse then turns the raw answer_list array into NewRobotQuestion objects. The int
 * flags are read as booleans by comparing them with 1. The evaluation and its text have setters so
 * a rating made on the device can be stored on the attachment.
 */
package com.qiyukf.unicorn.api2.attachment;

import android.content.Context;

import com.qiyukf.unicorn.api2.model.NewRobotQuestion;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Command 60: the bot's answer: its text, the questions it suggests, the hint, and the user's
 * rating of it (kept locally).
 */
@CmdId(60)
public class NewRobotAnswerAttachment extends YsfAttachmentBase {

    @AttachTag("sessionid")
    private long sessionId;

    @AttachTag("answer_label")
    private String answerLabel;

    @AttachTag("answer_list")
    private JSONArray answerList;

    @AttachTag("operator_hint_desc")
    private String operatorHint;

    @AttachTag("answer_flag")
    private int answerFlag;

    @AttachTag("hint_flag")
    private int hintFlag;

    @AttachTag("new_style")
    private int newStyle;

    @AttachTag("evaluation_reason")
    private int evaluationReason;

    @AttachTag("evaluation_guide")
    private String evaluationGuide;

    @AttachTag("evaluation")
    private int evaluation;

    @AttachTag("evaluation_content")
    private String evaluationContent;

    /**
     * Transient and not tagged, so it is neither bound from JSON nor serialized. It is null until
     * afterParse runs and is rebuilt each time it does.
     */
    private transient List<NewRobotQuestion> questionList;

    @Override
    public void afterParse(JSONObject jsonObject) {
        // Created before the null check, so after parsing getQuestionList() gives an empty list,
        // not null, when answer_list is missing.
        questionList = new ArrayList<>();
        if (answerList == null) {
            return;
        }
        for (int i = 0; i < answerList.length(); i++) {
            JSONObject item = answerList.optJSONObject(i);
            // Entries that are not JSON objects are skipped; an array of one object and one string
            // yields one question.
            if (item == null) {
                continue;
            }
            NewRobotQuestion question = new NewRobotQuestion();
            question.id = item.optLong("id");
            // The null fallback makes a missing key come back as null rather than an empty string.
            // Missing numeric keys come back as 0.
            question.question = item.optString("question", null);
            question.answer = item.optString("answer", null);
            question.ext = item.optString("ext", null);
            question.answer_flag = item.optInt("answer_flag");
            question.type = item.optInt("type");
            question.schemeUrl = item.optString("schemeUrl", null);
            questionList.add(question);
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getAnswerLabel() {
        return answerLabel;
    }

    public List<NewRobotQuestion> getQuestionList() {
        return questionList;
    }

    public String getOperatorHint() {
        return operatorHint;
    }

    public boolean isAnswerRichText() {
        // Only the exact value 1 counts as rich text; 0, 2 or any other number means plain text.
        // The same rule holds for the other flag getters below.
        return answerFlag == 1;
    }

    public boolean isHintRichText() {
        return hintFlag == 1;
    }

    public boolean isNewStyle() {
        return newStyle == 1;
    }

    public boolean canInputEvaluateReason() {
        return evaluationReason == 1;
    }

    /**
     * The hint shown in the empty reason field, as the server gave it.
     */
    public String getEvaluation_guide(Context context) {
        return evaluationGuide;
    }

    public int getEvaluation() {
        return evaluation;
    }

    /**
     * Written locally after the user rates the answer.
     */
    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }
}
