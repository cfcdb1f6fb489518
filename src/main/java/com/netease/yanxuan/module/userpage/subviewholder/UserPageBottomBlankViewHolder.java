/*
 * A full-width placeholder row in a RecyclerView that shows a picture, a text and an optional
 * button from a UserPageBlankDataVO. Pressing the button opens the footprint or collection screen,
 * chosen by matching the model's flag against two string resources. The layout comes from the
 * nested Params class, which the ViewHolderParams annotation points to.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageBlankDataVO;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity;

import app.util.ResourceUtil;

@ViewHolderParams(params = UserPageBottomBlankViewHolder.Params.class)
public class UserPageBottomBlankViewHolder extends TRecycleViewHolder<UserPageBlankDataVO> implements View.OnClickListener {

    private TextView mDesc;

    private TextView mBtn;

    private ImageView mPic;

    private UserPageBlankDataVO mModel;

    public UserPageBottomBlankViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // In a staggered grid the row is set to full span so it crosses every column; other layout
        // managers leave the params untouched.
        if(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).setFullSpan(true);
        }
        mPic = (ImageView)view.findViewById(R.id.blank_pic);
        mDesc = (TextView)view.findViewById(R.id.blank_desc);
        mBtn = (TextView)view.findViewById(R.id.blank_btn);
        view.findViewById(R.id.blank_btn).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<UserPageBlankDataVO> model) {
        mModel = model.getDataModel();
        mDesc.setText(mModel.blankText);
        mPic.setImageResource(mModel.mipmapInt);
        // GONE is used, so the button takes no space when isShowBtn is false.
        mBtn.setVisibility(mModel.isShowBtn ? View.VISIBLE : View.GONE);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both checks run, so a flag that matches neither string does nothing. Because the flag is
        // compared with resource text, it must equal the string exactly.
        if(mModel.flag.equals(ResourceUtil.getString2(R.string.userpage_tab_footprint_more))) {
            FootprintActivity.start(context);
        }
        if(mModel.flag.equals(ResourceUtil.getString2(R.string.userpage_tab_collection_more))) {
            CollectActivity.start(context);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_bottom_downgrade_look__more;
        }
    }
}
