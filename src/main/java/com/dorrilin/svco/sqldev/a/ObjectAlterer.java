/*
 * Removes a version from a label, deleting the link only when that version belongs to the object
 * named by owner, name and type through OBJECT_VERSIONS, so a mismatched version deletes nothing.
 */
package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Label Removal</b></p>
 * Takes a version out of a label
 */

public class ObjectAlterer extends RepositoryStatement {

    public ObjectAlterer(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void alter(String labelId, String owner, String name, String type, Long version) {
        update("DELETE FROM SVCO_LABEL_VERSIONS WHERE LABEL_ID = ? AND VERSION_ID = ? AND VERSION_ID IN ("
                + OBJECT_VERSIONS + ")", labelId, version, owner, name, type);
    }
}
