/*
 * Keeps a local SQLite log of earned amounts, with each row stamped with the day, month and year
 * it was written and a Shared flag. insertTransaction adds a row, and countTodayUnshared counts
 * today's rows whose flag is 0. Both read the clock the same way, so their date fields match.
 * generateReward is a static helper that never touches the database.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class EarnDatabaseHelper extends SQLiteOpenHelper {
    public long insertTransaction(int amount, int shared) {
        Date currentDate = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so January is stored as 0; countTodayUnshared reads it the
        // same way, and any other reader must do so too.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Amount", amount);
        values.put("_DATE", day);
        values.put("_MONTH", month);
        values.put("_YEAR", year);
        values.put("Shared", shared);

        long id = db.insert("_transaction", null, values);
        // The handle from getWritableDatabase is closed after each insert; the returned row id is
        // -1 when the insert fails.
        db.close();
        return id;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before they are recreated, so every version change deletes all
        // stored rows instead of carrying them over.
        db.execSQL("DROP TABLE IF EXISTS userMaster");
        db.execSQL("DROP TABLE IF EXISTS _transaction");
        db.execSQL("CREATE TABLE IF NOT EXISTS userMaster(id INTEGER PRIMARY KEY AUTOINCREMENT,_Name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS _transaction (id INTEGER PRIMARY KEY AUTOINCREMENT,_DATE INTEGER ,_MONTH INTEGER ,_YEAR INTEGER ,Shared INTEGER ,Amount INTEGER )");
    }

    public EarnDatabaseHelper(Context context) {
        // Version 11 is what makes onUpgrade run for databases created with an older version.
        super(context, "earntoClick_db_4", null, 11);
    }

    // Random reward that shrinks as the balance grows; zero whenever the current second is a multiple of ten
    public static int generateReward(boolean isPrime, int currentBal) {
        Random gen = new Random();
        Date date = Calendar.getInstance().getTime();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (c.get(Calendar.SECOND) % 10 == 0) {
            return 0;
        } else if (isPrime) {
            // nextInt(n) + 1 yields 1 to n, so this branch gives 1 to 29. With isPrime false, a
            // balance of 1500 reaches the 1000–1999 branch and gets 1 to 30.
            return gen.nextInt(29) + 1;
        } else if (currentBal >= 0 && currentBal < 1000) {
            return gen.nextInt(50) + 1;
        } else if (currentBal >= 1000 && currentBal < 2000) {
            return gen.nextInt(30) + 1;
        } else if (currentBal >= 2000 && currentBal < 3000) {
            return gen.nextInt(20) + 1;
        } else if ((currentBal >= 3000 && currentBal < 4000) || (currentBal >= 4000 && currentBal < 4500)) {
            return gen.nextInt(10) + 1;
        } else if (currentBal < 4500 || currentBal >= 5000) {
            return 0;
        } else {
            return gen.nextInt(5) + 1;
        }
    }

    public int countTodayUnshared() {
        Date date = Calendar.getInstance().getTime();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DAY_OF_MONTH);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT  * FROM _transaction where _YEAR=");
        stringBuilder.append(y);
        stringBuilder.append("    and _DATE=");
        stringBuilder.append(d);
        stringBuilder.append("    and _MONTH=");
        stringBuilder.append(m);
        stringBuilder.append("    and Shared=");
        stringBuilder.append(0);
        // The date values and the 0 flag are ints written straight into the SQL; the result is the
        // cursor's row count, which is 0 when nothing matches today.
        Cursor cursor = getReadableDatabase().rawQuery(stringBuilder.toString(), null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS userMaster(id INTEGER PRIMARY KEY AUTOINCREMENT,_Name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS _transaction (id INTEGER PRIMARY KEY AUTOINCREMENT,_DATE INTEGER ,_MONTH INTEGER ,_YEAR INTEGER ,Shared INTEGER ,Amount INTEGER )");
    }
}
