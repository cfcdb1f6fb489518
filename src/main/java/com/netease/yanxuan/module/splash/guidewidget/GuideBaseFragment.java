/*
 * Base class for the three guide pages. It inflates one shared layout and sets up a vertical list
 * whose adapter reports row events back to this fragment through onEventNotify. It also places or
 * hides the skip button. Subclasses fill `items`, call notifyDataSetChanged and handle those
 * events. The adapter is built over this same list instance, so subclasses change it in place and
 * never replace it. The processor is handed in after construction through setProcessor, and the
 * subclasses check it for null before every use.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseFragment;
import com.netease.yanxuan.module.splash.guidewidget.vh.SplashAgeViewHolder;
import com.netease.yanxuan.module.splash.guidewidget.vh.SplashBigSpaceViewHolder;
import com.netease.yanxuan.module.splash.guidewidget.vh.SplashGenderViewHolder;
import com.netease.yanxuan.module.splash.guidewidget.vh.SplashSpaceViewHolder;
import com.netease.yanxuan.module.splash.guidewidget.vh.SplashSpecViewHolder;
import com.netease.yanxuan.module.splash.processor.GuideProcessor;

import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class GuideBaseFragment extends BaseFragment implements EventNotifier {
    public GuideProcessor processor;
    public boolean isNewUser;
    public boolean showJumpButton;
    public boolean isEditMode;

    /**
     * The flags only take effect later: isNewUser chooses the title texts in the subclasses,
     * showJumpButton is read in onViewCreated, and isEditMode is read by the interest page.
     */
    public GuideBaseFragment(boolean isNewUser, boolean showJumpButton, boolean isEditMode) {
        this.isNewUser = isNewUser;
        this.showJumpButton = showJumpButton;
        this.isEditMode = isEditMode;
    }

    /**
     * The adapter is built with this table, so each key ties a row view type to the holder class
     * that draws that row. A row model must use one of these keys.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(65297, SplashGenderViewHolder.class);
            put(65298, SplashAgeViewHolder.class);
            put(65299, SplashSpecViewHolder.class);
            put(65300, SplashSpaceViewHolder.class);
            put(65301, SplashBigSpaceViewHolder.class);
        }
    };
    public RecyclerView guideList;
    public TextView title;
    public TextView subtitle;
    public ImageView giftIcon;
    public TextView chooseTitle;
    public View rootView;
    public TRecycleViewAdapter adapter;
    /**
     * This is final because the adapter keeps a reference to this exact list. Refreshing a page
     * means clearing and refilling it, then notifying the adapter.
     */
    public final List<ItemModel> items = new ArrayList<>();
    public LinearLayout jumpLayout;
    public TextView indicatorPrefix;

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call. Later calls return the same rootView, so
        // the list, the adapter and the found child views survive when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_splash_guide_3, container, false);
            jumpLayout = rootView.findViewById(R.id.splash_guide_jump);
            guideList = rootView.findViewById(R.id.guide_list);
            title = rootView.findViewById(R.id.title);
            subtitle = rootView.findViewById(R.id.subtitle);
            giftIcon = rootView.findViewById(R.id.gift_icon);
            chooseTitle = rootView.findViewById(R.id.choose_title);
            indicatorPrefix = rootView.findViewById(R.id.indicator_prefix);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            guideList.setLayoutManager(layoutManager);
            adapter = new TRecycleViewAdapter(getActivity(), viewHolderTypes, items);
            guideList.setAdapter(adapter);
            adapter.setEventListener(this);
        } else {
            // The cached view may still be attached to its previous container. Android throws if a
            // view that still has a parent is added again, so it is detached first.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showJumpButton) {
            // The cast requires the skip button's parent to be a FrameLayout. The top margin puts
            // the button just under the status bar, 5dp below it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) jumpLayout.getLayoutParams();
            params.topMargin = ScreenUtils2.getStatusBarHeight() + ScreenUtils2.dp2px(5f);
            jumpLayout.setVisibility(View.VISIBLE);
            jumpLayout.setEnabled(true);
        } else {
            // INVISIBLE keeps the button's space in the layout. Disabling it makes sure taps on
            // the hidden area do nothing.
            jumpLayout.setVisibility(View.INVISIBLE);
            jumpLayout.setEnabled(false);
        }
    }

    public void setProcessor(GuideProcessor processor) {
        this.processor = processor;
    }
}
