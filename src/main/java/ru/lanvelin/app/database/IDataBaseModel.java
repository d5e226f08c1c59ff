/*
 * Declares a single integer-id accessor for database models, plus a shared constant of 0.
 */
package ru.lanvelin.app.database;

public interface IDataBaseModel {
    int NO_ID_VALUE = 0;

    int getId();
}
