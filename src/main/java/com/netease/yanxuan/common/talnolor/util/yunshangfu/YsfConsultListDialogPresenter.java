/*
 * Drives a consult-list dialog fragment. It reads a list type from the fragment arguments,
 * requests recommended entries for that type, and flattens the response into adapter rows
 * separated by spacer items. A row tap comes back through onEventNotify with an event code, and a
 * builder turns the tapped order, package, goods, after-sale record or category goods into a
 * ProductDetail card. Depending on the static mRequestCode, that card is either returned to the
 * calling activity as a result or sent through Unicorn, and then the dialog activity closes.
 * onCreate must run before loadData so the request carries the right type. initRecyclerViewAdapter
 * must run before any response arrives, because bindData notifies mAdapter.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;
import com.netease.yanxuan.httptask.yunshangfu.YsfListVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormLayawayInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormNumberViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormPackageInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDividerViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormLayawayInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormNumberViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.RecyclerViewItemDecorationViewHolderItem;
import com.netease.talnolor.neimodel.AbundantOrderSkuVO;
import com.netease.talnolor.neimodel.LayawayOrderSimpleVO;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api2.model.OpenSelectorModel;

import customerservice.CustomerServiceRecommendRequest;

import app.dialog.LoadingDialogHelper;

import events.EventNotifier;

import goods.GoodsSkuUtil;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import app.util.ResourceUtil;

public class YsfConsultListDialogPresenter extends BaseFragmentPresenter<YsfConsultListFragment> implements EventNotifier {

    private TRecycleViewAdapter mAdapter;    // 列表数据适配器
    /**
     * Rows shown by the adapter; bindData clears and refills this same list object, then notifies
     * the adapter built over it in initRecyclerViewAdapter.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList();
    /**
     * Static, so shared by all instances; when non-null, its session id targets each send and its
     * ext is copied into every card, otherwise the plain send and an empty ext are used.
     */
    public static OpenSelectorModel mOpenSelectorModel;
    /**
     * Static; the value 2 makes taps hand the card back to the calling activity as a result
     * instead of sending it, except for after-sale taps, which never read it.
     */
    public static int mRequestCode;

    /**
     * List kind as chosen in bindData: 1 orders, 2 order goods, 3 after-sale records, and 4, 5, 6
     * the viewed, cart and collected goods lists; it is also sent with the request.
     */
    private int mType = 1;

    /**
     * Maps each row's getViewType() value to the holder class the adapter uses; every ItemModel
     * added in bindData needs its key here, e.g. AfterSaleItem's 2 or AbundantOrderSkuItem's
     * MAX_VALUE - 8.
     */
    protected static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(Integer.MAX_VALUE, RecyclerViewItemDecorationViewHolder.class);   // 间距Header
            put(Integer.MAX_VALUE - 10, OrderFormPackageInfoViewHolder.class);               // 包裹信息
            put(1, ConsultTipsViewHolder.class);                                    // 咨询提示
            put(2, RefundConsultViewHolder.class);                  // 退换货卡片信息
            put(3, ViewedAndShoppingCartAndCollectGoodsViewHolder.class);           // 浏览、购物车、收藏商品
            put(Integer.MAX_VALUE - 30, RecyclerViewItemDividerViewHolder.class);   // 间距底部分割线
            put(Integer.MAX_VALUE - 8, OrderGoodsViewHolder.class);                 // 商品ViewHolder
            put(Integer.MAX_VALUE - 3, OrderFormNumberViewHolder.class);               // 订单Header
            put(Integer.MAX_VALUE - 19,  OrderFormLayawayInfoViewHolder.class);      // 分期信息
        }
    };

    public YsfConsultListDialogPresenter(YsfConsultListFragment target) {
        super(target);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Bundle bundle = target.getArguments();
        if (bundle != null) {
            // A missing bundle or key keeps type 1; loadData sends mType, so this has to run
            // first.
            mType = bundle.getInt("type_id", 1);
        }
    }

    /**
     * Must be called before any response arrives, since bindData calls notifyDataSetChanged on
     * mAdapter; registering this presenter as item event listener routes row taps to
     * onEventNotify.
     */
    public void initRecyclerViewAdapter(RecyclerView recyclerView) {
        mAdapter = new TRecycleViewAdapter(getContext(), sViewHolders, mTAdapterItems);
        mAdapter.setItemEventListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 请求ListFragment数据
     */
    public void loadData() {
        // The indicator shown here is dismissed in both HTTP callbacks, however the request ends.
        LoadingDialogHelper.showLoading(target.getActivity(), -1, true, 0, ResourceUtil.getDimensionPixelSize(R.dimen.consult_order_list_outer_view_height), 0, 0);
        CustomerServiceRecommendRequest request = new CustomerServiceRecommendRequest(mType);
        // Results arrive through onHttpSuccessResponse or onHttpErrorResponse, which each match on
        // this request's class name.
        request.query(this);
    }

    /**
     * Rebuilds the rows for the current mType, and a null response leaves the old rows untouched.
     * Each entry gets a spacer row before it, and the list ends with one more spacer, e.g. two
     * after-sale records give spacer, record, spacer, record, spacer.
     */
    private void bindData(YsfListVO ysfList) {
        if (ysfList == null) {
            return;
        }

        // Cleared for every type; a type outside 1 to 6, or a null list for types 1 to 3, ends
        // with no rows added and the empty view left as it was.
        mTAdapterItems.clear();
        if (mType == 1 && ysfList.orderList != null) {
            if (ysfList.orderList.size() <= 0) {
                target.setEmptyViewVisible(true);
                return;
            }
            target.setEmptyViewVisible(false);
            for (OrderSimpleInfoVO orderItem : ysfList.orderList) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                // These flags go on the order object itself, which the header and package items
                // below all share.
                orderItem.setHideRightButton(true);
                mTAdapterItems.add(new OrderFormNumberViewHolderItem(orderItem));

                orderItem.setSplitMarginRight(true);
                orderItem.setTitleTwoLine(true);
                // Type 5 orders get one layaway row instead of package rows. E.g. a normal order
                // with two packages adds spacer, number header, package 0, package 1, while a type
                // 5 order adds spacer, header, layaway row.
                if (orderItem.getType() != 5) {
                    if (orderItem.getPackageList() != null)
                        for (int index = 0; index < orderItem.getPackageList().size(); index++) {
                            mTAdapterItems.add(new OrderFormPackageInfoViewHolderItem(orderItem, index));
                        }

                }
                else {
                    mTAdapterItems.add(new OrderFormLayawayInfoViewHolderItem(orderItem));
                }
            }
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        } else if (mType == 3 && ysfList.aftersaleList != null) {
            if (ysfList.aftersaleList.size() <= 0) {
                target.setEmptyViewVisible(true);
                return;
            }
            target.setEmptyViewVisible(false);
            for (AfterSaleSimpleVO afterSaleItem : ysfList.aftersaleList) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new AfterSaleItem(afterSaleItem));
            }
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        } else if (mType == 2 && ysfList.itemList != null) {
            if (ysfList.itemList.size() <= 0) {
                target.setEmptyViewVisible(true);
                return;
            }
            target.setEmptyViewVisible(false);
            for (AbundantOrderSkuVO abundantOrderSkuItem : ysfList.itemList) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());

                mTAdapterItems.add(new AbundantOrderSkuItem(abundantOrderSkuItem));
            }
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        }
        else if (mType == 4) {
            // Types 4 to 6 share handleCategoryItemVOList, which also turns a null list into the
            // empty view.
            handleCategoryItemVOList(ysfList.viewItemList);
        }
        else if (mType == 5) {
            handleCategoryItemVOList(ysfList.cartItemList);
        }
        else if (mType == 6) {
            handleCategoryItemVOList(ysfList.collectItemList);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles row taps, with args[0] read through toString and parsed as the event code. Returns
     * false only when no args are passed; an unknown code or failed payload checks still return
     * true.
     */
    @Override
    public boolean onEventNotify(String action, View view, int eventType, Object... args) {
        if (args.length < 1) {
            return false;
        }
        switch (Integer.parseInt(args[0].toString())) {
            // Order tap: args[2] is the order and args[3] the package index, where -1 selects the
            // layaway summary in getOrderPD.
            case 194: {
                if (args.length >= 4 && args[2] instanceof OrderSimpleInfoVO && args[3] instanceof Integer) {
                    OrderSimpleInfoVO info = (OrderSimpleInfoVO) args[2];
                    ProductDetail productDetail = getOrderPD(info, (int) args[3]);
                    // With request code 2, the order id and card go back as the activity result
                    // even when the card is null; otherwise a built card is sent, into the
                    // selector's session when one is set.
                    if (mRequestCode == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("order_id", info.getId());
                        intent.putExtra("product_detail", productDetail);
                        target.getActivity().setResult(Activity.RESULT_OK, intent);
                    } else if (productDetail != null) {
                        if (mOpenSelectorModel == null) {
                            Unicorn.sendProductMessage(productDetail);
                        } else {
                            Unicorn.sendProductMessage(productDetail, mOpenSelectorModel.getSessionId());
                        }
                    }
                    // Closes the dialog whether or not a card was built; only failed payload
                    // checks keep it open.
                    finishSelf();
                }
            }
            break;
            // Goods tap with the order SKU in args[1]; with request code 2 the result carries the
            // service group and item id instead of an order id.
            case 212: {
                if (args.length >= 2 && args[1] instanceof OrderSkuVO) {
                    OrderSkuVO skuVO = (OrderSkuVO) args[1];
                    ProductDetail productDetail = getGoodsPD(skuVO);
                    if (mRequestCode == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("service_group", skuVO.getServiceGroup());
                        intent.putExtra("item_id", skuVO.getItemId());
                        intent.putExtra("product_detail", productDetail);
                        target.getActivity().setResult(Activity.RESULT_OK, intent);
                    } else if (productDetail != null) {
                        if (mOpenSelectorModel == null) {
                            Unicorn.sendProductMessage(productDetail);
                        } else {
                            Unicorn.sendProductMessage(productDetail, mOpenSelectorModel.getSessionId());
                        }
                    }
                    finishSelf();
                }
            }
            break;
            // After-sale tap: mRequestCode is not read here, so a built card is always sent rather
            // than returned.
            case 201: {
                if (args.length >= 2 && args[1] instanceof AfterSaleSimpleVO) {
                    ProductDetail productDetail = getAfterSalePD((AfterSaleSimpleVO) args[1]);
                    if (productDetail != null) {
                        if (mOpenSelectorModel == null) {
                            Unicorn.sendProductMessage(productDetail);
                        } else {
                            Unicorn.sendProductMessage(productDetail, mOpenSelectorModel.getSessionId());
                        }
                    }
                    finishSelf();
                }
            }
            break;
            // Category goods tap from the type 4 to 6 lists; same return-or-send choice as the
            // goods case, keyed by the item's service group and id.
            case 223: {
                if (args.length >= 2 && args[1] instanceof CategoryItemVO) {
                    CategoryItemVO categoryItemVO = (CategoryItemVO) args[1];
                    ProductDetail productDetail = getViewedGoodsPD(categoryItemVO);
                    if (mRequestCode == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("service_group", categoryItemVO.serviceGroup);
                        intent.putExtra("item_id", categoryItemVO.id);
                        intent.putExtra("product_detail", productDetail);
                        target.getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                    else if (productDetail != null) {
                        if (mOpenSelectorModel == null) {
                            Unicorn.sendProductMessage(productDetail);
                        } else {
                            Unicorn.sendProductMessage(productDetail, mOpenSelectorModel.getSessionId());
                        }
                    }
                    finishSelf();
                }
            }
            break;
            default:
                break;
        }
        return true;
    }
    /**
     * Only closes when hosted by YsfConsultListDialogActivity; any other host, or no activity at
     * all, is left open.
     */
    private void finishSelf() {
        if (target.getActivity() != null && target.getActivity() instanceof YsfConsultListDialogActivity) {
            ((YsfConsultListDialogActivity) target.getActivity()).finishSelf();
        }
    }

    /**
     * Builds the card for one package, or for the layaway summary when orderIndex is -1. With two
     * packages, indexes 0 and 1 build cards while 2 or -2 return null; a null package list returns
     * null even for -1.
     */
    private ProductDetail getOrderPD(OrderSimpleInfoVO ordersVO, int orderIndex) {
        if (ordersVO == null || ordersVO.getPackageList() == null || ordersVO.getPackageList().size() <= orderIndex || orderIndex < -1) {
            return null;
        }
        if (orderIndex == -1) {
            // Without layaway data, index -1 yields no card.
            if (ordersVO.getLayawayOrderSimple() != null) {
                LayawayOrderSimpleVO orderItem = ordersVO.getLayawayOrderSimple();
                String status = orderItem.statusDesc;
                String url = ordersVO.getKfReferenceUrl();
                String picture = orderItem.picUrl;
                String note;
                // An empty status gives an empty note rather than a formatted one.
                note = TextUtils.isEmpty(status) ? "" : ResourceUtil.getFormattedString(R.string.qiyu_order_consult_status,  status );
                String title = ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, ordersVO.getNo());
                String desc = ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, orderItem.name, orderItem.phaseNum );
                // Package id is 0 without a selector model; with one, it is the first package's
                // id, or 0 if the list is empty.
                ProductDetail.Builder builder = new ProductDetail.Builder()
                        .setUrl(url)  //点击后跳转的链接
                        .setTitle(title)
                        .setDesc(desc)  //商品描述
                        .setNote(note)
                        .setPicture(picture)  //图片地址
                        .setShow(1)
                        .setAlwaysSend(true)
                        .setOrderIdNew(ordersVO.getId())
                        .setPackageId(mOpenSelectorModel == null ? 0 : (CollectionUtils.sizeOf(ordersVO.getPackageList()) > 0 ? CollectionUtils.firstOrNull(ordersVO.getPackageList()).getId() : 0));
                return builder.setExt(mOpenSelectorModel != null ? mOpenSelectorModel.getExt() : "").build();
            }
            return null;
        }

        OrderPackageSimpleVO orderPackage = ordersVO.getPackageList().get(orderIndex);
        String name = orderPackage.getName();
        // First picture of the package, or an empty string when it has none.
        String picture = (orderPackage.getPicUrlList().size() >= 1) ? orderPackage.getPicUrlList().get(0) : "";
        List<String> specValueList = orderPackage.getSpecValueList();
        String status = ordersVO.getPackageList().get(orderIndex).getStatusDesc();
        String url = ordersVO.getKfReferenceUrl();
        String title = ResourceUtil.getFormattedString(R.string.qiyu_order_consult_title, ordersVO.getNo());
        // Name and joined spec values describe only a package holding exactly one item; any other
        // count leaves the description empty.
        String desc = (orderPackage.getCount() == 1) ? ResourceUtil.getFormattedString(R.string.qiyu_order_consult_desc, name, GoodsSkuUtil.joinWithSemicolon(specValueList)) : "";
        String note = TextUtils.isEmpty(status) ? "" : ResourceUtil.getFormattedString(R.string.qiyu_order_consult_status,  status );
        ProductDetail.Builder builder = new ProductDetail.Builder()
                .setUrl(url)  //点击后跳转的链接
                .setTitle(title)
                .setDesc(desc)  //商品描述
                .setNote(note)
                .setPicture(picture)  //图片地址
                .setShow(1)
                .setAlwaysSend(true)
                .setOrderIdNew(ordersVO.getId())
                .setPackageId(orderPackage.getId());
        // Each builder here ends by copying the selector's ext, or an empty string when there is
        // no selector.
        return builder.setExt(mOpenSelectorModel != null ? mOpenSelectorModel.getExt() : "").build();
    }

    /**
     * Builds a goods card from an order SKU: the description is the spec values joined by
     * GoodsSkuUtil.joinWithSemicolon, and the card carries the item, package, order and SKU ids.
     */
    private ProductDetail getGoodsPD(OrderSkuVO orderSkuVO) {
        if (orderSkuVO == null) {
            return null;
        }
        String pictureUrl = orderSkuVO.getPicUrl();     //商品图片
        List<String> specValueList = orderSkuVO.getSpecValueList();  //商品规格列表
        String goodsSpec = GoodsSkuUtil.joinWithSemicolon(specValueList);  //商品规格
        String goodsDesc = goodsSpec;
        // Note shows the display price string when present, else the numeric actual price
        // formatted by the price resource.
        ProductDetail.Builder builder = new ProductDetail.Builder()
                .setUrl(orderSkuVO.getKfReferenceUrl())  //点击后跳转的链接
                .setTitle(orderSkuVO.getName())  //商品名称
                .setDesc(goodsDesc)  //商品描述
                .setPicture(pictureUrl)  //图片地址
                .setNote(orderSkuVO.getShowActualPrice() != null ? orderSkuVO.getShowActualPrice() : ResourceUtil.getFormattedString(R.string.gda_commodity_price_float_format, orderSkuVO.getActualPrice()))  //这个用来显示商品的价格
                .setShow(1)
                .setAlwaysSend(true)
                .setItemId(orderSkuVO.getItemId())
                .setPackageId(orderSkuVO.getPackageId())
                .setOrderIdNew(orderSkuVO.getOrderId())
                .setSkuId(orderSkuVO.getSkuId());
        return builder.setExt(mOpenSelectorModel == null ? "" : mOpenSelectorModel.getExt()).build();
    }

    /**
     * Builds an after-sale card titled with the apply id, noted with the status description, and
     * described by the apply type tag.
     */
    private ProductDetail getAfterSalePD(AfterSaleSimpleVO afterSaleVO) {
        if (afterSaleVO == null) {
            return null;
        }

        String url = afterSaleVO.kfReferenceUrl;
        String picture = (afterSaleVO.picUrlList.size() >= 1) ? afterSaleVO.picUrlList.get(0) : "";
        String title = ResourceUtil.getFormattedString(R.string.qiyu_aftersale_consult_title, afterSaleVO.applyId);
        String note = ResourceUtil.getFormattedString(R.string.qiyu_aftersale_progress, afterSaleVO.statusDesc);
        String type;
        // Types 1, 2, 4 and 5 map to the exchange, refund, repair and rejected tags; any other
        // value gives no tag.
        switch (afterSaleVO.applyType) {
            case 1:
                type = ResourceUtil.getString(R.string.rra_tag_exchange);
                break;
            case 2:
                type = ResourceUtil.getString(R.string.rra_tag_refund);
                break;
            case 4:
                type = ResourceUtil.getString(R.string.rra_tag_repair);
                break;
            case 5:
                type = ResourceUtil.getString(R.string.rra_tag_rejected);
                break;
            default:
                type = "";
                break;
        }
        // With no tag the description is a single space, not an empty string.
        String desc = TextUtils.isEmpty(type) ? " " : ResourceUtil.getFormattedString(R.string.qiyu_aftersale_type,  type  );
        ProductDetail.Builder builder = new ProductDetail.Builder()
                .setUrl(url)  //点击后跳转的链接
                .setTitle(title)
                .setDesc(desc)
                .setNote(note)
                .setPicture(picture)  //图片地址
                .setShow(1)
                .setAlwaysSend(true)
                .setAfterSaleId(afterSaleVO.applyId)
                .setOrderIdNew(afterSaleVO.orderId);
        return builder.setExt(mOpenSelectorModel != null ? mOpenSelectorModel.getExt() : "").build();
    }

    /**
     * Builds a card from category goods: the link is a deep link on the item id, the note is the
     * retail price formatted as money, and a missing simple description becomes empty.
     */
    private ProductDetail getViewedGoodsPD(CategoryItemVO categoryItemVO) {
        if (categoryItemVO == null) {
            return null;
        }
        String pictureUrl = categoryItemVO.primaryPicUrl;     //商品图片
        String desc = TextUtils.isEmpty(categoryItemVO.simpleDesc) ? "" : categoryItemVO.simpleDesc;
        String url = "talnolor://commoditydetails?commodityid=" + categoryItemVO.id;
        ProductDetail.Builder builder = new ProductDetail.Builder()
                .setUrl(url)  //点击后跳转的链接
                .setTitle(categoryItemVO.name)  //商品名称
                .setDesc(desc)  //商品描述
                .setPicture(pictureUrl)  //图片地址
                .setNote(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, categoryItemVO.primaryRetailPrice) )  //这个用来显示商品的价格
                .setShow(1)
                .setAlwaysSend(true)
                .setItemId(categoryItemVO.id);
        return builder.setExt(mOpenSelectorModel != null ? mOpenSelectorModel.getExt() : "").build();
    }

    @Override
    public void onHttpSuccessResponse(int resId, String method, Object object) {
        // Dismissed before the method check, so any successful response reaching this presenter
        // hides the indicator.
        LoadingDialogHelper.dismissLoading(target.getActivity());
        if (TextUtils.equals(method, CustomerServiceRecommendRequest.class.getName())) {
            // Other payload types are ignored and the current rows stay.
            if (object instanceof YsfListVO) {
                bindData((YsfListVO) object);
            }
        }
    }

    public int getType() {
        return mType;
    }

    @Override
    public void onHttpErrorResponse(int resId, String method, int errorCode, String msg) {
        LoadingDialogHelper.dismissLoading(target.getActivity());
        if (TextUtils.equals(method, CustomerServiceRecommendRequest.class.getName())) {
            // The error view's retry click runs loadData again, which shows the indicator and
            // resends the request for the same mType.
            ErrorHandler.showError(target, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
    }

    /**
     * Adds spacer-separated rows for types 4 to 6, or shows the empty view when the list is null
     * or empty. E.g. two items give spacer, item, spacer, item, spacer, and bindData then
     * notifies.
     */
    private void handleCategoryItemVOList(List<CategoryItemVO> items) {
        if (items == null || items.size() == 0) {
            target.setEmptyViewVisible(true);
        }
        else {
            target.setEmptyViewVisible(false);
            for (CategoryItemVO viewedItem : items) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new CategoryItem(viewedItem));
            }
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        }
    }
}
