/*
 * Opens the in-app customer-service chat screen. The static startYsf methods pack a ConsultSource,
 * title, origin page, entrance type and business id into an intent. onCreate reads these back,
 * attaches session-close options with this activity as listener, and hosts the
 * ServiceMessageFragment returned by Unicorn. Results from selector screens (request code 101)
 * become ProductDetail cards whose ext field is a JSON ChatKfCardContentVO; these are sent with
 * Unicorn.sendProductMessage. onResume and onDestroy store in sIsYsfSessionOpen whether the first
 * POP session is active.
 */
package com.netease.yanxuan.common.yanxuan.util.yunshangfu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.router.c_2;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.event.FennoVikCloseEvent;
import com.netease.libs.aicustomer.ui.dialog.select.model.AfterSaleSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.ItemSelectModel;
import com.netease.libs.aicustomer.ui.dialog.select.model.OrderSelectModel;
import com.netease.libs.cache.CacheManager;
import com.netease.libs.collector.page.PageStatisticsProvider;
import app.stat.page.PageUrlProvider;
import com.netease.libs.neimodel.LayawayOrderSimpleVO;
import com.netease.libs.neimodel.OrderPackageSimpleVO;
import com.netease.libs.neimodel.OrderSimpleInfoVO;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;
import com.netease.libs.neimodel.fennovik.ChatKfCardContentVO;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderPackageSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSelectorVO;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.libs.yxcommonbase.task.TaskExecutor;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.util.ToastUtil;
import com.netease.yanxuan.common.yanxuan.util.spec.SpecUtils;
import app.statusbar2.StatusBarUtils;
import com.netease.yanxuan.db.PersistentValue;
import app.account.UserSession;
import com.netease.yanxuan.module.pay.log.LogUtils;
import com.netease.yanxuan.statistics.PageStatistics;
import com.netease.yanxuan.statistics.StatisticsManager;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleListener;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.qiyukf.unicorn.api.msg.SessionStatusEnum;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as click listener for the title bar, as statistics and page-URL provider, and as session
 * lifecycle listener, so leaving the session closes the screen through onLeaveSession.
 */
@c_2(ht = YxYsfActivity.ROUTER_URL)
public class YxYsfActivity extends AppCompatActivity implements View.OnClickListener, PageStatisticsProvider,
        PageUrlProvider, SessionLifeCycleListener {
    /**
     * Returned by getPageUrl, and so also by getUniqueUrl.
     */
    public static final String ROUTER_URL = "talnolor://customerservice";
    /**
     * Intent extra keys. startYsf writes them and onCreate reads them back, so both sides must
     * keep using the same constants.
     */
    private static final String EXTRA_KEY_CONSULT_SOURCE = "consult_source";
    private static final String EXTRA_KEY_TITLE = "title";
    private static final String EXTRA_KEY_FROM = "from";
    private static final String EXTRA_KEY_ENTRANCE_TYPE = "entrance_type";
    private static final String EXTRA_KEY_BUS_ID = "bus_id";

    /**
     * Persisted flag with default false. onResume and onDestroy recompute it from the first POP
     * session's status; it is public static so it can be read without an instance.
     */
    public static PersistentValue<Boolean> sIsYsfSessionOpen = new PersistentValue<>("ysfSessionOpen", false, boolean.class);

    /**
     * Stays null when Unicorn returns no fragment. onBackPressed depends on it to decide whether
     * the fragment consumes the back press.
     */
    private ServiceMessageFragment mServiceFragment;
    private TextView mTvTitle;
    /**
     * Origin page from the intent, 0 when absent; exposed through getFromPage.
     */
    private int mFromPage;
    private ConsultSource mConsultSource;
    private String mBusId;
    /**
     * Entrance type from the intent, 4 when the extra is absent; it overrides the source's
     * entranceType only when greater than 0.
     */
    private int mEntranceType;

    /**
     * Convenience overload that passes 0 as the origin page.
     */
    public static void startYsf(Context context, ConsultSource source, String title, int entranceType, String busId) {
        startYsf(context, source, title, 0, entranceType, busId);
    }

    /**
     * Initializes and starts the SDK service first if needed, so the fragment can be created in
     * onCreate. The passed source is modified in place before it is serialized into the intent.
     */
    public static void startYsf(Context context, ConsultSource source, String title, int from, int entranceType,
                                String busId) {
        if (!YsfHelper.isInitialized()) {
            YsfHelper.init(AppContext.getContext());
            YsfHelper.startService();
        }
        try {
            // A null source is allowed. The intent then carries null, and onCreate builds a
            // default ConsultSource.
            if (source != null) {
                source.busId = busId;
                source.entranceType = entranceType;
                // Clears hasSendCard on every launch, whatever an earlier launch left in this
                // source object.
                source.hasSendCard = false;
            }

            Intent intent = new Intent(context, YxYsfActivity.class);
            intent.putExtra(EXTRA_KEY_CONSULT_SOURCE, source);
            intent.putExtra(EXTRA_KEY_TITLE, title);
            intent.putExtra(EXTRA_KEY_FROM, from);
            intent.putExtra(EXTRA_KEY_ENTRANCE_TYPE, entranceType);
            intent.putExtra(EXTRA_KEY_BUS_ID, busId);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // Reached only when startActivity did not throw. On ActivityNotFoundException the
            // error is only logged and the last-enter time is not updated.
            UserSession.setLastEnterQiyuTime(System.currentTimeMillis());
        } catch (ActivityNotFoundException e) {
            LogUtils.logError(YxYsfActivity.class, e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the null-intent check, so even an early return leaves a content
        // view on screen.
        this.setContentView(R.layout.activity_yx_ysf);

        // Without an intent, no fragment is added and mTvTitle stays null.
        if (this.getIntent() == null) {
            return;
        }

        mConsultSource = (ConsultSource) this.getIntent().getSerializableExtra(EXTRA_KEY_CONSULT_SOURCE);
        // Covers launches that carried no source. It builds a default one titled qiyu_kefu_title
        // and performs the same SDK initialization as startYsf.
        if (mConsultSource == null) {
            mConsultSource = YsfHelper.createConsultSource(this, null, ResourceUtil.getString(R.string.qiyu_kefu_title),
                    null, null, null);
            if (!YsfHelper.isInitialized()) {
                YsfHelper.init(AppContext.getContext());
                YsfHelper.startService();
            }
        }

        // A missing or empty title extra falls back to the qiyu_kefu_title string.
        String title = TextUtils.isEmpty(this.getIntent().getStringExtra(EXTRA_KEY_TITLE)) ?
                ResourceUtil.getString(R.string.qiyu_kefu_title) : this.getIntent().getStringExtra(EXTRA_KEY_TITLE);
        mFromPage = this.getIntent().getIntExtra(EXTRA_KEY_FROM, 0);
        // Example: with the extra absent, the value 4 overwrites the source's entranceType. A
        // value of 0 passed from startYsf leaves the source as startYsf already set it.
        mEntranceType = this.getIntent().getIntExtra(EXTRA_KEY_ENTRANCE_TYPE, 4);
        if (mEntranceType > 0) {
            mConsultSource.entranceType = mEntranceType;
        }
        // Normalized to an empty string so the fragment factory never receives a null business id.
        mBusId = TextUtils.isEmpty(this.getIntent().getStringExtra(EXTRA_KEY_BUS_ID)) ?
                "" : this.getIntent().getStringExtra(EXTRA_KEY_BUS_ID);

        this.findViewById(R.id.ysf_title_bar_back_view).setOnClickListener(this);
        mTvTitle = (TextView) this.findViewById(R.id.ysf_title_bar_title);
        mTvTitle.setText(title);
        // The title bar's action container is handed to the fragment factory below, which may
        // place its own actions there.
        LinearLayout tvActions = (LinearLayout) this.findViewById(R.id.ysf_title_bar_actions_layout);

        // 关闭会话
        SessionLifeCycleOptions options = new SessionLifeCycleOptions();
        // Lets the user close the session and leave the queue, with a confirmation prompt. Because
        // the listener is this activity, leaving ends in onLeaveSession and finish.
        options.setCanCloseSession(true)
                .setCanQuitQueue(true)
                .setQuitQueuePrompt(ResourceUtil.getString(R.string.qiyu_quit_queue_prompt));
        options.setSessionLifeCycleListener(this);
        if (mConsultSource != null) {
            mConsultSource.sessionLifeCycleOptions = options;
        }

        // The fragment receives the same title, source, entrance type and business id that were
        // resolved above.
        mServiceFragment = Unicorn.newServiceFragment(title, mConsultSource, tvActions, mEntranceType, mBusId);

        // Both conditions are required. A fragment alone is not enough if the SDK reports it is
        // not initialized, and that case takes the failure branch.
        if (null != mServiceFragment && YsfHelper.isInitialized()) {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.ysf_container, mServiceFragment);
            try {
                // Allowing state loss keeps the commit from throwing if state was already saved.
                // Any other exception is swallowed, which leaves the container empty instead of
                // crashing.
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
            }
            // Sets the status bar to white to match the chat screen.
            StatusBarUtils.setStatusBarColor(this.getWindow(), ResourceUtil.getColor(R.color.white), true, 0);
            com.netease.hearttouch.hteventbus.b.fs().a(new FennoVikCloseEvent());
        } else {
            //七鱼SDK未初始化，或者获取七鱼客服入口fragment失败，做异常处理
            ToastUtil.showToast(ResourceUtil.getString(R.string.qiyu_please_try_again_later));
            // Re-runs SDK initialization on a background task so a later launch can succeed; this
            // screen then closes immediately.
            TaskExecutor.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    YsfHelper.init(AppContext.getContext());
                }
            });
            this.finish();
        }
    }

    public int getFromPage() {
        return mFromPage;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTvTitle.setText(titleId);
    }

    /**
     * Static join-point descriptor for onClick, built once in the static block below and reused on
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Describes onClick by name, declaring class, parameter type and return type;
        // StatisticsManager receives a JoinPoint built from it.
        Factory factory = new Factory("YxYsfActivity.java", YxYsfActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.yanxuan.util.yunshangfu.YxYsfActivity", "android.view.View", "v", "", "void"), 257);
    }

    /**
     * Tracks every click first, then handles only the back button in the title bar.
     */
    @Override
    public void onClick(View v) {
        // 点击埋点
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        StatisticsManager.getInstance().track(joinPoint);
        if (v.getId() == R.id.ysf_title_bar_back_view) {
            // Goes through onBackPressed so the chat fragment gets the first chance to handle the
            // press.
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first session in the POP list is checked; the null check covers the case where
        // there is no session.
        Session session = CollectionUtils.firstItem(POPManager.getSessionList());
        // The flag is true only when a first session exists and its status is not NONE.
        sIsYsfSessionOpen.set(session != null && session.getSessionStatus() != SessionStatusEnum.NONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and closes CacheManager each time this screen is destroyed. The session flag is
        // then recomputed the same way as in onResume.
        CacheManager.getInstance().clearCache(true, false);
        CacheManager.getInstance().close();
        System.gc();
        Session session = CollectionUtils.firstItem(POPManager.getSessionList());
        sIsYsfSessionOpen.set(session != null && session.getSessionStatus() != SessionStatusEnum.NONE);
    }

    @Override
    public void onPageStatistics() {
        PageStatistics.recordPage();
    }

    @Override
    public String getStatisticsPageName() {
        // Returns null as the statistics page name; page recording is handled through
        // PageStatistics.recordPage in onPageStatistics.
        return null;
    }

    @Override
    public String getUniqueUrl() {
        return getPageUrl();
    }

    @Override
    public void onBackPressed() {
        // The fragment's onBackPressed returning true means it consumed the press and the activity
        // stays. When it returns false, the activity handles back normally.
        if (mServiceFragment != null && !mServiceFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public String getPageUrl() {
        return ROUTER_URL;
    }

    @Override
    public void onLeaveSession() {
        this.finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 carries a service group, item id and product detail. A non-OK result or
        // null data only clears the YsfSelectorHolder singleton.
        if (requestCode == 2) {
            YsfSelectorHolder inputHolder = YsfSelectorHolder.getInstance();
            if (resultCode == Activity.RESULT_OK && data != null) {
                long groupId = data.getLongExtra("service_group", 0);
                long itemId = data.getLongExtra("item_id", 0);
                // The instanceof check gives null both when the extra is missing and when it holds
                // another type, so the cast cannot fail.
                ProductDetail product = data.getSerializableExtra("product_detail") instanceof ProductDetail
                        ?
                        (ProductDetail) data.getSerializableExtra("product_detail") : null;

                inputHolder.setGroupId(groupId);
                inputHolder.setItemId(itemId);
                inputHolder.setProductDetail(product);
                inputHolder.clear();
            } else {
                inputHolder.clear();
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Serializable selectModel = data.getSerializableExtra("selector_select");
            if (selectModel != null) {
                if (selectModel instanceof OrderSelectModel) {
                    OrderSelectModel selectedOrder = (OrderSelectModel) selectModel;
                    String extRequestJsonString;
                    // When a package was picked, the order's package list is narrowed in place to
                    // that single package. The ext JSON then carries only that package, and
                    // getOrderPD, which always reads index 0, uses it.
                    if (selectedOrder.pkg != null) {
                        selectedOrder.order.packageList.clear();
                        selectedOrder.order.packageList.add(selectedOrder.pkg);
                        extRequestJsonString = getExtRequestJsonString(1, selectedOrder.order, data);
                    } else {
                        extRequestJsonString = getExtRequestJsonString(1, selectedOrder.order, data);
                    }
                    ProductDetail product = getOrderPD(selectedOrder, extRequestJsonString);
                    if (product != null) {
                        Unicorn.sendProductMessage(product);
                    }
                } else if (selectModel instanceof AfterSaleSelectModel) {
                    AfterSaleSelectModel selectModelAS = (AfterSaleSelectModel) selectModel;
                    String extRequestJsonString = getExtRequestJsonString(2, selectModelAS.vo, data);
                    ProductDetail product = getAfterSalePD(selectModelAS, extRequestJsonString);
                    if (product != null) {
                        Unicorn.sendProductMessage(product);
                    }
                } else if (selectModel instanceof ItemSelectModel) {
                    ItemSelectModel selectModelItem = (ItemSelectModel) selectModel;
                    String extRequestJsonString = getExtRequestJsonString(5, selectModelItem.vo, data);
                    ProductDetail product = getGoodsPD(selectModelItem, extRequestJsonString);
                    if (product != null) {
                        Unicorn.sendProductMessage(product);
                    }
                }
            }
        }
    }

    /**
     * Builds an item card. It returns null unless vo and vo.orderSku are present.
     */
    private ProductDetail getGoodsPD(ItemSelectModel selectedItem, String extRequestJsonString) {
        if (selectedItem != null && selectedItem.vo != null && selectedItem.vo.orderSku != null) {
            ProductDetail product;
            String picture = YsfHelper.processImageUrl(selectedItem.vo.orderSku.picUrl);
            product = new ProductDetail.Builder()
                    .setUrl(selectedItem.vo.orderSku.schemeUrl)
                    .setTitle(selectedItem.vo.orderSku.name)
                    .setDesc(SpecUtils.joinSpecValues(selectedItem.vo.orderSku.specValueList))
                    .setPicture(picture)
                    .setNote(selectedItem.vo.orderSku.showActualPrice != null ?
                            selectedItem.vo.orderSku.showActualPrice :
                            ResourceUtil.getString(R.string.gda_commodity_price_float_format, selectedItem.vo.orderSku.actualPrice))
                    .setShow(1)
                    .setAlwaysSend(true)
                    .setExt(extRequestJsonString)
                    .build();
            return product;
        } else {
            return null;
        }
    }

    /**
     * Builds an order card from package 0. It returns null when the package list is null, empty,
     * or has a null first entry.
     */
    private ProductDetail getOrderPD(OrderSelectModel selectedOrder, String extRequestJsonString) {
        if (selectedOrder != null && selectedOrder.order.packageList != null && !selectedOrder.order.packageList.isEmpty()
                && selectedOrder.order.packageList.get(0) != null) {
            ProductDetail product;
            OrderPackageSelectorVO defaultPkg = selectedOrder.order.packageList.get(0);
            String pname = defaultPkg.name;
            // An empty picture list yields "", which is still passed through
            // YsfHelper.processImageUrl.
            String pimage = defaultPkg.picUrlList.size() >= 1 ? defaultPkg.picUrlList.get(0) : "";
            List<String> spec = defaultPkg.specValueList;
            String statusDesc = defaultPkg.statusDesc;

            String picture = YsfHelper.processImageUrl(pimage);
            product = new ProductDetail.Builder()
                    .setUrl(defaultPkg.schemeUrl)
                    .setTitle(ResourceUtil.getString(R.string.qiyu_order_consult_title, selectedOrder.order.no))
                    .setDesc(defaultPkg.count == 1 ? ResourceUtil.getString
                            (R.string.qiyu_order_consult_desc, pname, SpecUtils.joinSpecValues(spec)) : "")
                    // 商品描述
                    .setNote(TextUtils.isEmpty(statusDesc) ? "" : ResourceUtil.getString
                            (R.string.qiyu_order_consult_status, statusDesc))            //商品的额外信息
                    .setPicture(picture)
                    .setShow(1)
                    .setAlwaysSend(true)
                    .setExt(extRequestJsonString)
                    .build();
            return product;
        } else {
            return null;
        }
    }

    /**
     * pkgIndex -1 selects the layaway branch, and 0 up to size-1 selects that package. Example:
     * with 3 packages, index 3 or -2 returns null. Index -1 still needs a non-null package list,
     * since size > -1 then always holds. Unlike the other builders, this one sets no ext JSON and
     * uses the order's kf reference URL.
     */
    private ProductDetail getOrderDefault(OrderSimpleInfoVO selectedOrder, int pkgIndex) {
        if (selectedOrder != null && selectedOrder.getPackageList() != null && selectedOrder.getPackageList().size
                () > pkgIndex && pkgIndex >= -1) {
            ProductDetail product;
            if (pkgIndex == -1) {
                // 分期充值等
                if (selectedOrder.getLayawayOrderSimple() != null) {
                    LayawayOrderSimpleVO lpOrder = selectedOrder.getLayawayOrderSimple();
                    String statusDesc = lpOrder.statusDesc;
                    product = new ProductDetail.Builder()
                            .setUrl(selectedOrder.getKfReferenceUrl())
                            .setTitle(ResourceUtil.getString(R.string.qiyu_order_consult_title, selectedOrder.getNo()))
                            .setDesc(ResourceUtil.getString
                                    (R.string.qiyu_order_consult_desc, lpOrder.name, lpOrder.phaseNum))         // 商品描述
                            .setNote(TextUtils.isEmpty(statusDesc) ? "" : ResourceUtil.getString
                                    (R.string.qiyu_order_consult_status, statusDesc))            //商品的额外信息
                            .setPicture(lpOrder.picUrl)
                            .setShow(1)
                            .setAlwaysSend(true)
                            .build();
                    return product;
                } else {
                    return null;
                }
            } else {
                // The package at pkgIndex supplies name, first picture and specs, with the same
                // count==1 rule for the description as getOrderPD.
                OrderPackageSimpleVO defaultPkg = selectedOrder.getPackageList().get(pkgIndex);
                String pname = defaultPkg.getName();
                String pimage = defaultPkg.getPicUrlList().size() >= 1 ? defaultPkg.getPicUrlList().get(0) : "";
                List<String> spec = defaultPkg.getSpecValueList();
                String statusDesc = selectedOrder.getPackageList().get(pkgIndex).getStatusDesc();

                String picture = YsfHelper.processImageUrl(pimage);
                product = new ProductDetail.Builder()
                        .setUrl(selectedOrder.getKfReferenceUrl())
                        .setTitle(ResourceUtil.getString(R.string.qiyu_order_consult_title, selectedOrder.getNo()))
                        .setDesc(defaultPkg.getCount() == 1 ? ResourceUtil.getString
                                (R.string.qiyu_order_consult_desc, pname, SpecUtils.joinSpecValues(spec)) : "")         // 商品描述
                        .setNote(TextUtils.isEmpty(statusDesc) ? "" : ResourceUtil.getString
                                (R.string.qiyu_order_consult_status, statusDesc))            //商品的额外信息
                        .setPicture(picture)
                        .setShow(1)
                        .setAlwaysSend(true)
                        .build();
                return product;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds an after-sale card. The title uses applyId, and the note always shows statusDesc as
     * progress.
     */
    private ProductDetail getAfterSalePD(AfterSaleSelectModel selectedAfterSale, String extRequestJsonString) {
        if (selectedAfterSale != null && selectedAfterSale.vo != null) {
            ProductDetail product;
            // The picture is processed only when the list is non-empty; otherwise "" is used
            // unprocessed.
            String pimage = selectedAfterSale.vo.picUrlList.size() >= 1 ? YsfHelper.processImageUrl(
                    selectedAfterSale.vo.picUrlList.get(0)) : "";
            String astag = "";
            // Apply types 1, 2, 4 and 5 map to the exchange, refund, repair and rejected tags. Any
            // other value, e.g. 3, leaves the tag empty.
            switch (selectedAfterSale.vo.applyType) {
                case 1:
                    astag = ResourceUtil.getString(R.string.rra_tag_exchange);
                    break;
                case 2:
                    astag = ResourceUtil.getString(R.string.rra_tag_refund);
                    break;
                case 4:
                    astag = ResourceUtil.getString(R.string.rra_tag_repair);
                    break;
                case 5:
                    astag = ResourceUtil.getString(R.string.rra_tag_rejected);
                    break;
            }
            product = new ProductDetail.Builder()
                    .setUrl(selectedAfterSale.vo.schemeUrl)
                    .setTitle(ResourceUtil.getString(R.string.qiyu_aftersale_consult_title,
                            selectedAfterSale.vo.applyId))
                    .setDesc(TextUtils.isEmpty(astag) ? " " : ResourceUtil.getString(R.string.qiyu_aftersale_type,
                            astag))
                    // 商品描述
                    .setNote(ResourceUtil.getString(R.string.qiyu_aftersale_progress, selectedAfterSale.vo.statusDesc))            //商品的额外信息
                    .setPicture(pimage)
                    .setShow(1)
                    .setAlwaysSend(true)
                    .setExt(extRequestJsonString)
                    .build();
            return product;
        } else {
            return null;
        }
    }

    /**
     * Copies the selector type and flow identifiers from the result intent into a
     * ChatKfCardContentVO with msgPerson 1. It then stores the selected object under the field
     * matching type.
     */
    private String getExtRequestJsonString(int type, Object data, Intent dataIntent) {
        int selectorType = dataIntent.getIntExtra("selector_type", 0);
        String flowId = dataIntent.getStringExtra("selector_flow_id");
        String flowNodeId = dataIntent.getStringExtra("selector_flow_node_id");
        String flowText = dataIntent.getStringExtra("selector_flow_text");
        String orignFlowNodeId = dataIntent.getStringExtra("selector_origin_flow_node_id");
        ChatKfCardContentVO aiConsultContent = new ChatKfCardContentVO();
        aiConsultContent.msgPerson = 1;
        aiConsultContent.selectorType = selectorType;
        aiConsultContent.flowId = flowId;
        aiConsultContent.flowNodeId = flowNodeId;
        aiConsultContent.originFlowNodeId = orignFlowNodeId;
        // The cast must match the type code: 1 needs OrderSelectorVO, 2 AfterSaleSelectorVO, 5
        // ItemSelectorVO. Any other code leaves entranceType and all info fields unset.
        switch (type) {
            case 1:
                aiConsultContent.entranceType = 1;
                aiConsultContent.orderInfo = (OrderSelectorVO) data;
                break;
            case 2:
                aiConsultContent.entranceType = 2;
                aiConsultContent.aftersaleInfo = (AfterSaleSelectorVO) data;
                break;
            case 5:
                aiConsultContent.entranceType = 5;
                aiConsultContent.itemInfo = (ItemSelectorVO) data;
                break;
        }
        // The serialized JSON becomes the ext field of the card built by the caller.
        return AiConsultHelper.JSON.toJSONString(aiConsultContent, true);
    }
}
