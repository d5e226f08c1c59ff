/*
 * Maps the keyboard_info table onto KeyboardInfo models for the shared Table logic. Each row is a
 * theme with a name, four colour values, an importance flag, a background image path and a button
 * opacity. Rows come in through the model's Cursor constructor and go out through
 * collectContentValues. selectLastInList picks the final entry of the full listing.
 */
package ru.lanvelin.app.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.util.AppUtil;

public class TableKeyboardInfo extends Table<KeyboardInfo> {

    /**
     * Takes no Context: the application context from AppUtil is passed up, and the base
     * constructor opens the shared helper's writable and readable databases at once.
     */
    public TableKeyboardInfo() {
        super(AppUtil.getApplicationContext(), NAME);
    }

    public static final String NAME = "keyboard_info";

    public static final String F_NAME = "name";
    public static final String F_COLOR_MATERIAL_BACKGROUND_ID = "color_background";
    public static final String F_COLOR_MATERIAL_BACKGROUND_BUTTONS_ID = "color_background_buttons";
    public static final String F_COLOR_MATERIAL_CHARACTERS_ID = "color_characters";
    public static final String F_COLOR_MATERIAL_ICONS_ID = "color_icons";
    public static final String F_IMPORTANT = "important";
    public static final String F_BACKGROUND_IMAGE_PATH = "background_image_path";
    public static final String F_OPACITY_BACKGROUND_BUTTONS = "opacity_background_buttons";

    /**
     * Important has BLOB affinity, which keeps values in the type they arrive in: the seed writes
     * the integers 1 and 0, and Android binds the boolean from collectContentValues as 1 or 0.
     */
    public static final String CREATE_SQL =
            "CREATE TABLE " + NAME + " ("
                    + F_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + F_NAME + " TEXT, "
                    + F_COLOR_MATERIAL_BACKGROUND_ID + " INTEGER, "
                    + F_COLOR_MATERIAL_BACKGROUND_BUTTONS_ID + " INTEGER, "
                    + F_COLOR_MATERIAL_CHARACTERS_ID + " INTEGER, "
                    + F_COLOR_MATERIAL_ICONS_ID + " INTEGER, "
                    + F_IMPORTANT + " BLOB, "
                    + F_BACKGROUND_IMAGE_PATH + " TEXT, "
                    + F_OPACITY_BACKGROUND_BUTTONS + " INTEGER"
                    + ")";

    public static final String DROP_SQL = "DROP TABLE IF EXISTS " + NAME;

    /**
     * Seeds three named themes; only 'Day Style' has important set to 1.
     */
    public static final String INITIAL_INSERT_SQL =
            "INSERT INTO " + NAME + " (" +
                    F_NAME + "," +
                    F_COLOR_MATERIAL_BACKGROUND_ID + "," +
                    F_COLOR_MATERIAL_BACKGROUND_BUTTONS_ID + "," +
                    F_COLOR_MATERIAL_CHARACTERS_ID + "," +
                    F_COLOR_MATERIAL_ICONS_ID + "," +
                    F_IMPORTANT + "," +
                    F_BACKGROUND_IMAGE_PATH + "," +
                    F_OPACITY_BACKGROUND_BUTTONS +
                    ") VALUES" +
                    "('Day Style',181,2,173,173,1,'',100), " +
                    "('Night Style',173,174,181,181,0,'',100), " +
                    "('Barby Style',22,14,73,73,0,'',100)" +
                    "";

    @Override
    public KeyboardInfo collectModel(Cursor cursor) {
        return new KeyboardInfo(cursor);
    }

    /**
     * Every column except id is written. So updateOrInsert on a model whose id has no row inserts
     * it under a new autoincrement id. For example, a model with id 7 missing from the table gets
     * an update count of 0, then an insert that does not reuse 7.
     */
    @Override
    public ContentValues collectContentValues(KeyboardInfo model) {
        ContentValues cv = new ContentValues();
        cv.put(F_NAME, model.getName());
        cv.put(F_COLOR_MATERIAL_BACKGROUND_ID, model.getBackgroundColorId());
        cv.put(F_COLOR_MATERIAL_BACKGROUND_BUTTONS_ID, model.getBackgroundButtonsColorId());
        cv.put(F_COLOR_MATERIAL_CHARACTERS_ID, model.getCharactersColorId());
        cv.put(F_COLOR_MATERIAL_ICONS_ID, model.getIconsColorId());
        cv.put(F_IMPORTANT, model.isImportant());
        cv.put(F_BACKGROUND_IMAGE_PATH, model.getBackgroundImagePath());
        cv.put(F_OPACITY_BACKGROUND_BUTTONS, model.getBackgroundOpacityButtons());
        return cv;
    }

    /**
     * Needs at least one row: on an empty table list.size() - 1 is -1 and get throws
     * IndexOutOfBoundsException. The inherited selectAll has no ORDER BY, so "last" follows
     * whatever order SQLite returns.
     */
    public KeyboardInfo selectLastInList() {
        List<KeyboardInfo> list = selectAll();
        return list.get(list.size() - 1);
    }
}
