/*
 * Adapts the keyboard_abc_font table to the shared Table logic. It supplies the schema and seed
 * SQL, builds KeyboardAbcFont models through the model's Cursor constructor, and maps a model back
 * to the layout and f_order columns. Its selectAll override sorts by f_order, and the inherited
 * isEmpty also goes through that override.
 */
package ru.lanvelin.app.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import ru.lanvelin.app.database.model.KeyboardAbcFont;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnMiddleAgesKeysLayout;

public class TableKeyboardAbcFont extends Table<KeyboardAbcFont> {

    public TableKeyboardAbcFont() {
        super(AppUtil.getApplicationContext(), NAME);
    }

    public static final String NAME = "keyboard_abc_font";

    public static final String F_LAYOUT = "layout";
    public static final String F_ORDER = "f_order";

    /**
     * Layout is UNIQUE, so inserting a second row with the same class name makes insertOrThrow
     * throw; the inherited insert catches the exception, logs it and ends the transaction without
     * committing it.
     */
    public static final String CREATE_SQL =
            "CREATE TABLE " + NAME + " ("
                    + F_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + F_LAYOUT + " TEXT UNIQUE, "
                    + F_ORDER + " INTEGER"
                    + ")";


    public static final String DROP_SQL = "DROP TABLE IF EXISTS " + NAME;

    /**
     * Seeds two rows keyed by fully qualified layout class names; the quoted '0' and '1' are
     * stored as integers through the column's INTEGER affinity.
     */
    public static final String INITIAL_INSERT_SQL =
            "INSERT INTO " + NAME + " (" +
                    F_LAYOUT + "," + F_ORDER +
                    ") VALUES" +
                    "('" + AbcEnKeysLayout.class.getName() + "','0')," +
                    "('" + AbcEnMiddleAgesKeysLayout.class.getName() + "','1')" +
                    "";

    @Override
    public KeyboardAbcFont collectModel(Cursor cursor) {
        return new KeyboardAbcFont(cursor);
    }

    /**
     * No id is put, so every insert receives a new autoincrement id.
     */
    @Override
    public ContentValues collectContentValues(KeyboardAbcFont model) {
        ContentValues cv = new ContentValues();
        cv.put(F_LAYOUT, model.getLayoutClassName());
        cv.put(F_ORDER, model.getOrder());
        return cv;
    }

    /**
     * Delegates to the String overload, which calls select directly and never comes back here, so
     * there is no recursion.
     */
    @Override
    public List<KeyboardAbcFont> selectAll() {
        return selectAll(F_ORDER);
    }
}
