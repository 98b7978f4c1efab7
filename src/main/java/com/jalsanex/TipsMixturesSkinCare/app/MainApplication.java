/*
 * Holds app-wide static state set up when the process starts. This covers the application context,
 * a Gson that reads and writes dates as yyyy-MM-dd HH:mm:ss, the connectivity flag written by the
 * splash screen, and a Posts DAO that AndroidAnnotations injects through DatabaseHelper.
 */
package com.jalsanex.TipsMixturesSkinCare.app;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalsanex.TipsMixturesSkinCare.db.DatabaseHelper;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;
import com.j256.ormlite.dao.Dao;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.OrmLiteDao;

@EApplication
public class MainApplication extends Application {
	public static Boolean isInternetPresent = false;
	public static Gson gson;
	public static Context sContext;
	@OrmLiteDao(helper = DatabaseHelper.class)
	public static Dao<Posts, Integer> postsDao;

	@Override
	public void onCreate() {
		super.onCreate();
		sContext = this;
		gson = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd HH:mm:ss")
			.serializeNulls()
			.create();
	}

	public static Context getContext() {
		return sContext;
	}
}
