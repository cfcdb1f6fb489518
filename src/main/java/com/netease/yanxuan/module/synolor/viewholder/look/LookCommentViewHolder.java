/*
 * Binds a look's avatar, nickname and content into a list row, and on tap reports the row to the
 * listener and opens the look's scheme URL. refresh stores the model and URL that the click
 * handler reads later, so a tap does something only after a refresh with a non-null look.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.LookVO;

import app.autoplay.SingleLookState;
import imageloader.ImageLoadHelper;
import app.util.ResourceUtil;
import router.SchemeRouter;

@ViewHolderParams(params = LookCommentViewHolder.Params.class)
public class LookCommentViewHolder extends TRecycleViewHolder<SingleLookState> {

    /**
     * Avatar decode size in pixels, taken from the 24dp dimension and used for both width and
     * height.
     */
    private final int mSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
    private SimpleDraweeView mSdvAvatar;
    private TextView mTvName;
    private TextView mTvContent;
    private String mSchemeUrl;
    private SingleLookState mModel;

    public LookCommentViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    @Override
    public void inflate() {
        mSdvAvatar = view.findViewById(R.id.img_look_avatar);
        mTvName = view.findViewById(R.id.tv_look_name);
        mTvContent = view.findViewById(R.id.look_desc);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty URL is only set by a refresh whose look was non-null, so mModel.look
                // below is that same look.
                if (TextUtils.isEmpty(mSchemeUrl)) {
                    return;
                }
                if (listener != null) {
                    // Reports the tap before routing, passing the adapter position, the content
                    // text, the URL and the topic id.
                    listener.onEventNotify("with_title", view, getAdapterPosition(), mModel.look.content, 0, mSchemeUrl, mModel.look.topicId, 0);
                }
                SchemeRouter.open(context, mSchemeUrl);

            }
        });
    }

    @Override
    public void refresh(ItemModel<SingleLookState> dataModel) {
        mModel = dataModel.getDataModel();
        final LookVO lookVO = dataModel.getDataModel().look;
        // With no look, the URL is cleared so later taps return early; the avatar and texts from
        // the previous bind are left unchanged.
        if (lookVO == null) {
            mSchemeUrl = null;
            return;
        }
        String avatar = lookVO.avatar;
        ImageLoadHelper.loadAvatar(avatar, mSdvAvatar, mSize, mSize);
        mTvName.setText(lookVO.nickname);
        mTvContent.setText(lookVO.content);
        mSchemeUrl = lookVO.schemeUrl;
    }

    /**
     * Named by the ViewHolderParams annotation on the class; gives the layout resource for this
     * row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_look_comment;
        }
    }

}
