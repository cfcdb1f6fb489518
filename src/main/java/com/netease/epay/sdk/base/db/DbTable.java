/*
 * Builds a CREATE TABLE IF NOT EXISTS statement from a DataSupport class's annotations, one TEXT
 * column per annotated field in reflection order. For example, a key field "id" and a column
 * "name" on table t give "CREATE TABLE IF NOT EXISTS t (id TEXT PRIMARY KEY, name TEXT)".
 */
package com.netease.epay.sdk.base.db;

import com.netease.epay.sdk.base.db.anno.ColumnField;
import com.netease.epay.sdk.base.db.anno.PrimaryKey;
import com.netease.epay.sdk.base.db.anno.TableName;

import java.lang.reflect.Field;

/**
 * The table of a DataSupport class, from its annotations: every column is TEXT, the primary key
 * unique.
 */
public class DbTable implements Table {
    private final Class<? extends DataSupport> clazz;

    public DbTable(Class<? extends DataSupport> clazz) {
        this.clazz = clazz;
    }

    @Override
    public String getName() {
        // Throws NullPointerException when the class has no TableName.
        return clazz.getAnnotation(TableName.class).value();
    }

    @Override
    public String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getName()).append(" (");
        boolean first = true;
        for (Field field : clazz.getDeclaredFields()) {
            PrimaryKey key = field.getAnnotation(PrimaryKey.class);
            ColumnField column = field.getAnnotation(ColumnField.class);
            // Unannotated fields are not columns.
            if (key == null && column == null) {
                continue;
            }
            if (!first) {
                sql.append(", ");
            }
            first = false;
            // A field with both annotations becomes the key column only.
            sql.append(key != null ? key.value() + " TEXT PRIMARY KEY" : column.value() + " TEXT");
        }
        return sql.append(")").toString();
    }
}
