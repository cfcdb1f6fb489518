/*
 * Adapts the DataPickService contract onto DataPickerManager, keeping no state of its own. Each
 * method forwards its arguments unchanged and returns whatever the manager gives back.
 */
package app.loading;

import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import app.util.ui.picker.DataPickerManager;

import java.util.List;
import java.util.Set;

public class DataPickServiceImpl implements DataPickService {

    @Override
    public List<DataPickResultModel> queryModels(String[] keys) {
        List<DataPickResultModel> models = DataPickerManager.getInstance().buildResultModels(keys);
        return models;
    }

    @Override
    public String[] getKeys() {
        return DataPickerManager.getInstance().getTabNames();
    }

    @Override
    public void removeKey(String key) {
        // Unlike the other methods, this goes through the static loadJson with the key rather than
        // through the shared instance.
        DataPickerManager.loadJson(key);
    }

    @Override
    public Set<String> getValues(int level, String parentId) {
        return DataPickerManager.getInstance().loadCells(level, parentId);
    }

    @Override
    public int getCount(int level, String name) {
        return DataPickerManager.getInstance().indexOfValue(level, name);
    }

}
