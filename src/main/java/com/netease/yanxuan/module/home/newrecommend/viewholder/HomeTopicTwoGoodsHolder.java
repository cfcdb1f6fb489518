/*
 * A variant of the four-goods topic card that shows a single row of photos plus a subtitle.
 * inflate and refresh run the parent's versions first, then change the sizes and bind the
 * subtitle. It keeps its own mModel because the parent's field is private, and both fields are set
 * on the same bind.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdTopicCardVO;

@ViewHolderLayout(resId = R.layout.item_new_home_topic_two_goods)
public class HomeTopicTwoGoodsHolder extends HomeTopicFourGoodsHolder {

    private IndexRcmdTopicCardVO mModel;
    private TextView mTvSubTitle;

    public HomeTopicTwoGoodsHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeTopicTwoGoodsHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        super.inflate();

        // The photo view becomes one photo tall while keeping the parent's two-photo width.
        mPhotoView.getLayoutParams().height = PHOTO_SIZE;
        // The title now wraps its text, and ll_content takes the height left after the photo row
        // and its margin.
        mTvTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.findViewById(R.id.ll_content).getLayoutParams().height = HomeRcmdGoodsViewHolder.CARD_HEIGHT - PHOTO_SIZE - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_topic_photo_margin_bottom);
        // Here the colour block is taller than the card is wide.
        mColorBlock.getLayoutParams().height = (int) (HomeRcmdGoodsViewHolder.GOODS_SIZE * 1.0724638f);

        mTvSubTitle = (TextView) view.findViewById(R.id.tv_subtitle);

        int shadowBlurWidth = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_topic_shadow_blur_width);
        // Only the height changes, to one photo row plus blur on both sides. The width stays as
        // the parent set it.
        mViewShadow.getLayoutParams().height = PHOTO_SIZE + 2 * shadowBlurWidth;
    }

    @Override
    public void refresh(ItemModel<IndexRcmdTopicCardVO> item) {
        // The parent handles the CRM event, item tracking, the shared views and show reporting.
        super.refresh(item);

        if (mModel == item.getDataModel()){
            return;
        }

        mModel = item.getDataModel();
        mTvSubTitle.setText(mModel.subtitle);
        // TextUtils.isEmpty also treats null as empty, so a missing subtitle hides the view.
        mTvSubTitle.setVisibility(TextUtils.isEmpty(mModel.subtitle) ? View.GONE : View.VISIBLE);
    }

}
