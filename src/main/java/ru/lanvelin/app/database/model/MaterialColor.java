/*
 * Represents one colour row from TableMaterialColors: a name, an int colour value, a weight and an
 * aAffix flag, all read from a Cursor. It also holds a picked state that lives only in memory and
 * is not read from the table. pick() updates that state and notifies an optional IListener, so a
 * view can react to each selection change.
 */
package ru.lanvelin.app.database.model;

import android.database.Cursor;

import ru.lanvelin.app.database.table.TableMaterialColors;

public class MaterialColor extends Model<MaterialColor> {

    /**
     * Receives the colour together with its new picked state each time pick runs.
     */
    public interface IListener {
        void onMaterialColorPick(MaterialColor materialColor, boolean picked);
    }

    private String name;
    private int color;
    private int weight;
    private boolean aAffix;
    /**
     * Not read from the cursor; it starts false and changes only through pick or setPicked.
     */
    private boolean picked;
    private IListener listener;

    @Override
    public String toString() {
        return super.toString()
            + "name: " + name + "\n"
            + "color: " + color + "\n"
            + "weight: " + weight + "\n"
            + "aAffix: " + aAffix + "\n"
            + "picked: " + picked + "\n";
    }

    public MaterialColor(Cursor cursor) {
        super(cursor);

        name = cursor.getString(cursor.getColumnIndex(TableMaterialColors.F_NAME));
        color = cursor.getInt(cursor.getColumnIndex(TableMaterialColors.F_COLOR));
        weight = cursor.getInt(cursor.getColumnIndex(TableMaterialColors.F_WEIGHT));
        // Stored as an integer; any positive value reads as true.
        aAffix = cursor.getInt(cursor.getColumnIndex(TableMaterialColors.F_A_AFFIX)) > 0;

        picked = false;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public void cache() {
        new TableMaterialColors().updateOrInsert(this);
    }

    public String getName() {
        return name;
    }

    public int getHexColor() {
        return color;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isAAffix() {
        return aAffix;
    }

    /**
     * Stores the new state and then notifies the listener on every call, even when the state is
     * unchanged. Without a listener, only the flag changes.
     */
    public void pick(boolean pick) {
        picked = pick;
        if (listener != null)
            listener.onMaterialColorPick(this, picked);
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked() {
        pick(true);
    }
}
