/*
 * Checks that repeated loads of a schema keep the repository in step with the dictionary: the
 * first load records each table and view with one version apiece, a later change adds one version
 * that carries the comment given before it, and a drop marks the object DROPPED without adding a
 * version.
 */
package com.dorrilin.svco.sqldev.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import com.dorrilin.svco.sqldev.a.ObjectCommenter;
import com.dorrilin.svco.sqldev.a.RepositoryTest;

/** Loading a schema's DDL from the dictionary into the version repository. */
public class SchemaLoaderTest extends RepositoryTest {

	/**
	 * Renders every object row as "NAME TYPE STATUS", ordered by name, in List.toString form such
	 * as "[EMP TABLE VALID, STAFF VIEW VALID]", so one string comparison checks the whole table.
	 */
	private String statuses() {
		return jdbc.queryForList("SELECT OBJECT_NAME || ' ' || OBJECT_TYPE || ' ' || STATUS FROM SVCO_OBJECTS ORDER BY OBJECT_NAME", String.class).toString();
	}

	@Test
	public void loadsNewChangedAndDroppedObjects() {
		jdbc.execute("CREATE SCHEMA APP");
		jdbc.execute("CREATE TABLE APP.EMP (ID INT NOT NULL)");
		jdbc.execute("CREATE VIEW APP.STAFF AS SELECT ID FROM APP.EMP");
		SchemaLoader loader = new SchemaLoader(dataSource, "db");

		loader.load("APP");
		assertEquals("[EMP TABLE VALID, STAFF VIEW VALID]", statuses());
		assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM SVCO_VERSIONS"));

		// The comment is given before the change and the reload, and the newest version read below
		// must carry it.
		new ObjectCommenter(dataSource, "db").comment("EMP gets names");
		jdbc.execute("ALTER TABLE APP.EMP ADD NAME VARCHAR(20)");
		loader.load("APP");
		assertEquals(3, jdbc.queryForInt("SELECT COUNT(*) FROM SVCO_VERSIONS"));
		// The highest version ID is taken as the newest, so this row belongs to the second load.
		Map<String, Object> newest = jdbc.queryForMap("SELECT O.OBJECT_NAME, V.CHANGE_COMMENT, V.CREATED_BY, V.DDL"
				+ " FROM SVCO_VERSIONS V JOIN SVCO_OBJECTS O ON O.ID = V.OBJECT_ID ORDER BY V.ID DESC FETCH FIRST 1 ROWS ONLY");
		assertEquals("EMP", newest.get("OBJECT_NAME"));
		assertEquals("EMP gets names", newest.get("CHANGE_COMMENT"));
		assertEquals("SCOTT", newest.get("CREATED_BY"));
		// The DDL is matched as the dictionary renders it, with a quoted column name and CHARACTER
		// VARYING, not as typed in the ALTER.
		assertTrue(String.valueOf(newest.get("DDL")).contains("\"NAME\" CHARACTER VARYING(20)"));

		jdbc.execute("DROP VIEW APP.STAFF");
		loader.load("APP");
		// STAFF keeps its row and only its status changes, while the count stays at 3, so dropping
		// writes no version.
		assertEquals("[EMP TABLE VALID, STAFF VIEW DROPPED]", statuses());
		assertEquals(3, jdbc.queryForInt("SELECT COUNT(*) FROM SVCO_VERSIONS"));
	}
}
