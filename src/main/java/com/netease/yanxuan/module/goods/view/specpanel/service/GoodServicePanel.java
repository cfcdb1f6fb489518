/*
 * Stacks one GoodServiceItemView per value-added service and forwards every selection change as
 * the whole service list. setItems rebuilds the rows and keeps the same service objects in items.
 * The selections that item views write into those objects are therefore what onChange listeners
 * and the static checks read. Both static checks accept any service list and are used before an
 * order is placed.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceSkuVO;

import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import text.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 增值服务组件
 *
 */
public class GoodServicePanel extends LinearLayout implements GoodServiceItemView.OnSelectListener {
    public List<ExtraServiceItemVO> items = new ArrayList<>();
    public OnServiceChangeListener serviceChangeListener;

    public GoodServicePanel(Context context) {
        this(context, null);
    }

    public GoodServicePanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodServicePanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs on every construction, so orientation is always vertical. Sample rows appear only
        // in the layout editor preview.
        addPreviewData();
    }

    /**
     * 编辑模式下生成预览数据
     */
    public final void addPreviewData() {
        setOrientation(LinearLayout.VERTICAL);
        if (isInEditMode()) {
            ExtraServiceItemVO item = new ExtraServiceItemVO();
            item.name = "安装服务";
            item.jumpSchemeUrl = "shop.example";
            ExtraServiceSkuVO sku = new ExtraServiceSkuVO();
            sku.name = "具体服务名称(包含价格信息)";
            sku.simpleDesc = "增值服务描述";
            sku.notSupportAreaDesc = "不符合配送地址的描述";
            item.extraServiceSkuVOs = Collections.singletonList(sku);
            setItems(Collections.singletonList(item));
        }
    }

    public void setOnSelectServiceChangeListener(OnServiceChangeListener serviceChangeListener) {
        this.serviceChangeListener = serviceChangeListener;
    }

    public interface OnServiceChangeListener {
        void onChange(List<ExtraServiceItemVO> items);
    }

    /**
     * 有Sku必选，但是没有选择
     */
    public static boolean hasUnselectedRequired(List<ExtraServiceItemVO> serviceList) {
        // Stops at the first service with buyFlag 1 and no chosen SKU, shows a toast naming that
        // service and returns true. A null or empty list returns false with no toast. For services
        // A (optional) and B (required, unselected), the toast names B.
        if (!CollectionUtils.isEmpty(serviceList)) {
            for (ExtraServiceItemVO item : serviceList) {
                if (item.buyFlag == 1 && item.localSelectExtraServiceSkuVO == null) {
                    ToastUtils.show(StringUtils2.format(ResourceUtil.getString(R.string.gda_commodity_service_choose_alert_msg_format), item.name));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 至少有一个Sku被选择
     */
    public static boolean hasSelectedSku(List<ExtraServiceItemVO> serviceList) {
        // Returns true as soon as any service has a chosen SKU, whether or not that service is
        // required. A null or empty list gives false.
        if (!CollectionUtils.isEmpty(serviceList)) {
            for (ExtraServiceItemVO item : serviceList) {
                if (item.localSelectExtraServiceSkuVO != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setItems(@Nullable List<ExtraServiceItemVO> itemList) {
        // Old rows and entries are dropped before rebuilding, so repeated calls never duplicate
        // rows.
        removeAllViews();
        items.clear();
        if (!CollectionUtils.isEmpty(itemList)) {
            final int size = itemList.size();
            for (int i = 0; i < size; i++) {
                GoodServiceItemView itemView = new GoodServiceItemView(getContext());
                ExtraServiceItemVO item = itemList.get(i);
                // localIndex records each service's position in the list it was given.
                item.localIndex = i;
                itemView.bindItem(item);
                itemView.setOnSelectListener(this);
                addView(itemView);
                items.add(item);
            }
            setVisibility(View.VISIBLE);
        } else {
            // A null or empty list hides the whole panel.
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(ExtraServiceItemVO item, boolean change) {
        // The item and change arguments are ignored. The listener always gets the full list so it
        // can work from all current selections at once.
        if (null != serviceChangeListener) {
            serviceChangeListener.onChange(items);
        }
    }
}
