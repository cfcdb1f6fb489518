package app.userpage.bindphone;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;

import app.util3.ToastUtil2;

/**
 * 网络异常吐司提示
 */

public class NetworkErrorToast {

    /**
     * 根据网络类型 显示network_unavailable或network_load_fail
     */
    public static void showNetworkError(){
        // With no network, network_unavailable is shown; otherwise network_load_fail.
        if(!NetworkUtil.isNetworkAvailable()){
            //手机没有网络
            ToastUtil2.showShort(R.string.network_unavailable);
        } else {
            //手机有网络 但是没网络返回包
            ToastUtil2.showShort(R.string.network_load_fail);
        }
    }
}
