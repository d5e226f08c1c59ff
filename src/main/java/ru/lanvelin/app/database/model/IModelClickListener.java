/*
 * Callback contract that hands a clicked model instance to its listener.
 */
package ru.lanvelin.app.database.model;

public interface IModelClickListener<T extends Model> {
    void onModelClick(T model);
}
