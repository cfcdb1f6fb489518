/*
 * Describes the payment SDK's local database through its Database interface: the database is named
 * EpaySdkDb, uses schema version 5, and has a single table built from ConfigObj.
 */
package app.epay;

import com.netease.epay.sdk.base.db.Database;
import com.netease.epay.sdk.base.db.DbTable;
import com.netease.epay.sdk.base.db.Table;
import com.netease.epay.sdk.base.qconfig.ConfigObj;

import java.util.ArrayList;
import java.util.List;

public class EpayDatabase implements Database {

    @Override
    public List<Table> getTables() {
        List<Table> tables = new ArrayList<>();
        tables.add(new DbTable(ConfigObj.class));
        return tables;
    }

    @Override
    public String getName() {
        return "EpaySdkDb";
    }

    @Override
    public int getVersion() {
        return 5;
    }
}
