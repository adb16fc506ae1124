package com.dorrilin.svco.sqldev.a;

import com.dorrilin.svco.sqldev.model.ObjectItem;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Version Source</b></p>
 * Reads the source of a version of an object given by owner, name and type
 */

public class SourceFetcher extends RepositoryStatement {

    public SourceFetcher(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public String fetch(ObjectItem item, String heading, long version, String filter) {
        return source(heading, filter, "SELECT DDL FROM SVCO_VERSIONS WHERE ID = ? AND ID IN (" + OBJECT_VERSIONS + ")",
                version, item.getSchemaName(), item.getObjectName(), item.getTypeName());
    }
}
