/*
 * Shows up to three welfare modules, each as a title and an image, next to a left background that
 * has rounded corners. onAsyncViewCreated finds the three title views and three image views in a
 * fixed order. bindWelfareModules fills the slots by that index, attaches listeners and reports
 * exposure for each module it shows. onClick maps a slot's title or image to its module and opens
 * that module's link, while a click on the container opens the overall welfare link. Click
 * handling runs only when exactly three modules were bound. Binding relies on onAsyncViewCreated
 * having filled the view lists.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareModuleVO;
import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareVO;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.supermem.vo.TangramSuperMemWelfareViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam(value = "SuperMember2", layoutId = R.layout.item_tangram_supermem2_vh)
public class TangramHomeSuperMem2Holder extends AsyncInflateModelView implements View.OnClickListener {
    /**
     * The 8dp radius is applied to the left background's top-left and bottom-left corners.
     */
    public final static float cornerRadius = Style.dp2px(8);

    private View mContainer;
    private SimpleDraweeView leftBgView;
    private List<SuperMemWelfareModuleVO> welfareModules;
    private List<TextView> titleViews;
    private List<SimpleDraweeView> imageViews;
    private SuperMemWelfareVO welfareData;

    public TangramHomeSuperMem2Holder(Context context) {
        super(context);
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        // The cast assumes that the framework always passes a TangramSuperMemWelfareViewModel to
        // this cell.
        bindWelfareModules((TangramSuperMemWelfareViewModel) model);
    }

    protected void bindWelfareModules(TangramSuperMemWelfareViewModel model) {
        // When this returns early, the old modules and the old view contents stay as they were,
        // and the container listener is not attached.
        if (model == null || model.getYxData() == null || model.getYxData().welfareModules == null) {
            return;
        }
        SuperMemWelfareVO data = model.getYxData();
        welfareData = data;
        mContainer.setOnClickListener(this);
        welfareModules = new ArrayList<>();
        // Fills at most three slots, and index i selects the matching title and image view. A
        // module with no items skips loading its image.
        for (int i = 0; i < data.welfareModules.size() && i < 3; i++) {
            SuperMemWelfareModuleVO module = data.welfareModules.get(i);
            welfareModules.add(module);
            if (module.items != null && !module.items.isEmpty()) {
                // The first item's picture is loaded at a 68dp square size.
                TangramViewHelper.ImageLoadHelper.loadImage(imageViews.get(i), module.items.get(0).picUrl, Style.dp2px(68), Style.dp2px(68));
            }
            titleViews.get(i).setText(module.title);
            titleViews.get(i).setOnClickListener(this);
            imageViews.get(i).setOnClickListener(this);
            // Exposure is reported once for each module shown, on every bind.
            HomeExposureTracker.track(module.nesScmExtra, true);
        }
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mContainer = view;
        leftBgView = view.findViewById(R.id.sdv_super_mem_left_bg);
        leftBgView.setActualImageResource(R.mipmap.homepage_promember_bg);
        RoundingParams roundingParams = new RoundingParams().setCornersRadii(cornerRadius, 0, 0, cornerRadius);
        leftBgView.getHierarchy().setRoundingParams(roundingParams);
        titleViews = new ArrayList<>();
        imageViews = new ArrayList<>();
        // The order of these adds sets the slot index. Slot 0 is flash sale, slot 1 is profit with
        // zero_get, and slot 2 is super sale, and onClick's switch uses the same mapping.
        titleViews.add(view.findViewById(R.id.tv_flash_sale));
        titleViews.add(view.findViewById(R.id.tv_profit));
        titleViews.add(view.findViewById(R.id.tv_super_sale));
        imageViews.add(view.findViewById(R.id.sdv_goods_img_flash_sale));
        imageViews.add(view.findViewById(R.id.sdv_goods_img_zero_get));
        imageViews.add(view.findViewById(R.id.sdv_goods_img_super_sale));
    }


    @Override
    public int getMinHeightPx() {
        return Style.dp2px(99);
    }

    @Override
    public void onClick(View v) {
        // With fewer than three modules, every click is ignored, including a click on the
        // container. For example, two bound modules make the card inert.
        if (welfareModules == null || welfareModules.size() != 3) {
            return;
        }
        SuperMemWelfareModuleVO moduleVO = null;
        switch (v.getId()) {
            case R.id.tv_flash_sale:
            case R.id.sdv_goods_img_flash_sale:
                moduleVO = welfareModules.get(0);
                break;

            case R.id.sdv_goods_img_zero_get:
            case R.id.tv_profit:
                moduleVO = welfareModules.get(1);
                break;

            case R.id.sdv_goods_img_super_sale:
            case R.id.tv_super_sale:
                moduleVO = welfareModules.get(2);
                break;

            // This case handles the container click. It returns so that the module tracking below
            // does not also run.
            default:
                if (welfareData != null && welfareData.schemeUrl != null) {
                    Router.open(getContext(), welfareData.schemeUrl);
                    HomeExposureTracker.track(welfareData.nesScmExtra, false);
                }
                return;
        }
        if (moduleVO != null) {
            // A module click is tracked even when the module has no schemeUrl and nothing opens.
            if (moduleVO.schemeUrl != null) {
                Router.open(getContext(), moduleVO.schemeUrl);
            }
            HomeExposureTracker.track(moduleVO.nesScmExtra, false);
        }
    }
}
