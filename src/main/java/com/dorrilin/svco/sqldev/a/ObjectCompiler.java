package com.dorrilin.svco.sqldev.a;

import com.dorrilin.svco.sqldev.model.ObjectItem;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Version Delete</b></p>
 * Deletes a version of an object given by owner, name and type
 */

public class ObjectCompiler extends RepositoryStatement {

    public ObjectCompiler(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void compile(ObjectItem item, long version) {
        update("DELETE FROM SVCO_VERSIONS WHERE ID = ? AND ID IN (" + OBJECT_VERSIONS + ")",
                version, item.getSchemaName(), item.getObjectName(), item.getTypeName());
    }
}
