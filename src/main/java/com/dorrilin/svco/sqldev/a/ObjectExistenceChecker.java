/*
 * Returns 1 when SVCO_VERSIONS holds at least one row, and 0 when it is empty or the count fails,
 * with the failure logged by the inherited exists.
 */
package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Repository Check</b></p>
 * Checks whether the repository holds a version
 */

public class ObjectExistenceChecker extends RepositoryStatement {

    public ObjectExistenceChecker(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public int check() {
        return exists("SELECT COUNT(*) FROM SVCO_VERSIONS");
    }
}
