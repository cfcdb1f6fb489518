/*
 * Binds a row of category cells, one per entry of the model's data list. Each cell shows a
 * category name and a thumbnail and opens that entry's scheme URL on tap. onViewInflated looks up
 * and sizes one container per id from getCategoryViewIds and caches its image and title views in
 * index-aligned arrays; onInflated then fills them by list index. Subclasses change the column
 * count by overriding getCategoryViewIds, calcItemWidth and getLayoutId.
 */
package app.home.board.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;

import app.tangram.asyncholder.AsyncCellHolder;
import app.home.floater.HomeTracker;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;
import router.SchemeRouter;

public class CategoryBoardThreeDelegate extends AsyncCellHolder<HomeCategoryHotModel> {
    /**
     * Computed in field initialisation, right after the super constructor, through overridable
     * calc methods, so a subclass's calcItemWidth already applies here. The chain runs width, then
     * imageSize, then height.
     */
    public final int itemHeight = calcItemHeight();
    public final int imageSize = calcImageSize();
    public SimpleDraweeView[] goodsImages;
    public TextView[] categoryTitles;
    public View[] goodsContainers;

    public CategoryBoardThreeDelegate(Context context, HomeCategoryHotModel dataHolder) {
        super(context, dataHolder);
    }

    @Override
    public void onViewInflated(View view) {
        int itemWidth = calcItemWidth();
        rootView.getLayoutParams().height = itemHeight;
        // The three arrays share the order of these ids, and onInflated relies on them being
        // filled here first.
        int[] goodsItemIds = getCategoryViewIds();
        goodsImages = new SimpleDraweeView[goodsItemIds.length];
        categoryTitles = new TextView[goodsItemIds.length];
        goodsContainers = new View[goodsItemIds.length];

        for (int i = 0; i < goodsItemIds.length; i++) {
            View goodsContainer = rootView.findViewById(goodsItemIds[i]);
            goodsContainers[i] = goodsContainer;
            goodsContainer.getLayoutParams().width = itemWidth;
            goodsContainer.getLayoutParams().height = itemHeight;
            goodsImages[i] = goodsContainer.findViewById(com.qiyukf.unicorn.R.id.sdv_goods);
            goodsImages[i].getLayoutParams().width = imageSize;
            goodsImages[i].getLayoutParams().height = imageSize;
            categoryTitles[i] = goodsContainer.findViewById(R.id.tv_category);
        }
    }

    @Override
    public void onInflated() {
        if (data == null) {
            return;
        }
        // Side margins are applied only when the parent supplies margin-capable layout params;
        // otherwise they are left as they are.
        if (rootView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final int leftMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            params.leftMargin = leftMargin;
            params.rightMargin = leftMargin;
        }

        // Entry i of the data list fills the i-th container from getCategoryViewIds.
        for (int i = 0; i < data.getDataList().size(); i++) {
            final CategoryHotSellVO model = data.getDataList().get(i);
            categoryTitles[i].setText(model.categoryName);
            ImageLoader.loadThumbnail(goodsImages[i], model.picUrl, imageSize, imageSize);

            // The listener captures model for the URL but re-reads the data list by finalI at
            // click time for tracking.
            final int finalI = i;
            goodsContainers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(model.schemeUrl)) {
                        SchemeRouter.openUrl(context, model.schemeUrl);
                        HomeTracker.trackScm(data.getDataList().get(finalI).getNesScmExtra(), false);
                    }
                }
            });
            // Each bound entry is tracked with true; clicks track with false.
            HomeTracker.trackScm(data.getDataList().get(i).getNesScmExtra(), true);
        }
    }

    public int[] getCategoryViewIds() {
        return new int[]{R.id.view_category1, R.id.view_category2, R.id.view_category3};
    }

    public int calcItemWidth() {
        // Splits the screen width, minus both side margins and two one_px lines, among three
        // cells. With 1080 px, 30 px margins and a 1 px line, (1080 - 60 - 2) / 3 = 339 px,
        // remainder dropped.
        return (ScreenUtil.getScreenWidth()
                - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left)
                - 2 * ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.one_px)) / 3;
    }

    public int calcImageSize() {
        // The image leaves one size_24dp on each side of the cell: with 339 px and 72 px per
        // size_24dp, 339 - 144 = 195 px.
        return calcItemWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);
    }

    public int calcItemHeight() {
        // Cell height is the image side plus one size_24dp and one size_2dp, e.g. 195 + 72 + 6 =
        // 273 px with the figures above.
        return calcImageSize() + ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggest_category_board_three;
    }
}
