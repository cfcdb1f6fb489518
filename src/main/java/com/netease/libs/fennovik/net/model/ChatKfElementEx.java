/*
 * An element subclass that keeps its media content in an untyped contentObj plus a shrink flag,
 * and exposes both through the ShrinkableMediaSource interface.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.aicustomer.ui.view.ImgsElemView;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;
import com.netease.libs.neimodel.fennovik.KefuMediaContentVO;

import app.logging.LogFacade;

import java.util.List;

public class ChatKfElementEx extends ChatKfElementVO implements ImgsElemView.ShrinkableMediaSource {
    public Object contentObj;
    /**
     * Starts true, so a new element reports itself shrunk until setShrink(false) is called.
     */
    public boolean isShrink = true;

    public ChatKfElementEx() {

    }

    @Override
    public boolean isShrink() {
        return isShrink;
    }

    @Override
    public void setShrink(boolean shrink) {
        isShrink = shrink;
    }

    @Override
    public List<KefuMediaContentVO> getMediaContents() {
        // Only the List type is checked at runtime; a non-List contentObj is logged and yields
        // null, and a null contentObj returns null.
        try {
            return (List<KefuMediaContentVO>) contentObj;
        } catch (ClassCastException e) {
            LogFacade.exception("fennovik", e);
            return null;
        }
    }

}
