package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Purge</b></p>
 * Deletes every version that is neither its object's newest nor in a label
 */

public class DataPurger extends RepositoryStatement {

    public DataPurger(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    /** The versions that are neither their object's newest nor in a label */
    static final String PURGE = "DELETE FROM SVCO_VERSIONS V"
            + " WHERE V.ID < (SELECT MAX(N.ID) FROM SVCO_VERSIONS N WHERE N.OBJECT_ID = V.OBJECT_ID)"
            + " AND NOT EXISTS (SELECT 1 FROM SVCO_LABEL_VERSIONS L WHERE L.VERSION_ID = V.ID)";

    public void purge() {
        update(PURGE);
    }
}
