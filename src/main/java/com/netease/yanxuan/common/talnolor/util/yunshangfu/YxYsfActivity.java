/*
 * Opens a customer-service chat screen that embeds the Unicorn SDK's service message fragment.
 * Callers go through startYsf, which initializes the SDK if needed, stamps the entrance type and
 * business id onto the ConsultSource and passes everything as intent extras; onCreate reads them
 * back, attaches session lifecycle options with this activity as listener, and builds the
 * fragment, finishing at once if it can't. When a selector screen returns with request code 101,
 * the chosen order, after-sale or item is turned into a ProductDetail card carrying a JSON ext
 * payload and sent into the chat. onResume and onDestroy store, in a shared persisted flag,
 * whether the first listed SDK session is still active.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.netease.libs.fennovik.event.FennoVikCloseEvent;
import com.netease.libs.aicustomer.ui.dialog.select.model.AfterSaleSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.ItemSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.OrderSelectModel;
import com.netease.libs.neimodel.LayawayOrderSimpleVO;
import com.netease.libs.neimodel.OrderPackageSimpleVO;
import com.netease.libs.neimodel.OrderSimpleInfoVO;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;
import com.netease.libs.neimodel.fennovik.ChatKfCardContentVO;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderPackageSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSkuSelectorVO;
import com.netease.yanxuan.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleListener;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.qiyukf.unicorn.api.msg.SessionStatusEnum;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import com.netease.hearttouch.router.HTRouter;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.stat.page.PageNameProvider;
import app.page.PageUrlProvider;
import app.task.BackgroundExecutor;
import util.collection.CollectionUtils2;
import app.bootstrap.ApiLocator;
import app.cache.BitmapCache;
import com.netease.yanxuan.application.AppContext;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import app.chat.message.RequestStaffHandler;
import app.chat.message.YsfManager;
import app.goods.sku.SkuUtils;
import app.statusbar2.StatusBarUtils;
import app.prefs.ValueHolder;
import app.prefs.accessors.UserSession2;
import app.pay.complete.ActivityOpenFailureReporter;
import app.statistics.StatEvents;

import java.io.Serializable;
import java.util.List;

/**
 * 七鱼客服页
 */
@HTRouter(url = {"talnolor://customerservice"})
public class YxYsfActivity extends AppCompatActivity implements View.OnClickListener, PageUrlProvider, PageNameProvider, SessionLifeCycleListener {

    // Also returned by getPageUrl, and through it by getUniqueUrl.
    public static final String ROUTER_URL = "talnolor://customerservice";
    // These keys are written by startYsf and read back in onCreate, so both sides must change
    // together.
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_CONSULT_SOURCE = "consult_source";
    public static final String EXTRA_KEY_FROM = "from";
    public static final String EXTRA_KEY_ENTRANCE_TYPE = "entrance_type";
    public static final String EXTRA_KEY_BUS_ID = "bus_id";

    // Persisted under "ysfSessionOpen" with default false; set only in onResume and onDestroy from
    // the first session in POPManager's list.
    public static ValueHolder<Boolean> sIsYsfSessionOpen;

    static {
        sIsYsfSessionOpen = new ValueHolder<>("ysfSessionOpen", false, boolean.class);
    }

    public ConsultSource mConsultSource;
    public int mFromPage;
    public int mEntranceType;
    public String mBusId;
    public TextView mTvTitle;
    public ServiceMessageFragment mServiceFragment;

    // Same as the full overload with from set to 0.
    public static void startYsf(Context context, ConsultSource source, String title, int entranceType, String busId) {
        startYsf(context, source, title, 0, entranceType, busId);
    }

    public static void startYsf(Context context, ConsultSource source, final String title, int from, int entranceType, String busId) {
        // Initializing before the intent is sent lets onCreate find the SDK ready when it builds
        // the fragment; onCreate still re-checks and finishes if it isn't.
        if (!YsfManager.isInitialized()) {
            YsfManager.initUnicorn(AppContext.getContext());
            YsfManager.setUserInfoDefault();
        }

        try {
            // A null source is allowed: onCreate then builds a default one. A non-null source is
            // changed in place, so the caller's object also carries the new busId, entranceType
            // and hasSendCard.
            if (source != null) {
                //设置入口标记
                source.busId = busId;
                source.entranceType = entranceType;
                source.hasSendCard = false;
            }
            Intent intent = new Intent(context, YxYsfActivity.class);
            intent.putExtra(EXTRA_KEY_CONSULT_SOURCE, source);
            intent.putExtra(EXTRA_KEY_TITLE, title);
            intent.putExtra(EXTRA_KEY_FROM, from);
            intent.putExtra(EXTRA_KEY_ENTRANCE_TYPE, entranceType);
            intent.putExtra(EXTRA_KEY_BUS_ID, busId);
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context such as the application context.
            if (!(context instanceof Activity)) {
                // add NEW_TASK flag explicitly if context object is not Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // Reached only when startActivity did not throw, so the timestamp marks a launch that
            // was handed to the system.
            UserSession2.setLastEnterQiyuTime(System.currentTimeMillis());
        } catch (ActivityNotFoundException e) {
            ActivityOpenFailureReporter.reportOpenFailure(YxYsfActivity.class, e);
        }
    }

    public int getFromPage() {
        return mFromPage;
    }

    @Override
    public String getUniqueUrl() {
        return getPageUrl();
    }

    @Override
    public String getStatisticsPageName() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the staff-request result. Both branches call notifySuccess; on cancel
        // or missing data it is called without setting group id, item id or product detail.
        if (requestCode == 2) {
            RequestStaffHandler staffHandler = RequestStaffHandler.getInstance();
            if (resultCode == RESULT_OK && data != null) {
                long groupId = data.getLongExtra("service_group", 0L);
                long itemId = data.getLongExtra("item_id", 0L);
                // The instanceof check turns a missing or differently typed extra into null
                // instead of a ClassCastException.
                ProductDetail pd = data.getSerializableExtra("product_detail") instanceof ProductDetail
                        ? (ProductDetail) data.getSerializableExtra("product_detail") : null;
                staffHandler.setGroupId(groupId);
                staffHandler.setItemId(itemId);
                staffHandler.setProductDetail(pd);
                staffHandler.notifySuccess();
            } else {
                staffHandler.notifySuccess();
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Serializable select = data.getSerializableExtra("selector_select");
            if (select != null) {
                if (select instanceof OrderSelectModel) {
                    OrderSelectModel model = (OrderSelectModel) select;
                    String s;
                    // The order's package list is cut down to the chosen package before
                    // serializing, so both the JSON ext and getOrderPD, which reads index 0,
                    // describe that package. This changes model.order itself.
                    if (model.pkg != null) {
                        // 选择了某个包裹
                        model.order.packageList.clear();
                        model.order.packageList.add(model.pkg);
                        s = getExtRequestJsonString(1, model.order, data);
                    } else {
                        // 选择了某个订单
                        s = getExtRequestJsonString(1, model.order, data);
                    }

                    ProductDetail productDetail = getOrderPD(model, s);
                    if (productDetail != null) {
                        Unicorn.sendProductMessage(productDetail);
                    }
                } else if (select instanceof AfterSaleSelectModel) {
                    AfterSaleSelectModel model = (AfterSaleSelectModel) select;
                    ProductDetail productDetail = getAfterSalePD(model, getExtRequestJsonString(2, model.vo, data));
                    if (productDetail != null) {
                        Unicorn.sendProductMessage(productDetail);
                    }
                } else if (select instanceof ItemSelectModel) {
                    ItemSelectModel model = (ItemSelectModel) select;
                    ProductDetail productDetail = getGoodsPD(model, getExtRequestJsonString(5, model.vo, data));
                    if (productDetail != null) {
                        Unicorn.sendProductMessage(productDetail);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; when it consumes back the activity stays open. While
        // mServiceFragment is null, back does nothing here.
        if (mServiceFragment != null && !mServiceFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The title-bar back view goes through onBackPressed so the fragment can still intercept
        // it.
        if (v.getId() == R.id.ysf_title_bar_back_view) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yx_ysf);

        Intent intent = getIntent();
        // With no intent the layout is shown but no fragment is created.
        if (intent == null) {
            return;
        }

        mConsultSource = (ConsultSource) intent.getSerializableExtra(EXTRA_KEY_CONSULT_SOURCE);
        // Without a source a default one is built with the default title, and the SDK is
        // initialized here if startYsf was bypassed, for example by routing straight to this page.
        if (mConsultSource == null) {
            mConsultSource = YsfManager.createConsultSource(this, null, ResourceUtil.getString3(R.string.qiyu_kefu_title), null, null, null);
            if (!YsfManager.isInitialized()) {
                YsfManager.initUnicorn(AppContext.getContext());
                YsfManager.setUserInfoDefault();
            }
        }

        String title;
        // A missing or empty title falls back to the default string resource.
        if (TextUtils.isEmpty(intent.getStringExtra(EXTRA_KEY_TITLE))) {
            title = ResourceUtil.getString3(R.string.qiyu_kefu_title);
        } else {
            title = intent.getStringExtra(EXTRA_KEY_TITLE);
        }
        mFromPage = intent.getIntExtra(EXTRA_KEY_FROM, 0);
        // A missing extra defaults to 4; only positive values overwrite the source. For example,
        // an intent carrying entranceType 0 leaves mConsultSource.entranceType as it was.
        mEntranceType = intent.getIntExtra(EXTRA_KEY_ENTRANCE_TYPE, 4);
        if (mEntranceType > 0 && mConsultSource != null) {
            mConsultSource.entranceType = mEntranceType;
        }
        // A null bus id becomes an empty string before it reaches newServiceFragment.
        mBusId = TextUtils.isEmpty(intent.getStringExtra(EXTRA_KEY_BUS_ID)) ? "" : intent.getStringExtra(EXTRA_KEY_BUS_ID);

        findViewById(R.id.ysf_title_bar_back_view).setOnClickListener(this);
        mTvTitle = findViewById(R.id.ysf_title_bar_title);
        mTvTitle.setText(title);

        LinearLayout actionLayout = findViewById(R.id.ysf_title_bar_actions_layout);
        SessionLifeCycleOptions sessionLifeCycleOptions = new SessionLifeCycleOptions();
        sessionLifeCycleOptions
                // 设置离开会话时，是否自动关闭会话
                .setCanCloseSession(true)
                // 设置用户在排队中，是否允许主动退出排队
                .setCanQuitQueue(true)
                // 用户主动退出排队时的提示文案
                .setQuitQueuePrompt(ResourceUtil.getString3(R.string.qiyu_quit_queue_prompt));
        // Registering this activity as listener is what routes the SDK's leave-session callback
        // into onLeaveSession.
        sessionLifeCycleOptions.setSessionLifeCycleListener(this);
        if (mConsultSource != null) {
            mConsultSource.sessionLifeCycleOptions = sessionLifeCycleOptions;
        }
        mServiceFragment = Unicorn.newServiceFragment(title, mConsultSource, actionLayout, mEntranceType, mBusId);

        // On failure the user gets a toast, the SDK is re-initialized off the main thread for a
        // later attempt, and the activity finishes without attaching any fragment.
        if (mServiceFragment == null || !YsfManager.isInitialized()) {
            ToastUtil2.showShort(ResourceUtil.getString3(R.string.qiyu_please_try_again_later));
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    YsfManager.initUnicorn(AppContext.getContext());
                }
            });
            finish();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.ysf_container, mServiceFragment);
            try {
                // commitAllowingStateLoss avoids the exception a plain commit throws after state
                // is saved; any other exception is swallowed, leaving the container empty.
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                // 提交失败时忽略
            }
            StatusBarUtils.setStatusBarColor(getWindow(), ResourceUtil.getColor3(R.color.white), true, 0);
            // The close event is posted only once the chat fragment has been committed.
            EventBusManager.getInstance().post(new FennoVikCloseEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared bitmap cache is cleared and released, then a garbage collection is requested,
        // each time this screen is destroyed.
        BitmapCache.getInstance().clear(true, false);
        BitmapCache.getInstance().release();
        System.gc();

        Session session = CollectionUtils2.first(POPManager.getSessionList());
        // The flag is true only when a first session exists and its status is not NONE.
        sIsYsfSessionOpen.set(session != null && session.getSessionStatus() != SessionStatusEnum.NONE);
    }

    @Override
    public void onLeaveSession() {
        // Called by the SDK through the lifecycle options set in onCreate; finishing closes the
        // chat screen.
        finish();
    }

    @Override
    public void onPageStatistics() {
        // Reports the customer-service page view event.
        StatEvents.reportCustomerServiceView();
    }

    @Override
    public void onResume() {
        super.onResume();

        Session session = CollectionUtils2.first(POPManager.getSessionList());
        sIsYsfSessionOpen.set(session != null && session.getSessionStatus() != SessionStatusEnum.NONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both setTitle overloads mirror the title into the custom title bar, so they rely on
        // mTvTitle being assigned in onCreate.
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(@StringRes int title) {
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    /**
     * 售后七鱼消息格式
     */
    private ProductDetail getAfterSalePD(AfterSaleSelectModel model, String extRequest) {
        // Builds the after-sale card: title from the apply id, description from the apply type,
        // note from the status text.
        if (model == null || model.vo == null) {
            return null;
        }

        String pic = "";
        // Only the first picture is used; with an empty list pic stays empty and identity is not
        // called.
        if (model.vo.picUrlList.size() >= 1) {
            pic = model.vo.picUrlList.get(0);
            YsfManager.identity(pic);
        }
        String typeStr = "";
        // Types 1, 2, 4 and 5 map to tag strings. Any other value, such as 3, leaves typeStr
        // empty, so the description becomes a single space.
        switch (model.vo.applyType) {
            case 1:
                typeStr = ResourceUtil.getString3(R.string.rra_tag_exchange);
                break;
            case 2:
                typeStr = ResourceUtil.getString3(R.string.rra_tag_refund);
                break;
            case 4:
                typeStr = ResourceUtil.getString3(R.string.rra_tag_repair);
                break;
            case 5:
                typeStr = ResourceUtil.getString3(R.string.rra_tag_rejected);
                break;
            default:
                break;
        }

        return new ProductDetail.Builder()
                .setUrl(model.vo.schemeUrl)
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_consult_title, model.vo.applyId))
                .setDesc(TextUtils.isEmpty(typeStr) ? " " : ResourceUtil.getFormattedString(R.string.qiyu_aftersale_type, typeStr))
                .setNote(ResourceUtil.getFormattedString(R.string.qiyu_aftersale_progress, model.vo.statusDesc))
                .setPicture(pic)
                .setShow(1)
                .setAlwaysSend(true)
                .setExt(extRequest)
                .build();
    }

    /**
     * 商品七鱼消息格式
     * 有展示价文案时用文案展示，否则用实付金额
     */
    private ProductDetail getGoodsPD(ItemSelectModel model, String extRequest) {
        if (model == null || model.vo == null) {
            return null;
        }

        OrderSkuSelectorVO orderSku = model.vo.orderSku;
        // Without the selected SKU no card is built and nothing is sent.
        if (orderSku == null) {
            return null;
        }

        String pic = orderSku.picUrl;
        YsfManager.identity(pic);

        String showPrice = orderSku.showActualPrice;
        // A non-null display text is used as is, even when empty; only null falls back to
        // formatting actualPrice with the price format string.
        if (showPrice == null) {
            showPrice = ResourceUtil.getFormattedString(R.string.gda_commodity_price_float_format, orderSku.actualPrice);
        }
        return new ProductDetail.Builder()
                .setUrl(orderSku.schemeUrl)
                .setTitle(orderSku.name)
                .setDesc(SkuUtils.join(orderSku.specValueList))
                .setPicture(pic)
                .setNote(showPrice)
                .setShow(1)
                .setAlwaysSend(true)
                .setExt(extRequest)
                .build();
    }

    /**
     * 兼容机器人格式
     */
    private String getExtRequestJsonString(int entranceType, Object select, Intent data) {
        // Builds the card content in the robot-compatible format: selector metadata is copied from
        // the result intent, and the selection goes into the field matching entranceType.
        ChatKfCardContentVO vo = new ChatKfCardContentVO();
        vo.msgPerson = 1;

        // 选择类型
        vo.selectorType = data.getIntExtra("selector_type", 0);
        vo.flowId = data.getStringExtra("selector_flow_id");
        vo.flowNodeId = data.getStringExtra("selector_flow_node_id");
        data.getStringExtra("selector_flow_text");
        vo.originFlowNodeId = data.getStringExtra("selector_origin_flow_node_id");

        // 订单、售后、商品详情
        switch (entranceType) {
            case 1:
                vo.entranceType = 1;
                vo.orderInfo = (OrderSelectorVO) select;
                break;
            case 2:
                vo.entranceType = 2;
                vo.aftersaleInfo = (AfterSaleSelectorVO) select;
                break;
            case 5:
                vo.entranceType = 5;
                vo.itemInfo = (ItemSelectorVO) select;
                break;
        }

        return ApiLocator.jsonUtil.toJson(vo, true);
    }

    /**
     * 订单七鱼消息格式
     */
    private ProductDetail getOrderPD(OrderSelectModel model, String extRequest) {
        if (model == null) {
            return null;
        }

        // Only the package list is checked; model.order itself is used without a null check.
        List<OrderPackageSelectorVO> packageVOList = model.order.packageList;
        if (packageVOList == null || packageVOList.isEmpty() || packageVOList.get(0) == null) {
            return null;
        }

        OrderPackageSelectorVO pkg = model.order.packageList.get(0);
        String name = pkg.name;
        String pic = "";
        // Only the first picture is used; an empty list leaves pic empty, and identity is then
        // called with the empty string.
        if (pkg.picUrlList.size() >= 1) {
            pic = pkg.picUrlList.get(0);
        }
        List<String> specV = pkg.specValueList;
        String status = pkg.statusDesc;

        YsfManager.identity(pic);

        return new ProductDetail.Builder()
                .setUrl(pkg.schemeUrl)
                .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, model.order.no))
                .setDesc(pkg.count == 1 ? ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, name, SkuUtils.join(specV)) : "")
                .setNote(TextUtils.isEmpty(status) ? "" : ResourceUtil.getFormattedString(R.string.qiyu_order_consult_status, status))
                .setPicture(pic)
                .setShow(1)
                .setAlwaysSend(true)
                .setExt(extRequest)
                .build();
    }

    // num selects a package by index, and -1 selects the layaway branch. For a two-package order,
    // num 1 builds the second package's card, num 2 or -2 returns null, and -1 reads
    // getLayawayOrderSimple. Unlike the selector cards, no ext payload is set.
    private ProductDetail getOrderDefault(OrderSimpleInfoVO orderSimpleInfoVO, int num) {
        if (orderSimpleInfoVO == null || orderSimpleInfoVO.getPackageList() == null
                || orderSimpleInfoVO.getPackageList().size() <= num || num < -1) {
            return null;
        }
        if (num != -1) {
            OrderPackageSimpleVO orderPackageSimpleVO = orderSimpleInfoVO.getPackageList().get(num);
            String name = orderPackageSimpleVO.getName();
            String pic = "";
            if (orderPackageSimpleVO.getPicUrlList().size() >= 1) {
                pic = orderPackageSimpleVO.getPicUrlList().get(0);
            }
            List<String> specV = orderPackageSimpleVO.getSpecValueList();
            // Reads the same package again through the list, so status matches
            // orderPackageSimpleVO.
            String status = orderSimpleInfoVO.getPackageList().get(num).getStatusDesc();

            YsfManager.identity(pic);

            return new ProductDetail.Builder()
                    .setUrl(orderSimpleInfoVO.getKfReferenceUrl())
                    .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, orderSimpleInfoVO.getNo()))
                    .setDesc(orderPackageSimpleVO.getCount() == 1 ? ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, name,
                            SkuUtils.join(specV)) : "")
                    .setNote(TextUtils.isEmpty(status) ? "" : ResourceUtil.getFormattedString(R.string.qiyu_order_consult_status, status))
                    .setPicture(pic)
                    .setShow(1)
                    .setAlwaysSend(true)
                    .build();
        } else {
            // For layaway orders the phase number takes the place of the spec text in the
            // description, and the picture comes straight from the layaway object.
            if (orderSimpleInfoVO.getLayawayOrderSimple() != null) {
                LayawayOrderSimpleVO layAwayOrderSimpleVO = orderSimpleInfoVO.getLayawayOrderSimple();
                String status = layAwayOrderSimpleVO.statusDesc;
                return new ProductDetail.Builder()
                        .setUrl(orderSimpleInfoVO.getKfReferenceUrl())
                        .setTitle(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, orderSimpleInfoVO.getNo()))
                        .setDesc(ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, layAwayOrderSimpleVO.name,
                                layAwayOrderSimpleVO.phaseNum))
                        .setNote(TextUtils.isEmpty(status) ? "" : ResourceUtil.getFormattedString(R.string.qiyu_order_consult_status, status))
                        .setPicture(layAwayOrderSimpleVO.picUrl)
                        .setShow(1)
                        .setAlwaysSend(true)
                        .build();
            } else {
                return null;
            }
        }
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }
}
