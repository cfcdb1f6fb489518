/*
 * Mutable holder for a quick entry: id, name and icon URL back the IQuickEntry getters, alongside
 * a flow node, session id and flag. Fields are public, so setters and direct assignment change the
 * same state unchecked.
 */
package com.qiyukf.unicorn.api;

import com.qiyukf.nim.uikit.session.yxdata.KefuFlowNodeVO;
import com.qiyukf.unicorn.model.IQuickEntry;

public class RobotQuickEntry implements IQuickEntry {

    public long id;

    public String name;

    public String iconUrl;

    /**
     * Starts false and neither constructor sets it; only the setter or direct assignment changes
     * it.
     */
    public boolean isInitRelatedFlow = false;

    public KefuFlowNodeVO kefuFlowNodeVO;

    public String sessionId;

    /**
     * Leaves id at 0, references null and the flag false.
     */
    public RobotQuickEntry() {
    }

    /**
     * Stores every argument as given, nulls included; isInitRelatedFlow keeps its false default.
     */
    public RobotQuickEntry(long id, String name, String iconUrl, KefuFlowNodeVO kefuFlowNodeVO, String sessionId) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.kefuFlowNodeVO = kefuFlowNodeVO;
        this.sessionId = sessionId;
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public long getId() {
        return this.id;
    }

    public KefuFlowNodeVO getKefuFlowNodeVO() {
        return kefuFlowNodeVO;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isInitRelatedFlow() {
        return isInitRelatedFlow;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInitRelatedFlow(boolean initRelatedFlow) {
        isInitRelatedFlow = initRelatedFlow;
    }

    public void setKefuFlowNodeVO(KefuFlowNodeVO kefuFlowNodeVO) {
        this.kefuFlowNodeVO = kefuFlowNodeVO;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
