/*
 * Passes each data-pick query straight to a DataPickService and returns its answer unchanged,
 * keeping no state other than that service. Because the service field is public, it can be
 * replaced after construction, and every later call then goes to the new service.
 */
package app.ui.datapick;

import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import app.loading.DataPickService;

import java.util.List;
import java.util.Set;

public class DataPickPresenter {

    public DataPickService service;

    public DataPickPresenter(DataPickService service) {
        this.service = service;
    }

    //根据上一列的选中值获取默认显示位置
    public int findIndex(int beforeIndex, String models) {
        return service.findIndex(beforeIndex, models);
    }

    //获取返回后的结果信息
    public List<DataPickResultModel> getPickResults(String[] selectedKey) {
        return service.getPickResults(selectedKey);
    }

    //获取优先级信息
    public String[] getUnits() {
        return service.getUnits();
    }

    //根据第一列的选择确定选中信息
    public void setSelected(String unit) {
        service.setSelected(unit);
    }

    //取出选中的当前单位剩余项信息
    public Set<String> getSelectedSet(int beforeIndex, String beforeUnit) {
        return service.getSelectedSet(beforeIndex, beforeUnit);
    }
}
