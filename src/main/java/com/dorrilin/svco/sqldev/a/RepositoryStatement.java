package com.dorrilin.svco.sqldev.a;

import com.dorrilin.svco.sqldev.SqlDevUtils;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Repository Statement</b></p>
 * Base of the statements on the version repository (see install.sql):
 * runs them through a JdbcTemplate and logs a failure under the connection's display name
 */

public abstract class RepositoryStatement {

    /** The versions of the object with the given owner, name and type */
    static final String OBJECT_VERSIONS = "SELECT V.ID FROM SVCO_VERSIONS V JOIN SVCO_OBJECTS O ON O.ID = V.OBJECT_ID"
            + " WHERE O.OWNER = ? AND O.OBJECT_NAME = ? AND O.OBJECT_TYPE = ?";

    protected final JdbcTemplate jdbcTemplate;
    protected final String displayName;

    protected RepositoryStatement(SingleConnectionDataSource dataSource, String displayName) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
        this.displayName = displayName;
    }


    /**
     * <p><b>Failure Log</b></p>
     * Logs a failed statement under the display name
     * @param dax the failure
     */

    protected void log(DataAccessException dax) {
        SqlDevUtils.logMessage(this.displayName, dax.getMostSpecificCause().getLocalizedMessage());
    }


    /**
     * <p><b>Commit</b></p>
     * Commits the statements run so far
     */

    protected void commit() {
        this.jdbcTemplate.execute("COMMIT");
    }


    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the statement with its bind values and commits
     * @return True, or False when it failed (logged)
     */

    protected boolean update(String sql, Object... args) {
        try {
            this.jdbcTemplate.update(sql, args);
            commit();
            return true;
        } catch (DataAccessException dax) {
            log(dax);
            return false;
        }
    }


    /**
     * <p><b>Count Wrapper</b></p>
     * @return 1 when the query counts a row, else 0 (also when it failed, logged)
     */

    protected int exists(String sql, Object... args) {
        try {
            return (this.jdbcTemplate.queryForInt(sql, args) > 0) ? 1 : 0;
        } catch (DataAccessException dax) {
            log(dax);
            return 0;
        }
    }


    /**
     * <p><b>Source Wrapper</b></p>
     * Reads a version's source and formats it: a non-empty heading comes first on its own line,
     * a non-empty filter keeps only the lines that contain it
     * @return the text, or null when it failed (logged)
     */

    protected String source(String heading, String filter, String sql, Object... args) {
        String text;
        try {
            text = this.jdbcTemplate.queryForObject(sql, String.class, args);
        } catch (DataAccessException dax) {
            log(dax);
            return null;
        }
        if (!SqlDevUtils.isEmptyString(filter)) {
            StringBuilder kept = new StringBuilder();
            for (String line : text.split("\r?\n")) {
                if (line.contains(filter)) {
                    kept.append(line).append('\n');
                }
            }
            text = kept.toString();
        }
        return SqlDevUtils.isEmptyString(heading) ? text : heading + '\n' + text;
    }
}
