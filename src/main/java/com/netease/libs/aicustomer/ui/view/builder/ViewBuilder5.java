package com.netease.libs.aicustomer.ui.view.builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.libs.aicustomer.ui.view.ImgsElemView;
import com.netease.libs.aicustomer.ui.viewholder.ViewFactory;
import com.netease.libs.neimodel.fennovik.KefuMediaContentVO;

import java.util.List;

/**
 * Type 5, pictures and videos: one ImgsElemView bound to the element, which shows the media list
 * (shrunk until expanded). The view comes from ViewFactory.IMAGE_CONTAINER_POOL when one of this
 * context is free.
 */
public class ViewBuilder5 extends ViewBuilder {

    @Override
    protected void buildViews(List<View> out) {
        List<KefuMediaContentVO> media = mElement.getMediaContents();
        if (media == null || media.isEmpty()) {
            return;
        }
        ImgsElemView imgsView = null;
        List<ImgsElemView> pool = ViewFactory.IMAGE_CONTAINER_POOL;
        while (!pool.isEmpty() && imgsView == null) {
            ImgsElemView pooled = pool.remove(0);
            if (pooled != null && pooled.getContext() == mContext) {
                imgsView = pooled;
            }
        }
        if (imgsView == null) {
            imgsView = new ImgsElemView(mContext);
            imgsView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        imgsView.bindMediaSource(mElement);
        out.add(imgsView);
    }
}
