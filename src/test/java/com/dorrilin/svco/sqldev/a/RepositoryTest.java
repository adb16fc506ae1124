/*
 * Gives each test a new in-memory H2 database in Oracle mode, with the dictionary script and
 * install.sql run, and shares its connection through a single-connection data source and a
 * JdbcTemplate. Helpers add table versions and read ids back.
 */
package com.dorrilin.svco.sqldev.a;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/** A stand-in database with the stand-in dictionary and the extension's install.sql, for each test. */
public abstract class RepositoryTest {

	protected Connection connection;
	protected SingleConnectionDataSource dataSource;
	protected JdbcTemplate jdbc;

	@Before
	public void install() throws SQLException {
		// An unnamed in-memory H2 database belongs to this connection alone and is discarded when
		// it closes, so tests cannot see each other's rows.
		connection = DriverManager.getConnection("jdbc:h2:mem:;MODE=Oracle", "SCOTT", "tiger");
		connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/oracle-dictionary.sql'");
		connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/install.sql'");
		// suppressClose is true, so the statement classes' templates leave the connection open;
		// close() closes it after each test.
		dataSource = new SingleConnectionDataSource(connection, true);
		jdbc = new JdbcTemplate(dataSource);
	}

	@After
	public void close() throws SQLException {
		connection.close();
	}

	/** Records a version of a table (and the table when it is new) as the given user; returns its id. */
	protected long addVersion(String owner, String name, String ddl, String user) {
		// Objects are matched by owner and name only, and every object recorded here is a TABLE.
		List<Long> objects = jdbc.queryForList("SELECT ID FROM SVCO_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ?", Long.class, owner, name);
		long objectId = objects.isEmpty() ? jdbc.queryForLong("SELECT SVCO_SEQ.NEXTVAL FROM DUAL") : objects.get(0);
		if (objects.isEmpty()) {
			jdbc.update("INSERT INTO SVCO_OBJECTS (ID, OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?, 'TABLE')", objectId, owner, name);
		}
		// Version ids come from the same sequence, so a later version of an object has the larger
		// id, the one that the MAX(ID) newest rule keeps.
		long id = jdbc.queryForLong("SELECT SVCO_SEQ.NEXTVAL FROM DUAL");
		jdbc.update("INSERT INTO SVCO_VERSIONS (ID, OBJECT_ID, CREATED_BY, DDL) VALUES (?, ?, ?, ?)", id, objectId, user, ddl);
		return id;
	}

	protected long objectId(String name) {
		// Matches by name across owners, so a name must belong to one object within a test.
		return jdbc.queryForLong("SELECT ID FROM SVCO_OBJECTS WHERE OBJECT_NAME = ?", name);
	}

	protected String versions() {
		return jdbc.queryForList("SELECT ID FROM SVCO_VERSIONS ORDER BY ID", Long.class).toString();
	}
}
