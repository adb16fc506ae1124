package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Version Delete</b></p>
 * Deletes a version of an object given by its id
 */

public class JobRunner extends RepositoryStatement {

    public JobRunner(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void run(long objectId, long version) {
        update("DELETE FROM SVCO_VERSIONS WHERE ID = ? AND OBJECT_ID = ?", version, objectId);
    }
}
