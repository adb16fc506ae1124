package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Privilege Check</b></p>
 * Checks whether the session has the DBA role
 */

public class PrivilegeChecker extends RepositoryStatement {

    public PrivilegeChecker(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public int check() {
        return exists("SELECT COUNT(*) FROM SESSION_ROLES WHERE ROLE = ?", "DBA");
    }
}
