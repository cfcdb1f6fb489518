package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;

import java.util.ArrayList;
import java.util.List;

/**
 * How the session evaluation is offered: its type (number of levels), the levels and their tags,
 * whether a session may be evaluated more than once, and the order the levels are shown in.
 */
public class EvaluationConfig implements AttachObject {

    public static final int TYPE_TWO_LEVEL = 2;

    @AttachTag("type")
    private int type;

    @AttachTag("list")
    private List<EvaluationEntry> evaluationEntryList;

    @AttachTag("enable_evaluation_muttimes")
    private boolean enableEvaluationMuttimes;

    @AttachTag("webapp_sort")
    private int webappSort;

    /**
     * The configuration used before the server has sent one: satisfied (100) or dissatisfied (1).
     */
    public static EvaluationConfig getDefault() {
        EvaluationConfig config = new EvaluationConfig();
        config.type = TYPE_TWO_LEVEL;
        config.evaluationEntryList = new ArrayList<>();
        config.evaluationEntryList.add(entry(100, "满意"));
        config.evaluationEntryList.add(entry(1, "不满意"));
        return config;
    }

    private static EvaluationEntry entry(int value, String name) {
        EvaluationEntry entry = new EvaluationEntry();
        entry.value = value;
        entry.name = name;
        entry.tagList = new ArrayList<>();
        return entry;
    }

    public int getType() {
        return type;
    }

    public List<EvaluationEntry> getEvaluationEntryList() {
        return evaluationEntryList;
    }

    public boolean isEnableEvaluationMuttimes() {
        return enableEvaluationMuttimes;
    }

    public int getWebappSort() {
        return webappSort;
    }
}
