/*
 * Binds a single full-width category card. The first entry of the model's data list supplies the
 * title, up to three thumbnails and the link that the whole card opens. Sizes are static values
 * derived from the screen width and applied to the root and image views once the view is inflated;
 * binding then fills those views from data.
 */
package app.home.board.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;

import app.tangram.asyncholder.AsyncCellHolder;
import home.checkin.RoundRectDrawable;
import app.home.floater.HomeTracker;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import core.image.ImageLoader;
import router.SchemeRouter;

public class CategoryBoardRcmdDelegate extends AsyncCellHolder<HomeCategoryHotModel> implements View.OnClickListener {
    /**
     * These static sizes are evaluated once, at class initialisation, not per instance. Height is
     * about a quarter of the width inside the side margins: with a 1080 px screen and 30 px
     * margins, (1080 - 60) * 0.2535211 = 258 px after truncation.
     */
    public static final int itemWidth = ScreenUtil.getScreenWidth();
    public static final int itemHeight = (int) ((itemWidth - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left)) * 0.2535211F);
    /**
     * The square image side leaves one size_10dp gap above and one below within the card height,
     * e.g. 258 - 2 * 30 = 198 px.
     */
    public static final int imageSize = itemHeight - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    public TextView categoryTitle;
    public SimpleDraweeView[] goodsImages;

    public CategoryBoardRcmdDelegate(Context context, HomeCategoryHotModel dataHolder) {
        super(context, dataHolder);
    }

    @Override
    public void onViewInflated(View view) {
        categoryTitle = rootView.findViewById(R.id.tv_category);
        rootView.getLayoutParams().width = itemWidth;
        rootView.getLayoutParams().height = itemHeight;
        int[] imageIds = new int[]{R.id.sdv_goods1, R.id.sdv_goods2, R.id.sdv_goods3};
        // Exactly three slots, matching the three ids above; onInflated hides any slot the data
        // cannot fill.
        goodsImages = new SimpleDraweeView[3];
        for (int i = 0; i < imageIds.length; i++) {
            goodsImages[i] = rootView.findViewById(imageIds[i]);
            goodsImages[i].getLayoutParams().width = imageSize;
            goodsImages[i].getLayoutParams().height = imageSize;
        }
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_radius_8dp);
        rootView.findViewById(R.id.fl_content).setBackground(new RoundRectDrawable(radius, radius, 0, 0));
        rootView.setOnClickListener(this);
    }

    @Override
    public void onInflated() {
        // The views cached in onViewInflated are reused here, so that method must already have
        // run.
        if (data == null) {
            return;
        }
        categoryTitle.setText(data.getDataList().get(0).categoryName);
        for (int i = 0; i < goodsImages.length; i++) {
            // Slots past the first entry's item count become INVISIBLE rather than GONE, so they
            // still take up layout space.
            if (i < data.getDataList().get(0).itemList.size()) {
                goodsImages[i].setVisibility(View.VISIBLE);
                ImageLoader.loadThumbnail(goodsImages[i], data.getDataList().get(0).itemList.get(i).getPicUrl(), imageSize, imageSize);
            } else {
                goodsImages[i].setVisibility(View.INVISIBLE);
            }
            HomeTracker.trackScm(data.getDataList().get(0).getNesScmExtra(), true);
        }
    }

    @Override
    public void onClick(View v) {
        // A click is ignored when no data is bound or the first entry has no scheme URL. Otherwise
        // it routes to that URL and tracks with false, where binding tracked with true.
        if (data != null && !TextUtils.isEmpty(data.getDataList().get(0).schemeUrl)) {
            SchemeRouter.openUrl(context, data.getDataList().get(0).schemeUrl);
            HomeTracker.trackScm(data.getDataList().get(0).getNesScmExtra(), false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggest_category_board_rcmd;
    }
}
