package com.dorrilin.svco.sqldev.model;

/**
 * A time entry for an object item, either a single time or a range of times.
 */

public class TimedEntry
{

  /**
   * The associated <code>ObjectItem</code>.
   */
  private ObjectItem item;

  /**
   * Indicate whether the entry is a simple start time or a range of times.
   */
  private boolean ranged;

  /**
   * The start time of the entry.
   */
  private long start;

  /**
   * The end time of the entry, only applicable when <code>ranged</code> is
   * <code>true</code>.
   */
  private long end;

  /**
   * Creates a new <code>TimedEntry</code> for the object and start time
   * specified.
   * @param objectItem The <code>ObjectItem</code> for the time entry item.
   * @param startTime The start time for the item.
   */
  public TimedEntry(ObjectItem objectItem, long startTime)
  {
    item = objectItem;
    start = startTime;
    ranged = false;
    return;
  }

  /**
   * Creates a new <code>TimedEntry</code> for the object, start time and end
   * time specified.
   * @param objectItem The <code>ObjectItem</code> for the time entry item.
   * @param startTime The start time for the item.
   * @param endTime The end time for the item.
   */
  public TimedEntry(ObjectItem objectItem, long startTime, long endTime)
  {
    this(objectItem, startTime);
    end = endTime;
    ranged = true;
    return;
  }

  /**
   * Get the associated object.
   * @return The <code>ObjectItem</code> for <b>this</b>.
   */
  public ObjectItem getItem()
  {
    return(item);
  }

  /**
   * Indicate whether the entry has a start time and end time or if its simply
   * a start time.
   * @return <code>true</code> if both a start time and end time exist,
   *         <code>false</code> if only a start time exists.
   */
  public boolean isRanged()
  {
    return(ranged);
  }

  /**
   * Get the start time.
   * @return The start time.
   */
  public long getStart()
  {
    return(start);
  }

  /**
   * Get the end time (only applicable when <code>isRanged()</code> returns
   * <code>true</code>).
   * @return The end time.
   */
  public long getEnd()
  {
    return(end);
  }

  /**
   * Create a <code>String</code> describing <b>this</b> item.
   * @return A newly created <code>String</code> describing the item.
   */
  public String describe()
  {
    return(new StringBuilder(item.getObjectName()).append(' ').
      append(item.getTypeName()).append(' ').append(getStart()).
      append(' ').append(item.getSchemaName()).toString());
  }

} // end of class TimedEntry
