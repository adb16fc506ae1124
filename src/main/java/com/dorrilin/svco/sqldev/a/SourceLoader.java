package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Version Source</b></p>
 * Reads the source of a version of an object given by its id
 */

public class SourceLoader extends RepositoryStatement {

    public SourceLoader(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public String load(long objectId, String heading, long version, String filter) {
        return source(heading, filter, "SELECT DDL FROM SVCO_VERSIONS WHERE ID = ? AND OBJECT_ID = ?", version, objectId);
    }
}
