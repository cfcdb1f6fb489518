package com.qiyukf.nimlib.database.common;

/**
 * The tables of a database: the statements that create them at the current version, and those
 * that bring an older version up to it.
 */
public abstract class DatabaseRevision {

    public abstract String[] createStatements();

    /**
     * Statements to run when upgrading from oldVersion; by default the tables are made anew.
     */
    public String[] upgradeStatements(int oldVersion) {
        return new String[0];
    }

    /**
     * The tables to drop before creating them again on an upgrade or downgrade.
     */
    public abstract String[] tableNames();
}
