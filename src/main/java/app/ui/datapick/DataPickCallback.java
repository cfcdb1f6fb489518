/*
 * Callback that receives the list of pick results once they are ready.
 */
package app.ui.datapick;

import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import java.util.List;

public interface DataPickCallback {
    void onDataReady(List<DataPickResultModel> pickResults);
}
