/*
 * Keeps a palette of named colour shades in the colors table and adapts it to the generic Table
 * code. The table is created and seeded from the static SQL strings, whose VALUES list comes from
 * makeList. Reads go through MaterialColor's Cursor constructor, and writes go through
 * collectContentValues. Many rows share a name, so the single-row select by name returns only the
 * first row the cursor yields, while the list select with a field and condition returns them all.
 */
package ru.lanvelin.app.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import ru.lanvelin.app.database.model.MaterialColor;
import ru.lanvelin.app.util.AppUtil;

public class TableMaterialColors extends Table<MaterialColor> {

    public TableMaterialColors() {
        // NAME is a compile-time constant, so using it here, above its declaration, is legal and
        // already sees its final value.
        super(AppUtil.getApplicationContext(), NAME);
    }

    public static final String NAME = "colors";

    /**
     * Not unique: in the seed, up to ten rows share a name, for example the ten rows named 'RED'.
     */
    public static final String F_NAME = "name";
    public static final String F_COLOR = "color";
    /**
     * Shade level within a name: the seed uses 100 to 900 in steps of 100, plus 1000 for the three
     * single rows at the top.
     */
    public static final String F_WEIGHT = "weight";
    /**
     * Set to 1 on exactly one row in each of the sixteen ten-row groups and 0 everywhere else.
     * That row also has weight 700, so it is the only thing that separates it from the group's
     * other weight-700 row; name with weight alone is not a unique key.
     */
    public static final String F_A_AFFIX = "a_affix";


    /**
     * Neither name nor the name and weight pair has a UNIQUE constraint, so the repeated names and
     * the doubled weight 700 in the seed insert without conflict.
     */
    public static final String CREATE_SQL =
            "CREATE TABLE " + NAME + " ("
                    + F_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + F_NAME + " TEXT, "
                    + F_COLOR + " INTEGER, "
                    + F_WEIGHT + " INTEGER, "
                    + F_A_AFFIX + " BLOB"
                    + ")";

    public static final String DROP_SQL = "DROP TABLE IF EXISTS " + NAME;

    /**
     * Built once during class initialisation. A static method can be called from a static field
     * initialiser no matter where it is declared, so the VALUES text from makeList is ready when
     * this constant is read.
     */
    public static final String INITIAL_INSERT_SQL =
            "INSERT INTO " + NAME + " (" +
                    F_NAME + "," +
                    F_COLOR + "," +
                    F_WEIGHT + "," +
                    F_A_AFFIX +
                    ") VALUES" +
                    makeList() +
                    "";

    /**
     * Returns 190 tuples of (name, color, weight, a_affix): three single rows at weight 1000, then
     * sixteen groups of ten, then three groups of nine. In each group of ten, the first tuple has
     * weight 700 and a_affix 1, followed by weights 900 down to 100. The groups of nine run 900
     * down to 100 with no flagged row. Tuples are separated by ", " and the last one has no
     * separator, so a tuple appended at the end must add one before it.
     */
    private static String makeList() {
        return
                "('BLACK',-16777216,1000,0), " +
                        "('WHITE',-1,1000,0), " +
                        "('GRAY',-7829368,1000,0), " +

                        "('RED',-2818048,700,1), " +
                        "('RED',-4776932,900,0), " +
                        "('RED',-3790808,800,0), " +
                        "('RED',-2937041,700,0), " +
                        "('RED',-1754827,600,0), " +
                        "('RED',-769226,500,0), " +
                        "('RED',-1092784,400,0), " +
                        "('RED',-1739917,300,0), " +
                        "('RED',-1074534,200,0), " +
                        "('RED',-12846,100,0), " +

                        "('PINK',-3862174,700,1), " +
                        "('PINK',-7860657,900,0), " +
                        "('PINK',-5434281,800,0), " +
                        "('PINK',-4056997,700,0), " +
                        "('PINK',-2614432,600,0), " +
                        "('PINK',-1499549,500,0), " +
                        "('PINK',-1294214,400,0), " +
                        "('PINK',-1023342,300,0), " +
                        "('PINK',-749647,200,0), " +
                        "('PINK',-476208,100,0), " +

                        "('PURPLE',-5635841,700,1), " +
                        "('PURPLE',-11922292,900,0), " +
                        "('PURPLE',-9823334,800,0), " +
                        "('PURPLE',-8708190,700,0), " +
                        "('PURPLE',-7461718,600,0), " +
                        "('PURPLE',-6543440,500,0), " +
                        "('PURPLE',-5552196,400,0), " +
                        "('PURPLE',-4560696,300,0), " +
                        "('PURPLE',-3238952,200,0), " +
                        "('PURPLE',-1982745,100,0), " +

                        "('DEEP PURPLE',-10354454,700,1), " +
                        "('DEEP PURPLE',-13558894,900,0), " +
                        "('DEEP PURPLE',-12245088,800,0), " +
                        "('DEEP PURPLE',-11457112,700,0), " +
                        "('DEEP PURPLE',-10603087,600,0), " +
                        "('DEEP PURPLE',-10011977,500,0), " +
                        "('DEEP PURPLE',-8497214,400,0), " +
                        "('DEEP PURPLE',-6982195,300,0), " +
                        "('DEEP PURPLE',-5005861,200,0), " +
                        "('DEEP PURPLE',-3029783,100,0), " +

                        "('INDIGO',-13611010,700,1), " +
                        "('INDIGO',-15064194,900,0), " +
                        "('INDIGO',-14142061,800,0), " +
                        "('INDIGO',-13615201,700,0), " +
                        "('INDIGO',-13022805,600,0), " +
                        "('INDIGO',-12627531,500,0), " +
                        "('INDIGO',-10720320,400,0), " +
                        "('INDIGO',-8812853,300,0), " +
                        "('INDIGO',-6313766,200,0), " +
                        "('INDIGO',-3814679,100,0), " +

                        "('BLUE',-14064897,700,1), " +
                        "('BLUE',-15906911,900,0), " +
                        "('BLUE',-15374912,800,0), " +
                        "('BLUE',-15108398,700,0), " +
                        "('BLUE',-14776091,600,0), " +
                        "('BLUE',-14575885,500,0), " +
                        "('BLUE',-12409355,400,0), " +
                        "('BLUE',-10177034,300,0), " +
                        "('BLUE',-7288071,200,0), " +
                        "('BLUE',-4464901,100,0), " +

                        "('LIGHT BLUE',-16739862,700,1), " +
                        "('LIGHT BLUE',-16689253,900,0), " +
                        "('LIGHT BLUE',-16615491,800,0), " +
                        "('LIGHT BLUE',-16611119,700,0), " +
                        "('LIGHT BLUE',-16540699,600,0), " +
                        "('LIGHT BLUE',-16537100,500,0), " +
                        "('LIGHT BLUE',-14043402,400,0), " +
                        "('LIGHT BLUE',-11549705,300,0), " +
                        "('LIGHT BLUE',-8268550,200,0), " +
                        "('LIGHT BLUE',-4987396,100,0), " +

                        "('CYAN',-16729900,700,1), " +
                        "('CYAN',-16752540,900,0), " +
                        "('CYAN',-16743537,800,0), " +
                        "('CYAN',-16738393,700,0), " +
                        "('CYAN',-16732991,600,0), " +
                        "('CYAN',-16728876,500,0), " +
                        "('CYAN',-14235942,400,0), " +
                        "('CYAN',-11677471,300,0), " +
                        "('CYAN',-8331542,200,0), " +
                        "('CYAN',-5051406,100,0), " +

                        "('TEAL',-16728155,700,1), " +
                        "('TEAL',-16757440,900,0), " +
                        "('TEAL',-16750244,800,0), " +
                        "('TEAL',-16746133,700,0), " +
                        "('TEAL',-16742021,600,0), " +
                        "('TEAL',-16738680,500,0), " +
                        "('TEAL',-14244198,400,0), " +
                        "('TEAL',-11684180,300,0), " +
                        "('TEAL',-8336444,200,0), " +
                        "('TEAL',-5054501,100,0), " +

                        "('GREEN',-16725933,700,1), " +
                        "('GREEN',-14983648,900,0), " +
                        "('GREEN',-13730510,800,0), " +
                        "('GREEN',-13070788,700,0), " +
                        "('GREEN',-12345273,600,0), " +
                        "('GREEN',-11751600,500,0), " +
                        "('GREEN',-10044566,400,0), " +
                        "('GREEN',-8271996,300,0), " +
                        "('GREEN',-5908825,200,0), " +
                        "('GREEN',-3610935,100,0), " +

                        "('LIGHT GREEN',-10167017,700,1), " +
                        "('LIGHT GREEN',-13407970,900,0), " +
                        "('LIGHT GREEN',-11171025,800,0), " +
                        "('LIGHT GREEN',-9920712,700,0), " +
                        "('LIGHT GREEN',-8604862,600,0), " +
                        "('LIGHT GREEN',-7617718,500,0), " +
                        "('LIGHT GREEN',-6501275,400,0), " +
                        "('LIGHT GREEN',-5319295,300,0), " +
                        "('LIGHT GREEN',-3808859,200,0), " +
                        "('LIGHT GREEN',-2298424,100,0), " +

                        "('LIME',-5314048,700,1), " +
                        "('LIME',-8227049,900,0), " +
                        "('LIME',-6382300,800,0), " +
                        "('LIME',-5262293,700,0), " +
                        "('LIME',-4142541,600,0), " +
                        "('LIME',-3285959,500,0), " +
                        "('LIME',-2825897,400,0), " +
                        "('LIME',-2300043,300,0), " +
                        "('LIME',-1642852,200,0), " +
                        "('LIME',-985917,100,0), " +

                        "('YELLOW',-10752,700,1), " +
                        "('YELLOW',-688361,900,0), " +
                        "('YELLOW',-415707,800,0), " +
                        "('YELLOW',-278483,700,0), " +
                        "('YELLOW',-141259,600,0), " +
                        "('YELLOW',-5317,500,0), " +
                        "('YELLOW',-4520,400,0), " +
                        "('YELLOW',-3722,300,0), " +
                        "('YELLOW',-2659,200,0), " +
                        "('YELLOW',-1596,100,0), " +

                        "('AMBER',-21760,700,1), " +
                        "('AMBER',-37120,900,0), " +
                        "('AMBER',-28928,800,0), " +
                        "('AMBER',-24576,700,0), " +
                        "('AMBER',-19712,600,0), " +
                        "('AMBER',-16121,500,0), " +
                        "('AMBER',-13784,400,0), " +
                        "('AMBER',-10929,300,0), " +
                        "('AMBER',-8062,200,0), " +
                        "('AMBER',-4941,100,0), " +

                        "('ORANGE',-37632,700,1), " +
                        "('ORANGE',-1683200,900,0), " +
                        "('ORANGE',-1086464,800,0), " +
                        "('ORANGE',-689152,700,0), " +
                        "('ORANGE',-291840,600,0), " +
                        "('ORANGE',-26624,500,0), " +
                        "('ORANGE',-22746,400,0), " +
                        "('ORANGE',-18611,300,0), " +
                        "('ORANGE',-13184,200,0), " +
                        "('ORANGE',-8014,100,0), " +

                        "('DEEP ORANGE',-2282496,700,1), " +
                        "('DEEP ORANGE',-4246004,900,0), " +
                        "('DEEP ORANGE',-2604267,800,0), " +
                        "('DEEP ORANGE',-1684967,700,0), " +
                        "('DEEP ORANGE',-765666,600,0), " +
                        "('DEEP ORANGE',-43230,500,0), " +
                        "('DEEP ORANGE',-36797,400,0), " +
                        "('DEEP ORANGE',-30107,300,0), " +
                        "('DEEP ORANGE',-21615,200,0), " +
                        "('DEEP ORANGE',-13124,100,0), " +

                        "('BROWN',-12703965,900,0), " +
                        "('BROWN',-11652050,800,0), " +
                        "('BROWN',-10665929,700,0), " +
                        "('BROWN',-9614271,600,0), " +
                        "('BROWN',-8825528,500,0), " +
                        "('BROWN',-7508381,400,0), " +
                        "('BROWN',-6190977,300,0), " +
                        "('BROWN',-4412764,200,0), " +
                        "('BROWN',-2634552,100,0), " +

                        "('GREY',-14606047,900,0), " +
                        "('GREY',-12434878,800,0), " +
                        "('GREY',-10395295,700,0), " +
                        "('GREY',-9079435,600,0), " +
                        "('GREY',-6381922,500,0), " +
                        "('GREY',-4342339,400,0), " +
                        "('GREY',-2039584,300,0), " +
                        "('GREY',-1118482,200,0), " +
                        "('GREY',-657931,100,0), " +

                        "('BLUE GREY',-14273992,900,0), " +
                        "('BLUE GREY',-13154481,800,0), " +
                        "('BLUE GREY',-12232092,700,0), " +
                        "('BLUE GREY',-11243910,600,0), " +
                        "('BLUE GREY',-10453621,500,0), " +
                        "('BLUE GREY',-8875876,400,0), " +
                        "('BLUE GREY',-7297874,300,0), " +
                        "('BLUE GREY',-5194043,200,0), " +
                        "('BLUE GREY',-3155748,100,0)";
    }

    /**
     * The inherited select methods pass the cursor already positioned on a row, then advance and
     * close it themselves. The constructor should read only the current row, because moving the
     * cursor would make the listing loop skip or repeat rows.
     */
    @Override
    public MaterialColor collectModel(Cursor cursor) {
        return new MaterialColor(cursor);
    }

    /**
     * Only name and the value from getHexColor are put. Weight and a_affix are absent, so an
     * insert through Table leaves them NULL and an update keeps their stored values. Id is absent
     * too, so inserts always get a new autoincrement id, while updates still find the row through
     * the id in their WHERE clause.
     */
    @Override
    public ContentValues collectContentValues(MaterialColor model) {
        ContentValues cv = new ContentValues();
        cv.put(F_NAME, model.getName());
        cv.put(F_COLOR, model.getHexColor());
        return cv;
    }
}
