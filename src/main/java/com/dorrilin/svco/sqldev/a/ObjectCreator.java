package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Label Assignment</b></p>
 * Puts a version into a label, in place of any other version of that object
 */

public class ObjectCreator extends RepositoryStatement {

    public ObjectCreator(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void create(String labelId, String owner, String name, String type, Long version) {
        if (update("DELETE FROM SVCO_LABEL_VERSIONS WHERE LABEL_ID = ? AND VERSION_ID IN (" + OBJECT_VERSIONS + ")",
                labelId, owner, name, type)) {
            update("INSERT INTO SVCO_LABEL_VERSIONS (LABEL_ID, VERSION_ID) SELECT ?, ID FROM SVCO_VERSIONS"
                    + " WHERE ID = ? AND ID IN (" + OBJECT_VERSIONS + ")", labelId, version, owner, name, type);
        }
    }
}
