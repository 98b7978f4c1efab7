/*
 * Opens the local SQLite database through OrmLite and keeps its single Posts table. A new database
 * gets the table in onCreate. Raising DB_VERSION makes onUpgrade drop the table, losing all stored
 * posts, and create it again.
 */
package com.jalsanex.TipsMixturesSkinCare.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String TAG = "DatabaseHelper";
	private static final Integer DB_VERSION = 2;
	public static DatabaseHelper dbHelper;
	private static final String DB_NAME = "tipsMixturesSkinCare.sqlite";

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Each construction overwrites the static reference, so it points at the most recently
		// created helper.
		dbHelper = this;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Posts.class);

		} catch (SQLException e) {
			// The error is only printed, so a failed create leaves the database without a posts
			// table.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVer, int newVer) {
		try {
			/*
			 * Dropping the table discards all stored posts; it is recreated below.
			 */
			TableUtils.dropTable(connectionSource, Posts.class, true);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Runs even if the drop failed; the true flag passed to dropTable tells OrmLite to ignore
		// errors from the drop, such as a missing table.
		onCreate(database, connectionSource);
	}
}
