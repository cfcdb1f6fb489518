/*
 * Describes one SKU entry: its id, a skuList string, a count, a promotion id and optional
 * extra-service and custom-info inputs. @Keep stops code shrinking from removing or renaming the
 * class, so its field names stay as written.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

@Keep
public class CombineSku {
    public long skuId;
    @Nullable
    public String skuList;
    public int cnt;
    public long promId;
    @Nullable
    public SelectExtraServiceInputVO extraServiceInfos;
    @Nullable
    public CustomInfoInputVO customInfo;
}
