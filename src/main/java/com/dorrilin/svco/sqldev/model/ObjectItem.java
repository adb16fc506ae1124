package com.dorrilin.svco.sqldev.model;

import com.dorrilin.svco.sqldev.ui.ObjectBrowserPanel;

/**
 * An item of the object tree (a schema, an object type or an object).
 */

public class ObjectItem
{

  /**
   * The type of the item.
   */
  private ObjectType type;

  /**
   * The schema or owner name.
   */
  private String schemaName;

  /**
   * The object name.
   */
  private String objectName;

  /**
   * The type name (e.g. table, index, view, etc.).
   */
  private String typeName;

  /**
   * The parent schema or owner name (used as a <i>display</i> name only).
   */
  private String parentName;

  /**
   * The name of the user associated with this item.
   */
  private String ownerName;

  /**
   * The comment or description associated with this item (may be empty).
   */
  private String comment;

  public static int instanceCount = 0;

  /**
   * Create a new <code>ObjectItem</code> with the object name and type
   * specified.
   * @param schemaItemType The <code>ObjectType</code> of the item.
   * @param owner The owner (or schema) name.
   * @param name The object name.
   * @param type The object type name.
   * @param parent The parent name (to use for display).
   * @param user The name of the user associated with this item.
   * @param desc The description associated with this item (may be empty).
   */
  public ObjectItem(ObjectType schemaItemType,
    String owner,
    String name,
    String type,
    String parent,
    String user,
    String desc)
  {
    if (ObjectBrowserPanel.debugMode)
    {
      ++instanceCount;
    }

    this.type = schemaItemType;
    schemaName = owner;
    objectName = name;
    typeName = type;
    parentName = parent;
    ownerName = user;
    comment = desc;

    return;
  }

  /**
   * Create a new <code>ObjectItem</code> with the object name and type
   * specified.
   * @param schemaItemType The <code>ObjectType</code> of the item.
   * @param owner The owner (or schema) name.
   * @param name The object name.
   * @param type The object type name.
   */
  public ObjectItem(ObjectType schemaItemType,
    String owner,
    String name,
    String type)
  {
    this.type = schemaItemType;
    schemaName = owner;
    objectName = name;
    typeName = type;
    return;
  }

  /**
   * Get the name to use for the item.
   * @return The display name.
   */
  public String toString()
  {
    String label = null;

    switch (type)
    {
      case SCHEMA:
        label = schemaName;
        break;
      case OBJECT_TYPE:
        label = typeName;
        break;
      case OBJECT:
        label = objectName;
        break;
      default:
    }

    return(label);
  }

  /**
   * Get this item's type.
   * @return The <code>ObjectType</code> for the item.
   */
  public ObjectType getType()
  {
    return(type);
  }

  /**
   * Get the item's owner (or schema) name.
   * @return The owner of the item.
   */
  public String getSchemaName()
  {
    return(schemaName);
  }

  /**
   * Get the object name.
   * @return A <code>String</code> containing the object name.
   */
  public String getObjectName()
  {
    return(objectName);
  }

  /**
   * Get the object type name.
   * @return A <code>String</code> containing the name of the object type.
   */
  public String getTypeName()
  {
    return(typeName);
  }

  /**
   * Get the parent schema name (only used for display).
   * @return The parent name (if any) of <b>this</b> object.
   */
  public String getParentName()
  {
    return(parentName);
  }

  /**
   * Get the name of the user/owner of this item.
   * @return The name of the user for this item.
   */
  public String getOwnerName()
  {
    return(ownerName);
  }

  /**
   * Get the description/comment of this item.
   * @return The description comment (if any) associated with this item.
   */
  public String getComment()
  {
    return(comment);
  }

} // end of class ObjectItem
