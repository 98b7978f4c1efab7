package com.jalsanex.TipsMixturesSkinCare.app;

import android.util.Log;

import com.jalsanex.TipsMixturesSkinCare.db.DatabaseHelper;
import com.jalsanex.TipsMixturesSkinCare.db.table.Posts;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

public final class MainApplication_
    extends MainApplication
{


    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    public static MainApplication getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(MainApplication application) {
        INSTANCE_ = application;
    }

    private void init_() {
        databaseHelper_ = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        try {
            postsDao = databaseHelper_.getDao(Posts.class);
        } catch (SQLException e) {
            Log.e("MainApplication_", "Could not create DAO postsDao", e );
        }
    }

    private static MainApplication INSTANCE_;
    private DatabaseHelper databaseHelper_;

}
