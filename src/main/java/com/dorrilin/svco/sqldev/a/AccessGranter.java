/*
 * Inserts a label row with the given name and description, its id drawn from SVCO_SEQ; the
 * inherited update commits it, or logs a failure, and grant ignores the result.
 */
package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Label Creation</b></p>
 * Adds a label
 */

public class AccessGranter extends RepositoryStatement {

    public AccessGranter(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void grant(String name, String description) {
        update("INSERT INTO SVCO_LABELS (ID, LABEL_NAME, DESCRIPTION) VALUES (SVCO_SEQ.NEXTVAL, ?, ?)", name, description);
    }
}
