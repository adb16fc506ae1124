package com.dorrilin.svco.sqldev;

import com.dorrilin.svco.sqldev.a.DataPurger;
import com.dorrilin.svco.sqldev.a.ObjectCommenter;
import com.dorrilin.svco.sqldev.a.ObjectCompiler;
import com.dorrilin.svco.sqldev.a.ObjectDropper;
import com.dorrilin.svco.sqldev.a.ObjectExistenceChecker;
import com.dorrilin.svco.sqldev.a.JobRunner;
import com.dorrilin.svco.sqldev.a.ObjectResetter;
import com.dorrilin.svco.sqldev.a.SourceFetcher;
import com.dorrilin.svco.sqldev.a.SourceLoader;
import com.dorrilin.svco.sqldev.a.PrivilegeChecker;
import com.dorrilin.svco.sqldev.a.AccessGranter;
import com.dorrilin.svco.sqldev.a.ObjectAlterer;
import com.dorrilin.svco.sqldev.a.ObjectCreator;
import com.dorrilin.svco.sqldev.model.DetailedObjectItem;
import com.dorrilin.svco.sqldev.model.ObjectItem;
import com.dorrilin.svco.sqldev.model.ObjectType;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import oracle.dbtools.raptor.utils.Connections;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;
import org.springframework.jdbc.support.rowset.SqlRowSet;

/**
 * <p><b>Oracle Database Interface</b></p>
 * Provides access to Oracle database through JDBC
 */


public class OracleDatabaseAccess {


    private Database db = null;
    private Connection connection = null;
    private String connectionName;
    private String dbName;
    private Boolean installed = false;
    private Boolean granted = false;
    private Boolean ready = false;
    private SingleConnectionDataSource dataSource;
    private JdbcTemplate jdbcTemplate;

    
    /**
     * <p><b>Connection Constructor</b></p>
     * Receives SQLDeveloper connection name and sets connection name
     * Retrieves connection and creates a single connection datasource
     * Checks Oracle installation and access privileges
     * @param name Oracle connection name
     */
    
    public OracleDatabaseAccess(String name) {
    
        if (Connections.getInstance().isOracle(name)) {
            this.connectionName = name;
            this.dbName = Connections.getInstance().getDisplayName(this.connectionName);
            try {
                this.db = Connections.getInstance().getDatabase(this.connectionName);
                this.connection = Connections.getInstance().getConnection(this.connectionName);
                this.dataSource = new SingleConnectionDataSource(getConnection(), true); //true = suppressClose
                this.jdbcTemplate = new JdbcTemplate(this.dataSource);
                this.refresh();
            } catch (DBException e) {
                SqlDevUtils.logMessage(this.dbName, e.getLocalizedMessage());
            }
          }

    } // OracleDatabaseAccess constructor


    //getters
    
    /**
     * <p><b>Connection Getter</b></p>
     * Returns connection
     * @return connection
     */
    
    public Connection getConnection() {return this.connection;}


    /**
     * <p><b>Status Refresh</b></p>
     * Re-reads installation and privilege status
     */
    
    public void refresh(){
        this.installed = this.granted = this.ready = false;
    
	    //check for installation
        if (this.jdbcTemplate.queryForInt(lookupStrings[7]) != 0) {
            this.installed = true;
        }
    
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[6]);
        while (rowSet.next()) {
            if (rowSet.getString(1).equalsIgnoreCase(lookupStrings[8])) {
                this.ready = true;
            }
            if (rowSet.getString(1).equalsIgnoreCase(lookupStrings[5])) {
                this.granted = true;
            }
        }
        
        if (this.granted) {
            this.ready = true;
        }
    
    } //refresh method 


    /**
     * <p><b>Connection Name Accessor</b></p>
     * Returns SQLDeveloper connection name
     * @return connection name
     */
    
    public String getConnectionName(){return this.connectionName;}


    /**
     * <p><b>Connection Display Name Accessor</b></p>
     * Returns connection display name
     * @return display name
     */
    
    public String getDisplayName() {return this.dbName;}


    /**
     * <p><b>Tree Representation Accessor</b></p>
     * Returns tree representation of connection name
     */
    
    @Override
    public String toString() {return this.getDisplayName();}


    /**
     * <p><b>Database Object Accessor</b></p>
     * Returns database object
     * @return database
     */
    
    public Database getDatabase() {return this.db;}

    
    /**
     * <p><b>Comment Wrapper</b></p>
     * Checks privileges and calls ObjectCommenter
     * @param comment
     */
   
    public void updateComment(String comment){

        if (this.checkGranted()) {         
            ObjectCommenter commenter = new ObjectCommenter(this.dataSource, this.dbName);
            commenter.comment(comment);
           }
    } // updateComment

    
    /**
     * <p><b>Status Check Utility</b></p>
     * Checks object existence and privileges
     * @return True or False
     */
    
    public Boolean isActive(){
        
        if (this.checkReady()) {  
            try {
                int returnValue = (new ObjectExistenceChecker(this.dataSource, this.dbName)).check();
                returnValue = (returnValue == 1) ? 1 : 0;
            return (returnValue != 0);
            } catch (DataAccessException dex) {
                throw dex;
            }
        } else return false;

    } //isActive



    public void purge() {
        if (this.checkGranted()) {
            new DataPurger(this.dataSource, this.dbName).purge();
        }
    } // purge

    
    public void clearData(){
        if (this.checkGranted()) {
            new ObjectResetter(this.dataSource, this.dbName).reset();
        }
    }
    
    
    /**
     * <p><b>Privilege Check Utility</b></p>
     * Checks privileges through PrivilegeChecker
     * @return True or False
     */
    
    public Boolean hasPermission(){
       
        if (this.checkReady()) { 
            try {
                int returnValue = (new PrivilegeChecker(this.dataSource, this.dbName)).check();
                returnValue = (returnValue == 1) ? 1 : 0;
            return (returnValue != 0);
            } catch (DataAccessException dex) {
                throw dex;
            }
        } else return false;

    } //hasPermission
    

    // Encapsulated listings

    public Object[] getSchemaNames() {
        String[] schemaNames = null;
        if (!(this.getReady() || this.getGranted())) return schemaNames;
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[2]);
        ArrayList<String> list = new ArrayList<String>();
        while (rowSet.next()) {
            list.add(rowSet.getString(1));
        }
        return list.toArray(new String[list.size()]);
    } //getSchemaNames
    
 
    /**
     * Returns the value of the last row of the query, or null
     */
    public Object getDefaultSchema() {
        String returnValue = null;
        if (!(this.getReady() || this.getGranted())) return returnValue;
         
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[10]);
        while (rowSet.next()) {
            returnValue = rowSet.getString(1);
        }
        return returnValue;
    } //getDefaultSchema 


    /**
    * Drop object wrapper with privilege check
    * @param object
    */
    
    public void dropObject(String object) {
        if (!(this.getReady() || this.getGranted())) return;
        (new ObjectDropper(this.dataSource, this.dbName)).drop(object);
    }


    /**
    * Starts a ConnectionWorker thread when privileges allow
    * @param sqldevobjectname
    */

    public void startMonitor(String sqldevobjectname) {
        if (!(this.getReady() || this.getGranted())) return;
        ConnectionWorker worker = new ConnectionWorker(this, sqldevobjectname);
        worker.start();
    } //start monitor


    /**
    * Fetch object source wrapper with privilege check
    * @param type
    * @param shortName
    * @param objectName
    * @param schema
    */
    
    public String getSource(ObjectItem type, String shortName, long objectName, String schema) {
        if (!(this.getReady() || this.getGranted())) return null;
        return (new SourceFetcher(this.dataSource, this.dbName)).fetch(type, shortName, objectName, schema);
    } //getSource
    
    
    /**
    * Load source text wrapper with privilege check
    * @param OBJECT_ID
    * @param OBJECT_NAME
    * @param SUBPROGRAM_ID
    * @param PROCEDURE_NAME
    */
    
    public String getSourceText(long OBJECT_ID, String OBJECT_NAME, long SUBPROGRAM_ID, String PROCEDURE_NAME) {
        if (!(this.getReady() || this.getGranted())) return null;
        return (new SourceLoader(this.dataSource, this.dbName)).load(OBJECT_ID, OBJECT_NAME, SUBPROGRAM_ID, PROCEDURE_NAME);
    }
    
    
    
    /**
    * Compile object wrapper with privilege check
    * @param type
    * @param REBUILD
    */
    
    public void compileObject(ObjectItem type, long REBUILD) {
        if (!(this.getReady() || this.getGranted())) return;
        (new ObjectCompiler(this.dataSource, this.dbName)).compile(type, REBUILD);
    }
    
        /**
    * Run job wrapper with privilege check
    * @param OBJECT_ID
    * @param SUBPROGRAM_ID
    */
    
    public void runJob(long OBJECT_ID, long SUBPROGRAM_ID) {
        if (!(this.getReady() || this.getGranted())) return;
        (new JobRunner(this.dataSource, this.dbName)).run(OBJECT_ID, SUBPROGRAM_ID);
    }
    
    
    // Checkers (access  control)
    
    /**
     * <p><b>Object Checker</b></p>
     * Returns true if Oracle objects are installed
     * Note 1. Database objects require initial installation
     * Note 2. SQLDeveloper GUI messages displayed when privileges not met
     * @return True or False
     */
      
    public Boolean checkInstalled() {
        if (this.installed) return true;
            SqlDevUtils.logMessage(this.dbName, SqlDevUtils.getLocalized(lookupStrings[1]));
        return false;
    } //checkInstalled 
    

    /**
     * <p><b>User Checker</b></p>
     * Returns true if Oracle user is already granted privileges
     * @return True or False
     */
    
    public Boolean checkGranted() {
        if (this.granted) return checkInstalled();
            SqlDevUtils.logMessage(this.dbName, String.format(SqlDevUtils.getLocalized(lookupStrings[12]),lookupStrings[13]));
        return false;
    } // checkGranted 

    
    /**
     * <p><b>Status Checker</b></p>
     * Checks object status
     * @return True or False
     */
    
    public Boolean checkReady() {
        if (this.ready) return checkInstalled();
            SqlDevUtils.logMessage(this.dbName, String.format(SqlDevUtils.getLocalized(lookupStrings[24]),lookupStrings[23]));
        return false;
    } // checkReady 


    public Boolean getInstalled(){return this.installed;}

    public Boolean getGranted(){return this.granted;}

    public Boolean getReady(){return this.ready;}

    
    // JTree Methods
    
    /**
     * <p><b>Schema Tree Builder</b></p>
     * Builds a tree model of schemas and their object types
     * @return tree model
     */
    
    public TreeModel getSchemaTree() {
        DefaultMutableTreeNode returnValue = new DefaultMutableTreeNode(lookupStrings[16]);
        if (!this.checkReady()) return new DefaultTreeModel(returnValue);
        
        String charlie = null;
        DefaultMutableTreeNode echo = null;
        SqlRowSet foxtrot = this.jdbcTemplate.queryForRowSet(lookupStrings[15]);
        while (foxtrot.next()) {
            if ((charlie == null) || !foxtrot.getString(1).equalsIgnoreCase(charlie)) {
                // first row of a new schema: add a schema node
                DetailedObjectItem golf = new DetailedObjectItem(ObjectType.SCHEMA, foxtrot.getString(1), null, null);
                echo = new DefaultMutableTreeNode(golf);
                DetailedObjectItem hotel = new DetailedObjectItem(ObjectType.OBJECT_TYPE, foxtrot.getString(1), null, foxtrot.getString(2));
                DefaultMutableTreeNode india = new DefaultMutableTreeNode(hotel);
                india.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[17])));
                echo.add(india);
                returnValue.add(echo);
            } else {
                DetailedObjectItem juliette = new DetailedObjectItem(ObjectType.OBJECT_TYPE, foxtrot.getString(1), null, foxtrot.getString(2));
                DefaultMutableTreeNode kilo = new DefaultMutableTreeNode(juliette);
                kilo.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[14])));
                echo.add(kilo);
            }
            charlie = foxtrot.getString(1);
        } // while
        return new DefaultTreeModel(returnValue);
    } // getSchemaTree

    
    /**
     * <p><b>Object List Wrapper</b></p>
     * Queries database for list of objects
     * @param ownerName
     * @param tableName
     * @return list of DetailedObjectItem
     */
    
    public List listObjects(String ownerName, String tableName) {
        String[] juliette = new String[] { ownerName, tableName };
        List returnValue = new ArrayList();
        SqlRowSet kilo = this.jdbcTemplate.queryForRowSet(lookupStrings[3], juliette);
        while (kilo.next()) {
            DetailedObjectItem lima = new DetailedObjectItem(ObjectType.OBJECT, kilo.getLong(6), ownerName, kilo.getString(1), tableName, kilo.getString(7), kilo.getString(8), kilo.getString(9), kilo.getString(10), kilo.getString(11), kilo.getString(12), kilo.getLong(5), kilo.getString(2), kilo.getString(3), kilo.getString(4));
            returnValue.add(lima);
        } //while loop
        return returnValue;
    } // listObjects


    public TreeModel getObjectTree() {
        DefaultMutableTreeNode returnValue = new DefaultMutableTreeNode(lookupStrings[19]);
        if (!this.checkReady()) return new DefaultTreeModel(returnValue);
        
        String juliet = null;
        DefaultMutableTreeNode kilo = null;
        SqlRowSet lima = this.jdbcTemplate.queryForRowSet(lookupStrings[21]);
        while (lima.next()) {
            if ((juliet == null) || !lima.getString(1).equalsIgnoreCase(juliet)) {
                // first row of a new schema: add a schema node
                ObjectItem mike = new ObjectItem(ObjectType.SCHEMA, lima.getString(1), null, null);
                kilo = new DefaultMutableTreeNode(mike);
           
                ObjectItem november = new ObjectItem(ObjectType.OBJECT_TYPE, lima.getString(1), null, lima.getString(2));
                DefaultMutableTreeNode oscar = new DefaultMutableTreeNode(november);
                
                oscar.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[18])));
                kilo.add(oscar);

                returnValue.add(kilo);
            } else {
                ObjectItem papa = new ObjectItem(ObjectType.OBJECT_TYPE,  lima.getString(1), null, lima.getString(2));
                DefaultMutableTreeNode quebec = new DefaultMutableTreeNode(papa);
                quebec.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[20])));
                kilo.add(quebec);
            }

            juliet = lima.getString(1);
        } // while
        return new DefaultTreeModel(returnValue);
    } // getObjectTree
    

    /**
     * <p><b>Object List Wrapper</b></p>
     * Queries database with schema and owner for list of objects
     * @param schemaName
     * @param ownerName
     * @return list of ObjectItem
     */
    
    public List listSchemaObjects(String schemaName, String ownerName) {
        String[] kiloDepth2 = new String[] { schemaName, ownerName };
        List returnValue = new ArrayList();
        SqlRowSet lima = this.jdbcTemplate.queryForRowSet(lookupStrings[9], kiloDepth2);
        while (lima.next()) {
            ObjectItem mike = new ObjectItem(ObjectType.OBJECT,  schemaName, lima.getString(1), ownerName, lima.getString(2), lima.getString(3), lima.getString(4));
            returnValue.add(mike);
        }
        return returnValue;
    } // listSchemaObjects

    
    /**
     * <p><b>Schema List Wrapper</b></p>
     * Queries database for list of schema names
     * @return List
     */
    
    public List listSchemas() {
        List returnValue = new ArrayList();
        SqlRowSet mike = this.jdbcTemplate.queryForRowSet(lookupStrings[0]);
        while (mike.next()) {
            returnValue.add(mike.getString(1));
        }
        return returnValue;
    }



    //Table management
    
    
    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param echo
     * @param foxtrot
     * @return True or False
     */
    
    public boolean createSchema(String echo, String foxtrot) {
        String kilo;
        boolean india=false;
        kilo = String.format(lookupStrings[4],echo,foxtrot);
        try {
            this.jdbcTemplate.execute(kilo);
            connection.commit();
            india = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, ((SQLException)dax.getCause()).getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return india;
    } // createSchema


    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param echo
     * @param foxtrot
     * @return True or False
     */
    
    public boolean deleteObject(String echo, String foxtrot) {
        String kilo;
        boolean india=false;
        kilo = String. format(lookupStrings[11],echo,foxtrot);
        try {
            this.jdbcTemplate.execute(kilo);
            connection.commit();
            india = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, ((SQLException)dax.getCause()).getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return india;
    } // deleteObject


    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param echo
     * @param foxtrot
     * @return True or False
     */
    
    public boolean grantRole(String echo, String foxtrot) {
        String kilo;
        boolean india=false;
        kilo = String. format(lookupStrings[25],echo,foxtrot);
        try {
            this.jdbcTemplate.execute(kilo);
            connection.commit();
            india = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, ((SQLException)dax.getCause()).getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return india;
    }


    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param echo
     * @param foxtrot
     * @return True or False
     */
    
    public boolean revokeRole(String echo, String foxtrot) {
        String kilo;
        boolean india=false;
        kilo = String. format(lookupStrings[22],echo,foxtrot);
        try {
            this.jdbcTemplate.execute(kilo);
            connection.commit();
            india = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, ((SQLException)dax.getCause()).getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return india;
    }



    public void grantAccess(String objectName, String userName) {
        if (!(this.getReady() || this.getGranted())) return;
         (new AccessGranter(this.dataSource, this.dbName)).grant(objectName,userName);
    }
    
    public void createObject(String golf, String kilo, String hotel, String lima, Long sierra){
        if (!(this.getReady() || this.getGranted())) return;
        (new ObjectCreator(this.dataSource, this.dbName)).create(golf,kilo,hotel,lima,sierra);
    }
    
    public void alterObject(String base, String index, String triggers, String constraints, Long sierra){
        if (!(this.getReady() || this.getGranted())) return;
         (new ObjectAlterer(this.dataSource, this.dbName)).alter(base,index,triggers,constraints,sierra);
    }    


    // package accessors
    static SingleConnectionDataSource dataSourceOf(OracleDatabaseAccess access) {
        return access.dataSource;
    }

    static String displayNameOf(OracleDatabaseAccess access) {
        return access.dbName;
    }
    
    private static final String[] lookupStrings;

    // decodes the string table once at class load
    static {
        String[] encoded = new String[] {
            "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", ""
        };
        int[] key = new int[] {45, 50, 21, 3, 75};
        String[] buffer = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= key[i % 5];
            }
            buffer[index] = new String(chars).intern();
        }
        lookupStrings = buffer;
    }

       
   
} // class OracleDatabaseAccess
