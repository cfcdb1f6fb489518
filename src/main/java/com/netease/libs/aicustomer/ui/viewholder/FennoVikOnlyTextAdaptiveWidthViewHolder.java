/*
 * Builds a reply bubble from the elements of a ChatKfContentWrapperVO, sizing each child to its
 * own content instead of to the bubble width. refresh first hands the bubble to
 * ViewFactory.recycleView and clears it. It then asks ViewFactory for the views of each element
 * and adds them between gap views. Last, it appends a divider and a rechoose button when
 * isNeedShowRechoose is set. Gap, divider and button views come from ViewFactory pools keyed by
 * the same strings later set as their tags, and are inflated only when the pool has none.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.net.ChatKfElementConverter;
import com.netease.libs.fennovik.net.model.ChatKfContentWrapperVO;
import com.netease.libs.aicustomer.net.model.ChatKfElementEx;
import com.netease.libs.aicustomer.ui.dialog.select.AIConsultListDialogActivity;
import com.netease.libs.neimodel.fennovik.ChatKfElementVO;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;

import java.util.List;

@ViewHolderLayout(params = FennoVikOnlyTextAdaptiveWidthViewHolder.Params.class)
public class FennoVikOnlyTextAdaptiveWidthViewHolder extends TRecycleViewHolder {

    private SimpleDraweeView mAIAvatarView;
    private LinearLayout mAIBubbleView;

    public FennoVikOnlyTextAdaptiveWidthViewHolder(View view, Context context, RecyclerView adapterView) {
        super(view, context, adapterView);
    }

    @Override
    public void inflate() {
        mAIAvatarView = view.findViewById(R.id.sdv_fennovik_avatar);
        mAIBubbleView = view.findViewById(R.id.ai_response_bubble);
    }

    @Override
    public void refresh(ItemModel recycleItemData) {
        final ChatKfContentWrapperVO contentWrapper = (ChatKfContentWrapperVO) recycleItemData.getDataModel();
        // Returning here happens before any clearing, so with no content or element list the
        // bubble keeps what the previous binding left in it.
        if (contentWrapper.chatKfContentVO == null || contentWrapper.chatKfContentVO.elementList == null) {
            return;
        }

        // Recycling has to come before removeAllViews, because afterwards the bubble no longer
        // holds the children to recycle.
        ViewFactory.recycleView(mAIBubbleView);
        mAIBubbleView.removeAllViews();

        //显示每个元素
        for (int i = 0; i < contentWrapper.chatKfContentVO.elementList.size(); i++) {
            ChatKfElementVO chatKfElementVO = contentWrapper.chatKfContentVO.elementList.get(i);
            if (chatKfElementVO == null) {
                continue;
            }

            //将服务端返回的数据，转换为UI渲染需要的数据格式
            ChatKfElementEx chatKfElementEx = ChatKfElementConverter.convert(chatKfElementVO);

            // No click listener is passed, so the element views get null instead of a holder
            // callback.
            List<View> viewList = ViewFactory.getViewByType(chatKfElementVO.type, chatKfElementEx, context, null);
            // An element that produces no views is skipped without any gap views.
            if (YXCollectionsUtil.isEmpty(viewList)) {
                continue;
            }

            // Each rendered element is framed by one gap above and one below. Two elements
            // therefore give gap, views, gap, gap, views, gap.
            mAIBubbleView.addView(getDecorationView(context));

            for (View view : viewList) {
                // WRAP_CONTENT on both axes lets each child take its own width rather than the
                // bubble's.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mAIBubbleView.addView(view);
            }

            mAIBubbleView.addView(getDecorationView(context));
        }

        //需要显示“继续寻找”
        if (contentWrapper.isNeedShowRechoose) {
            //添加 1px高度的分割线
            View view;
            // Reuses the first pooled divider when one exists, and otherwise inflates a new one.
            if (!YXCollectionsUtil.isEmpty(ViewFactory.getPool("1px_decoration"))) {
                view = ViewFactory.getPool("1px_decoration").remove(0);
            } else {
                view = View.inflate(context, R.layout.ai_item_list_decoration, null);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AiConsultHelper.resourceProvider.getDimensionPixelSize(R.dimen.one_px));
            view.setLayoutParams(lp);
            view.setTag("1px_decoration");
            mAIBubbleView.addView(view);

            //添加 继续寻找 按钮
            if (!YXCollectionsUtil.isEmpty(ViewFactory.getPool("blue_rechoose_text_view"))) {
                view = ViewFactory.getPool("blue_rechoose_text_view").remove(0);
            } else {
                view = View.inflate(context, R.layout.ai_item_rechoose, null);
            }

            LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView rechooseTextView = view.findViewById(R.id.rechoose);
            // A new listener is set on every bind, replacing any left on a pooled button, and it
            // captures this binding's contentWrapper.
            rechooseTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only two cases open the dialog with request code 102. A param with no
                    // selectorInfo passes the param's selector type, flow id, node id and name. No
                    // param with a selectorInfo passes the whole content. If both are set or both
                    // are missing, nothing happens.
                    if (contentWrapper.param != null && contentWrapper.chatKfContentVO.selectorInfo == null) {
                        AIConsultListDialogActivity.startForResult(v.getContext(), contentWrapper.param.selectorType, contentWrapper.param.flowId, contentWrapper.param.flowNodeId,
                                contentWrapper.param.flowNameDesc, 102);
                    } else if (contentWrapper.param == null && contentWrapper.chatKfContentVO.selectorInfo != null) {
                        AIConsultListDialogActivity.startForResult(v.getContext(), contentWrapper.chatKfContentVO, null, 102);
                    }
                }
            });
            view.setLayoutParams(lpp);
            view.setTag("blue_rechoose_text_view");
            mAIBubbleView.addView(view);
        }
    }

    /**
     * Takes the first pooled "8dp_space" view or inflates a new gap. It always resets the view to
     * full width and the ai_common_gap_in_bubble height and tags it with its pool key.
     */
    private View getDecorationView(Context context) {
        //添加 8dp的间隔
        View view;
        if (!YXCollectionsUtil.isEmpty(com.netease.libs.aicustomer.ui.viewholder.ViewFactory.getPool("8dp_space"))) {
            view = com.netease.libs.aicustomer.ui.viewholder.ViewFactory.getPool("8dp_space").remove(0);
        } else {
            view = View.inflate(context, R.layout.ai_item_common_gap, null);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AiConsultHelper.resourceProvider.getDimensionPixelSize(R.dimen.ai_common_gap_in_bubble));
        view.setLayoutParams(lp);
        view.setTag("8dp_space");
        return view;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.ai_item_fennovik_only_text;
        }
    }
}
