/*
 * Receives the list of result models chosen when a pick finishes.
 */
package datapick;

import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import java.util.List;

public interface DataPickCallback {
    /**
     * 选择结果回调
     *
     * @param selected 选中的数据集
     */
    void onPickResult(List<DataPickResultModel> selected);
}
