/*
 * Full-screen dialog explaining one item's super-member discount price. newInstance puts the item
 * id, user type and the discount detail as JSON into the arguments, and onCreate reads them back,
 * so the fragment can be rebuilt from its arguments alone. onViewCreated fills the texts, builds
 * the discount rows and binds them through an adapter made for this item and user type. The back
 * key, close button and container dismiss it; the action button opens its link or dismisses.
 */
package com.netease.yanxuan.module.goods.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenSubDialogFragment;
import com.netease.yanxuan.common.talnolor.view.SimpleRegistryAdapter;
import com.netease.talnolor.httptask.goods.ItemDiscountDetailVO;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import router.SchemeRouter;

import app.tracking2.DetailEventTracker;

import app.ui.StatusBarUtil;

/**
 * 超级会员抵扣-价格明细弹窗
 */
public class VipPriceDialogFragment extends FullScreenSubDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Parsed in onCreate; every text, row and click reads it, so it must be set before the view is
     * built.
     */
    public ItemDiscountDetailVO discountDetail;

    public long itemId;

    public int userType;

    public static VipPriceDialogFragment newInstance(long itemId, ItemDiscountDetailVO discountDetail, int userType) {
        VipPriceDialogFragment fragment = new VipPriceDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("item_id", itemId);
        // The detail is stored as a JSON string and parsed again in onCreate, so the object passed
        // in is not the one the dialog later reads.
        mBundle.putString("item_discount_detail_vo", JSON.toJSONString(discountDetail));
        mBundle.putInt("user_type", userType);
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * Allowing state loss lets the dialog close even after the host has saved its state, where a
     * plain dismiss would throw.
     */
    public void dismissDialog() {
        this.dismissAllowingStateLoss();
    }

    @Override
    public void setStatusBar() {
        // Makes the dialog window's status bar transparent so the full-screen content can show
        // beneath it.
        StatusBarUtil.setTransparentStatusBar(getDialog().getWindow());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_good_vip_price, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones written in newInstance.
        itemId = getArguments().getLong("item_id");
        discountDetail = JSON.parseObject(getArguments().getString("item_discount_detail_vo"), ItemDiscountDetailVO.class);
        userType = getArguments().getInt("user_type");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Without this listener, onKey would never see the back key.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only when back is released, and consumes that event so the dialog's own back
        // handling does not run as well; presses and other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.rv_container).setOnClickListener(this);
        view.findViewById(R.id.ib_commodity_choose_cancel).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_des)).setText(discountDetail.title);
        ((TextView) view.findViewById(R.id.price_desc)).setText(discountDetail.spmcFinalPriceDesc);
        ((TextView) view.findViewById(R.id.discount_desc)).setText(discountDetail.spmcDiscountDesc);

        // Rows are ordered as discount detail rows, a spacer only when both lists have entries,
        // then extra discount rows. Example: 2 detail entries and 1 extra give detail, detail,
        // spacer, extra; with no detail entries the spacer is left out.
        RecyclerView contentView = view.findViewById(R.id.rcy_item_list);
        List<Object> items = new ArrayList<>();
        VipPriceItemProvider itemProvider = new DefaultVipPriceItemProvider();
        if (!CollectionUtils.isEmpty(discountDetail.discountDetailList)) {
            // Each entry becomes a view-type 0 row sharing the provider's default item spec.
            items.addAll(CollectionsKt.map(discountDetail.discountDetailList, itemProvider::createItem));
        }
        if (!items.isEmpty() && !CollectionUtils.isEmpty(discountDetail.spmcExtDiscountList)) {
            items.add(itemProvider.getSpaceItem());
        }
        if (!CollectionUtils.isEmpty(discountDetail.spmcExtDiscountList)) {
            items.addAll(CollectionsKt.map(discountDetail.spmcExtDiscountList, itemProvider::createItem));
        }
        // A fresh adapter source per view carries the item id and user type through to the row
        // view holders.
        VipPriceItemProvider.VipPriceAdapterSource adapterFactory = VipPriceProviderFactory.createFactory().create(itemId, userType);
        SimpleRegistryAdapter adapter = new SimpleRegistryAdapter<>(adapterFactory.getAdapter());
        adapter.setItems(items);
        contentView.setAdapter(adapter);

        ((TextView) view.findViewById(R.id.tip)).setText(discountDetail.tip);
        TextView button = view.findViewById(R.id.button);
        button.setText(discountDetail.btnTitle);
        button.setOnClickListener(this);

        // Slides the panel in from the bottom each time the view is created.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in);
        view.findViewById(R.id.lv_activity_entrance).startAnimation(animation);

        // Exposure is tracked once per view creation, not per dialog instance.
        DetailEventTracker.showPlusMemberDiscount(itemId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_commodity_choose_cancel:
            // The close button and the container share the same dismiss path.
            case R.id.rv_container:
                dismissDialog();
                break;
            case R.id.button:
                // With a link, the click is tracked with the user type and the constant 3, then
                // the link opens while the dialog stays shown; without a link the button only
                // closes the dialog.
                if (!TextUtils.isEmpty(discountDetail.btnLinkUrl)) {
                    DetailEventTracker.clickPlusMemberDiscount(itemId, userType, 3);
                    SchemeRouter.open(getContext(), discountDetail.btnLinkUrl);
                } else {
                    dismissDialog();
                }
                break;
            default:
                break;
        }
    }

}
