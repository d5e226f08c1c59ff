/*
 * Base of the database models: it holds the integer row id and requires each subclass to persist
 * itself through cache(). The constructors either start the id at NO_ID_VALUE or read it from the
 * Table.F_ID column of a Cursor.
 */
package ru.lanvelin.app.database.model;

import android.database.Cursor;

import org.json.JSONObject;

import ru.lanvelin.app.database.IDataBaseModel;
import ru.lanvelin.app.database.table.Table;

public abstract class Model<T> implements IDataBaseModel {

    protected int id;

    public Model() {
        super();

        id = NO_ID_VALUE;
    }

    public Model(JSONObject jsonObject) {
    }

    public Model(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndex(Table.F_ID));
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Returns this as T so calls can be chained. Subclasses declare themselves as T, as in
     * Model<Preferences>, which keeps the cast valid.
     */
    public T setId(int newId) {
        id = newId;
        //noinspection unchecked
        return (T)this;
    }

    @Override
    public String toString() {
        return "id: " + id + "\n";
    }

    // Saves this model to its database table
    public abstract void cache();
}
