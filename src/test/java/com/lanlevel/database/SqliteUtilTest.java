/*
 * One test stores two sceneries through SqliteUtil, with "sceneryId" as the key column, and reads
 * them back by a shared column and by id. The test reuses one entity object for both inserts, so
 * it also checks that each insert keeps the values it was given at that moment.
 */
package com.lanlevel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanlevel.entity.Scenery.SceneryObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The entity table that the offline sceneries and orders are kept in. */
@RunWith(RobolectricTestRunner.class)
public class SqliteUtilTest {

	@Test
	public void rowsFoundByAColumnStayApartAndAMissingIdFindsNothing() {
		SceneryObject scenery = new SceneryObject();
		// The table is made from an entity instance and the key column name; getObject below looks
		// rows up by that column.
		SqliteUtil<SceneryObject> table = new SqliteUtil<SceneryObject>(RuntimeEnvironment.getApplication(), scenery,
				"sceneryId");
		scenery.setSceneryId("1001");
		scenery.setSceneryName("故宫博物院");
		scenery.setFacePrice("60");
		table.insertItems(scenery);
		// The same object is changed after the first insert, yet the first row must keep its own
		// id and name when read back.
		scenery.setSceneryId("1002");
		scenery.setSceneryName("八达岭长城");
		table.insertItems(scenery);

		// Both rows have face price 60, and they are expected back in insert order.
		ArrayList<SceneryObject> found = table.getListObject("facePrice", "60");
		assertEquals("故宫博物院", found.get(0).getSceneryName());
		assertEquals("八达岭长城", found.get(1).getSceneryName());
		assertEquals("故宫博物院", table.getObject("1001").getSceneryName());
		// An id with no row gives null, not an exception.
		assertNull(table.getObject("1003"));
	}
}
