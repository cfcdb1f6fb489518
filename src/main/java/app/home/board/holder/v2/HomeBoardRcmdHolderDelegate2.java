/*
 * Binds one recommendation row from the first entry of the model's list: a title and up to three
 * product thumbnails, with the whole row as a single click target. onViewInflated sizes the row
 * and caches the views, onInflated fills them, and onClick routes to the first entry's scheme URL
 * when it is non-empty.
 */
package app.home.board.holder.v2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryHotModel;

import app.tangram.asyncholder.AsyncCellHolder;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.home.floater.HomeTracker;
import core.image.ImageLoader;
import router.SchemeRouter;

public class HomeBoardRcmdHolderDelegate2 extends AsyncCellHolder<HomeCategoryHotModel> implements View.OnClickListener {

    public TextView titleView;
    public SimpleDraweeView[] imageViews;

    public static final int screenWidth = ScreenUtil.getScreenWidth();

    /**
     * On a 1080 px screen with 30 px margins, rootHeight is (int)(1020 * 0.2535211) = 258. With
     * size_10dp at 30 px, imageSize is 258 - 60 = 198.
     */
    public static final int rootHeight = (int) ((screenWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) * 2) * 0.2535211f);
    public static final int imageSize = rootHeight - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2;

    public HomeBoardRcmdHolderDelegate2(Context context, HomeCategoryHotModel model) {
        super(context, model);
    }

    @Override
    public void onViewInflated(View view) {
        titleView = rootView.findViewById(R.id.tv_category);
        rootView.getLayoutParams().width = screenWidth;
        rootView.getLayoutParams().height = rootHeight;

        int imageViewIds[] = new int[]{R.id.sdv_goods1, R.id.sdv_goods2, R.id.sdv_goods3};
        imageViews = new SimpleDraweeView[imageViewIds.length];
        for (int i = 0; i < imageViewIds.length; i++) {
            imageViews[i] = rootView.findViewById(imageViewIds[i]);
            imageViews[i].getLayoutParams().width = imageSize;
            imageViews[i].getLayoutParams().height = imageSize;
        }
        // radius is looked up but not used
        float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_radius_8dp);
        rootView.findViewById(R.id.fl_content).setBackgroundResource(R.color.white);
        // The holder itself is the listener, so a tap anywhere on the row reaches onClick.
        rootView.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_suggest_category_board_rcmd;
    }

    @Override
    public void onInflated() {
        if (data == null) {
            return;
        }
        // Only entry 0 is used, so the list must hold at least one entry or get(0) throws.
        titleView.setText(data.getDataList().get(0).categoryName);
        titleView.setTypeface(Typeface.DEFAULT);

        for (int i = 0; i < imageViews.length; i++) {
            if (i < data.getDataList().get(0).itemList.size()) {
                imageViews[i].setVisibility(View.VISIBLE);
                ImageLoader.loadThumbnail(imageViews[i], data.getDataList().get(0).itemList.get(i).getPicUrl(), imageSize, imageSize);
            } else {
                // Slots past the item count become INVISIBLE rather than GONE, so they keep their
                // space and the other thumbnails do not shift.
                imageViews[i].setVisibility(View.INVISIBLE);
            }
            // Because this call is inside the loop, entry 0's payload is reported with flag true
            // once per slot, three times per bind.
            HomeTracker.trackScm(data.getDataList().get(0).getNesScmExtra(), true);
        }
    }

    @Override
    public void onClick(View v) {
        if (data != null && !TextUtils.isEmpty(data.getDataList().get(0).schemeUrl)) {
            SchemeRouter.route(context, data.getDataList().get(0).schemeUrl);
            HomeTracker.trackScm(data.getDataList().get(0).getNesScmExtra(), false);
        }
    }
}
