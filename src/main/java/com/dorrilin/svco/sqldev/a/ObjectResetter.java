package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Own Purge</b></p>
 * Deletes every version of the current user that is neither its object's newest nor in a label
 */

public class ObjectResetter extends RepositoryStatement {

    public ObjectResetter(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void reset() {
        update(DataPurger.PURGE + " AND V.CREATED_BY = USER");
    }
}
