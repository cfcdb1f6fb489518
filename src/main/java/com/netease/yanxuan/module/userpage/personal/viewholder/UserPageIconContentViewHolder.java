/*
 * Shows the service icon grid as a five-column grid that does not scroll, and starts step three of
 * the user guide on one icon. The grid's adapter, content and height all come from the
 * UserPageIconManager singleton. inflate sets up the grid and posts a task that, after layout,
 * takes the third child as the highlight and sends a step-3 Curtain to listener. refresh only
 * brings the grid height back in line with the manager.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.curtain.Curtain;

import app.util.ResourceUtil;

import app.feature.userpage.UserPageIconManager;

import shape.AdaptiveOvalDrawer;

@ViewHolderParams(params = UserPageIconContentViewHolder.Params.class)
public class UserPageIconContentViewHolder extends TRecycleViewHolder {
    private RecyclerView mIconRv;

    public UserPageIconContentViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mIconRv = view.findViewById(R.id.rv_userpage_icon);
        initIconRecyclerView();
        // The task is posted so that it runs after the grid has laid out its children.
        // getChildAt(2) is the third icon in the first row; while highLightView is null,
        // getStepThreeGuide returns null and that null is what gets sent.
        mIconRv.post(() -> {
            highLightView = mIconRv.getLayoutManager().getChildAt(2);
            listener.onEventNotify("onEventName", null, getAdapterPosition(), 3, getStepThreeGuide());
        });
    }

    @Override
    public void refresh(ItemModel data) {
        setIconRecyclerViewHeight(UserPageIconManager.getInstance().getHeight());
    }

    private void initIconRecyclerView() {
        if (mIconRv == null) {
            return;
        }
        // Vertical scrolling is turned off so the grid does not scroll inside the outer list. Its
        // height is set explicitly from the manager instead.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mIconRv.setLayoutManager(layoutManager);
        UserPageIconManager.getInstance().setContext(context);
        UserPageIconManager.getInstance().setupRecyclerView(mIconRv);
        UserPageIconManager.getInstance().reload();
        setIconRecyclerViewHeight(UserPageIconManager.getInstance().getHeight());
    }

    private void setIconRecyclerViewHeight(int height) {
        // The layout params are skipped when the measured height already matches. Before the first
        // measure the measured height is 0, so any nonzero height gets applied. The cast requires
        // the grid's parent to be a LinearLayout.
        if (mIconRv != null && mIconRv.getMeasuredHeight() != height) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (mIconRv.getLayoutParams());
            params.height = height;
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mIconRv.setLayoutParams(params);
        }
    }
    /**** 用户引导 start*****/
    private View highLightView;


    /**
     * The highlight is an adaptive oval around highLightView. absoluteOffsetY is the guide radius
     * plus 6dp, and offsetY is the arrow height; both are passed to setTipLayout with the guide-3
     * layout.
     */
    private Curtain getStepThreeGuide() {
        if (highLightView == null) {
            return null;
        }
        //设置箭头相对调整高度
        int offsetY = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_guide3_arrow_h);
        //设置"镂空"区域相对调整高度
        int absoluteOffsetY = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_new_guide_diff_radius) +
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp);
        // The holder's context has to be a FragmentActivity, or this cast fails.
        return new Curtain((FragmentActivity) context)
                .addHighlight(highLightView, new AdaptiveOvalDrawer(ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_new_guide_diff_radius)))
                .setTipLayout(R.layout.view_user_page_guide_3, 2, absoluteOffsetY, offsetY);
    }
    /**** 用户引导 end*****/

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_my_service;
        }
    }
}
