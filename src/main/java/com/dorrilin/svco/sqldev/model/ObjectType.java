package com.dorrilin.svco.sqldev.model;

/**
 * The level of an item in the object trees.
 */

public enum ObjectType
{
  SCHEMA,
  OBJECT_TYPE,
  OBJECT
}
