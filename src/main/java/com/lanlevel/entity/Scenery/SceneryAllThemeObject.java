package com.lanlevel.entity.Scenery;

/**
 * The list of all scenery themes; no screen reads its fields.
 */
public class SceneryAllThemeObject {
}
