/*
 * Binds a two-card category strip. onViewInflated sizes the root and both cards from the screen
 * width and caches the picture, title and description views in parallel arrays. onInflated then
 * fills those arrays by list index, so onViewInflated must run first. Each bound entry makes a
 * tracking call with flag true. A picture tap with a non-empty scheme URL routes there and makes
 * the same call with flag false.
 */
package app.home.board.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import home.checkin.RoundRectDrawable;
import router.SchemeRouter;

public class HomeBoardTopHolderDelegate extends AsyncCellHolder<HomeCategoryHotModel> {

    public SimpleDraweeView[] pictureViews;
    public TextView[] titleViews;
    public TextView[] descViews;

    /**
     * Sizes are computed once per class load from the screen width. On a 1080 px screen, with
     * size_10dp, size_6dp and size_5dp at 30, 18 and 15 px, rootHeight is 432, cardHeight is 384,
     * cardWidth is 327 after truncation and imageSize is 297.
     */
    public static final int rootWidth = ScreenUtil.getScreenWidth();
    public static final int rootHeight = (int) (rootWidth * 0.4f);

    public static final int cardHeight = rootHeight - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
    public static final int cardWidth = (int) (cardHeight * 0.8518519f);

    public static final int imageSize = cardWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) * 2;

    public HomeBoardTopHolderDelegate(Context context, HomeCategoryHotModel model) {
        super(context, model);
    }

    @Override
    public void onViewInflated(View view) {
        rootView.getLayoutParams().width = rootWidth;
        rootView.getLayoutParams().height = rootHeight;

        pictureViews = new SimpleDraweeView[2];
        titleViews = new TextView[2];
        descViews = new TextView[2];
        // Each array has exactly two slots, one per id here, and index advances with i so each
        // card fills the matching slot.
        int[] billboardTopViewId = new int[]{R.id.view_category1, R.id.view_category2};
        int index = 0;
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_radius_8dp);
        for (int i = 0; i < billboardTopViewId.length; i++) {
            View itemView = rootView.findViewById(billboardTopViewId[i]);
            // Each card gets a rounded drawable with the same radius in all four arguments. The
            // title badge below gets two radius and two zero arguments plus the red color.
            itemView.setBackground(new RoundRectDrawable(radius, radius, radius, radius));
            itemView.getLayoutParams().width = cardWidth;
            itemView.getLayoutParams().height = cardHeight;
            pictureViews[index] = itemView.findViewById(R.id.sdv_goods);
            pictureViews[index].getLayoutParams().width = imageSize;
            pictureViews[index].getLayoutParams().height = imageSize;
            titleViews[index] = itemView.findViewById(R.id.tv_category);
            titleViews[index].setBackground(new RoundRectDrawable(radius, 0, 0, radius, ResourceUtil.getColor3(R.color.suggest_red)));
            descViews[index] = itemView.findViewById(R.id.tv_desc);
            index++;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggest_category_board_top;
    }

    @Override
    public void onInflated() {
        if (data == null) {
            return;
        }
        // Entries are copied by position into the two cached slots, so the list must hold at most
        // two entries or the arrays are indexed past their end.
        for (int i = 0; i < data.getDataList().size(); i++) {
            CategoryHotSellVO hotSell = data.getDataList().get(i);
            descViews[i].setText(hotSell.desc);
            titleViews[i].setText(hotSell.categoryName);
            ImageLoader.loadThumbnail(pictureViews[i], hotSell.picUrl, imageSize, imageSize);
            final int finalI = i;
            pictureViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route uses the entry captured at bind time, while the tracking payload
                    // is read from data again at click time by its index.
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
