/*
 * Wraps a DataPickService given by the caller and forwards each call to it unchanged. Results,
 * nulls and errors are exactly those of the service, and the helper keeps no state beyond that
 * reference.
 */
package datapick;

import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import java.util.List;
import java.util.Set;

import app.loading.DataPickService;

public class DataPickHelper {
    public DataPickService repository;

    public DataPickHelper(DataPickService repo) {
        repository = repo;
    }

    public int getSelectedIndex(int clickKey, String key) {
        return repository.getCount(clickKey, key);
    }

    public List<DataPickResultModel> queryPickModels(String[] keys) {
        return repository.search(keys);
    }

    public String[] getPickKeys() {
        return repository.getOptions();
    }

    public void clearPickValue(String option) {
        repository.delete(option);
    }

    public Set<String> getPickSet(int clickKey, String key) {
        return repository.getValues(clickKey, key);
    }
}
