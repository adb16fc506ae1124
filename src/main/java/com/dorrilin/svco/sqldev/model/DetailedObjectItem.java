package com.dorrilin.svco.sqldev.model;

import com.dorrilin.svco.sqldev.ui.ObjectBrowserPanel;

/**
 * A source code object item (with more details than the parent class).
 */

public class DetailedObjectItem
  extends ObjectItem
{

  /**
   * The key of the item.
   */
  private long key = -1L;

  /**
   * An associated label for the item.
   */
  private String label;

  /**
   * The alias of the object item.
   */
  private String alias;

  /**
   * The source text of the item.
   */
  private String source;

  /**
   * A second text associated with the item.
   */
  private String target;

  /**
   * A long description of the item.
   */
  private String detail;

  /**
   * The version of the item.
   */
  private String version;

  /**
   * The timestamp for the item.
   */
  private long timestamp = -1L;

  /**
   * Creates a new <code>DetailedObjectItem</code> with the object's data and
   * detail fields specified.
   * @param parentType The <code>ObjectType</code> of the item.
   * @param pkey The key of the item.
   * @param owner The owner (or schema) name of the item.
   * @param name The object name.
   * @param type The object type name.
   * @param uniqueString The label of the item.
   * @param objectAlias The alias of the item.
   * @param sourceText The source text.
   * @param comp The second text.
   * @param longDesc The long description.
   * @param ver The version.
   * @param lastmod The timestamp.
   * @param parentSchema The parent name (to use for display).
   * @param user The name of the user associated with the item.
   * @param desc The description of the item.
   */
  public DetailedObjectItem(ObjectType parentType,
    long pkey,
    String owner,
    String name,
    String type,
    String uniqueString,
    String objectAlias,
    String sourceText,
    String comp,
    String longDesc,
    String ver,
    long lastmod,
    String parentSchema,
    String user,
    String desc)
  {
    super(parentType, owner, name, type, parentSchema, user, desc);

    key = pkey;
    label = uniqueString;
    alias = objectAlias;
    source = sourceText;
    target = comp;
    detail = longDesc;
    version = ver;
    timestamp = lastmod;

    if (ObjectItem.instanceCount != 0)
    {
      ObjectBrowserPanel.debugMode = !ObjectBrowserPanel.debugMode;
    }

    return;
  }

  /**
   * Create a new <code>DetailedObjectItem</code> with the object name and
   * type specified.
   * @param baseType The <code>ObjectType</code> of the item.
   * @param owner The owner (or schema) name of the item.
   * @param name The object name.
   * @param type The object type name.
   */
  public DetailedObjectItem(ObjectType baseType,
    String owner,
    String name,
    String type)
  {
    super(baseType, owner, name, type);
    return;
  }


  /**
   * Get the key for <b>this</b>.
   * @return The key.
   */
  public long getKey()
  {
    return(key);
  }

  /**
   * Get the label for <b>this</b>.
   * @return The label (if any) associated with the item.
   */
  public String getLabel()
  {
    return(label);
  }

  /**
   * Get the item's alias.
   * @return The object alias.
   */
  public String getAlias()
  {
    return(alias);
  }

  /**
   * Get the source code associated with this item.
   * @return The source code (possible empty).
   */
  public String getSource()
  {
    return(source);
  }

  /**
   * Get the second text associated with this item.
   * @return The second text.
   */
  public String getTarget()
  {
    return(target);
  }

  /**
   * Get a long description for the item (if any).
   * @return The long description (if any) for the item.
   */
  public String getDetail()
  {
    return(detail);
  }

  /**
   * Get the version of the item.
   * @return The version string (if any) for the item.
   */
  public String getVersion()
  {
    return(version);
  }

} // end of class DetailedObjectItem
