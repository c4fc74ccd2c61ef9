/*
 * Stores objects of one entity class in a SQLite table by reflection. The three-argument
 * constructor reads the class's declared field names, uses them as TEXT columns of a table named
 * after the class, and creates that table if it is absent. Inserts bind each field's value by
 * column name through Utilities. Reads build a projection in the same column order and copy cursor
 * column j into field j, either on the shared template object or on fresh instances. The column
 * list, table name, key column and open database share state across all methods, and close() ends
 * the helper's use.
 */
package com.lanlevel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanlevel.util.Utilities;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Generic helper whose table layout comes from the runtime class of the object given to the
 * constructor, not from T itself.
 */
public class SqliteUtil<T> extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	/**
	 * Column names in the order getDeclaredFields returned them; insert arguments and the cursor
	 * index j in every read both depend on this single order.
	 */
	private ArrayList<String> ltTableColumns = new ArrayList<String>();
	/**
	 * Column name placed in the WHERE clause by updateStatus, deleteItems and getObject; it stays
	 * empty with the one-argument constructor.
	 */
	private String primaryKey = "";
	/**
	 * Default table used only when the one-argument constructor runs, since the other constructor
	 * overwrites it.
	 */
	private String TABLE_NAME = "SCENERYDETAIL";
	private SQLiteDatabase db;
	/**
	 * Template instance: its class is reflected for columns and instantiated by the list readers,
	 * getObject fills it in place, and insertItems replaces it.
	 */
	private T object;

	/**
	 * Opens the database only; no columns are read and no table is created, so ltTableColumns
	 * stays empty with this constructor.
	 */
	public SqliteUtil(Context ctx) {
		super(ctx, Utilities.DATABASE_NAME, null, DATABASE_VERSION);
		// getWritableDatabase opens or creates the database file and lets SQLiteOpenHelper call
		// onCreate or onUpgrade as the version requires.
		db = getWritableDatabase();
	}

	/**
	 * 方法描述 构造方法（Sqlite database tool）
	 * 
	 * @param ctx
	 * @param o
	 * @param primaryKey
	 */

	public SqliteUtil(Context ctx, T o, String primaryKey) {
		super(ctx, Utilities.DATABASE_NAME, null, DATABASE_VERSION);
		this.object = o;
		// Table name is the upper-cased simple class name, e.g.
		// "com.lanlevel.entity.Order.OrderObject" gives "ORDEROBJECT"; every entity class gets its
		// own table.
		this.TABLE_NAME = o.getClass().getName().substring(o.getClass().getName().lastIndexOf(".") + 1).toUpperCase();
		this.primaryKey = primaryKey;
		// Columns must be read before createTable, which builds its SQL from ltTableColumns, and
		// the database must be open before the table is created.
		readColumns(object);
        db = getWritableDatabase();
		createTable(db);

	}

    /**
     * Tables are made by createTable from the constructor instead; its IF NOT EXISTS makes
     * building many helpers on one table harmless.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

	/**
	 * 方法描述 sqllite 创建表
	 * 
	 */
	private void createTable(SQLiteDatabase db) {

		// With fields orderId and sceneryName the result is "CREATE TABLE IF NOT EXISTS
		// ORDERDETAILOBJECT ( orderId TEXT, sceneryName TEXT )"; every column is TEXT and no key
		// constraint is declared.
		String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( ";

		String columns = "";
		for (String column : ltTableColumns) {
			if (columns.equals("")) {
				columns = columns + column + " TEXT";
			} else {
				columns = columns + ", " + column + " TEXT";
			}
		}

		sql = sql + columns + " )";

		try {
			db.execSQL(sql);
		} catch (SQLException e) {
			// Failures are only logged with the SQL text, so the caller gets no signal that the
			// table was not created.
			Log.i("tcandroid:sql1 error = ", sql);
		}

	}

	/**
	 * 方法描述sqllite 表更新操作
	 * 
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops only this helper's table, whose name depends on which constructor built the
		// helper.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);

	}
	/**
	 * 方法描述获取表字段
	 * 
	 * @param object
	 */
	private void readColumns(T object) {
        ltTableColumns.clear();
		// getDeclaredFields returns the class's own fields of any visibility, but none inherited
		// from a superclass.
		Field field[] = object.getClass().getDeclaredFields();
		for (int j = 0; j < field.length; j++) {
			String name = field[j].getName();
			ltTableColumns.add(name);
		}
	}

	@Override
	public void close() {
		// Closes the handle kept since construction before letting the helper close its own
		// reference.
		db.close();
		super.close();
	}
    /**
     * 方法描述
     * 删除数据表
     */
    public void dropTable() {
       // There is no IF EXISTS here, so dropping a missing table raises an SQLException, which is
       // logged and swallowed.
       String sql = "drop table " + TABLE_NAME;
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            Log.i("tcandroid:sql1 error = ", sql);
        }
    }

	/**
	 * 方法描述
	 * 数据插入
	 * @param object
	 */
	public void insertItems(T object) {
		// Replaces the template instance, so a later getObject writes into this inserted object.
		this.object = object;
		String body = "";
		String param = "";
		ArrayList<Object> args = new ArrayList<Object>();
		for (String str : ltTableColumns) {
			body = body + str + " , ";
			if(param.equals("")) {
				param = param + "?";
			}else {
				param = param + ",?";
			}
			// Values are forced to text with "" +, so a null returned for a field is stored as the
			// four letters "null".
			args.add("" + Utilities.getFieldValue(this.object, str));
		}

		// Cuts the trailing ", " but keeps the space, e.g. "a , b , " becomes "a , b ".
		body = body.substring(0, body.length() - 2);
		// For columns a and b this gives "insert into T (a , b  ) values ( ?,? )", with the
		// placeholders in the same order as args.
		String sql = "insert into " + TABLE_NAME + " (" + body + " ) values ( " +param+")";

		try {
			db.execSQL(sql, args.toArray());
		} catch (SQLException e) {
			Log.i("tcandroid:sql1 error = ", sql);
		}
	}
	/**
	 * 方法描述
	 * 数据更新
	 * @param id
	 * @param key
	 * @param value
	 * @return
	 */
	public boolean updateStatus(String id, final String key, String value) {
		// Serializes concurrent updateStatus calls on the same helper instance.
		synchronized (this) {
			ContentValues args = new ContentValues();
			args.put(key, value);
			// key is used as a raw column name; the result is true when at least one row whose
			// primaryKey column equals id was changed.
			return db.update(TABLE_NAME, args, primaryKey + "=?", new String[] { id })>0;
			
		}
	}
	/**
	 * 方法描述
	 * 数据删除
	 * @param objectID
	 */
	public void deleteItems(String objectID) {

		String[] params = { objectID };
		try {
			// The number of deleted rows is ignored; an id that matches no row is not reported.
			db.delete(TABLE_NAME, primaryKey + " = ?", params);
		} catch (SQLException e) {
			Log.i("tcandroid:sql1 error = ", "Tab delete ");
		}
	}

	/**
	 * 方法描述获取实体对象
	 * 
	 * @param objectID
	 * @return
	 */
	public T getObject(String objectID) {
		String body = "";
		for (String str : ltTableColumns) {
			body = body + str + " , ";

		}

		body = body.substring(0, body.length() - 2);
		String[] params = { objectID };
		T found = null;
		Cursor c;
		try {
			// The projection comes from splitting "a , b " on commas, so its order matches
			// ltTableColumns and c.getString(j) belongs to field j.
			c = db.query(TABLE_NAME, body.split(","), primaryKey + " = ?", params, null, null, null);
			// Walks from the last row back to the first and overwrites the same object each time,
			// so with rows r1 and r2 it writes r2 then r1 and r1's values remain; an empty cursor
			// skips the loop and leaves found null.
			c.moveToLast();
			while (!c.isBeforeFirst()) {
				for (int j = 0; j < ltTableColumns.size(); j++) {
					// Every field is written as a String, so the entity's fields must be Strings.
					Utilities.setFieldValue(object, ltTableColumns.get(j), String.class, c.getString(j));
				}
				found = object;
				c.moveToPrevious();
			}
			c.close();
		} catch (SQLException e) {
			Log.i("tcandroid:sql query error = ", body);
		}
		// Returns the shared instance held by this helper, not a new one; null when no row matched.
		return found;
	}

	/**
	 * 方法描述获取实体列表
	 * 
	 * @param key
	 * @param objectID
	 * @return
	 */
	public ArrayList<T> getListObject(String key,String objectID) {
		String body = "";

		for (String str : ltTableColumns) {
			body = body + str + " , ";

		}
		ArrayList<T> ltT = new ArrayList<T>();
		body = body.substring(0, body.length() - 2);
		String[] params = { objectID };
		Cursor c ;
		try {
			// key is concatenated as a column name, while objectID is bound as a parameter.
			c = db.query(TABLE_NAME, body.split(","), key + " = ?", params, null, null, null);
			// Forward walk keeps cursor order; on an empty cursor moveToFirst fails, isAfterLast
			// is true, and an empty list comes back.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				T tm = null;
				try {
					// Needs an accessible no-argument constructor; if instantiation fails, the
					// stack trace is printed and tm stays null.
					tm = (T) object.getClass().newInstance();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				}
				for (int j = 0; j < ltTableColumns.size(); j++) {
					Utilities.setFieldValue(tm, ltTableColumns.get(j), String.class, c.getString(j));
				}
				c.moveToNext();
				ltT.add(tm);
			}
			c.close();
		} catch (SQLException e) {
			Log.i("tcandroid:sql query error = ", body);
		}

		return ltT;
	}

	/**
	 * 方法描述获取实体列表
	 * 
	 * @return
	 */
	public ArrayList<T> getListObject() {
		String body = "";

		for (String str : ltTableColumns) {
			body = body + str + " , ";

		}
		ArrayList<T> ltT = new ArrayList<T>();
		body = body.substring(0, body.length() - 2);
		Cursor c;
		try {
			// No selection or ORDER BY is given, so every row comes back in whatever order SQLite
			// returns.
			c = db.query(TABLE_NAME, body.split(","), null, null, null, null, null);
			// Reverse walk, so cursor rows A, B, C produce the list [C, B, A].
			c.moveToLast();
			while (!c.isBeforeFirst()) {
				T tm = null;
				try {
					tm = (T) object.getClass().newInstance();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				}
				for (int j = 0; j < ltTableColumns.size(); j++) {
					Utilities.setFieldValue(tm, ltTableColumns.get(j), String.class, c.getString(j));
				}
				c.moveToPrevious();
				ltT.add(tm);
			}
			c.close();
		} catch (SQLException e) {
			Log.i("tcandroid:sql query error = ", body);
		}

		return ltT;
	}
	/**
	 * 方法描述
	 * 获取实体数据列表
	 * @param id
	 * @return
	 */
	public ArrayList<T> getListObjectByID(String id) {
		String body = "";

		for (String str : ltTableColumns) {
			body = body + str + " , ";

		}
		ArrayList<T> ltT = new ArrayList<T>();
		body = body.substring(0, body.length() - 2);
		Cursor c;
		try {
			// Filters on the fixed column sceneryID rather than primaryKey; if the table lacks
			// that column, the SQLiteException is caught as an SQLException and an empty list is
			// returned.
			c = db.query(TABLE_NAME, body.split(","), "sceneryID=?", new String[] { id }, null, null, null);
			// Same reverse order as getListObject(), so the last matching row comes first in the
			// list.
			c.moveToLast();
			while (!c.isBeforeFirst()) {
				T tm = null;
				try {
					tm = (T) object.getClass().newInstance();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				}
				for (int j = 0; j < ltTableColumns.size(); j++) {
					Utilities.setFieldValue(tm, ltTableColumns.get(j), String.class, c.getString(j));
				}
				c.moveToPrevious();
				ltT.add(tm);
			}
			c.close();
		} catch (SQLException e) {
			Log.i("tcandroid:sql query error = ", body);
		}

		return ltT;
	}

}
