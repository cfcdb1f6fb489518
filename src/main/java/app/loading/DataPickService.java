/*
 * Declares tag-driven search, option listing, and per-index value, count and delete operations,
 * each taking a string key.
 */
package app.loading;

import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import java.util.List;
import java.util.Set;

public interface DataPickService {
    List<DataPickResultModel> search(String[] tagsSelected);

    String[] getOptions();

    Set<String> getValues(int index, String json);

    int getCount(int selected, String json);
    void delete(String json);
}
