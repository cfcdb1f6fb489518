/*
 * Shows story content for a detail page as a bottom-anchored popup panel with a logo and a web
 * view. The panel is driven by actions from a shared DataModel: type 27 slides it in and loads the
 * story, 28 plays the exit animation and dismisses it, and 24 and 25 pause and resume the web
 * view. The close button and the mask do not hide the panel themselves; they add an action of type
 * 28 to the model, carrying 1 or 2. The panel height comes from the cart view's bottom edge, which
 * is measured on the first slide-in and then cached. A started exit animation works as a guard:
 * both click paths are ignored until the dismissal clears it.
 */
package app.goods.story;

import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemStoryVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.talnolor.module.goods.view.storypanel.GoodStoryWebView;

import core.image.ImageLoader;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import ui.popup.CenterViewPopup;
import ui.popup.ClickCallback;
import app.analytics.detail.StoryTracker;
import goods.detail.callback.DetailCallback;

/**
 * 悬浮展示商品故事信息
 */
public class GoodStoryPopWindow implements DetailCallback<DataModel>, View.OnClickListener {

    /**
     * 商品故事展示界面最上面预留部分高度
     */
    public static final int topGap = ResourceUtil.getDimensionPixelSize(R.dimen.size_68dp);

    /**
     * The panel view is inflated once and moved into a new popup container each time buildPanel
     * runs.
     */
    public View panelView;
    public View contentView;
    public View cartView;

    public CenterViewPopup panelDialog;
    public SimpleDraweeView logoView;
    public GoodStoryWebView webView;

    public GoodsDetailActivity activity;

    /**
     * 页面数据模型
     */
    public DataModel dataModel;

    /**
     * Kept so that a slide-in already running is not restarted.
     */
    public ObjectAnimator pushInAnimator;
    public Animation pushOutAnimation;

    /**
     * 购物车视图底部在窗口中的纵向位置，首次弹出时计算
     */
    public int cartBottom = 0;

    /**
     * The activity must already contain the cart view, because initViews looks it up here.
     */
    public GoodStoryPopWindow(GoodsDetailActivity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * 构造故事面板弹窗
     */
    public final void buildPanel() {
        panelDialog = new CenterViewPopup(this.activity, Gravity.BOTTOM);
        panelDialog.setMaskColor(ResourceUtil.getColor(com.qiyukf.unicorn.R.color.black_alpha80));
        // The panel fills from topGap down to the cart's bottom. For example, cartBottom 1800 px
        // with topGap 204 px gives a 1596 px tall panel.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cartBottom - topGap);
        params.gravity = Gravity.BOTTOM;
        // A view can have only one parent, so it is detached from the previous popup's container
        // before being added to the new one.
        if (panelView.getParent() instanceof ViewGroup) {
            ((ViewGroup) panelView.getParent()).removeView(panelView);
        }
        panelDialog.addContentView(panelView, params);
        panelDialog.setClickCallback(new ClickCallback() {
            @Override
            public void onClick() {
                // Taps on the mask during the exit animation are ignored, so no second close
                // action is queued.
                if (pushOutAnimation != null && pushOutAnimation.hasStarted()) {
                    return;
                }
                DataModel.Action action = new DataModel.Action(28);
                // A value of 2 marks a mask tap, as opposed to 1 for the close button. It reaches
                // hidePanel as ctrlType and is passed to the tracker.
                action.data = 2;
                dataModel.addAction(action);
            }
        });
    }

    public final void hidePanel(final int ctrlType) {
        if (panelDialog != null && panelDialog.isShowing()) {
            // Loaded lazily and set back to null after dismissal, so every hide cycle uses a fresh
            // animation instance.
            if (pushOutAnimation == null) {
                pushOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.popwindow_push_bottom_out);
            }
            // Starts only if this instance has not started yet, so repeated 28 actions during one
            // exit do not restart it.
            if (pushOutAnimation == null || !pushOutAnimation.hasStarted()) {
                panelDialog.getContentLayout().startAnimation(pushOutAnimation);
                pushOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing and dismissing are posted to the content view's queue, so they
                        // run after this end callback returns.
                        contentView.post(new Runnable() {
                            @Override
                            public void run() {
                                panelDialog.getContentLayout().removeAllViews();
                                panelDialog.dismiss();
                                // Setting this to null releases the click guards for the next time
                                // the panel is shown.
                                pushOutAnimation = null;
                            }
                        });//动画结束时清除View
                        // The showing flag is cleared right away in the callback, before the
                        // posted dismissal runs.
                        dataModel.setStoryPanelShowing(false);
                    }
                });
                // Any exception from measuring or tracking is swallowed. The exit animation has
                // already started by this point.
                try {
                    // The visible bottom edge in pixels is converted to dp and compared with the
                    // content height. For example, scrollY 600 plus height 1200 at density 3 gives
                    // 600; against a content height of 1500 that is 0.4. The ratio is capped at 1
                    // and is 0 when the content height is 0.
                    int scrolledHeight = ScreenUtil.pxToDp(webView.getScrollY() + webView.getHeight());
                    int contentHeight = webView.getContentHeight();
                    float pert = contentHeight > 0 ? Math.min(1f, scrolledHeight * 1.0f / contentHeight) : 0;
                    StoryTracker.closeDetailStory(dataModel.getItemId(), ctrlType, scrolledHeight, pert);
                } catch (Exception e) {

                }
            }
        }
    }

    public final void initViews() {
        contentView = activity.getContentView();
        cartView = activity.findViewById(R.id.view_goods_detail_cart);
        // The view is inflated without a parent, so buildPanel supplies its layout params.
        panelView = LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_product_story, null);
        logoView = panelView.findViewById(R.id.sdv_panel_logo);
        webView = panelView.findViewById(R.id.webview_good_story);
        panelView.findViewById(R.id.iv_panel_close).setOnClickListener(this);
    }

    public final void loadStory(ItemStoryVO storyVO, boolean needTitle) {
        // Nothing loads when storyVO is null or NetworkUtil.isNetworkAvailable() returns false.
        if (storyVO == null || !NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (panelView == null) {
            initViews();
        }
        ImageLoader.loadThumbnailWithScaleType(logoView,
                storyVO.logoUrl,
                0,
                ResourceUtil.getDimensionPixelSize(R.dimen.size_40dp),
                0.0f,
                ScalingUtils.ScaleType.FIT_CENTER,
                null);
        // Success and failure of the load are ignored; the panel stays shown either way.
        webView.loadStory(storyVO.contentUrl, new GoodStoryWebView.LoadListener() {
            @Override
            public void onLoadSucceeded() {

            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    @Override
    public void renderUi(DataModel data) {
        // The model must be set before any click, since both click paths add their action to it.
        this.dataModel = data;
    }

    public final void scrollStoryToTop() {
        webView.scrollTo(0, 0);
    }

    public final void slideIn() {
        // Runs only when no popup is showing, so a repeated 27 action does not stack panels.
        if (panelDialog == null || !panelDialog.isShowing()) {
            // The value is measured once from the cart's position in the window, for example a top
            // of 1650 plus a height of 150 gives 1800, and then reused on later slide-ins.
            if (cartBottom <= 0) {
                int[] location = new int[2];
                cartView.getLocationInWindow(location);
                cartBottom = location[1] + cartView.getHeight();
            }
            buildPanel();
            panelDialog.setHeight(cartBottom);
            panelDialog.showAt(contentView, 0, 0, 0, true);
            panelDialog.setTouchable(false);
            // The popup is already shown at this point; only a second animation start is skipped.
            if (pushInAnimator != null && pushInAnimator.isRunning()) {
                return;
            }
            scrollStoryToTop();
            // The panel starts shifted down by the content view's measured height and slides up to
            // its resting position in 300 ms.
            pushInAnimator = ObjectAnimator.ofFloat(panelView, "translationY", contentView.getMeasuredHeight(), 0);
            pushInAnimator.setDuration(300);
            pushInAnimator.start();
            long timeStamp = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_panel_close) {
            if (pushOutAnimation != null && pushOutAnimation.hasStarted()) {
                return;
            }
            DataModel.Action action = new DataModel.Action(28);
            // A value of 1 marks the close button for the tracker, as opposed to 2 for the mask.
            action.data = 1;
            dataModel.addAction(action);
        }
    }

    @Override
    public void onDestroy(DataModel model) {

    }

    @Override
    public void onResume(DataModel model) {

    }

    @Override
    public void showError(int type, String message) {

    }

    @Override
    public void update(DataModel model, DataModel.Action action) {
        dataModel = model;
        // Only actions 24, 25, 27 and 28 are handled; all others just replace the stored model.
        switch (action.type) {
            case 27:
                slideIn();
                if (dataModel.getDetailModel() != null) {
                    // The story is loaded after the panel is shown. If loadStory returns early
                    // with no network, the panel still opens with its previous content.
                    loadStory(dataModel.getDetailModel().itemStoryVO, false);
                }
                dataModel.setStoryPanelShowing(true);
                break;
            case 28:
                // Any non-Integer data, null included, is treated as 2, the mask-tap value.
                hidePanel(action.data instanceof Integer ? (int) action.data : 2);
                break;
            case 24:
                // Pause and resume are skipped if no web view was found.
                if (webView != null) {
                    webView.onPause();
                }
                break;
            case 25:
                if (webView != null) {
                    webView.onResume();
                }
                break;
            default:
                break;
        }
    }
}
