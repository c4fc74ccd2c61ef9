package com.lanlevel.entity.Scenery;

/**
 * A recommended scenery of a city; no screen reads its fields.
 */
public class RecommandSceneryByCityObject {
}
