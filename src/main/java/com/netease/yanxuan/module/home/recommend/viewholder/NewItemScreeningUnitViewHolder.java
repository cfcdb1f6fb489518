/*
 * Binds one new-item screening entry into a fixed-width card and opens its target link on tap. The
 * card shows an image, an optional period label, a title, a subtitle and a rounded background.
 * inflate sizes the card once from the screen width. refresh stores the data model and sequence,
 * fills the views through the static resetScreeningUnit, then reports a show event to the
 * listener. onClick first hands a join point to ClickHookAspect, then routes and records the click
 * from the stored data. A click before any successful refresh therefore reaches only the hook.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;
import router.SchemeRouter;
import ui.image.ImageLoadHelper;
import app.util.ScreenUtils2;
import app.util.ResourceUtil;
import app.scm.ExhibitTracker;
import app.track.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.home.widget.RoundRectDrawable;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.yanxuan.module.home.recommend.viewholder.item.NewItemScreeningUnitViewHolderItem;

/**
 * 新品优选单个单元的View Holder
 */
@ViewHolderParams(params = NewItemScreeningUnitViewHolder.Params.class)
public class NewItemScreeningUnitViewHolder extends TRecycleViewHolder<NewItemScreeningVO> implements View.OnClickListener {

    private static final String COLOR_FORMAT_ADD = "#";
    /**
     * Join point describing onClick(View), built once by preClinit in the static initializer and
     * reused for every click handed to ClickHookAspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private NewItemScreeningVO mData;
    /**
     * 1-based position of this unit within its row, read from NewItemScreeningUnitViewHolderItem.
     * It starts at 0 and keeps its last value when a model of another type is bound.
     */
    private int mSequence;
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);      //边框圆角半径
    /**
     * Picture side is 49% of the screen width, truncated; for example, a 1080px screen gives (int)
     * 529.2 = 529px.
     */
    private static final int ICON_SIZE = (int) (ScreenUtils2.getScreenWidth() * 0.49);
    /**
     * Card width is the picture side plus one half-dp border on each side, so with a 1px border a
     * 529px picture gives a 531px card.
     */
    private static final int ITEM_WIDTH = ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.border_width_0_5dp) * 2; //左右2个padding

    static {
        // Runs at class load, so onClickJoinPoint is set before any onClick can run.
        preClinit();
    }

    @Override
    public void inflate() {
        // Widths are written straight into the existing layout params, and requestLayout at the
        // end makes them take effect.
        itemView.getLayoutParams().width = ITEM_WIDTH;
        SimpleDraweeView pic = this.itemView.findViewById(R.id.sdv_screening_unit_pic);
        pic.getLayoutParams().width = pic.getLayoutParams().height = ICON_SIZE;
        this.itemView.setOnClickListener(this);
        itemView.requestLayout();
    }

    @Override
    public void onClick(View view) {
        try {
            // The hook runs before the null check, so every click reaches ClickHookAspect even
            // when no data is bound.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickHookAspect.getInstance().onClick(joinPoint);
            if (mData == null) {
                return;
            }
            SchemeRouter.open(context, mData.targetUrl);
            // Records the click with the 1-based sequence and the image url of the bound entry.
            ExhibitTracker.clickExhibit(mSequence, mData.scenePicUrl);
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void refresh(ItemModel<NewItemScreeningVO> model) {
        if (model == null || model.getDataModel() == null) {
            return;
        }
        // mData is kept for onClick, which reads it when the user taps later.
        mData = model.getDataModel();
        resetScreeningUnit(itemView, mData, ICON_SIZE, true);
        // mSequence changes only for this item type; any other model leaves the value from an
        // earlier binding of this recycled holder.
        if (model instanceof NewItemScreeningUnitViewHolderItem) {
            mSequence = ((NewItemScreeningUnitViewHolderItem) model).getSequence();
        }
        if (listener != null) {
            // The show event carries the adapter position, the sequence and the data, in that
            // order.
            listener.onEventNotify("event_show_screen", view, getAdapterPosition(), mSequence, mData);
        }
    }

    /**
     * Static binder that needs only a View holding the same view ids, so it keeps no holder state.
     * picWidth is used as both picture sizes. hasBorder picks a background parsed from the data
     * color with white text, or the default background with regular text colors. A null view or
     * model does nothing.
     */
    public static void resetScreeningUnit(View itemView, NewItemScreeningVO model, int picWidth, boolean hasBorder) {
        if (itemView == null || model == null) {
            return;
        }
        SimpleDraweeView pic = itemView.findViewById(R.id.sdv_screening_unit_pic);
        ImageLoadHelper.loadRoundedWithFallbacks(pic, model.scenePicUrl, picWidth, picWidth, RADIUS, RADIUS, 0, 0,
                null, null, ResourceUtil.getDrawable(R.mipmap.all_water_mark_transparent_ic));
        TextView period = itemView.findViewById(R.id.tv_screening_period);
        // The period label is hidden when the period is null or empty and shown otherwise.
        period.setVisibility(TextUtils.isEmpty(model.period) ? View.GONE : View.VISIBLE);
        period.setText(model.period);
        TextView title = itemView.findViewById(R.id.tv_screening_title);
        TextView subtitle = itemView.findViewById(R.id.tv_screening_subtitle);
        title.setText(model.title);
        subtitle.setText(model.subtitle);
        int bgColor;
        if (hasBorder) {
            //大背景色同单个入口的背景色
            try {
                String originalColor = model.color;
                // A color without a leading '#' gets one, so "FF6A00" becomes "#FF6A00". A null or
                // empty color becomes an invalid string that parseColor rejects.
                if (TextUtils.isEmpty(originalColor) || originalColor.charAt(0) != '#') {
                    originalColor = COLOR_FORMAT_ADD + originalColor;
                }
                bgColor = Color.parseColor(originalColor);
            } catch (IllegalArgumentException e) {
                LogUtil.reportException(e);
                bgColor = ResourceUtil.getColor(R.color.gray_cc);
            }
            title.setTextColor(ResourceUtil.getColor(R.color.white));
            subtitle.setTextColor(ResourceUtil.getColor(R.color.white));
        } else {
            bgColor = ResourceUtil.getColor(R.color.yx_background);
            title.setTextColor(ResourceUtil.getColor(R.color.yx_text_common));
            subtitle.setTextColor(ResourceUtil.getColor(R.color.yx_text_desc));
        }
        View borderBg = itemView.findViewById(R.id.iv_screening_unit_bg);
        // The background gets RADIUS on all four corners in the chosen color.
        borderBg.setBackground(new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS, bgColor));
    }

    /**
     * Builds the static descriptor of onClick(View) that onClick passes to ClickHookAspect.
     */
    private static void preClinit() {
        Factory factory = new Factory("NewItemScreeningUnitViewHolder.java", NewItemScreeningUnitViewHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.home.recommend.viewholder.NewItemScreeningUnitViewHolder", "android.view.View", "v", "", "void"), 129);
    }

    //不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public NewItemScreeningUnitViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation on this class points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_goods_screening_unit;
        }
    }
}
