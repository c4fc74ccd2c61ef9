/*
 * Keeps orders in a local SQLite table with an autoincrement _id and eight columns taken from
 * GetNewSceneryOrderDetailResBody. insertOrder appends a row. getAllOrders rebuilds a detail
 * object from every row. updateOrder rewrites only the status of the rows that match a serial id.
 */
package com.lanlevel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlevel.entity.resbody.GetNewSceneryOrderDetailResBody;

import java.util.ArrayList;

/**
 * 非会员订单: the orders a guest made on this phone (the order list shows them when logged out).
 */
public class OrderDao extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "orders.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Shared by CREATE, INSERT and SELECT, so the eight placeholders and the cursor indices in
	 * getAllOrders follow this order. Adding a column means changing all three.
	 */
	private static final String COLUMNS = "orderSerialId, createTime, tickets, sceneryName, orderStatusDesc, bookMobile, amount, returnCashMoney";

	public OrderDao(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE orders (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMNS + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertOrder(GetNewSceneryOrderDetailResBody order) {
		// Nothing here checks for an existing serial id, so inserting the same order twice adds
		// two rows.
		getWritableDatabase().execSQL("INSERT INTO orders (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { order.getOrderSerialId(), order.getCreateTime(), order.getTickets(),
						order.getSceneryName(), order.getOrderStatusDesc(), order.getBookMobile(),
						order.getAmount(), order.getReturnCashMoney() });
	}

	/** 最新的订单在前 */
	public ArrayList<GetNewSceneryOrderDetailResBody> getAllOrders() {
		ArrayList<GetNewSceneryOrderDetailResBody> orders = new ArrayList<GetNewSceneryOrderDetailResBody>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM orders ORDER BY _id DESC", null);
		while (cursor.moveToNext()) {
			GetNewSceneryOrderDetailResBody order = new GetNewSceneryOrderDetailResBody();
			order.setOrderSerialId(cursor.getString(0));
			order.setCreateTime(cursor.getString(1));
			order.setTickets(cursor.getString(2));
			order.setSceneryName(cursor.getString(3));
			order.setOrderStatusDesc(cursor.getString(4));
			order.setBookMobile(cursor.getString(5));
			// getString returns the stored value as text whatever type SQLite kept it as.
			order.setAmount(cursor.getString(6));
			order.setReturnCashMoney(cursor.getString(7));
			orders.add(order);
		}
		cursor.close();
		return orders;
	}

	/** Writes the order's state (the one value that changes) to the kept order of its serial id. */
	public void updateOrder(GetNewSceneryOrderDetailResBody order) {
		// An unknown serial id changes nothing, and when several rows share an id, each of them
		// gets the new status.
		getWritableDatabase().execSQL("UPDATE orders SET orderStatusDesc = ? WHERE orderSerialId = ?",
				new Object[] { order.getOrderStatusDesc(), order.getOrderSerialId() });
	}
}
