/*
 * Shows the save-money card banner on the order page. setEconomicalCard stores the presenter,
 * makes the view visible and chooses a card checkbox and a binder class by card type. It widens
 * that checkbox's tap area and passes this view, the data and the presenter to the binder.
 * loadBanner puts a Fresco controller on a drawee and resizes the drawee once the final image is
 * set. setOverlapped pulls the view upward with a negative top margin. onClick sends each tap to
 * the presenter as a toggle of the new-card checkbox, so setEconomicalCard must run before the
 * first click.
 */
package com.netease.yanxuan.module.pay.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewSaveMoneyCardBannerBinding;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.util.ResourceUtil;
import app.pay.savecard.MonthCardBinder;
import app.pay.savecard.NewSaveMoneyCardBinder;
import app.pay.savecard.Type101CardBinder;

public class SaveMoneyCardBannerView extends FrameLayout implements View.OnClickListener {

    /**
     * Pixel sizes are read once, when the class loads, and shared by every instance.
     * cardBannerTopOverlap is used twice: as the negative top margin in setOverlapped and as the
     * banner height set in loadBanner.
     */
    public static final int cardBannerWidth;
    public static final int cardBannerTopOverlap;
    static {
        cardBannerWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_85dp);
        cardBannerTopOverlap = ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
    }

    /**
     * Public, so the binder classes that receive this view can reach its child views and its
     * presenter.
     */
    public ViewSaveMoneyCardBannerBinding binding;
    public OrderCommoditiesPresenter presenter;

    /**
     * Reuses the view's current layout params, so the view must already have them. Calling
     * setLayoutParams again is what requests a relayout with the new size.
     */
    public final void setViewSize(SimpleDraweeView view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public SaveMoneyCardBannerView(@NonNull Context context) {
        this(context, null);
    }

    public SaveMoneyCardBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaveMoneyCardBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and then added with addView, so the binding root becomes this
        // frame's only child.
        binding = ViewSaveMoneyCardBannerBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    /**
     * Takes the view's hit rect, which is in the parent's coordinates, and grows it by yx_margin
     * on each side. The result is installed as the parent's TouchDelegate. Example: a 40×40 box at
     * (100,100) with a 12px margin gets the hit rect (88,88)-(152,152). If the view has no parent,
     * nothing changes. A parent holds only one TouchDelegate, so a later call for a sibling
     * replaces this one.
     */
    public final void expandTouchArea(View view) {
        Rect rect = new Rect();
        // 扩大省钱卡选择框点击区域
        View parent = (View) view.getParent();
        if (parent != null) {
            view.getHitRect(rect);
            rect.right += ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
            rect.top -= ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
            rect.left -= ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
            rect.bottom += ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        }
    }

    /**
     * Clears the drawee's background, then builds a controller that passes the drawee's current
     * controller to setOldController so Fresco can reuse it. Uri.parse throws on a null imgUrl. Of
     * the listener callbacks, only onFinalImageSet does anything. Until the final image arrives,
     * the drawee keeps whatever size it already had.
     */
    public void loadBanner(String imgUrl, final SimpleDraweeView banner) {
        banner.setBackground(null);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        PipelineDraweeController controller = (PipelineDraweeController)controllerBuilder
                .setOldController(banner.getController())
                .setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Once the final image is set, the drawee gets the fixed banner width and
                        // uses the overlap height as its height.
                        setViewSize(banner, cardBannerWidth, cardBannerTopOverlap);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {

                    }

                    @Override
                    public void onRelease(String id) {

                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {

                    }
                })
                .setUri(Uri.parse(imgUrl))
                .build();
        banner.setController(controller);
    }

    /**
     * Example: with an overlap of 20dp, true sets topMargin to -20dp and the banner slides up over
     * the view above it; false puts it back to 0. The cast needs the view to sit in a LinearLayout
     * with layout params already attached.
     */
    public void setOverlapped(boolean isOverlapped) {
        int marginVertical = isOverlapped ? -cardBannerTopOverlap : 0;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        lp.topMargin = marginVertical;
        setLayoutParams(lp);
    }

    /**
     * The checkbox itself is not toggled in this method. The presenter gets the checkbox and the
     * inverted state, so a tap on an unchecked box reports true.
     */
    @Override
    public void onClick(View v) {
        // 绑定的省钱卡点击时，是对应复选框的反面，而不是view
        presenter.onCheckedChanged(binding.newSaveMoneyCardBannerChooseCb, !binding.newSaveMoneyCardBannerChooseCb.isChecked());
    }

    /**
     * vo must not be null. The view becomes visible before the type is checked. Types 1 and 2
     * widen the new-card checkbox; types 3 and 101 share the Type101 checkbox and binder. Each
     * call creates a new binder instance.
     */
    public void setEconomicalCard(EconomicalCardInitVO vo, OrderCommoditiesPresenter presenter) {
        this.presenter = presenter;
        setVisibility(VISIBLE);

        switch (vo.type) {
            case 1:
                expandTouchArea(binding.newSaveMoneyCardBannerChooseCb);
                new NewSaveMoneyCardBinder().bindNewBanner(this, vo, presenter);
                break;
            case 2:
                expandTouchArea(binding.newSaveMoneyCardBannerChooseCb);
                new MonthCardBinder().bindMonthBanner(this, vo, presenter);
                break;
            case 3:
            case 101:
                expandTouchArea(binding.newSaveMoneyCardChooseCbType101);
                new Type101CardBinder().bindType101Banner(this, vo, presenter);
                break;
            // Any other type leaves the view visible with whatever content it already showed.
            default:
                // do nothing
        }
    }
}
