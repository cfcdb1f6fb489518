/*
 * Binds the same two-card strip layout as the first top holder, but uses flat color resources
 * instead of rounded drawables for the card and title backgrounds. onViewInflated sizes the root
 * and cards from the screen width and caches the views in two-slot arrays. onInflated fills those
 * arrays by list index, so onViewInflated must run first.
 */
package app.home.board.holder.v2;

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
import router.SchemeRouter;

public class HomeBoardTopHolderDelegate2 extends AsyncCellHolder<HomeCategoryHotModel> {

    public SimpleDraweeView[] pictureViews;
    public TextView[] titleViews;
    public TextView[] descViews;

    public static final int rootWidth = ScreenUtil.getScreenWidth();
    public static final int rootHeight = (int) (rootWidth * 0.4f);

    /**
     * On a 1080 px screen, rootHeight is 432. If size_10dp and size_6dp are 30 and 18 px,
     * cardHeight is 384 and cardWidth is (int)(384 * 0.8518519) = 327. With size_5dp at 15 px,
     * imageSize is 297.
     */
    public static final int cardHeight = rootHeight - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
    public static final int cardWidth = (int) (cardHeight * 0.8518519f);

    public static final int imageSize = cardWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) * 2;

    public HomeBoardTopHolderDelegate2(Context context, HomeCategoryHotModel model) {
        super(context, model);
    }

    @Override
    public void onViewInflated(View view) {
        rootView.getLayoutParams().width = rootWidth;
        rootView.getLayoutParams().height = rootHeight;

        pictureViews = new SimpleDraweeView[2];
        titleViews = new TextView[2];
        descViews = new TextView[2];
        int[] billboardTopViewId = new int[]{R.id.view_category1, R.id.view_category2};
        int index = 0;
        for (int i = 0; i < billboardTopViewId.length; i++) {
            View itemView = rootView.findViewById(billboardTopViewId[i]);

            itemView.getLayoutParams().width = cardWidth;
            // Cards get plain white and titles get the red color resource, so no corner rounding
            // is applied.
            itemView.setBackgroundResource(R.color.white);
            itemView.getLayoutParams().height = cardHeight;
            pictureViews[index] = itemView.findViewById(R.id.sdv_goods);
            pictureViews[index].getLayoutParams().width = imageSize;
            pictureViews[index].getLayoutParams().height = imageSize;
            titleViews[index] = itemView.findViewById(R.id.tv_category);
            titleViews[index].setBackgroundResource(R.color.suggest_red);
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
        // At most two entries can be bound; a third would index past the two-slot arrays.
        for (int i = 0; i < data.getDataList().size(); i++) {
            CategoryHotSellVO hotSell = data.getDataList().get(i);
            descViews[i].setText(hotSell.desc);
            titleViews[i].setText(hotSell.categoryName);
            ImageLoader.loadThumbnail(pictureViews[i], hotSell.picUrl, imageSize, imageSize);
            final int finalI = i;
            // Only the picture is clickable, not the whole card.
            pictureViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty scheme URL makes the tap do nothing, with no tracking call
                    // either.
                    if (TextUtils.isEmpty(hotSell.schemeUrl)) {
                        return;
                    }
                    SchemeRouter.route(context, hotSell.schemeUrl);
                    HomeTracker.trackScm(data.getDataList().get(finalI).getNesScmExtra(), false);
                }
            });
            // Each bound entry is reported with flag true here, and the click path above reports
            // the same payload with false.
            HomeTracker.trackScm(data.getDataList().get(i).getNesScmExtra(), true);
        }
    }
}
