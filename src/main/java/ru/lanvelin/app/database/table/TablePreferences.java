/*
 * Maps the single-row preferences table to Preferences models. It creates and drops the table,
 * turns a cursor row into a model, and turns a model back into column values. getDefaultCache
 * gives callers the stored record, or a fresh one when none exists yet.
 */
package ru.lanvelin.app.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import ru.lanvelin.app.database.model.Preferences;
import ru.lanvelin.app.util.AppUtil;

public class TablePreferences extends Table<Preferences> {

    public static final String NAME = "preferences";

    public static final String F_WELCOME_ACTIVITY_ENDED = "welcome_activity_ended";
    public static final String F_CURRENT_ABC_KEYBOARD_LAYOUT_CLASS_NAME = "current_abc_keyboard_layout_class_name";
    public static final String F_UNIQUE_ID = "unique_id";
    public static final String F_CURRENT_KEYBOARD_INFO_ID = "current_keyboard_info_id";

    public static final String DROP_SQL = "DROP TABLE IF EXISTS " + NAME;
    /**
     * The id column is declared as INTEGER PRIMARY KEY, and the four preference columns follow it.
     */
    public static final String CREATE_SQL =
            "CREATE TABLE " + NAME + "(" +
                    "id INTEGER PRIMARY KEY, " +
                    F_WELCOME_ACTIVITY_ENDED + " BLOB, " +
                    F_CURRENT_ABC_KEYBOARD_LAYOUT_CLASS_NAME + " TEXT, " +
                    F_UNIQUE_ID + " TEXT, " +
                    F_CURRENT_KEYBOARD_INFO_ID + " INTEGER" +
                    ")";

    public TablePreferences() {
        super(AppUtil.getApplicationContext(), NAME);
    }

    @Override
    public Preferences collectModel(Cursor cursor) {
        return new Preferences(cursor);
    }

    @Override
    public ContentValues collectContentValues(Preferences model) {
        // Starts from the superclass values and then adds the four preference columns on top.
        final ContentValues values = super.collectContentValues(model);
        values.put(F_WELCOME_ACTIVITY_ENDED, model.isWelcomeActivityEnded());
        values.put(F_CURRENT_ABC_KEYBOARD_LAYOUT_CLASS_NAME, model.getCurrentAbcKeyboardLayoutClassName());
        values.put(F_UNIQUE_ID, model.getUniqueId());
        values.put(F_CURRENT_KEYBOARD_INFO_ID, model.getCurrentKeyboardInfoId());

        return values;
    }

    /**
     * Looks up record 1 with select(1); when that returns null, it builds a default Preferences
     * and calls cache() on it before returning it, so callers never receive null.
     */
    public Preferences getDefaultCache() {
        Preferences model = select(1);
        if (model == null) {
            model = new Preferences();
            model.cache();
        }
        return model;
    }
}
