/*
 * Adds a free-form contentObj payload and a shrink flag to the element model, so ImgsElemView can
 * read it as a shrinkable media source.
 */
package com.netease.libs.aicustomer.net.model;

import com.netease.libs.aicustomer.ui.view.ImgsElemView;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;
import com.netease.libs.neimodel.fennovik.KefuMediaContentVO;
import com.netease.yxlogger.Logger;

import java.util.List;

public class ChatKfElementEx extends ChatKfElementVO implements ImgsElemView.ShrinkableMediaSource {
    /**
     * Starts true, so an element shows shrunk until setShrink(false) is called.
     */
    private boolean isShrink = true;
    public Object contentObj;

    /**
     * 将contentObj作为媒体内容列表返回，类型不符时返回null
     */
    @Override
    public List<KefuMediaContentVO> getMediaContents() {
        try {
            // Only a contentObj that is not a List reaches the catch; the cast does not check
            // element types here.
            return (List<KefuMediaContentVO>) contentObj;
        } catch (ClassCastException e) {
            Logger.e("fennovik", e);
            return null;
        }
    }

    @Override
    public boolean isShrink() {
        return isShrink;
    }

    @Override
    public void setShrink(boolean shrink) {
        isShrink = shrink;
    }
}
