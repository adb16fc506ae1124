package com.dorrilin.svco.sqldev.a;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Change Comment</b></p>
 * Sets the current user's change comment, which stamps the versions the user records
 */

public class ObjectCommenter extends RepositoryStatement {

    public ObjectCommenter(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }

    public void comment(String comment) {
        if (update("DELETE FROM SVCO_COMMENTS WHERE USER_NAME = USER")) {
            update("INSERT INTO SVCO_COMMENTS (USER_NAME, CHANGE_COMMENT) VALUES (USER, ?)", comment);
        }
    }
}
