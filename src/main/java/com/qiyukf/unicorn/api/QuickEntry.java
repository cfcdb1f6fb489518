package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.model.IQuickEntry;

/**
 * A quick entry the host app defines: its id (handed back on click), name and icon.
 */
public class QuickEntry implements IQuickEntry {

    private long id;
    private String name;
    private String iconUrl;

    public QuickEntry() {
    }

    public QuickEntry(long id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }
}
