package ru.lanvelin.app.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import ru.lanvelin.app.database.IDataBaseModel;
import ru.lanvelin.app.database.SQLiteHelper;
import ru.lanvelin.app.util.Log;

/**
 * Base for one SQLite table holding models of type T. Each write runs in its own transaction on
 * writeDB and reads use readDB. SQLException is logged and not rethrown, so a failed call returns
 * 0, null or an empty list.
 */
public abstract class Table<T extends IDataBaseModel> {

    public static final String F_ID = "id";

    private final String tableName;
    protected final Context context;
    protected final SQLiteOpenHelper helper;
    protected final SQLiteDatabase writeDB;
    protected final SQLiteDatabase readDB;

    protected Table(Context context, String tableName) {
        this.tableName = tableName;
        this.context = context;
        // Both handles come from the shared SQLiteHelper instance, so building any Table may open,
        // create or upgrade the database file.
        helper = SQLiteHelper.instance(context);
        writeDB = helper.getWritableDatabase();
        readDB = helper.getReadableDatabase();
    }

    /**
     * Pair begin with end in a finally block. endTransaction commits only when transactionSucceed
     * ran in between; otherwise it rolls back.
     */
    protected void beginTransaction() {
        writeDB.beginTransaction();
    }

    protected void transactionSucceed() {
        writeDB.setTransactionSuccessful();
    }

    protected void endTransaction() {
        writeDB.endTransaction();
    }

    protected void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) cursor.close();
    }

    /**
     * Преобразует сырые данные из Курсора в T
     *
     * @param cursor Курсор
     * @return T
     */
    public abstract T collectModel(Cursor cursor);

    /**
     * Преобразует модель T в набор данных
     *
     * @param idbModel Модель
     * @return ContentsValues для записи/чтения/обновления в БД
     */
    public ContentValues collectContentValues(T idbModel) {
        ContentValues cv = new ContentValues();
        // Without an id the column is left out, so SQLite assigns the primary key on insert.
        // Subclasses that override this without calling super never write the id.
        if (idbModel.getId() != IDataBaseModel.NO_ID_VALUE) cv.put(F_ID, idbModel.getId());
        return cv;
    }

    /**
     * Сохраняет модель в БД, если она там отсутствует, или обновляет
     * данные в БД, если такая запись уже есть.
     *
     * @param idbModel Сохраняемая модель
     */
    public void updateOrInsert(T idbModel) {
        // Zero changed rows means no row has this id, or the update failed and was logged. In both
        // cases an insert follows.
        if (update(idbModel) == 0) insert(idbModel);
    }

    /**
     * Вставка новой записи в БД.
     *
     * @param idbModel Сохраняемая модель
     */
    public void insert(T idbModel) {
        beginTransaction();
        try {
            // insertOrThrow raises SQLException on a constraint failure, so the transaction is
            // never marked successful and rolls back.
            writeDB.insertOrThrow(
                    tableName,
                    null,
                    collectContentValues(idbModel));
            transactionSucceed();
        } catch (SQLException e) {
            Log.e("Не могу вставить в БД " + idbModel.getClass().getName(), e);
        } finally {
            endTransaction();
        }
    }

    /**
     * Вставка списка записей группами по 500 в отдельных транзакциях.
     * При прерывании потока все записи таблицы удаляются.
     *
     * @param list Список данных для вставки в БД
     */

    public void insertAll(List<T> list) {
        // Returning here keeps list.get(0) in the log lines below from failing on an empty list.
        if (list.isEmpty()) return;
        int SIZE = list.size();
        int step = 500;
        // For example, 1201 models with step 500 give ceil(2.402) = 3 groups, holding indexes 0 to
        // 499, 500 to 999 and 1000 to 1200.
        final int GROUPS = (int) Math.ceil((double) SIZE / (double) step);
        try {
            for (int j = 0; j < GROUPS; j++) {
                int i = j * step;
                Log.i("Вставляю модели: " + list.get(0).getClass().getSimpleName() + ". Группа №" + String.valueOf(j));
                beginTransaction();
                try {
                    while (i < (j + 1) * step && i < SIZE) {
                        writeDB.insertOrThrow(tableName, null, collectContentValues(list.get(i)));
                        // Lets an interrupt surface between rows as InterruptedException.
                        Thread.sleep(0);
                        i++;
                    }
                    transactionSucceed();
                } catch (SQLException e) {
                    // A failed row rolls back only its own group. Earlier groups stay committed
                    // and later groups still run.
                    Log.e("Не могу вставить в БД модели: " + list.get(0).getClass().getName(), e);
                } finally {
                    endTransaction();
                }
            }
        } catch (InterruptedException e) {
            // The interrupted group was rolled back by its finally block. After that every row of
            // the table is removed, including rows present before this call.
            Log.w("InterruptedException возможно onStop()", e);
            deleteAll();
        }
    }

    /**
     * Обновление данных модели
     *
     * @param idbModel Обновляемая модель
     */
    public int update(T idbModel) {
        beginTransaction();
        int result = 0;
        try {
            result = writeDB.update(
                    tableName,
                    collectContentValues(idbModel),
                    F_ID + "=" + String.valueOf(idbModel.getId()),
                    null);
            transactionSucceed();
        } catch (SQLException e) {
            Log.e("Не могу обновить запись в БД " + idbModel.getClass().getName(), e);
        } finally {
            endTransaction();
        }
        return result;
    }

    /**
     * Удаляет указанную модель из БД
     *
     * @param idbModel Удаляемая модель
     */
    public int delete(T idbModel) {
        return delete(idbModel.getId());
    }

    /**
     * Удаление записи по id
     *
     * @param id Идентификатор
     */
    public int delete(int id) {
        return delete(F_ID, id);
    }

    /**
     * Удаление из таблицы записей по условию
     *
     * @param field      Поле, по которому Where = condition
     * @param conditions Значение для Where по полю
     */
    public int delete(String field, Object conditions) {
        int result = 0;
        beginTransaction();
        try {
            // conditions is pasted into the WHERE text, not bound, so a text value must reach here
            // already quoted.
            result = writeDB.delete(
                    tableName,
                    field + "=" + conditions,
                    null);
            transactionSucceed();
        } catch (SQLException e) {
            Log.e("Не могу удалить запись в БД ", e);
        } finally {
            endTransaction();
        }
        return result;
    }

    /**
     * Удаляет все записи
     */
    public int deleteAll() {
        int result = 0;
        beginTransaction();
        try {
            result = writeDB.delete(tableName, null, null);
            transactionSucceed();
        } catch (SQLException e) {
            Log.e("Не могу удалить записи из БД", e);
        } finally {
            endTransaction();
        }
        return result;
    }

    /**
     * Выбор объкта T из базы по идентификатору модели
     *
     * @param idbModel Модель
     * @return T - Объект который выбрали из БД
     */
    public T select(T idbModel) {
        return select(idbModel.getId());
    }

    /**
     * Выбор объкта T из базы по индексу
     *
     * @param id Идентификатор
     * @return T
     */
    public T select(int id) {
        return select(F_ID, id);
    }

    /**
     * Выбор объекта по вхождению
     *
     * @param field     поле
     * @param condition условие
     * @return T
     */
    public T select(String field, Object condition) {
        T t = null;
        // The value is bound as a string argument. Only the first matching row is read; the result
        // is null when nothing matches or reading fails.
        Cursor c = readDB.rawQuery(
                "SELECT * FROM `" + tableName + "` WHERE `" + field + "`=?",
                new String[]{String.valueOf(condition)}
        );
        try {
            if (c.moveToFirst()) t = collectModel(c);
        } catch (Exception e) {
            Log.e("Ошибка при чтении из базы данных", e);
        } finally {
            closeCursor(c);
        }
        return t;
    }

    /**
     * Получение всех объктов таблицы через select(0,0).
     *
     * @return список моделей
     */
    public List<T> selectAll() {
        return select(0, 0);
    }

    /**
     * Выбор объектов из таблицы со смещением и лимитом (лимит 0 - все объекты).
     */
    public List<T> select(int offset, int limit) {
        return select(offset, limit, null, null, null);
    }

    /**
     * Получение всех объктов таблицы в отсортированном
     * по указанному полю виде.
     *
     * @param orderField - сортировочное поле.
     * @return - список отсортированных по указанному полю объектов.
     */
    public List<T> selectAll(String orderField) {
        List<String> list = new ArrayList<>();
        list.add(orderField);
        return selectAll(list);
    }

    /**
     * Получение всех объктов таблицы в отсортированном
     * по указанным полям виде.
     *
     * @param orderFields - List сортировочных полей.
     * @return - список отсортированных по указанным полям объектов.
     */
    public List<T> selectAll(List<String> orderFields) {
        return select(0, 0, null, null, orderFields);
    }

    /**
     * field and conditions must both be non-null to add WHERE. orderFields entries are pasted as
     * written and joined by commas, so ["f_order", "id"] gives " ORDER BY f_order, id".
     */
    public List<T> select(int offset, int limit, String field, Object conditions, List<String> orderFields) {
        List<T> ts = new ArrayList<>();
        String sql = "SELECT * FROM " + tableName;
        String[] args = null;

        if (field != null && conditions != null) {
            sql += " WHERE `" + field + "`=?";
            args = new String[]{String.valueOf(conditions)};
        }

        if (orderFields != null) {
            sql += " ORDER BY";
            for (int i = 0; i < orderFields.size(); i++) {
                sql += " " + orderFields.get(i);
                if (orderFields.size() > 1 && orderFields.size() - 1 != i) sql += ",";
            }
        }

        // Limit 0 means no LIMIT, and offset is then ignored. Limit 20 with offset 40 returns rows
        // 41 to 60.
        if (limit != 0) {
            sql += " LIMIT " + String.valueOf(limit);
            sql += " OFFSET " + String.valueOf(offset);
        }

        Cursor cursor = readDB.rawQuery(sql, args);

        try {
            if (cursor.moveToFirst())
                do {
                    ts.add(collectModel(cursor));
                    Thread.sleep(0);
                } while (cursor.moveToNext());
        } catch (InterruptedException e) {
            // On interrupt the flag is set again and the rows read so far are returned.
            Log.e(e);
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            Log.e("Ошибка при чтении всех моделей из базы данных", e);
        } finally {
            closeCursor(cursor);
        }

        return ts;
    }

    /**
     * Reads the whole table just to count it. An unreadable table also reports empty.
     */
    public boolean isEmpty() {
        return selectAll().size() == 0;
    }
}
