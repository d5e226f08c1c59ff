/*
 * Describes one ABC keyboard font as a layout class name plus an order value, and maps between
 * these entries and the TableKeyboardAbcFont table. Rows read through a Cursor or built in code
 * turn into instances, and cache() writes an instance back through updateOrInsert.
 * getPresentationText and isDeletable compare the stored class name with Class.getName() of the
 * known layout classes. The static helpers list the fonts saved in the table and the full built-in
 * set that can be offered.
 */
package ru.lanvelin.app.database.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ru.lanvelin.app.database.table.TableKeyboardAbcFont;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnCircledKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnElegantlyKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnFatKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnMiddleAgesKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcEnOutlinedKeysLayout;
import ru.lanvelin.app.view.keyboard.layouts.abc.AbcRuKeysLayout;

public class KeyboardAbcFont extends Model<KeyboardAbcFont> {

    // Preview text
    public static final String PRESENTATION_TEXT_RU_NORMAL = "Обычный русский шрифт";
    public static final String PRESENTATION_TEXT_EN_NORMAL = "Normal english font";
    public static final String PRESENTATION_TEXT_ELEGANT = "\uD835\uDC38\uD835\uDCC1\uD835\uDC52\uD835\uDC54\uD835\uDCB6\uD835\uDCC3\uD835\uDCC9 \uD835\uDCBB\uD835\uDC5C\uD835\uDCC3\uD835\uDCC9";
    public static final String PRESENTATION_TEXT_MIDDLE_AGES = "\uD835\uDD10\uD835\uDD26\uD835\uDD21\uD835\uDD21\uD835\uDD29\uD835\uDD22 \uD835\uDD04\uD835\uDD24\uD835\uDD22\uD835\uDD30 \uD835\uDD09\uD835\uDD2C\uD835\uDD2B\uD835\uDD31";
    public static final String PRESENTATION_TEXT_EN_OUTLINED = "\uD835\uDD46\uD835\uDD66\uD835\uDD65\uD835\uDD5D\uD835\uDD5A\uD835\uDD5F\uD835\uDD56\uD835\uDD55 \uD835\uDD57\uD835\uDD60\uD835\uDD5F\uD835\uDD65";
    public static final String PRESENTATION_TEXT_EN_CIRCLED = "\u24B8\u24D8\u24E1\u24D2\u24DB\u24D4 \u24D5\u24DE\u24DD\u24E3";
    public static final String PRESENTATION_TEXT_EN_FAT = "\uD835\uDC05\uD835\uDC1A\uD835\uDC2D \uD835\uDC1F\uD835\uDC28\uD835\uDC27\uD835\uDC2D";

    /**
     * Fully qualified layout class name. It is compared by equals against Class.getName(), so it
     * must match exactly and must not be null.
     */
    private String mLayoutClassName;
    /**
     * Stored order value. Entries from getAllAvailableFonts carry Integer.MAX_VALUE until setOrder
     * changes it.
     */
    private int mOrder;

    @Override
    public String toString() {
        return super.toString()
            + "mLayoutClassName: " + mLayoutClassName + "\n"
            + "mOrder: " + mOrder + "\n";
    }

    /**
     * Builds an entry that is not read from the table; Model() sets id to NO_ID_VALUE.
     */
    public KeyboardAbcFont(final String layoutClassName, final int order) {
        mLayoutClassName = layoutClassName;
        mOrder = order;
    }

    /**
     * super(cursor) reads the id column first, then this reads the layout and order columns of the
     * current row.
     */
    public KeyboardAbcFont(Cursor cursor) {
        super(cursor);
        mLayoutClassName = cursor.getString(cursor.getColumnIndex(TableKeyboardAbcFont.F_LAYOUT));
        mOrder = cursor.getInt(cursor.getColumnIndex(TableKeyboardAbcFont.F_ORDER));
    }

    public String getLayoutClassName() {
        return mLayoutClassName;
    }

    @Override
    public void cache() {
        // Saves this entry through the font table, so the layout name and order persist.
        new TableKeyboardAbcFont().updateOrInsert(this);
    }

    public String getPresentationText() {
        // Tests each known layout class name in turn and returns the first match. A name outside
        // the list falls through to the English normal text below, and a null name throws
        // NullPointerException here.
        if (mLayoutClassName.equals(AbcEnKeysLayout.class.getName()))
            return PRESENTATION_TEXT_EN_NORMAL;
        else if (mLayoutClassName.equals(AbcEnElegantlyKeysLayout.class.getName()))
            return PRESENTATION_TEXT_ELEGANT;
        else if (mLayoutClassName.equals(AbcEnMiddleAgesKeysLayout.class.getName()))
            return PRESENTATION_TEXT_MIDDLE_AGES;
        else if (mLayoutClassName.equals(AbcRuKeysLayout.class.getName()))
            return PRESENTATION_TEXT_RU_NORMAL;
        else if (mLayoutClassName.equals(AbcEnOutlinedKeysLayout.class.getName()))
            return PRESENTATION_TEXT_EN_OUTLINED;
        else if (mLayoutClassName.equals(AbcEnCircledKeysLayout.class.getName()))
            return PRESENTATION_TEXT_EN_CIRCLED;
        else if (mLayoutClassName.equals(AbcEnFatKeysLayout.class.getName()))
            return PRESENTATION_TEXT_EN_FAT;
        // Fallback: for example, a stored name of a layout class that is not tested above still
        // yields PRESENTATION_TEXT_EN_NORMAL.
        return PRESENTATION_TEXT_EN_NORMAL;
    }

    public boolean isDeletable() {
        // The entry for AbcEnKeysLayout is the only one reported as not deletable; every other
        // class name returns true.
        return !mLayoutClassName.equals(AbcEnKeysLayout.class.getName());
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    /**
     * Reads every row from the font table on each call, with no caching in memory.
     */
    public static List<KeyboardAbcFont> getAllCurrent() {
        return new TableKeyboardAbcFont().selectAll();
    }

    public static List<String> getAllCurrentLayoutClassNames() {
        // The names keep the same order as the list that getAllCurrent returns.
        List<String> result = new ArrayList<>();
        for (KeyboardAbcFont keyboardAbcFont : getAllCurrent())
            result.add(keyboardAbcFont.getLayoutClassName());
        return result;
    }

    public static List<KeyboardAbcFont> getAllAvailableFonts() {
        // Builds seven new entries on each call without touching the table. Each has id
        // NO_ID_VALUE and order Integer.MAX_VALUE, so the caller must set an order and call
        // cache() to persist one.
        List<KeyboardAbcFont> result = new ArrayList<>();
        result.add(new KeyboardAbcFont(AbcEnKeysLayout.class.getName(), Integer.MAX_VALUE));
        result.add(new KeyboardAbcFont(AbcRuKeysLayout.class.getName(), Integer.MAX_VALUE));
        result.add(new KeyboardAbcFont(AbcEnElegantlyKeysLayout.class.getName(), Integer.MAX_VALUE));
        result.add(new KeyboardAbcFont(AbcEnMiddleAgesKeysLayout.class.getName(), Integer.MAX_VALUE));
        result.add(new KeyboardAbcFont(AbcEnOutlinedKeysLayout.class.getName(), Integer.MAX_VALUE));
        result.add(new KeyboardAbcFont(AbcEnCircledKeysLayout.class.getName(), Integer.MAX_VALUE));
        result.add(new KeyboardAbcFont(AbcEnFatKeysLayout.class.getName(), Integer.MAX_VALUE));
        return result;
    }
}
