/*
 * Binds a row of equal-width category slots, three here, each with a square thumbnail and a title.
 * Image size and row height both derive from computeItemWidth. A subclass can therefore change the
 * slot count by overriding that method together with getItemIds and getLayoutId. onViewInflated
 * sizes and caches one view per id, and onInflated sets margins, fills the slots by list index,
 * attaches click routing and reports tracking.
 */
package app.home.board.holder.v2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;

import app.tangram.asyncholder.AsyncCellHolder;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.home.floater.HomeTracker;
import core.image.ImageLoader;
import router.SchemeRouter;

public class HomeBoardThreeHolderDelegate2 extends AsyncCellHolder<HomeCategoryHotModel> {

    public SimpleDraweeView[] images;
    public TextView[] titles;
    // sizes derive from computeItemWidth(), which subclasses may override
    public final int imageSize = computeImageSize();
    /**
     * These initializers run while this class is being constructed, before any subclass field is
     * assigned. An override of computeItemWidth must therefore rely only on static lookups, as the
     * four-slot subclass does.
     */
    public final int itemHeight = computeItemHeight();
    public View[] itemViews;

    public HomeBoardThreeHolderDelegate2(Context context, HomeCategoryHotModel homeCategoryHotModel) {
        super(context, homeCategoryHotModel);
    }

    @Override
    public void onViewInflated(View view) {
        // The width is recomputed here rather than stored. The root gets only a height, so its
        // width is left to the layout and to the margins set in onInflated.
        int itemWidth = computeItemWidth();
        rootView.getLayoutParams().height = itemHeight;

        int[] billboardThreeViewId = getItemIds();
        images = new SimpleDraweeView[billboardThreeViewId.length];
        titles = new TextView[billboardThreeViewId.length];
        itemViews = new View[billboardThreeViewId.length];
        for (int i = 0; i < billboardThreeViewId.length; i++) {
            View itemView = rootView.findViewById(billboardThreeViewId[i]);
            itemViews[i] = itemView;
            itemView.getLayoutParams().width = itemWidth;
            itemView.getLayoutParams().height = itemHeight;
            images[i] = itemView.findViewById(R.id.sdv_goods);
            images[i].getLayoutParams().width = imageSize;
            images[i].getLayoutParams().height = imageSize;
            titles[i] = itemView.findViewById(R.id.tv_category);
            titles[i].setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * With a 339 px slot and size_24dp at 72 px, the image is 339 - 144 = 195 px square.
     */
    public int computeImageSize() {
        return computeItemWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp) * 2;
    }

    /**
     * With the same values, the height is 195 + 72 + 6 = 273 px.
     */
    public int computeItemHeight() {
        return computeImageSize()
                + ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp)
                + ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    }

    /**
     * On a 1080 px screen with 30 px margins and a 1 px line, (1080 - 60 - 2) / 3 = 339, truncated
     * by integer division.
     */
    public int computeItemWidth() {
        return (ScreenUtil.getScreenWidth()
                - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) * 2
                - ResourceUtil.getDimensionPixelSize2(R.dimen.one_px) * 2) / 3;
    }

    public int[] getItemIds() {
        return new int[]{R.id.view_category1, R.id.view_category2, R.id.view_category3};
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggest_category_board_three;
    }

    @Override
    public void onInflated() {
        if (data == null) {
            return;
        }

        // Margins are applied only when the root's layout params support them; otherwise the row
        // keeps its laid-out position.
        if (rootView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int margin = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
        }

        // Entries are copied by position into the cached slots, so the list must hold no more
        // entries than getItemIds returns. A shorter list leaves the later slots without text,
        // image or listener from this call.
        for (int i = 0; i < data.getDataList().size(); i++) {
            CategoryHotSellVO hotSell = data.getDataList().get(i);
            titles[i].setText(hotSell.categoryName);

            ImageLoader.loadThumbnail(images[i], hotSell.picUrl, imageSize, imageSize);
            final int finalI = i;
            itemViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(hotSell.schemeUrl)) {
                        SchemeRouter.route(context, hotSell.schemeUrl);
                        HomeTracker.trackScm(data.getDataList().get(finalI).getNesScmExtra(), false);
                    }
                }
            });
            HomeTracker.trackScm(data.getDataList().get(i).getNesScmExtra(), true);
        }
    }
}
