/*
 * Binds one RoleSizeVO body-size record into a list row and forwards taps to the holder's
 * listener. Params supplies the row layout. inflate looks up the row's views once and wires the
 * click handlers, and refresh fills those views on each bind, so inflate must run before refresh.
 * Measurements below zero show as "--", and the under-bust pair appears only for gender 2. Taps
 * and long presses on the row, and taps on the edit icon, are reported as named events with the
 * adapter position.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeVO;
import com.netease.yanxuan.module.userpage.ConstantsUP;

/**
 * The annotation names Params as this holder's parameter class, and Params returns the row's
 * layout id.
 */
@ViewHolderParams(params = SizeManageViewHolder.Params.class)
public class SizeManageViewHolder extends TRecycleViewHolder<RoleSizeVO> implements View.OnClickListener, View.OnLongClickListener {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_user_size;
        }
    }

    private TextView mTvUserName;                //用户名
    private TextView mTvHeight;                  //身高
    private TextView mTvShoulderBreadth;         //肩宽
    private TextView mTvWaistCircumference;      //腰围
    private TextView mTvWeight;                  //体重
    private TextView mTvBust;                    //胸围
    private TextView mTvHipCircumference;        //臀围
    private TextView mTvFootLength;              //脚长
    private TextView mTvFootCircumference;       //脚围
    private TextView mTvDefault;                 //是否默认
    private View mEditTag;                      //是否选中
    private View mSplitView;                    //分割线
    private TextView mTvUnderBustKey;            //下胸围的key值
    private TextView mTvUnderBustValue;          //下胸围的value，仅 gender 为 2 时展示
    private TextView mTvGender;                  //用户性别


    public SizeManageViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    /**
     * Any value of -1 or below shows as "--", while 0 still shows as "0". For example, 170 gives
     * "170" and -1 gives "--".
     */
    private String getShowText(int value) {
        return value > -1 ? String.valueOf(value) : "--";
    }

    /**
     * Both branches set visibility because rows are recycled. A row last bound for gender 2 must
     * hide the pair again, and GONE removes its space from the layout.
     */
    private void initUnderBust(int gender, int underBust) {
        if (gender == 2) {
            mTvUnderBustKey.setVisibility(View.VISIBLE);
            mTvUnderBustValue.setVisibility(View.VISIBLE);
            mTvUnderBustValue.setText(getShowText(underBust));
        } else {
            mTvUnderBustKey.setVisibility(View.GONE);
            mTvUnderBustValue.setVisibility(View.GONE);
        }
    }

    @Override
    public void inflate() {
        mTvUserName = (TextView) view.findViewById(R.id.size_username);
        mTvHeight = (TextView) view.findViewById(R.id.size_height_value_tv);
        mTvShoulderBreadth = (TextView) view.findViewById(R.id.size_shoulder_breadth_value_tv);
        mTvWaistCircumference = (TextView) view.findViewById(R.id.size_waist_circumference_value_tv);
        mTvWeight = (TextView) view.findViewById(R.id.size_weight_value_tv);
        mTvBust = (TextView) view.findViewById(R.id.size_bust_value_tv);
        mTvHipCircumference = (TextView) view.findViewById(R.id.size_hip_circumference_value_tv);
        mTvDefault = (TextView) view.findViewById(R.id.size_default_tv);
        mTvFootLength = (TextView) view.findViewById(R.id.size_foot_length_value_tv);
        mTvFootCircumference = (TextView) view.findViewById(R.id.size_foot_circumference_value_tv);
        mSplitView = (View) view.findViewById(R.id.size_split);
        mTvUnderBustKey = (TextView) view.findViewById(R.id.size_under_bust_key_tv);
        mTvUnderBustValue = (TextView) view.findViewById(R.id.size_under_bust_value_tv);
        mTvGender = (TextView) view.findViewById(R.id.size_gender_value_tv);
        mEditTag = view.findViewById(R.id.size_selected_tag);

        // The edit icon and the whole row share this holder as their click listener, so onClick
        // tells them apart only by the view it passes on.
        View editView = view.findViewById(R.id.size_edit_img);

        editView.setOnClickListener(this);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position can be -1 (NO_POSITION) while the row is being removed or laid out, and
            // it is passed on unchanged.
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Returning true consumes the long press, so releasing afterwards does not also
        // deliver onClick.
        return true;
    }

    @Override
    public void refresh(ItemModel<RoleSizeVO> model) {
        // On a null model or data the method returns early, so a recycled row keeps showing
        // whatever was bound to it before.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        RoleSizeVO size = model.getDataModel();
        mTvUserName.setText(size.roleName);
        mTvHeight.setText(getShowText(size.height));
        mTvShoulderBreadth.setText(getShowText(size.shoulderBreadth));
        mTvWaistCircumference.setText(getShowText(size.waistCircumference));
        mTvWeight.setText(getShowText(size.bodyWeight));
        mTvBust.setText(getShowText(size.bust));
        mTvHipCircumference.setText(getShowText(size.hipCircumference));
        mTvFootLength.setText(getShowText(size.footLength));
        mTvFootCircumference.setText(getShowText(size.footCircumference));
        // The default label uses GONE and takes no space, while the selected tag and split line
        // below use INVISIBLE, which keeps their space so the row does not shift.
        mTvDefault.setVisibility(size.dft ? View.VISIBLE : View.GONE);
        mEditTag.setVisibility(size.isSelected ? View.VISIBLE : View.INVISIBLE);
        mSplitView.setVisibility(size.isNeedSplit ? View.VISIBLE : View.INVISIBLE);
        // The numeric gender is the key used to look up its label among the sex labels.
        mTvGender.setText(ConstantsUP.getSexLabels().get(size.gender));
        // This takes the same gender value, so the under-bust pair and the gender label always
        // come from one record.
        initUnderBust(size.gender, size.underBust);
    }

}
