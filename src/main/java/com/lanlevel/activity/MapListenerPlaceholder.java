package com.lanlevel.activity;

/**
 * The type of MapActivity.mapListener, a field nothing sets or reads.
 */
public class MapListenerPlaceholder {
}
