package com.netease.epay.sdk.base.db;

import java.util.List;

/**
 * A SQLite database of the SDK: its file name, version and tables. A new version drops and
 * recreates the tables.
 */
public interface Database {
    List<Table> getTables();

    String getName();

    int getVersion();
}
