/*
 * Brings one schema's dictionary objects into the repository in one pass that ends in a single
 * commit. load first maps each repository object of the schema, keyed by name and type, to its id,
 * status and newest DDL. It then reads the dictionary objects with their DDL and the user's change
 * comment, and removes each matched object from the map, so the entries left afterwards are
 * objects gone from the dictionary. Any DataAccessException ends the load before the commit and is
 * logged.
 */
package com.dorrilin.svco.sqldev.loader;

import com.dorrilin.svco.sqldev.a.RepositoryStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * <p><b>Schema Loader</b></p>
 * Reads a schema's objects and their DDL from the Oracle dictionary into the version repository:
 * new objects are added, a version stamped with the user's change comment is recorded for each object
 * whose DDL differs from its newest version, and objects gone from the dictionary are marked dropped
 */

public class SchemaLoader extends RepositoryStatement {

    /**
     * Status of an object that is present in the dictionary; new objects start with it, and
     * revived ones get it back.
     */
    private static final String VALID = "VALID";
    private static final String DROPPED = "DROPPED";

    public SchemaLoader(SingleConnectionDataSource dataSource, String displayName) {
        super(dataSource, displayName);
    }


    /**
     * <p><b>Load</b></p>
     * @param schema the schema to load
     */

    public void load(String schema) {
        try {
            // the repository's objects of the schema, each with id, status and newest DDL
            final Map<List<String>, Object[]> known = new HashMap<List<String>, Object[]>();
            // The LEFT JOIN keeps objects that have no version, with a null DDL, so they still
            // count as known.
            this.jdbcTemplate.query("SELECT O.OBJECT_NAME, O.OBJECT_TYPE, O.ID, O.STATUS, V.DDL FROM SVCO_OBJECTS O"
                    + " LEFT JOIN SVCO_VERSIONS V ON V.ID = (SELECT MAX(N.ID) FROM SVCO_VERSIONS N WHERE N.OBJECT_ID = O.ID)"
                    + " WHERE O.OWNER = ?", new Object[] { schema }, new RowCallbackHandler() {
                public void processRow(ResultSet rs) throws SQLException {
                    // A List key compares by content, so a name and type pair read from the
                    // dictionary finds its entry; the array holds id, status and newest DDL at
                    // indexes 0, 1 and 2.
                    known.put(Arrays.asList(rs.getString(1), rs.getString(2)),
                            new Object[] { rs.getLong(3), rs.getString(4), rs.getString(5) });
                }
            });
            // REPLACE turns a type with a space into the underscore form, for example PACKAGE BODY
            // into PACKAGE_BODY.
            List<String[]> objects = this.jdbcTemplate.query("SELECT OBJECT_NAME, OBJECT_TYPE,"
                    + " DBMS_METADATA.GET_DDL(REPLACE(OBJECT_TYPE, ' ', '_'), OBJECT_NAME, OWNER) FROM ALL_OBJECTS"
                    + " WHERE OWNER = ?", new Object[] { schema }, new RowMapper<String[]>() {
                public String[] mapRow(ResultSet rs, int rowNum) throws SQLException {
                    return new String[] { rs.getString(1), rs.getString(2), rs.getString(3) };
                }
            });
            // MAX over the user's rows always yields one row, which is null when the user has set
            // no comment, so the new versions then carry a null comment.
            String comment = this.jdbcTemplate.queryForObject(
                    "SELECT MAX(CHANGE_COMMENT) FROM SVCO_COMMENTS WHERE USER_NAME = USER", String.class);

            for (String[] object : objects) {
                Object[] entry = known.remove(Arrays.asList(object[0], object[1]));
                if (entry == null) {
                    long id = this.jdbcTemplate.queryForLong("SELECT SVCO_SEQ.NEXTVAL FROM DUAL");
                    this.jdbcTemplate.update("INSERT INTO SVCO_OBJECTS (ID, OWNER, OBJECT_NAME, OBJECT_TYPE, STATUS)"
                            + " VALUES (?, ?, ?, ?, ?)", id, schema, object[0], object[1], VALID);
                    // A null DDL makes the comparison below differ, so a new object always gets a
                    // first version.
                    entry = new Object[] { id, VALID, null };
                }
                if (!object[2].equals(entry[2])) {
                    this.jdbcTemplate.update("INSERT INTO SVCO_VERSIONS (ID, OBJECT_ID, CHANGE_COMMENT, DDL)"
                            + " VALUES (SVCO_SEQ.NEXTVAL, ?, ?, ?)", entry[0], comment, object[2]);
                }
                // An object that was marked dropped but is back in the dictionary is set valid
                // again.
                if (DROPPED.equals(entry[1])) {
                    setStatus(entry[0], VALID);
                }
            }
            for (Object[] gone : known.values()) {
                // Objects already marked dropped are skipped, so only a status change is written.
                if (!DROPPED.equals(gone[1])) {
                    setStatus(gone[0], DROPPED);
                }
            }
            commit();
        } catch (DataAccessException dax) {
            log(dax);
        }
    } // load


    private void setStatus(Object id, String status) {
        this.jdbcTemplate.update("UPDATE SVCO_OBJECTS SET STATUS = ? WHERE ID = ?", status, id);
    }
}
