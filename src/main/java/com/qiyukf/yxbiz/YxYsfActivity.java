/*
 * Hosts the customer-service chat screen. onCreate reads a consult source and routing extras from
 * the launching intent, initialises the SDK again if needed, attaches session lifecycle options
 * with this activity as listener, and puts the service fragment into the container; if that cannot
 * be done it shows a toast, starts initialisation in the background and finishes. onActivityResult
 * turns picker results (order, after-sale request, item) into product cards that carry a JSON ext
 * payload and sends them into the chat. onResume and onDestroy write into a shared preference
 * whether the first session in the session list is active.
 */
package com.qiyukf.yxbiz;

import app.account.UserPrefs;
import app.account.UserSession;
import app.cache2.ImageCacheManager;
import app.page.PageUrlProvider;
import app.page.StatisticsPageProvider;
import app.setting.PrefValue;
import app.task.BackgroundExecutor;
import app.ui.StatusBarUtil;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.log.LogFacade;
import analytics.EventTracker;
import com.netease.libs.aicustomer.ui.dialog.select.model.AfterSaleSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.ItemSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.OrderSelectModel;
import com.netease.yanxuan.application.AppContext;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.router.HTRouter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.RouterJumpParam;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleListener;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.qiyukf.unicorn.api.msg.SessionStatusEnum;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.ui.activity.AndroidBug5497Workaround;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import com.qiyukf.yxbiz.neimodel.fennovik.AfterSaleSelectorVO;
import com.qiyukf.yxbiz.neimodel.fennovik.ChatKfCardContentVO;
import com.qiyukf.yxbiz.neimodel.fennovik.ItemSelectorVO;
import com.qiyukf.yxbiz.neimodel.fennovik.OrderPackageSelectorVO;
import com.qiyukf.yxbiz.neimodel.fennovik.OrderSelectorVO;

import intent.IntentUtils;

import java.io.Serializable;
import java.util.List;

@HTRouter(url = YxYsfActivity.ROUTER_URL)
public class YxYsfActivity extends AppCompatActivity implements View.OnClickListener,
        PageUrlProvider, StatisticsPageProvider, SessionLifeCycleListener {

    private static final String TAG = "YunShangFu_YxYsfActivity";
    public static final String ROUTER_HOST = "customerservice";
    public static final String ROUTER_URL = "talnolor://" + ROUTER_HOST;

    private static final String EXTRA_KEY_QUESTION_ID = "questionId";
    private static final String EXTRA_KEY_QUESTION = "question";
    private static final String EXTRA_KEY_TYPE = "type";
    private static final String EXTRA_KEY_TITLE = "title";
    private static final String EXTRA_KEY_FROM = "from";
    private static final String EXTRA_KEY_BUS_ID = "busId";
    private static final String EXTRA_KEY_ENTRANCE_TYPE = "entranceType";
    private static final String EXTRA_KEY_CONSULT_SOURCE = "consult_source";

    private static final int LAYAWAY_TYPE_ORDER = -1;
    /**
     * Process-wide flag backed by a preference, default false, rewritten on every resume and
     * destroy from the status of the first session in POPManager's list.
     */
    public static PrefValue<Boolean> sIsYsfSessionOpen = new PrefValue<>("ysfSessionOpen", false, boolean.class);

    private ConsultSource mConsultSource;
    private ServiceMessageFragment mServiceFragment;

    private TextView mTvTitle;
    private String mTitle;
    private String mBusId;

    private int mEntranceType;
    private int mFromPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 保存进入七鱼的时间
        UserSession.setLastEnterQiyuTime(System.currentTimeMillis());

        // The entry time is stored before this point, so it is updated even when one of the early
        // returns below leaves the screen empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yx_ysf);
        AndroidBug5497Workaround.assistActivity(this);

        // With no intent, or no consult source (checked next), onCreate returns with only the bare
        // layout and does not call finish, so the screen stays open with an empty container.
        if (getIntent() == null) {
            return;
        }

        // 获取 ConsultSource
        mConsultSource = YsfUtil.getConsultSourceFromIntent(getIntent());
        if (mConsultSource == null) {
            return;
        }

        // 未初始化则进行自动重新初始化
        if (!YsfUtil.isInitSuccess()) {
            // Initialisation runs synchronously here and the user is bound before the fragment is
            // built, because the launch check below requires isInitSuccess() to be true.
            YsfUtil.init(AppContext.get());
            LogFacade.notice(TAG, "bind user info at YsfActivity onCreate()");
            YsfUtil.bindUserInfo();
        }

        // 解析参数
        parseParams();

        // 初始化顶部标题栏
        initTitleBar();
        // Passed to newServiceFragment together with mTitle, mEntranceType and mBusId, so
        // parseParams must already have filled those fields.
        LinearLayout actionsLayout = findViewById(R.id.ysf_title_bar_actions_layout);

        // 设置回调
        SessionLifeCycleOptions sessionLifeCycleOptions = new SessionLifeCycleOptions();
        // Allows closing the session and leaving the queue, with a prompt before leaving;
        // registering this activity as listener routes onLeaveSession to finish().
        sessionLifeCycleOptions.setCanCloseSession(true)
                .setCanQuitQueue(true)
                .setQuitQueuePrompt(ResourceUtil.getString(R.string.qiyu_quit_queue_prompt));
        sessionLifeCycleOptions.setSessionLifeCycleListener(this);

        if (mConsultSource != null) {
            // Attached to the consult source before the fragment is created, so the fragment
            // receives these options through the source.
            mConsultSource.sessionLifeCycleOptions = sessionLifeCycleOptions;
        }

        // 创建客服 Fragment
        mServiceFragment = Unicorn.newServiceFragment(mTitle, mConsultSource, actionsLayout,
                mEntranceType, mBusId);

        // 启动 Fragment
        if (mServiceFragment != null && YsfUtil.isInitSuccess()) {
            // commitAllowingStateLoss avoids the exception a normal commit throws after state is
            // saved; any other exception is swallowed and the activity stays open with an empty
            // container.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction tx = fm.beginTransaction();
            tx.replace(R.id.ysf_container, mServiceFragment);
            try {
                tx.commitAllowingStateLoss();
            } catch (Exception e) {
                // 忽略提交异常
            }
        } else {
            // 提示启动失败
            ToastUtils.show(ResourceUtil.getString(R.string.qiyu_please_try_again_later));
            // 启动失败的情况下重新进行初始化
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // This retry runs on a background thread while finish() runs immediately
                    // after, so it only prepares the SDK for the next time the screen is opened.
                    YsfUtil.init(AppContext.get());
                    LogFacade.notice(TAG, "bind user info at YsfActivity when init failed");
                    YsfUtil.bindUserInfo();
                }
            });
            // finish
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 更新会话状态
        Session session = CollectionUtils.firstOrNull(POPManager.getSessionList());
        // firstOrNull gives null for an empty list, so no sessions means false; only the first
        // session counts, and a status of NONE is treated as closed.
        boolean sessionOpen = session != null && session.getSessionStatus() != SessionStatusEnum.NONE;
        sIsYsfSessionOpen.setValue(sessionOpen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 清空图片缓存
        ImageCacheManager.getInstance().clearCache(true, false);
        // The image cache is cleared and released when the chat screen is destroyed.
        ImageCacheManager.getInstance().release();
        System.gc();

        // 更新会话状态
        Session session = CollectionUtils.firstOrNull(POPManager.getSessionList());
        // Recomputed after destroy with the same rule as onResume, so the flag shows the session
        // state left behind by the chat.
        boolean sessionOpen = session != null && session.getSessionStatus() != SessionStatusEnum.NONE;
        sIsYsfSessionOpen.setValue(sessionOpen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK with data, the ids (0 when an extra is missing) and the product detail
        // (null unless the extra is a ProductDetail) are stored on the singleton handler before
        // processSuccess; otherwise processSuccess runs with whatever state the handler already
        // holds.
        if (requestCode == 2) {
            RequestCustomerEventHandler requestCustomerEventHandler = RequestCustomerEventHandler.getInstance();
            if (resultCode == RESULT_OK && data != null) {
                long groupId = data.getLongExtra("service_group", 0L);
                long itemId = data.getLongExtra("item_id", 0L);
                long orderId = data.getLongExtra("order_id", 0L);
                ProductDetail productDetail = null;
                Serializable serializable = data.getSerializableExtra("product_detail");
                if (serializable instanceof ProductDetail) {
                    productDetail = (ProductDetail) serializable;
                }
                requestCustomerEventHandler.setGroupId(groupId);
                requestCustomerEventHandler.setItemId(itemId);
                requestCustomerEventHandler.setOrderId(orderId);
                requestCustomerEventHandler.setProductDetail(productDetail);
                requestCustomerEventHandler.processSuccess();
            } else {
                requestCustomerEventHandler.processSuccess();
            }
        }

        // The runtime class of the selector_select extra chooses the card type; a null result or
        // any other class sends nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Serializable result = data.getSerializableExtra("selector_select");
            if (result != null) {
                if (result instanceof OrderSelectModel) {
                    OrderSelectModel selector = (OrderSelectModel) result;
                    String ext;
                    // The order's package list is changed to hold only the chosen package before
                    // the ext JSON is built, so both the JSON and the card, which reads index 0,
                    // describe that package; for example, packages [A, B] with B chosen become [B]
                    // and the card shows B.
                    if (selector.pkg != null) {
                        // 特殊处理: 若选中的是订单的某个包裹, 则只发该包裹的卡片
                        selector.order.packageList.clear();
                        selector.order.packageList.add(selector.pkg);
                        ext = getExtRequestJsonString(1, selector.order, data);
                    } else {
                        // With no single package chosen the full list is kept, and getOrderPD
                        // builds the card from the first package.
                        ext = getExtRequestJsonString(1, selector.order, data);
                    }
                    ProductDetail orderSelected = getOrderPD(selector, ext);
                    if (orderSelected != null) {
                        Unicorn.sendProductMessage(orderSelected);
                    }
                } else if (result instanceof AfterSaleSelectModel) {
                    AfterSaleSelectModel selector = (AfterSaleSelectModel) result;
                    // After-sale cards use entrance type 2 and item cards use 5, each embedding
                    // its selector VO in the ext JSON.
                    ProductDetail afterSaleSelected = getAfterSalePD(selector, getExtRequestJsonString(2, selector.vo, data));
                    if (afterSaleSelected != null) {
                        Unicorn.sendProductMessage(afterSaleSelected);
                    }
                } else if (result instanceof ItemSelectModel) {
                    ItemSelectModel selector = (ItemSelectModel) result;
                    ProductDetail goodsSelected = getGoodsPD(selector, getExtRequestJsonString(5, selector.vo, data));
                    if (goodsSelected != null) {
                        Unicorn.sendProductMessage(goodsSelected);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, and the activity closes only when the fragment returns
        // false. With no fragment, the activity closes directly.
        if (mServiceFragment == null || !mServiceFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the title bar back view is handled; it goes through onBackPressed so the fragment
        // still gets the first chance to consume back.
        if (id == R.id.ysf_title_bar_back_view) {
            onBackPressed();
        }
    }

    /* ======================================================================================= *
     *                                          自定义方法
     * ======================================================================================= */

    /**
     * 初始化 title bar
     */
    private void initTitleBar() {
        // Must run after parseParams, because the non-member branch writes mTitle into the title
        // view.
        ImageView ivBack = findViewById(R.id.ysf_title_bar_back_view);
        LinearLayout vipContainer = findViewById(R.id.ysf_title_bar_vip_container);
        TextView tvVipTitle = findViewById(R.id.ysf_title_bar_vip_title);
        TextView tvVipSubTitle = findViewById(R.id.ysf_title_bar_vip_subtitle);
        // 设置监听
        ivBack.setOnClickListener(this);

        RelativeLayout titleLayout = findViewById(R.id.ysf_title_bar);
        // The setTitle overrides write to this view, so they require this assignment to have run
        // first.
        mTvTitle = findViewById(R.id.ysf_title_bar_title);
        // 隐藏标题
        mTvTitle.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams;
        layoutParams = titleLayout.getLayoutParams();
        // The title bar height is forced from a dimension resource whatever the layout declares.
        layoutParams.height = ResourceUtil.getDimensionPixelSize(R.dimen.yx_ysf_title_bar_height);

        // Members get a non-light status bar, the member background and the VIP container, and the
        // plain title stays hidden; others get a light status bar, the plain background and the
        // visible title set to mTitle.
        StatusBarUtil.setTransparent(this);
        // 设置状态栏和标题栏
        if (UserPrefs.isMember()) {
            StatusBarUtil.setLightStatusBar(getWindow(), false);
            titleLayout.setBackgroundResource(R.drawable.ysf_title_bar_supermc_bg);
            ivBack.setImageResource(R.drawable.ysf_title_bar_supermc_back);
            vipContainer.setVisibility(View.VISIBLE);
            tvVipTitle.setTextColor(getResources().getColor(R.color.ysf_title_bar_supermc_title_color, null));
            tvVipSubTitle.setTextColor(getResources().getColor(R.color.ysf_title_bar_supermc_title_color, null));
        } else {
            StatusBarUtil.setLightStatusBar(getWindow(), true);
            titleLayout.setBackgroundResource(R.drawable.ysf_title_bar_bg);
            ivBack.setImageResource(R.drawable.ysf_title_bar_back_selector);
            mTvTitle.setTextColor(getResources().getColor(R.color.ysf_title_bar_title_color, null));
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
            vipContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 解析参数, 并且填入到 ConsultSource 中
     */
    private void parseParams() {
        // Missing extras default to question id 0, an empty question and type 0, all packed into
        // the RouterJumpParam on the consult source.
        long questionId = IntentUtils.getLong(getIntent(), EXTRA_KEY_QUESTION_ID, 0L);
        String question = IntentUtils.getString(getIntent(), EXTRA_KEY_QUESTION, "");
        int type = IntentUtils.getInt(getIntent(), EXTRA_KEY_TYPE, 0);
        mConsultSource.routerJumpParam = new RouterJumpParam(question, questionId, type);

        String title = IntentUtils.getString(getIntent(), EXTRA_KEY_TITLE, "");
        // An empty or missing title falls back to the default title string resource.
        mTitle = TextUtils.isEmpty(title) ? ResourceUtil.getString(R.string.qiyu_kefu_title) : title;

        mFromPage = IntentUtils.getInt(getIntent(), EXTRA_KEY_FROM, 0);

        // Defaults to 4 when the extra is absent; only positive values overwrite the consult
        // source's entranceType, while mEntranceType is still passed to the fragment unchanged.
        mEntranceType = IntentUtils.getInt(getIntent(), EXTRA_KEY_ENTRANCE_TYPE, 4);
        if (mEntranceType > 0) {
            mConsultSource.entranceType = mEntranceType;
        }
        mBusId = IntentUtils.getString(getIntent(), EXTRA_KEY_BUS_ID, "");
        // busId is always overwritten, with an empty string when the extra is absent.
        mConsultSource.busId = mBusId;
    }

    /* ======================================================================================= *
     *                                      Title 设置
     * ======================================================================================= */

    /**
     * 重载 setTitle 方法
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Updates both the window title and the custom title view.
        mTvTitle.setText(title);
    }

    /**
     * 重载 setTitle 方法
     */
    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTvTitle.setText(titleId);
    }

    /* ======================================================================================= *
     *                                   七鱼 生命周期 回调
     * ======================================================================================= */

    /**
     * 离开会话的回调
     */
    @Override
    public void onLeaveSession() {
        // Called when the user leaves the session, which closes the screen.
        finish();
    }

    /**
     * 页面统计回调
     */
    @Override
    public void onPageStatistics() {
        // The page statistics callback records a view event for this screen.
        viewCustomerService();
    }

    /* ======================================================================================= *
     *                                        客服数据选择
     * ======================================================================================= */

    private ProductDetail getOrderPD(OrderSelectModel selectModel, String extString) {
        if (selectModel == null) {
            return null;
        }
        // The card is built from the first package only; a null or empty package list, or a null
        // first package, yields no card.
        if (selectModel.order.packageList == null || selectModel.order.packageList.isEmpty() || selectModel.order.packageList.get(0) == null) {
            return null;
        }
        OrderPackageSelectorVO pkg = selectModel.order.packageList.get(0);
        String orderName = pkg.name;
        // The first picture URL is used, or an empty string when the list is empty.
        String orderLogo = pkg.picUrlList.size() < 1 ? "" : pkg.picUrlList.get(0);
        List<String> orderDesc = pkg.specValueList;
        String orderNote = pkg.statusDesc;
        String orderDescStr = "";
        // A description is filled only when the package count is exactly 1; with a count of 3 it
        // stays empty, and the title always shows the order number.
        if (pkg.count == 1) {
            orderDescStr = ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, orderName,  compositeSkuString(orderDesc));
        }
        String orderNoteStr = "";
        if (!TextUtils.isEmpty(orderNote)) {
            // The status note is formatted only when statusDesc is non-empty, otherwise it stays
            // empty.
            orderNoteStr = ResourceUtil.getFormattedString(R.string.qiyu_order_consult_status, orderNote);
        }
        return new ProductDetail.Builder().setUrl(pkg.schemeUrl)
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, selectModel.order.no))
                .setDesc(orderDescStr)
                .setNote(orderNoteStr)
                .setPicture(orderLogo)
                .setShow(1)
                .setAlwaysSend(true)
                .setExt(extString)
                .build();
    }

    private ProductDetail getAfterSalePD(AfterSaleSelectModel selectModel, String extString) {
        if (selectModel == null || selectModel.vo == null) {
            return null;
        }
        // The first picture URL is used, or an empty string when the list is empty.
        String logoUrl = selectModel.vo.picUrlList.size() < 1 ? "" : selectModel.vo.picUrlList.get(0);
        String applyType =  "";
        // Codes 1, 2, 4 and 5 each pick a tag string; any other code leaves applyType empty, and
        // the description then becomes a single space.
        switch (selectModel.vo.applyType) {
            case 1:
                applyType = ResourceUtil.getString(R.string.rra_tag_exchange);
                break;
            case 2:
                applyType = ResourceUtil.getString(R.string.rra_tag_refund);
                break;
            case 4:
                applyType = ResourceUtil.getString(R.string.rra_tag_repair);
                break;
            case 5:
                applyType = ResourceUtil.getString(R.string.rra_tag_rejected);
                break;
        }

        // Unlike the description, the progress note is always formatted from statusDesc.
        return new ProductDetail.Builder().setUrl(selectModel.vo.schemeUrl)
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_consult_title, selectModel.vo.applyId))
                .setDesc(TextUtils.isEmpty(applyType) ? " " :ResourceUtil.getFormattedString(R.string.qiyu_aftersale_type, applyType))
                .setNote(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_progress, selectModel.vo.statusDesc))
                .setPicture(logoUrl)
                .setShow(1)
                .setAlwaysSend(true)
                .setExt(extString)
                .build();
    }


    private ProductDetail getGoodsPD(ItemSelectModel selectorModel, String extString) {
        // A missing model, VO or order SKU yields no card.
        if (selectorModel == null || selectorModel.vo == null || selectorModel.vo.orderSku == null) {
            return null;
        }
        // The note uses showActualPrice when it is non-null, otherwise actualPrice formatted
        // through the float price format string.
        return new ProductDetail.Builder().setUrl(selectorModel.vo.orderSku.schemeUrl)
                .setTitle(selectorModel.vo.orderSku.name)
                .setDesc(compositeSkuString(selectorModel.vo.orderSku.specValueList))
                .setPicture(selectorModel.vo.orderSku.picUrl)
                .setNote(selectorModel.vo.orderSku.showActualPrice == null ? ResourceUtil.getFormattedString(R.string.gda_commodity_price_float_format, Float.valueOf(selectorModel.vo.orderSku.actualPrice)) : selectorModel.vo.orderSku.showActualPrice)
                .setShow(1)
                .setAlwaysSend(true)
                .setExt(extString)
                .build();
    }

    /**
     * Joins values with "; " and no trailing separator: ["Red", "XL"] gives "Red; XL"; null or an
     * empty list gives "".
     */
    private String compositeSkuString(List<String> skuValueList) {
        if (skuValueList == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < skuValueList.size(); i++) {
            sb.append(skuValueList.get(i));
            if (i != skuValueList.size() - 1) {
                sb.append(";").append(" ");
            }
        }
        return sb.toString();
    }

    private String getExtRequestJsonString(int entranceType, Object selectModel, Intent data) {
        // Missing string extras are null and a missing selector type is 0; msgPerson is always set
        // to 1.
        int selectType = data.getIntExtra("selector_type", 0);
        String flowString = data.getStringExtra("selector_flow_id");
        String flowNodeId = data.getStringExtra("selector_flow_node_id");
        String flowNodeText = data.getStringExtra("selector_flow_text");
        String originFlowNodeId = data.getStringExtra("selector_origin_flow_node_id");

        ChatKfCardContentVO extModel = new ChatKfCardContentVO();
        extModel.msgPerson = 1;
        extModel.selectorType = selectType;
        extModel.flowId = flowString;
        extModel.flowNodeId = flowNodeId;
        extModel.originFlowNodeId = originFlowNodeId;

        // The cast must match the entrance type: 1 expects an OrderSelectorVO, 2 an
        // AfterSaleSelectorVO, 5 an ItemSelectorVO, and a mismatch throws ClassCastException; any
        // other value leaves entranceType and all info fields unset.
        switch (entranceType) {
            case 1:  // 订单入口
                extModel.entranceType = 1;
                extModel.orderInfo = (OrderSelectorVO) selectModel;
                break;

            case 2: //售后入口
                extModel.entranceType = 2;
                extModel.aftersaleInfo = (AfterSaleSelectorVO) selectModel;
                break;

            case 5: // 商品入口
                extModel.entranceType = 5;
                extModel.itemInfo = (ItemSelectorVO) selectModel;
                break;
        }
        return JsonUtil.toJsonString(extModel, true);
    }

    /* ======================================================================================= *
     *                                   页面埋点
     * ======================================================================================= */

    @Override
    public String getPageUrl() {
        // The router URL serves as both the page URL and the unique URL.
        return ROUTER_URL;
    }

    @Override
    public String getUniqueUrl() {
        return getPageUrl();
    }

    @Override
    public String getStatisticsPageName() {
        return null;
    }

    private void viewCustomerService() {
        // Records the view event with the router host as its parameter.
        EventTracker.getInstance().trackSimple("view_customerservice", ROUTER_HOST);
    }

    /* ======================================================================================= *
     *                                      Get 方法
     * ======================================================================================= */

    public int getFromPage() {
        // Holds the "from" extra read in parseParams, default 0, and stays 0 if onCreate returned
        // before parsing.
        return mFromPage;
    }

}
