/*
 * Binds one question-and-answer entry of the economical-card dialog, with an optional picture
 * below the text. refresh acts only on EconomicalCardWindowItem models and shows or hides the
 * question and the answer. It then sizes the picture from a precomputed width and the item's
 * picRatio. When there is no usable ratio, it hands off to renderPicWithoutHeight, which lets
 * Fresco load the image and sets the view to the decoded size. Views are declared with @BindView
 * ids, and inflate is empty.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.BindView;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items.EconomicalCardWindowItem;
import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogItemVO;

import imageloader.ImageLoadHelper;
import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * @describe:省钱卡弹窗
 */
@ViewHolderParams(params = EconomicalCardWindowViewHolder.Params.class)
public class EconomicalCardWindowViewHolder extends TRecycleViewHolder<EconomicalCardDialogItemVO> {

    @BindView(id = R.id.qa_container)
    private View mContainer;

    @BindView(id = R.id.item_title)
    private TextView mTvTitle;

    @BindView(id = R.id.item_content)
    private TextView mTvContent;

    @BindView(id = R.id.item_img)
    private SimpleDraweeView mImg;

    @BindView(id = R.id.coupon_container)
    private View mCouponContainer;

    //图片的尺寸
    private int PIC_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_30dp) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp) * 2;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_save_money_card_title;
        }
    }

    @Override
    public void inflate() {
    }

    /**
     * Loads picUrl with no resize and with rotation disabled, and takes the view's size from the
     * image itself. When Fresco sets the final image, the view is shown and its layout params get
     * the image's pixel width and height. On failure the view is hidden. Animated images do not
     * start playing on their own.
     */
    private void renderPicWithoutHeight(EconomicalCardDialogItemVO data) {
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo != null) {
                    mImg.setVisibility(View.VISIBLE);
                    // The cast requires mImg to sit directly inside a LinearLayout; any other
                    // parent type throws ClassCastException.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImg.getLayoutParams();
                    params.width = imageInfo.getWidth();
                    params.height = imageInfo.getHeight();
                    mImg.setLayoutParams(params);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                mImg.setVisibility(View.GONE);
            }
        };

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.picUrl))
                .setResizeOptions(null)
                .setRotationOptions(RotationOptions.disableRotation())
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(false)
                .setImageRequest(request)
                .build();
        mImg.setController(controller);
    }

    @Override
    public void refresh(ItemModel<EconomicalCardDialogItemVO> model) {
        if (model instanceof EconomicalCardWindowItem) {
            EconomicalCardDialogItemVO vo = model.getDataModel();

            // Zeroes only the left and right padding and keeps the top and bottom values from the
            // layout.
            mContainer.setPadding(0, mContainer.getPaddingTop(), 0, mContainer.getPaddingBottom());

            if (!TextUtils.isEmpty(vo.question)) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(vo.question);
            } else {
                mTvTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(vo.answer)) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(vo.answer);
            } else {
                mTvContent.setVisibility(View.GONE);
            }

            // A local copy, so the per-item reduction below never changes the field. The field is
            // computed once per holder as screen width minus two 30dp and two 20dp margins. For
            // example, a 1080px screen at 3x density gives 1080 − 180 − 120 = 780px.
            int PIC_WIDTH = this.PIC_WIDTH;
            // With neither a question nor an answer, the picture width loses another two 20dp. In
            // the example that is 780 − 120 = 660px.
            if (TextUtils.isEmpty(vo.question) && TextUtils.isEmpty(vo.answer)) {
                PIC_WIDTH = PIC_WIDTH - ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp) * 2;
            }

            if (!TextUtils.isEmpty(vo.picUrl)) {
                mImg.setVisibility(View.VISIBLE);
                double ratio = vo.picRatio;
                if (ratio <= 0) {//无法获取比例时按图片原始尺寸显示
                    renderPicWithoutHeight(vo);
                } else {
                    // Height is width divided by ratio, truncated to int, so 780px at ratio 1.5
                    // gives 520px. The same width and height go both to the loader and to the
                    // layout params.
                    int PIC_HEIGHT = (int) (PIC_WIDTH / ratio);
                    ImageLoadHelper.loadImage(vo.picUrl, mImg, PIC_WIDTH, PIC_HEIGHT);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImg.getLayoutParams();
                    params.width = PIC_WIDTH;
                    params.height = PIC_HEIGHT;
                    mImg.setLayoutParams(params);
                }
            } else {
                mImg.setVisibility(View.GONE);
            }

            // Requests a redraw after the visibility and size changes above.
            view.invalidate();
        }
    }

    public EconomicalCardWindowViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
