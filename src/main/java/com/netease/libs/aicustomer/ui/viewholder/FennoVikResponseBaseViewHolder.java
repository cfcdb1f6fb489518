/*
 * Renders a reply row: it fills the bubble with views built from each element, shows or hides
 * thumbs-up and thumbs-down controls, and turns clicks into numbered events for the adapter's
 * listener. refresh settles the feedback state, builds the bubble from pooled or newly inflated
 * views, and after layout aligns the avatar by the bubble's height. The holder passes itself to
 * ViewFactory as the IKefuClickListener, so element views call back into its callback methods, and
 * each of those forwards a distinct code. The feedback state lives in the model's feedbackType, so
 * a thumbs choice survives when the row is rebound.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;
import com.netease.libs.neimodel.fennovik.KefuFaqVO;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;

import java.util.List;

/**
 * AI回复语 基类
 */
@ViewHolderLayout(params = FennoVikResponseBaseViewHolder.Params.class)
public class FennoVikResponseBaseViewHolder extends TRecycleViewHolder implements View.OnClickListener, IKefuClickListener {

    private SimpleDraweeView mAIAvatarView;
    private LinearLayout mAIBubbleView;

    private ImageView mThumbsUp;
    private ImageView mThumbsBottom;
    private ImageView mThumbsSelected;
    private LinearLayout mThumbLayout;

    /**
     * The bound wrapper. onClick and the rechoose listener read and write it, so they act on
     * whichever row was bound last.
     */
    private ChatKfContentWrapperVO mModel;

    /**
     * Message id from the last bind, sent with feedback events.
     */
    private String mMsgId;

    public FennoVikResponseBaseViewHolder(View view, Context context, RecyclerView adapterView) {
        super(view, context, adapterView);
    }

    @Override
    public void inflate() {
        mAIAvatarView = view.findViewById(R.id.sdv_fennovik_avatar);
        mAIBubbleView = view.findViewById(R.id.ai_response_bubble);
        mThumbsUp = view.findViewById(R.id.thump_top);
        mThumbsBottom = view.findViewById(R.id.thump_bottom);
        mThumbsSelected = view.findViewById(R.id.thump_selected);
        mThumbLayout = view.findViewById(R.id.thump_layout);
        // Only the two thumb buttons get this holder as click listener; the selected-state image
        // does not.
        mThumbsUp.setOnClickListener(this);
        mThumbsBottom.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel recycleItemData) {
        mModel = (ChatKfContentWrapperVO) recycleItemData.getDataModel();
        // Returning here skips every later step, including the feedback layout, so the holder
        // keeps what the previous binding showed.
        if (mModel == null || mModel.chatKfContentVO == null || mModel.chatKfContentVO.elementList == null) {
            return;
        }
        mMsgId = mModel.chatKfContentVO.msgId;

        // feedbackOption 1 turns an unset feedbackType of 0 into 4 (both thumbs shown) while
        // keeping a 1 or 2 from an earlier tap. Option 0 forces 3 (hidden), and any other option
        // leaves feedbackType unchanged.
        if (mModel.chatKfContentVO.feedbackOption == 1) {
            if (mModel.feedbackType == 0) {
                // 已反馈的类型不用修改
                mModel.feedbackType = 4;
            }
        } else if (mModel.chatKfContentVO.feedbackOption == 0) {
            mModel.feedbackType = 3;
        }

        // Passing false redraws the thumbs without raising an event, because this is a rebind and
        // not a user choice.
        userSelectChangeLayoutAndFeedback(mModel.feedbackType, false);

        //回收并清空气泡内的视图
        ViewFactory.recycleView(mAIBubbleView);
        // removeAllViews runs after recycling so the pool is handed the views before the bubble
        // lets go of them.
        mAIBubbleView.removeAllViews();

        //显示每个元素
        for (int i = 0; i < mModel.chatKfContentVO.elementList.size(); i++) {
            ChatKfElementVO chatKfElementVO = mModel.chatKfContentVO.elementList.get(i);
            if (chatKfElementVO == null) {
                continue;
            }

            // This runs before the empty-view check, so a leading gap for type 1 or 6 stays even
            // if that element renders nothing.
            addFirstDecoration(i, mModel);
            //将服务端返回的数据，转换为UI渲染需要的数据格式
            ChatKfElementEx chatKfElementEx = ChatKfElementConverter.convert(chatKfElementVO);

            // Passing this holder lets the element views report taps through the
            // IKefuClickListener methods below.
            List<View> viewList = ViewFactory.getViewByType(chatKfElementVO.type, chatKfElementEx, context, this);
            if (YXCollectionsUtil.isEmpty(viewList)) {
                continue;
            }

            //判断是否需要去掉第一个元素的灰线
            removeFirstGrayLine(i, mModel, viewList);

            for (View view : viewList) {
                // addView throws if a view still has a parent, so any old parent is emptied first.
                // Note that removeAllViews drops all of that parent's children, not only this one.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                mAIBubbleView.addView(view);
            }

            // For example, types 2, 5, 1 get a gap after each of the three, while types 2, 5, 3
            // get gaps after the first two only. The index counts skipped null elements, so if the
            // last element is null, the one before it still gets a gap.
            if (i != mModel.chatKfContentVO.elementList.size() -1 || (i == mModel.chatKfContentVO.elementList.size() -1
                    && mModel.chatKfContentVO.elementList.get(i).type == 1)) {
                // 非最后一个元素，或最后一个元素类型为1时，添加间隔
                mAIBubbleView.addView(getDecorationView(context));
            }
        }

        //需要显示“继续寻找”
        if (mModel.isNeedShowRechoose) {
            //添加 1px高度的分割线
            View view;
            // The divider and button use the same pooling as getDecorationView: reuse the first
            // pooled view for the key, otherwise inflate one, then tag it with that key.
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
            rechooseTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads mModel when tapped, not when bound. A param without
                    // selectorInfo opens the dialog for that flow node, no param with a
                    // selectorInfo opens it with the whole content, and any other combination does
                    // nothing. Both calls use request code 102.
                    if (mModel.param != null && mModel.chatKfContentVO.selectorInfo == null) {
                        AIConsultListDialogActivity.startForResult(v.getContext(), mModel.param.selectorType, mModel.param.flowId, mModel.param.flowNodeId,
                                mModel.param.flowNameDesc, 102);
                    } else if (mModel.param == null && mModel.chatKfContentVO.selectorInfo != null) {
                        AIConsultListDialogActivity.startForResult(v.getContext(), mModel.chatKfContentVO, null, 102);
                    }
                }
            });
            view.setLayoutParams(lpp);
            view.setTag("blue_rechoose_text_view");
            mAIBubbleView.addView(view);
        }

        // Measured height is known only after layout, so the check is posted. A bubble shorter
        // than ai_thump_layout_max_height centres the avatar vertically, and a taller one pins it
        // to the top.
        mAIBubbleView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAIAvatarView.getLayoutParams();
                if (mAIBubbleView.getMeasuredHeight() < AiConsultHelper.resourceProvider.getDimensionPixelSize(R.dimen.ai_thump_layout_max_height)) {
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    mAIAvatarView.setLayoutParams(lp);
                } else {
                    lp.gravity = Gravity.TOP;
                    mAIAvatarView.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Called once per non-null element before its views are built, so the gap lands ahead of the
     * first element's views.
     */
    private void addFirstDecoration(final int position, ChatKfContentWrapperVO wrapper) {
        //只需要对第一条数据进行处理
        if (position == 0) {
            int type = wrapper.chatKfContentVO.elementList.get(position).type;
            //类型1和6 添加 8dp的间隔
            if (type == 1 || type == 6) {
                mAIBubbleView.addView(getDecorationView(context));
            }
        }
    }

    /**
     * Changes viewList in place, and refresh then adds whatever remains in that list to the
     * bubble.
     */
    private void removeFirstGrayLine(final int position, ChatKfContentWrapperVO wrapper, List<View> viewList) {
        int type = wrapper.chatKfContentVO.elementList.get(position).type;
        //第一个元素类型是2、3、4时，去掉第一个视图（灰线）
        if (position == 0 && (type == 2 || type == 3 || type == 4)) {
            viewList.remove(0);
        }
    }

    /**
     * Returns the first pooled "8dp_space" view or inflates a new gap. It always resets the view
     * to full width and the ai_common_gap_in_bubble height.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Writes the choice into the model first so a later refresh keeps it, then redraws and
        // raises the event. For example, a tap on thump_top sets feedbackType 1 and sends code 5
        // with mMsgId and 1.
        if (id == R.id.thump_top) {
            mModel.feedbackType = 1;
            userSelectChangeLayoutAndFeedback(mModel.feedbackType, true);
        } else if (id == R.id.thump_bottom) {
            mModel.feedbackType = 2;
            userSelectChangeLayoutAndFeedback(mModel.feedbackType, true);
        }
    }

    private void userSelectChangeLayoutAndFeedback(int feedbackType, boolean needCallInterface) {
        //改变布局
        switch (feedbackType) {
            // Values 1 and 2 both show the single selected image and differ only in its drawable,
            // and 3 hides the whole layout. Any other value, including 0, leaves the visibilities
            // as they were.
            case 4:
                //显示点赞和点踩
                mThumbLayout.setVisibility(View.VISIBLE);
                mThumbsUp.setVisibility(View.VISIBLE);
                mThumbsBottom.setVisibility(View.VISIBLE);
                mThumbsSelected.setVisibility(View.INVISIBLE);
                break;

            case 1:
                //显示选中效果
                mThumbLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden buttons taking up layout space.
                mThumbsUp.setVisibility(View.INVISIBLE);
                mThumbsBottom.setVisibility(View.INVISIBLE);
                mThumbsSelected.setVisibility(View.VISIBLE);
                mThumbsSelected.setImageResource(R.mipmap.customerservice_robot_assist_selected);
                break;

            case 2:
                //显示选中效果
                mThumbLayout.setVisibility(View.VISIBLE);
                mThumbsUp.setVisibility(View.INVISIBLE);
                mThumbsBottom.setVisibility(View.INVISIBLE);
                mThumbsSelected.setVisibility(View.VISIBLE);
                mThumbsSelected.setImageResource(R.mipmap.customerservice_robot_disapprove_selected);
                break;

            case 3:
                //隐藏点赞和点踩
                mThumbLayout.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }

        //通知外部
        if (needCallInterface) {
            String eventId = "onClick";
            // The event carries code 5, the message id from the last bind and the new
            // feedbackType.
            listener.onEventNotify(eventId, null, getAdapterPosition(), 5, mMsgId, feedbackType);
        }
    }

    /**
     * Screen width minus the ai_response_bubble_left_all and ai_response_bubble_right_all
     * dimensions. For example, 1080 - 120 - 60 = 900 px.
     */
    private int getAIResponseBubbleWidth() {
        return AiConsultHelper.screenInfoProvider.getScreenWidth() - AiConsultHelper.resourceProvider.getDimensionPixelSize(R.dimen.ai_response_bubble_left_all) - AiConsultHelper.resourceProvider.getDimensionPixelSize(R.dimen.ai_response_bubble_right_all);
    }

    private void makeFixBubbleWidth() {
        ViewGroup.LayoutParams layoutParams = mAIBubbleView.getLayoutParams();
        // Replaces the bubble's width with the computed value, so the width no longer follows its
        // content.
        layoutParams.width = getAIResponseBubbleWidth();
        mAIBubbleView.setLayoutParams(layoutParams);
    }

    @Override
    public void feedback(FeedbackDownVoteReasonVO reason) {
        String eventId = "onClick";
        // Each callback from here on forwards an "onClick" event with no source view and this
        // row's adapter position. feedback sends 6 with mMsgId and the reason, and
        // recordManualClick sends 10 alone. The flow-node callbacks send 7 or 8 with the node, the
        // same codes KfFlowNodeViewHolder sends, and faqClick sends 9 with the FAQ.
        listener.onEventNotify(eventId, null, getAdapterPosition(), 6, mMsgId, reason);
    }

    @Override
    public void recordManualClick() {
        String eventId = "onClick";
        listener.onEventNotify(eventId, null, getAdapterPosition(), 10);
    }

    @Override
    public void flowClickCommon(KefuFlowNodeVO kefuFlowNodeVO) {
        String eventId = "onClick";
        listener.onEventNotify(eventId, null, getAdapterPosition(), 7, kefuFlowNodeVO);
    }

    @Override
    public void flowClickSelector(KefuFlowNodeVO kefuFlowNodeVO) {
        String eventId = "onClick";
        listener.onEventNotify(eventId, null, getAdapterPosition(), 8, kefuFlowNodeVO);
    }

    @Override
    public void faqClick(KefuFaqVO kefuFaqVO) {
        String eventId = "onClick";
        listener.onEventNotify(eventId, null, getAdapterPosition(), 9, kefuFaqVO);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.ai_item_response_base_layout;
        }
    }
}
