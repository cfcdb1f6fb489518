/*
 * Receives a loaded BaiTiao status model, or a signal that the status query failed.
 */
package app.order.quickpay;

import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusModel;

/*
 * 白条获取开通状态
 * */

public interface BaiTiaoStatusListener {

    void onStatusLoaded(NEBaiTiaoStatusModel model);

    void onStatusError();
}
