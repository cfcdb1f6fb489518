/*
 * Renders a text message the user sent. refresh stores the bound model, shows its text, toggles
 * the send-failed icon and description, and loads the current user's avatar. Taps on the failure
 * icon or description reach onClick, which uses the stored model's failed-click type to choose an
 * event code and payload for the adapter listener. The model field is the only state refresh and
 * onClick share, so a tap reports whatever item was bound last.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.fennovik.net.model.UserTextModel;

@ViewHolderLayout(params = UserTextViewHolder.Params.class)
public class UserTextViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    private static final int ICON_SIZE = AiConsultHelper.uiHelper.getDimensionPixelSize(R.dimen.ai_avatar_size);

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.ai_item_fennovik_user_text;
        }
    }

    private TextView mUserText;
    private TextView mSendFailed;
    private ImageView mSendFailedImg;
    private SimpleDraweeView mUserAva;

    /**
     * Set in refresh and read in onClick; a tap before the first refresh would find it null.
     */
    private UserTextModel mDataModel;

    public UserTextViewHolder(View view, Context context, RecyclerView listView) {
        super(view, context, listView);
    }

    @Override
    public void inflate() {
        mSendFailed = itemView.findViewById(R.id.tv_send_failed_desc);
        // Listeners are attached once here, not per refresh, because onClick reads the model from
        // the field.
        mSendFailed.setOnClickListener(this);
        mUserText = view.findViewById(R.id.tv_user_text);
        mSendFailedImg = view.findViewById(R.id.iv_send_filed);
        mSendFailedImg.setOnClickListener(this);
        mUserAva = view.findViewById(R.id.sdv_user_avatar);
    }

    @Override
    public void refresh(ItemModel data) {
        // The cast assumes the adapter binds only UserTextModel items to this holder.
        mDataModel = (UserTextModel) data.getDataModel();
        mUserText.setText(mDataModel.getText());
        if (mDataModel.isSendFailed()) {
            mSendFailedImg.setVisibility(View.VISIBLE);
            mSendFailed.setVisibility(View.VISIBLE);
            ForegroundColorSpan foot = new ForegroundColorSpan(
                    context.getResources().getColor(R.color.ai_customer_blue_color));
            SpannableString text = new SpannableString(mSendFailed.getText());
            // Colors the text from index 12 to the end; the span is rebuilt from the current text
            // on each refresh.
            text.setSpan(foot, 12, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mSendFailed.setText(text);
        } else {
            mSendFailedImg.setVisibility(View.INVISIBLE);
            mSendFailed.setVisibility(View.GONE);
        }
        // An empty avatar URL leaves the previously loaded avatar in place.
        if (!TextUtils.isEmpty(AiConsultHelper.userHelper.getAvatarUrl())) {
            AiConsultHelper.imageLoader.loadImage(mUserAva, AiConsultHelper.userHelper.getAvatarUrl(), ICON_SIZE, ICON_SIZE);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the failed-click type to an event code and payload. Type 0 sends code 1 with the
        // text, type 1 sends code 0 with the message id and feedback, and types 3 and 4 send their
        // own code with the flow node. Type 2 and any unknown type send nothing.
        int type = mDataModel.getFailedClickType();
        switch (type) {
            case 0:
                listener.onEventNotify("onClick", null, getAdapterPosition(), 1, mDataModel.getText());
                break;
            case 1:
                listener.onEventNotify("onClick", null, getAdapterPosition(), 0, mDataModel.getMsgId(), mDataModel.getFeedback());
                break;
            case 3:
                listener.onEventNotify("onClick", null, getAdapterPosition(), 3, mDataModel.getKefuFlowNode());
                break;
            case 4:
                listener.onEventNotify("onClick", null, getAdapterPosition(), 4, mDataModel.getKefuFlowNode());
                break;
            default:
                break;
        }
    }
}
