/*
 * Builds a SQLite table named city the first time the database is opened. Each non-empty line of
 * the raw city resource is split on commas and inserted as one row. Queries return rows sorted by
 * pinyin and map each row to a CityInfo by column position.
 */
package com.lanlevel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlevel.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库: the cities that ship with the app (res/raw/city.txt, one a line: id, name, province
 * id, province name, pinyin), put into table city when the database is first opened.
 */
public class CityDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "city.db";
	private Context context;

	public CityDatabase(Context context) {
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE city (id TEXT PRIMARY KEY, name TEXT, province_id TEXT, province_name TEXT, pinyin TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.city), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.length() > 0) {
					// Each line must hold exactly five comma-separated fields to fill the five
					// placeholders, and a repeated id breaks the primary key.
					db.execSQL("INSERT INTO city VALUES (?, ?, ?, ?, ?)", line.split(","));
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 所有城市, by pinyin */
	public List<CityInfo> queryCities() {
		return query(null, null);
	}

	/** 名字为name的城市 ("北京"), or null */
	public CityInfo queryCity(String name) {
		List<CityInfo> cities = query("name = ?", new String[] { name });
		// The schema does not make names unique, so the first match in pinyin order is returned.
		return cities.isEmpty() ? null : cities.get(0);
	}

	private List<CityInfo> query(String selection, String[] selectionArgs) {
		List<CityInfo> cities = new ArrayList<CityInfo>();
		Cursor cursor = getReadableDatabase().query("city", null, selection, selectionArgs, null, null, "pinyin");
		while (cursor.moveToNext()) {
			// Columns are read by index, so this order must match the column order in CREATE
			// TABLE.
			cities.add(new CityInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		return cities;
	}
}
