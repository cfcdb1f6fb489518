package app.debug.jump;

import app.ui.adapter.AdapterItem;

public class StringDataItem implements AdapterItem<String> {

    public String data;

    public StringDataItem(String data) {
        this.data = data;
    }

    @Override
    public String getDataModel() {
        return data;
    }

    @Override
    public int getViewType() {
        // View type 1001, distinct from ObjectDataItem's 1000.
        return 1001;
    }
}
