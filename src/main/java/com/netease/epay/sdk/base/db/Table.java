package com.netease.epay.sdk.base.db;

/**
 * A table of a Database: its name and the statement that creates it.
 */
public interface Table {
    String getName();

    String getCreateSql();
}
