/*
 * Opens the app's SQLite database as a process-wide singleton and builds its schema. Each table is
 * dropped, then created, and all but preferences are seeded with their initial rows.
 */
package ru.lanvelin.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ru.lanvelin.app.database.table.TableKeyboardAbcFont;
import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.database.table.TableMaterialColors;
import ru.lanvelin.app.database.table.TablePreferences;
import ru.lanvelin.app.util.Log;

public class SQLiteHelper extends SQLiteOpenHelper {

    public static final int VERSION = 24;
    public static final String NAME = "ru.lanvelin.app";

    private static SQLiteHelper instance;

    /**
     * Synchronized so that concurrent first calls create only one helper. Only the first call's
     * context is used.
     */
    public static synchronized SQLiteHelper instance(Context context) {
        if (instance == null) {
            instance = new SQLiteHelper(context);
        }
        return instance;
    }

    private SQLiteHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dropping before creating lets this same method rebuild existing tables when onUpgrade
        // calls it.
        db.execSQL(TablePreferences.DROP_SQL);
        db.execSQL(TablePreferences.CREATE_SQL);

        db.execSQL(TableKeyboardAbcFont.DROP_SQL);
        db.execSQL(TableKeyboardAbcFont.CREATE_SQL);
        db.execSQL(TableKeyboardAbcFont.INITIAL_INSERT_SQL);

        db.execSQL(TableKeyboardInfo.DROP_SQL);
        db.execSQL(TableKeyboardInfo.CREATE_SQL);
        db.execSQL(TableKeyboardInfo.INITIAL_INSERT_SQL);

        db.execSQL(TableMaterialColors.DROP_SQL);
        db.execSQL(TableMaterialColors.CREATE_SQL);
        db.execSQL(TableMaterialColors.INITIAL_INSERT_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("SQLiteHelper onUpgrade() oldVer = " + oldVersion + " newVer = " + newVersion);
        // An old version equal to or above the new one leaves the database untouched.
        if (oldVersion >= newVersion) {
            return;
        }

        // Every upgrade recreates all tables from scratch
        onCreate(db);

        // The loop only logs each version between old and new, e.g. going from 22 to 24 logs
        // versions 23 and 24; no per-version changes run.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            Log.e("SQLiteHelper onUpgrade oldVer: " + oldVersion + ", newVer: " + newVersion + ", version: " + version);
        }
    }
}
