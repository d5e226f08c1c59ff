/*
 * Keeps the app settings as a single row with id 1: whether the welcome flow ended, the current
 * ABC layout class name, a generated unique id, and the id of the current KeyboardInfo.
 * getFromCacheOrNew loads the row from TablePreferences, or builds defaults when none exists. The
 * setters return this so changes can be chained before cache() writes them back.
 */
package ru.lanvelin.app.database.model;

import android.database.Cursor;

import java.util.UUID;

import ru.lanvelin.app.database.table.TablePreferences;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnKeysLayout;

public class Preferences extends Model<Preferences> {

    private boolean welcomeActivityEnded;
    private String currentAbcKeyboardLayoutClassName;
    private String uniqueID;
    private int currentKeyboardInfoId;

    @Override
    public String toString() {
        return super.toString()
            + "welcomeActivityEnded: " + welcomeActivityEnded + "\n"
            + "currentAbcKeyboardLayout: " + currentAbcKeyboardLayoutClassName + "\n"
            + "uniqueID: " + uniqueID + "\n"
            + "currentKeyboardInfoId: " + currentKeyboardInfoId + "\n";
    }

    public Preferences() {
        super();

        // A fixed id of 1 means that cache() always targets the same single row.
        id = 1;
        welcomeActivityEnded = false;
        currentAbcKeyboardLayoutClassName = AbcEnKeysLayout.class.getName();
        // A random UUID is drawn each time this constructor runs. Until cache() stores one,
        // repeated calls to getFromCacheOrNew return different unique ids.
        uniqueID = UUID.randomUUID().toString();
        // Refers to the KeyboardInfo row with id 1 by default.
        currentKeyboardInfoId = 1;
    }

    public Preferences(Cursor cursor) {
        super(cursor);

        // The flag is stored as an integer, and any positive value reads as true.
        welcomeActivityEnded = cursor.getInt(cursor.getColumnIndex(TablePreferences.F_WELCOME_ACTIVITY_ENDED)) > 0;
        currentAbcKeyboardLayoutClassName = cursor.getString(cursor.getColumnIndex(TablePreferences.F_CURRENT_ABC_KEYBOARD_LAYOUT_CLASS_NAME));
        uniqueID = cursor.getString(cursor.getColumnIndex(TablePreferences.F_UNIQUE_ID));
        currentKeyboardInfoId = cursor.getInt(cursor.getColumnIndex(TablePreferences.F_CURRENT_KEYBOARD_INFO_ID));
    }

    @Override
    public void cache() {
        new TablePreferences().updateOrInsert(this);
    }


    public static Preferences getFromCacheOrNew() {
        TablePreferences table = new TablePreferences();
        // A non-null result is the stored row; on null, a new default instance is returned without
        // being saved.
        Preferences preferences = table.getDefaultCache();
        return preferences != null ? preferences : new Preferences();
    }

    public boolean isWelcomeActivityEnded() {
        return welcomeActivityEnded;
    }

    public Preferences setWelcomeActivityEnded(boolean ended) {
        welcomeActivityEnded = ended;
        return this;
    }

    public String getCurrentAbcKeyboardLayoutClassName() {
        return currentAbcKeyboardLayoutClassName;
    }

    public Preferences setCurrentAbcKeyboardLayoutClassName(String layoutClassName) {
        currentAbcKeyboardLayoutClassName = layoutClassName;
        return this;
    }

    public String getUniqueId() {
        return uniqueID;
    }

    public int getCurrentKeyboardInfoId() {
        return currentKeyboardInfoId;
    }

    public Preferences setCurrentKeyboardInfo(KeyboardInfo keyboardInfo) {
        // Stores only the keyboard's id. A KeyboardInfo that has not been saved passes whatever id
        // it holds, such as NO_ID_VALUE.
        return setCurrentKeyboardInfoId(keyboardInfo.getId());
    }

    /**
     * Private, so callers can set the current keyboard only by passing a KeyboardInfo.
     */
    private Preferences setCurrentKeyboardInfoId(int keyboardInfoId) {
        currentKeyboardInfoId = keyboardInfoId;
        return this;
    }
}
