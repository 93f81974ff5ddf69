package com.rennorex.tcg.common;

import com.rennorex.mongo.MongoPO;

/**
 * Base of settings edited through the console and kept in MongoDB: a MongoPO, as EditableEntity
 * is the base of those kept in MySQL.
 */
public abstract class EditableMongoPO extends MongoPO {
}
