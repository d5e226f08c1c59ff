/*
 * Holds the stored look of one keyboard: its name, a background image path, button opacity, and
 * four colour references that point to rows of TableMaterialColors by id. Instances come from a
 * Cursor row, from a bare name with default colours, or as a copy of another keyboard whose name
 * is numbered from the table's last row. cache() writes the instance through
 * TableKeyboardInfo.updateOrInsert. The colour getters that return MaterialColor query the colour
 * table on every call, using whatever id the setters last stored.
 */
package ru.lanvelin.app.database.model;

import android.database.Cursor;

import ru.lanvelin.app.database.table.TableKeyboardInfo;
import ru.lanvelin.app.database.table.TableMaterialColors;

public class KeyboardInfo extends Model<KeyboardInfo> {

    /**
     * Default ids of rows in TableMaterialColors. The name constructor assigns them, and the
     * get...Color methods resolve them.
     */
    public static final int DEFAULT_COLOR_BACKGROUND_ID = 2;
    public static final int DEFAULT_COLOR_BACKGROUND_BUTTONS_ID = 2;
    public static final int DEFAULT_COLOR_CHARACTERS_ID = 1;
    public static final int DEFAULT_COLOR_ICONS_ID = 1;

    // Data
    private String name;
    private String backgroundImagePath;
    private int colorBackgroundId;
    private int colorBackgroundButtonsId;
    private int colorCharactersId;
    private int colorIconsId;
    /**
     * Read from the table only; no setter exists. isDeletable returns its negation, and the name
     * and copy constructors leave it false.
     */
    private boolean important;
    /**
     * The name constructor sets it to 100; the copy constructor takes it from the source keyboard.
     */
    private int opacityBackgroundButtons;

    @Override
    public String toString() {
        return super.toString()
            + "name: " + name + "\n"
            + "colorBackgroundId: " + colorBackgroundId + "\n"
            + "colorBackgroundButtonsId: " + colorBackgroundButtonsId + "\n"
            + "colorCharactersId: " + colorCharactersId + "\n"
            + "colorIconsId: " + colorIconsId + "\n"
            + "important: " + important + "\n"
            + "backgroundImagePath: " + backgroundImagePath + "\n"
            + "opacityBackgroundButtons: " + opacityBackgroundButtons + "\n";
    }

    public KeyboardInfo (KeyboardInfo keyboardInfo) {
        // Queries the table for its last row and names the copy after that row's id plus one. For
        // example, a last id of 4 gives "Keyboard #5".
        this("Keyboard #" + (new TableKeyboardInfo().selectLastInList().getId() + 1));
        // Copies the colours, the image path and the opacity, but not the name, id or important.
        // The copy therefore keeps id NO_ID_VALUE and important false.
        colorBackgroundId = keyboardInfo.colorBackgroundId;
        colorBackgroundButtonsId = keyboardInfo.colorBackgroundButtonsId;
        colorCharactersId = keyboardInfo.colorCharactersId;
        colorIconsId = keyboardInfo.colorIconsId;
        backgroundImagePath = keyboardInfo.backgroundImagePath;
        opacityBackgroundButtons = keyboardInfo.opacityBackgroundButtons;
    }

    public KeyboardInfo(final String name) {
        // Model() already sets id to NO_ID_VALUE; the line below sets it again before the defaults
        // are filled in.
        super();

        id = NO_ID_VALUE;
        this.name = name;
        colorBackgroundId = DEFAULT_COLOR_BACKGROUND_ID;
        colorBackgroundButtonsId = DEFAULT_COLOR_BACKGROUND_BUTTONS_ID;
        colorCharactersId = DEFAULT_COLOR_CHARACTERS_ID;
        colorIconsId = DEFAULT_COLOR_ICONS_ID;
        important = false;
        backgroundImagePath = "";
        opacityBackgroundButtons = 100;
    }

    public KeyboardInfo(Cursor cursor) {
        super(cursor);

        name = cursor.getString(cursor.getColumnIndex(TableKeyboardInfo.F_NAME));
        colorBackgroundId = cursor.getInt(cursor.getColumnIndex(TableKeyboardInfo.F_COLOR_MATERIAL_BACKGROUND_ID));
        colorBackgroundButtonsId = cursor.getInt(cursor.getColumnIndex(TableKeyboardInfo.F_COLOR_MATERIAL_BACKGROUND_BUTTONS_ID));
        colorCharactersId = cursor.getInt(cursor.getColumnIndex(TableKeyboardInfo.F_COLOR_MATERIAL_CHARACTERS_ID));
        colorIconsId = cursor.getInt(cursor.getColumnIndex(TableKeyboardInfo.F_COLOR_MATERIAL_ICONS_ID));
        // The flag is stored as an integer, and any positive value reads as true.
        important = cursor.getInt(cursor.getColumnIndex(TableKeyboardInfo.F_IMPORTANT)) > 0;
        backgroundImagePath = cursor.getString(cursor.getColumnIndex(TableKeyboardInfo.F_BACKGROUND_IMAGE_PATH));
        opacityBackgroundButtons = cursor.getInt(cursor.getColumnIndex(TableKeyboardInfo.F_OPACITY_BACKGROUND_BUTTONS));
    }

    @Override
    public void cache() {
        new TableKeyboardInfo().updateOrInsert(this);
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public int getBackgroundColorId() {
        return colorBackgroundId;
    }

    public void setBackgroundColorId(int colorId) {
        colorBackgroundId = colorId;
    }

    public int getBackgroundButtonsColorId() {
        return colorBackgroundButtonsId;
    }

    public void setBackgroundButtonsColorId(int colorId) {
        colorBackgroundButtonsId = colorId;
    }

    public int getCharactersColorId() {
        return colorCharactersId;
    }

    public void setCharactersColorId(int colorId) {
        colorCharactersId = colorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The setters that take a MaterialColor keep only its id. Later reads look the colour up
     * again, so the object passed in is not retained.
     */
    public void setBackgroundColor(MaterialColor color) {
        setBackgroundColorId(color.getId());
    }

    public void setBackgroundButtonsColor(MaterialColor color) {
        setBackgroundButtonsColorId(color.getId());
    }

    public void setCharactersColor(MaterialColor color) {
        setCharactersColorId(color.getId());
    }

    public void setIconsColorId(int colorId) {
        colorIconsId = colorId;
    }

    public int getIconsColorId() {
        return colorIconsId;
    }

    public void setIconsColor(MaterialColor color) {
        setIconsColorId(color.getId());
    }

    public MaterialColor getCharactersColor() {
        // Opens a new table helper and selects by the stored id on each call, so the result
        // follows the last setCharactersColorId.
        TableMaterialColors table = new TableMaterialColors();
        return table.select(getCharactersColorId());
    }

    public MaterialColor getBackgroundColor() {
        TableMaterialColors table = new TableMaterialColors();
        return table.select(getBackgroundColorId());
    }

    public MaterialColor getBackgroundButtonsColor() {
        TableMaterialColors table = new TableMaterialColors();
        return table.select(getBackgroundButtonsColorId());
    }

    public MaterialColor getIconsColor() {
        TableMaterialColors table = new TableMaterialColors();
        return table.select(getIconsColorId());
    }

    /**
     * Keyboards marked important are the only ones reported as not deletable.
     */
    public boolean isDeletable() {
        return !important;
    }

    public boolean isImportant() {
        return important;
    }

    public void setBackgroundButtonsOpacity(int backgroundOpacityButtons) {
        opacityBackgroundButtons = backgroundOpacityButtons;
    }

    public int getBackgroundOpacityButtons() {
        return opacityBackgroundButtons;
    }
}
