/*
 * Implements the pick service by forwarding each call directly to DataPickerStore and holds no
 * state, so its results and failures are whatever the store produces.
 */
package app.loading;

import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import datapicker.DataPickerStore;

import java.util.List;
import java.util.Set;

public class DefaultDataPickService implements DataPickService {
    @Override
    public List<DataPickResultModel> search(String[] tagsSelected) {
        return DataPickerStore.getInstance().toResultModels(tagsSelected);
    }

    @Override
    public String[] getOptions() {
        return DataPickerStore.getInstance().getTabs();
    }

    @Override
    public Set<String> getValues(int index, String key) {
        return DataPickerStore.getInstance().loadCells(index, key);
    }

    @Override
    public int getCount(int index, String key) {
        return DataPickerStore.getInstance().indexOfValue(index, key);
    }

    /**
     * Unlike the other methods, this one calls a static method on DataPickerStore instead of going
     * through getInstance().
     */
    @Override
    public void delete(String key) {
        DataPickerStore.loadFromJson(key);
    }
}
