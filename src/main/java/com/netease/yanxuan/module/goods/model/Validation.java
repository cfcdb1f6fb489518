/*
 * Removes banners that fail a status and time check from a goods detail model, changing it in
 * place. The top-level banner is checked first, then the banner of every SKU in the SKU map, and
 * each failing banner is set to null.
 */
package com.netease.yanxuan.module.goods.model;

import com.netease.talnolor.httptask.goods.BannerVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;

import java.util.Map;

public class Validation {
    /**
     * 清理一些无效的地方
     *
     * @param model 商详数据对象
     */
    public static void eliminateInvalidFields(GoodsDetailModel model) {
        if (model.banner != null) {
            // 如果banner不在合理的时间内
            if (isBannerInvalid(model.banner)) {
                model.banner = null;
            }
        }

        // Without a SKU map, only the top-level banner is checked.
        if (model.skuMap == null) {
            return;
        }

        for (Map.Entry<String, SkuVO> entry : model.skuMap.entrySet()) {
            SkuVO skuVo = entry.getValue();
            if (skuVo.banner != null && isBannerInvalid(skuVo.banner)) {
                skuVo.banner = null;
            }
        }
    }

    /**
     * 是否为非法的BannerVO, 时间异常或不是已预告或者活动中
     *
     * @param banner 要判断的bannervo
     * @return true 为非法bannervo，false为合法
     */
    private static boolean isBannerInvalid(BannerVO banner) {
        switch (banner.status) {
            case 1:
            case 2:
            case 3:
                // Statuses 1 and 3 are judged by the pre-banner start gap, and status 2 by the
                // process-banner end gap. For example, status 2 with endTimeGap 0 is invalid,
                // while status 3 with startTimeGap 5 is kept.
                if (banner.status == 2) {
                    return banner.processBanner == null || banner.processBanner.endTimeGap <= 0;
                }
                return banner.preBanner == null || banner.preBanner.startTimeGap <= 0;
            default:
                return true;
        }
    }

}
