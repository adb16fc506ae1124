/*
 * Runs the package's statement classes against a freshly installed repository from RepositoryTest,
 * mostly checking the rows left behind. Versions are added with addVersion, so their ids rise in
 * call order and are compared as bracketed id lists from versions().
 */
package com.dorrilin.svco.sqldev.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import oracle.ide.Ide;

import org.junit.Test;

import com.dorrilin.svco.sqldev.model.ObjectItem;
import com.dorrilin.svco.sqldev.model.ObjectType;

/** The statements that OracleDatabaseAccess runs on the version repository. */
public class RepositoryStatementsTest extends RepositoryTest {

	/**
	 * An OBJECT level item of type TABLE, the only type that addVersion records.
	 */
	private static ObjectItem table(String owner, String name) {
		return new ObjectItem(ObjectType.OBJECT, owner, name, "TABLE");
	}

	@Test
	public void versionsLeaveByItemByIdAndBySchema() {
		long emp1 = addVersion("APP", "EMP", "CREATE TABLE EMP (ID INT)", "SCOTT");
		long emp2 = addVersion("APP", "EMP", "CREATE TABLE EMP (ID INT, NAME INT)", "SCOTT");
		long dept1 = addVersion("APP", "DEPT", "CREATE TABLE DEPT (ID INT)", "SCOTT");
		long other = addVersion("HR", "JOBS", "CREATE TABLE JOBS (ID INT)", "SCOTT");

		// Neither pair matches: emp1 is not DEPT's version, and emp2 does not belong to DEPT's
		// object id, so nothing is deleted.
		new ObjectCompiler(dataSource, "db").compile(table("APP", "DEPT"), emp1);
		new JobRunner(dataSource, "db").run(objectId("DEPT"), emp2);
		assertEquals("[" + emp1 + ", " + emp2 + ", " + dept1 + ", " + other + "]", versions());

		// Matching pairs delete: emp1 through the item, and dept1 through the object id.
		new ObjectCompiler(dataSource, "db").compile(table("APP", "EMP"), emp1);
		new JobRunner(dataSource, "db").run(objectId("DEPT"), dept1);
		assertEquals("[" + emp2 + ", " + other + "]", versions());

		// Removes APP's versions and then its objects, leaving the HR rows.
		new ObjectDropper(dataSource, "db").drop("APP");
		assertEquals("[" + other + "]", versions());
		assertEquals("[HR]", jdbc.queryForList("SELECT OWNER FROM SVCO_OBJECTS", String.class).toString());
	}

	@Test
	public void sourceComesWithItsHeadingAndKeepsTheFilteredLines() {
		long emp = addVersion("APP", "EMP", "CREATE TABLE EMP\n  (ID INT,\n   NAME VARCHAR(9),\n   NOTE VARCHAR(9))", "SCOTT");

		// An empty filter keeps the text whole, and the heading comes first on its own line.
		assertEquals("-- EMP\nCREATE TABLE EMP\n  (ID INT,\n   NAME VARCHAR(9),\n   NOTE VARCHAR(9))",
				new SourceFetcher(dataSource, "db").fetch(table("APP", "EMP"), "-- EMP", emp, ""));
		// A null heading adds nothing; the filter keeps the two VARCHAR lines, each ending in a
		// newline, including the last, which had none.
		assertEquals("   NAME VARCHAR(9),\n   NOTE VARCHAR(9))\n",
				new SourceLoader(dataSource, "db").load(objectId("EMP"), null, emp, "VARCHAR"));
		// emp is not a DEPT version, so the query finds no row; Spring's queryForObject throws a
		// DataAccessException on an empty result, and source returns null.
		assertNull(new SourceFetcher(dataSource, "db").fetch(table("APP", "DEPT"), "", emp, ""));
	}

	@Test
	public void aLabelHoldsOneVersionOfAnObject() {
		long emp1 = addVersion("APP", "EMP", "CREATE TABLE EMP (ID INT)", "SCOTT");
		long emp2 = addVersion("APP", "EMP", "CREATE TABLE EMP (ID INT, NAME INT)", "SCOTT");
		long dept = addVersion("APP", "DEPT", "CREATE TABLE DEPT (ID INT)", "SCOTT");
		new AccessGranter(dataSource, "db").grant("R1", "first release");
		// Read back as text because the label statements take the label id as a String.
		String label = String.valueOf(jdbc.queryForLong("SELECT ID FROM SVCO_LABELS WHERE LABEL_NAME = 'R1'"));
		String labelled = "SELECT VERSION_ID FROM SVCO_LABEL_VERSIONS ORDER BY VERSION_ID";

		new ObjectCreator(dataSource, "db").create(label, "APP", "EMP", "TABLE", emp1);
		new ObjectCreator(dataSource, "db").create(label, "APP", "DEPT", "TABLE", dept);
		assertEquals("[" + emp1 + ", " + dept + "]", jdbc.queryForList(labelled, Long.class).toString());

		// The delete step clears every EMP version from the label first, so emp2 replaces emp1
		// while dept stays.
		new ObjectCreator(dataSource, "db").create(label, "APP", "EMP", "TABLE", emp2);
		assertEquals("[" + emp2 + ", " + dept + "]", jdbc.queryForList(labelled, Long.class).toString());

		new ObjectAlterer(dataSource, "db").alter(label, "APP", "EMP", "TABLE", emp2);
		assertEquals("[" + dept + "]", jdbc.queryForList(labelled, Long.class).toString());
	}

	@Test
	public void purgeKeepsNewestAndLabelledVersionsAndResetOnlyTouchesTheUsersOwn() {
		addVersion("APP", "EMP", "v1", "SCOTT");
		long theirs = addVersion("APP", "EMP", "v2", "ADAMS");
		long labelled = addVersion("APP", "EMP", "v3", "SCOTT");
		long newest = addVersion("APP", "EMP", "v4", "SCOTT");
		long dept = addVersion("APP", "DEPT", "d1", "SCOTT");
		jdbc.update("INSERT INTO SVCO_LABELS (ID, LABEL_NAME) VALUES (100, 'R1')");
		jdbc.update("INSERT INTO SVCO_LABEL_VERSIONS (LABEL_ID, VERSION_ID) VALUES (100, ?)", labelled);

		// Only v1 goes: it is the user's own, not newest, and not labelled; the other user's v2
		// stays, as do the labelled, newest and only DEPT versions.
		new ObjectResetter(dataSource, "db").reset();
		assertEquals("[" + theirs + ", " + labelled + ", " + newest + ", " + dept + "]", versions());

		// Without the user filter, the other user's v2 is now purged as well.
		new DataPurger(dataSource, "db").purge();
		assertEquals("[" + labelled + ", " + newest + ", " + dept + "]", versions());
	}

	@Test
	public void checksAnswerFromTheSessionsOwnData() {
		// With no versions and no granted role, both checks answer 0.
		assertEquals(0, new ObjectExistenceChecker(dataSource, "db").check());
		assertEquals(0, new PrivilegeChecker(dataSource, "db").check());

		addVersion("APP", "EMP", "v1", "SCOTT");
		jdbc.execute("GRANT DBA TO SCOTT");
		assertEquals(1, new ObjectExistenceChecker(dataSource, "db").check());
		assertEquals(1, new PrivilegeChecker(dataSource, "db").check());
	}

	@Test
	public void aFailingStatementIsLoggedUnderTheDisplayName() {
		// The second grant reuses the label name and fails; the count stays at 1, and the log
		// holds the display name and the table named in the error.
		new AccessGranter(dataSource, "ACME db").grant("R1", "first");
		new AccessGranter(dataSource, "ACME db").grant("R1", "again");

		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM SVCO_LABELS"));
		String log = Ide.getLogPane().getText();
		assertTrue(log, log.contains("ACME db") && log.contains("SVCO_LABELS"));
	}
}
