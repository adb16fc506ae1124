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
    
    public Boolean hasVersions(){
        
        if (this.checkReady()) {  
            return (new ObjectExistenceChecker(this.dataSource, this.dbName)).check() == 1;
        } else return false;

    } //hasVersions



    public void purge() {
        if (this.checkGranted()) {
            new DataPurger(this.dataSource, this.dbName).purge();
        }
    } // purge

    
    public void purgeOwn(){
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
            return (new PrivilegeChecker(this.dataSource, this.dbName)).check() == 1;
        } else return false;

    } //hasPermission
    

    // Encapsulated listings

    public Object[] getSchemaNames() {
        if (!(this.getReady() || this.getGranted())) return null;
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
    * Drop schema wrapper with privilege check
    * @param schema
    */
    
    public void dropSchema(String schema) {
        if (!(this.getReady() || this.getGranted())) return;
        (new ObjectDropper(this.dataSource, this.dbName)).drop(schema);
    }


    /**
    * Starts a ConnectionWorker thread that loads the schema when privileges allow
    * @param schema
    */

    public void loadSchema(String schema) {
        if (!(this.getReady() || this.getGranted())) return;
        ConnectionWorker worker = new ConnectionWorker(this, schema);
        worker.start();
    } //loadSchema


    /**
    * Fetch object source wrapper with privilege check
    * @param item
    * @param heading
    * @param version
    * @param filter
    */
    
    public String getSource(ObjectItem item, String heading, long version, String filter) {
        if (!(this.getReady() || this.getGranted())) return null;
        return (new SourceFetcher(this.dataSource, this.dbName)).fetch(item, heading, version, filter);
    } //getSource
    
    
    /**
    * Load source text wrapper with privilege check
    * @param objectId
    * @param heading
    * @param version
    * @param filter
    */
    
    public String getSourceText(long objectId, String heading, long version, String filter) {
        if (!(this.getReady() || this.getGranted())) return null;
        return (new SourceLoader(this.dataSource, this.dbName)).load(objectId, heading, version, filter);
    }
    
    
    
    /**
    * Delete version wrapper with privilege check
    * @param item
    * @param version
    */
    
    public void deleteVersion(ObjectItem item, long version) {
        if (!(this.getReady() || this.getGranted())) return;
        (new ObjectCompiler(this.dataSource, this.dbName)).compile(item, version);
    }
    
    /**
    * Delete version by object key wrapper with privilege check
    * @param objectId
    * @param version
    */
    
    public void deleteVersionByKey(long objectId, long version) {
        if (!(this.getReady() || this.getGranted())) return;
        (new JobRunner(this.dataSource, this.dbName)).run(objectId, version);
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
        
        String previousSchema = null;
        DefaultMutableTreeNode schemaNode = null;
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[15]);
        while (rowSet.next()) {
            if ((previousSchema == null) || !rowSet.getString(1).equalsIgnoreCase(previousSchema)) {
                // first row of a new schema: add a schema node
                DetailedObjectItem schemaItem = new DetailedObjectItem(ObjectType.SCHEMA, rowSet.getString(1), null, null);
                schemaNode = new DefaultMutableTreeNode(schemaItem);
                DetailedObjectItem typeItem = new DetailedObjectItem(ObjectType.OBJECT_TYPE, rowSet.getString(1), null, rowSet.getString(2));
                DefaultMutableTreeNode typeNode = new DefaultMutableTreeNode(typeItem);
                typeNode.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[17])));
                schemaNode.add(typeNode);
                returnValue.add(schemaNode);
            } else {
                DetailedObjectItem typeItem = new DetailedObjectItem(ObjectType.OBJECT_TYPE, rowSet.getString(1), null, rowSet.getString(2));
                DefaultMutableTreeNode typeNode = new DefaultMutableTreeNode(typeItem);
                typeNode.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[14])));
                schemaNode.add(typeNode);
            }
            previousSchema = rowSet.getString(1);
        } // while
        return new DefaultTreeModel(returnValue);
    } // getSchemaTree

    
    /**
     * <p><b>Object List Wrapper</b></p>
     * Queries database for list of objects
     * @param ownerName
     * @param typeName
     * @return list of DetailedObjectItem
     */
    
    public List listObjects(String ownerName, String typeName) {
        String[] args = new String[] { ownerName, typeName };
        List returnValue = new ArrayList();
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[3], args);
        while (rowSet.next()) {
            DetailedObjectItem item = new DetailedObjectItem(ObjectType.OBJECT, rowSet.getLong(6), ownerName, rowSet.getString(1), typeName, rowSet.getString(7), rowSet.getString(8), rowSet.getString(9), rowSet.getString(10), rowSet.getString(11), rowSet.getString(12), rowSet.getLong(5), rowSet.getString(2), rowSet.getString(3), rowSet.getString(4));
            returnValue.add(item);
        } //while loop
        return returnValue;
    } // listObjects


    public TreeModel getObjectTree() {
        DefaultMutableTreeNode returnValue = new DefaultMutableTreeNode(lookupStrings[19]);
        if (!this.checkReady()) return new DefaultTreeModel(returnValue);
        
        String previousSchema = null;
        DefaultMutableTreeNode schemaNode = null;
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[21]);
        while (rowSet.next()) {
            if ((previousSchema == null) || !rowSet.getString(1).equalsIgnoreCase(previousSchema)) {
                // first row of a new schema: add a schema node
                ObjectItem schemaItem = new ObjectItem(ObjectType.SCHEMA, rowSet.getString(1), null, null);
                schemaNode = new DefaultMutableTreeNode(schemaItem);
           
                ObjectItem typeItem = new ObjectItem(ObjectType.OBJECT_TYPE, rowSet.getString(1), null, rowSet.getString(2));
                DefaultMutableTreeNode typeNode = new DefaultMutableTreeNode(typeItem);
                
                typeNode.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[18])));
                schemaNode.add(typeNode);

                returnValue.add(schemaNode);
            } else {
                ObjectItem typeItem = new ObjectItem(ObjectType.OBJECT_TYPE,  rowSet.getString(1), null, rowSet.getString(2));
                DefaultMutableTreeNode typeNode = new DefaultMutableTreeNode(typeItem);
                typeNode.add(new DefaultMutableTreeNode(SqlDevUtils.getLocalized(lookupStrings[20])));
                schemaNode.add(typeNode);
            }

            previousSchema = rowSet.getString(1);
        } // while
        return new DefaultTreeModel(returnValue);
    } // getObjectTree
    

    /**
     * <p><b>Object List Wrapper</b></p>
     * Queries database with schema and owner for list of objects
     * @param schemaName
     * @param typeName
     * @return list of ObjectItem
     */
    
    public List listSchemaObjects(String schemaName, String typeName) {
        String[] args = new String[] { schemaName, typeName };
        List returnValue = new ArrayList();
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[9], args);
        while (rowSet.next()) {
            ObjectItem item = new ObjectItem(ObjectType.OBJECT,  schemaName, rowSet.getString(1), typeName, rowSet.getString(2), rowSet.getString(3), rowSet.getString(4));
            returnValue.add(item);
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
        SqlRowSet rowSet = this.jdbcTemplate.queryForRowSet(lookupStrings[0]);
        while (rowSet.next()) {
            returnValue.add(rowSet.getString(1));
        }
        return returnValue;
    }



    //Table management
    
    
    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param schema
     * @param name
     * @return True or False
     */
    
    public boolean createSchema(String schema, String name) {
        String sql;
        boolean done=false;
        sql = String.format(lookupStrings[4],schema,name);
        try {
            this.jdbcTemplate.execute(sql);
            connection.commit();
            done = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, dax.getCause().getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return done;
    } // createSchema


    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param schema
     * @param name
     * @return True or False
     */
    
    public boolean deleteObject(String schema, String name) {
        String sql;
        boolean done=false;
        sql = String.format(lookupStrings[11],schema,name);
        try {
            this.jdbcTemplate.execute(sql);
            connection.commit();
            done = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, dax.getCause().getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return done;
    } // deleteObject


    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param schema
     * @param name
     * @return True or False
     */
    
    public boolean grantRole(String schema, String name) {
        String sql;
        boolean done=false;
        sql = String.format(lookupStrings[25],schema,name);
        try {
            this.jdbcTemplate.execute(sql);
            connection.commit();
            done = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, dax.getCause().getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return done;
    }


    /**
     * <p><b>Statement Wrapper</b></p>
     * Executes the formatted statement and commits
     * @param schema
     * @param name
     * @return True or False
     */
    
    public boolean revokeRole(String schema, String name) {
        String sql;
        boolean done=false;
        sql = String.format(lookupStrings[22],schema,name);
        try {
            this.jdbcTemplate.execute(sql);
            connection.commit();
            done = true;
        } catch (DataAccessException dax) {
            SqlDevUtils.logMessage(dbName, dax.getCause().getLocalizedMessage());
        } catch (SQLException sqlx) {
            SqlDevUtils.logMessage(dbName, sqlx.getLocalizedMessage());
        }
        return done;
    }



    public void createLabel(String name, String description) {
        if (!(this.getReady() || this.getGranted())) return;
         (new AccessGranter(this.dataSource, this.dbName)).grant(name,description);
    }
    
    public void addToLabel(String labelId, String owner, String name, String type, Long version){
        if (!(this.getReady() || this.getGranted())) return;
        (new ObjectCreator(this.dataSource, this.dbName)).create(labelId,owner,name,type,version);
    }
    
    public void removeFromLabel(String labelId, String owner, String name, String type, Long version){
        if (!(this.getReady() || this.getGranted())) return;
         (new ObjectAlterer(this.dataSource, this.dbName)).alter(labelId,owner,name,type,version);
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
