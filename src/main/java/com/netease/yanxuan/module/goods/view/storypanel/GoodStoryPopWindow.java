/*
 * Shows the goods detail story, or a linked page, in a masked bottom popup whose panel slides up
 * and reaches from a set gap below the window top down to the bottom of the cart view. Model
 * actions drive everything through update. Type 27 inflates a fresh panel when none is showing,
 * opens the popup and loads either the item's story VO or a URL. Type 28 slides the panel out,
 * dismisses it and records how far the page was read. The close button and popup dismissal only
 * post type 28 to the model, so dataModel must already be set through renderUi or update.
 */
package com.netease.yanxuan.module.goods.view.storypanel;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemStoryVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;

import ui.image.ImageLoadHelper;
import popup3.MaskPopup;
import popup3.OnPopupDismissListener;
import app.tracking2.DetailStoryTracker;
import app.util.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.talnolor.module.goods.view.storypanel.GoodStoryWebView;

/**
 * 商品详情宣传内容弹层。
 */
public class GoodStoryPopWindow implements DataObserver, View.OnClickListener {

    /**
     * 加载宣传故事时面板顶部留出的高度。
     */
    public static final int COLLAPSED_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.size_68dp);

    /**
     * 加载链接时面板顶部留出的高度。
     */
    public static final int EXPANDED_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.size_131dp);

    /**
     * 所在的商品详情页。
     */
    public GoodsDetailActivity activity;

    /**
     * 故事宣传内容面板外层布局。
     */
    public View panelView;

    /**
     * 此页面宣传图片的logo。
     */
    public SimpleDraweeView logoView;

    /**
     * 显示商品宣传故事内容的网页视图。
     */
    public GoodStoryWebView webView;

    /**
     * 底部logo和内容的分隔条。
     */
    public View dividerView;

    /**
     * 面板关闭按钮。
     */
    public ImageView closeView;

    /**
     * 本地数据模型。
     */
    public DataModel dataModel;

    /**
     * 整个页面的内容视图。
     */
    public View contentView;

    /**
     * 购物车布局。
     */
    public View cartView;

    /**
     * 购物车底部在窗口中的位置，此值为弹层高度。
     */
    public int topOffset = 0;

    /**
     * 底部弹层容器。
     */
    public MaskPopup popWindow;

    /**
     * 底部弹层动画。
     */
    public Animation slideAnimation;
    /**
     * Slide-in animator on panelView; while it runs, showPanel neither starts another nor resets
     * the scroll.
     */
    public ObjectAnimator slideAnimator;

    /**
     * Content and cart views are looked up once here; showPanel measures the cart view, so the
     * activity layout must hold view_goods_detail_cart.
     */
    public GoodStoryPopWindow(GoodsDetailActivity activity) {
        this.activity = activity;
        contentView = this.activity.getContentView();
        cartView = this.activity.findViewById(R.id.view_goods_detail_cart);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // webView stays null until the first inflateViews, so pause and resume are forwarded only
        // once a panel exists, and after a re-inflate they reach the newest web view.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * 创建底部弹层并添加内容视图。
     *
     * @param height 弹层顶部留出的高度
     */
    public final void showPopWindow(int height) {
        // A new popup is built on every show and replaces any earlier one in popWindow.
        popWindow = new MaskPopup(activity, Gravity.BOTTOM);
        popWindow.setMaskColor(ResourceUtil.getColor(R.color.black_alpha80));
        // Panel height is the cart bottom minus the requested top gap: with topOffset 1800 px and
        // a 204 px gap the panel is 1596 px tall, pinned to the popup's bottom. showPanel measures
        // topOffset before calling here.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topOffset - height);
        contentParams.gravity = Gravity.BOTTOM;
        // A view can have only one parent, so a panel still held by an earlier container is
        // detached first; adding it would otherwise fail.
        if (panelView.getParent() instanceof ViewGroup) {
            ((ViewGroup) panelView.getParent()).removeView(panelView);
        }
        popWindow.addContentView(panelView, contentParams);
        popWindow.setAdapter(new OnPopupDismissListener() {
            @Override
            public void onDismiss() {
                // If hidePopWindow's slide-out exists and has begun, this dismissal belongs to
                // that hide and no further close is posted. Otherwise a close with reason 2 is
                // sent so the usual hide handling runs.
                if (slideAnimation != null && slideAnimation.hasStarted()) {
                    return;
                }
                DataModel.Action action = new DataModel.Action(28);
                action.data = 2;//dismiss
                dataModel.addAction(action);
            }
        });
    }

    /**
     * 隐藏底部弹层
     *
     * @param reason 关闭原因，1为点击关闭按钮，2为其他
     */
    public final void hidePopWindow(int reason) {
        // Nothing to hide when no popup was shown or it is already gone.
        if (popWindow == null || !popWindow.isShowing()) {
            return;
        }
        // slideAnimation is reset to null after each hide, so each hide loads a fresh slide-out
        // animation.
        if (slideAnimation == null) {
            slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.popwindow_push_bottom_out);
        }
        // A started animation means a hide is under way; a repeated close request is dropped here,
        // before a second tracking event is sent.
        if (slideAnimation != null && slideAnimation.hasStarted()) {
            return;
        }
        popWindow.getContainer().startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the panel and dismissing are posted to the content view, so they run
                // after this animation callback returns rather than inside it. Clearing
                // slideAnimation reopens the guards in onDismiss and onClick, and nulling
                // panelView makes the next load inflate a new panel.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.getContainer().removeAllViews();
                        popWindow.dismiss2();
                        slideAnimation = null;
                        panelView = null;
                    }
                });
                // The showing flag is cleared as soon as the slide-out ends, before the posted
                // dismissal runs.
                dataModel.setStoryPanelShowing(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        // Read position for tracking: the visible bottom in px, scrollY plus view height, goes
        // through ScreenUtil.pxToDp and is divided by the page content height, capped at 1. If the
        // converted value is 600 and the content height is 2000, the rate is 0.3; a zero content
        // height gives 0. Any exception here is dropped, and the slide-out has already started, so
        // hiding still completes.
        try {
            //埋点滚动条位置信息
            int bottom = webView.getScrollY() + webView.getHeight();
            int contentHeight = webView.getContentHeight();
            int top = ScreenUtil.pxToDp(bottom);
            float rate = contentHeight > 0 ? Math.min(1f, top * 1f / contentHeight) : 0;
            DetailStoryTracker.clickDetailStoryClose(dataModel.getItemId(), reason, top, rate);
        } catch (Exception e) {
            //忽略埋点异常
        }
    }

    /**
     * 填充视图内容资源
     */
    public final void inflateViews() {
        // Each call builds a new panel and replaces every view reference, so anything set on an
        // earlier panel, such as the close-button restyle from loadStoryUrl, is dropped; the close
        // button reports to onClick.
        panelView = LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_product_story, null);
        logoView = panelView.findViewById(R.id.sdv_panel_logo);
        webView = panelView.findViewById(R.id.webview_good_story);
        dividerView = panelView.findViewById(R.id.view_divider);
        closeView = panelView.findViewById(R.id.iv_panel_close);
        closeView.setOnClickListener(this);
    }

    /**
     * 按接口拿到的VO加载宣传故事，VO为空或网络不可用则不做处理。
     *
     * @param storyVO 接口拿到的宣传故事VO
     */
    public final void loadStory(ItemStoryVO storyVO, boolean hasSku) {
        // With no VO or no network nothing is inflated or loaded.
        if (storyVO == null || !NetworkUtil.isNetworkAvailable()) {
            return;
        }

        // panelView is nulled after each hide, so a load after a hide inflates a new panel here.
        if (panelView == null) {
            inflateViews();

        }

        int logoSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_40dp);

        ImageLoadHelper.loadScaled(logoView, storyVO.logoUrl, 0, logoSize, 0, ScalingUtils.ScaleType.FIT_CENTER, null);

        webView.loadStory(storyVO.contentUrl, new GoodStoryWebView.LoadListener() {
            @Override
            public void onLoadSucceeded() {

            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * 加载宣传故事url，url为空或网络不可用则不做处理。
     *
     * @param url 接口拿到的宣传故事url
     */
    public final void loadStoryUrl(String url) {
        // url must be non-null because isEmpty is called on it; update only passes data that
        // passed an instanceof String check.
        if (url.isEmpty() || !NetworkUtil.isNetworkAvailable()) {
            return;
        }

        if (panelView == null) {
            inflateViews();
        }

        // Link mode hides the logo and divider and turns the close button into a 20dp white icon
        // 12dp from the top and right, with no padding. These changes stay on this panel until
        // inflateViews builds a new one.
        logoView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        closeView.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.nav_close_white_ic));
        // The cast relies on the close button sitting inside a RelativeLayout in the panel layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (closeView.getLayoutParams());
        layoutParams.width = ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp);
        layoutParams.height = ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp);
        layoutParams.rightMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_12dp);
        layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.size_12dp);
        closeView.setLayoutParams(layoutParams);
        closeView.setPadding(0, 0, 0, 0);

        webView.loadStory(url, new GoodStoryWebView.LoadListener() {
            @Override
            public void onLoadSucceeded() {

            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * 打开底部弹层
     */
    public final void showPanel(int titleBarShadowHeight) {
        // An already showing popup is left as it is, so a second show request neither rebuilds it
        // nor reruns the slide-in.
        if (popWindow != null && popWindow.isShowing()) {
            return;
        }
        // topOffset is measured only on the first show, as the window y of the cart view's bottom:
        // a cart at y 1650 and 150 px tall gives 1800. Later shows reuse it, so the cart view must
        // be laid out before the first show.
        if (topOffset <= 0) {
            int[] location = new int[2];
            cartView.getLocationInWindow(location);
            topOffset = location[1] + cartView.getHeight();
        }
        showPopWindow(titleBarShadowHeight);
        // The popup is topOffset tall and placed at 0,0 over the content view; the panel inside
        // fills its lower part and leaves titleBarShadowHeight free at the top.
        popWindow.setHeight(topOffset);
        popWindow.showAtLocation2(contentView, Gravity.NO_GRAVITY, 0, 0, true);
        popWindow.setFocusable(false);

        // An earlier slide-in still running is left to finish, and the scroll reset below is
        // skipped as well.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            return;
        }
        resetScroll();
        // The panel starts one content-view height below its place and moves up to 0 over 300 ms;
        // the web view was scrolled to the top first so each opening starts at the page start.
        slideAnimator = ObjectAnimator.ofFloat(panelView, "translationY", contentView.getMeasuredHeight(), 0);
        slideAnimator.setDuration(300);
        slideAnimator.start();
    }

    /**
     * 恢复滑动位置
     */
    public final void resetScroll() {
        webView.scrollTo(0, 0);
    }

    @Override
    public void renderUi(DataModel dataModel) {
        // Kept because onClick and the popup's dismiss listener post actions to this model.
        this.dataModel = dataModel;
    }

    @Override
    public void update(DataModel dataModel, DataModel.Action action) {
        this.dataModel = dataModel;
        switch (action.type) {
            //触发隐藏宣传故事面板
            case 28:
                // Integer data is the close reason passed to tracking, 1 from the close button and
                // 2 from a dismissal; any other data falls back to 2.
                hidePopWindow(action.data instanceof Integer ? (Integer) action.data : 2);
                break;
            //显示宣传故事面板
            case 27:
                // A show while the popup is not showing replaces panelView and webView, so pause
                // and resume act on the newest web view.
                if (popWindow == null || !popWindow.isShowing()) {
                    inflateViews();
                }
                // Null data opens the item story with the collapsed top. String data opens a link
                // with the expanded top. In any other case nothing loads and the panel is not
                // marked as showing.
                if (dataModel.getDetailModel() != null && dataModel.getDetailModel().itemStoryVO != null && action.data == null) {
                    showPanel(COLLAPSED_HEIGHT);
                    loadStory(dataModel.getDetailModel().itemStoryVO, false);
                    dataModel.setStoryPanelShowing(true);
                } else if (action.data instanceof String) {
                    showPanel(GoodStoryPopWindow.EXPANDED_HEIGHT);
                    loadStoryUrl((String) action.data);
                    dataModel.setStoryPanelShowing(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(int action, String tips) {
        DataObserver.super.showError(action, tips);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_panel_close) {
            // Clicks during a running slide-out are ignored. Otherwise a close with reason 1 is
            // posted to the model; update hides the popup when it handles type 28.
            if (slideAnimation != null && slideAnimation.hasStarted()) {
                return;
            }
            DataModel.Action action = new DataModel.Action(28);
            action.data = 1;
            dataModel.addAction(action);
        }
    }
}
