package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Schema Removal</b></p>
 * Takes a schema's objects and their versions out of the repository
 */

public class ObjectDropper extends RepositoryStatement {

    public ObjectDropper(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void drop(String schema) {
        if (update("DELETE FROM SVCO_VERSIONS WHERE OBJECT_ID IN (SELECT ID FROM SVCO_OBJECTS WHERE OWNER = ?)", schema)) {
            update("DELETE FROM SVCO_OBJECTS WHERE OWNER = ?", schema);
        }
    }
}
