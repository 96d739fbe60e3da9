/*
 * Exercises EarnDatabaseHelper on Robolectric's SQLite. It checks the schema after creation and
 * after onUpgrade, the date columns insertTransaction writes, which rows countTodayUnshared
 * counts, and the reward ceiling for each balance band. The count test expects only its own rows,
 * so each test relies on starting with an empty _transaction table.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EarnDatabaseHelperTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own helper over the
     * Robolectric application.
     */
    private final EarnDatabaseHelper helper = new EarnDatabaseHelper(RuntimeEnvironment.getApplication());

    private static String columns(SQLiteDatabase db, String table) {
        StringBuilder names = new StringBuilder();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.append(c.getString(c.getColumnIndex("name"))).append(' ');
            }
        }
        return names.toString().trim();
    }

    private static long rowCount(SQLiteDatabase db) {
        return android.database.DatabaseUtils.queryNumEntries(db, "_transaction");
    }

    @Test
    public void createAndUpgradeGiveTheSameSchemaAndUpgradeDropsRows() {
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals("id _Name", columns(db, "userMaster"));
        assertEquals("id _DATE _MONTH _YEAR Shared Amount", columns(db, "_transaction"));
        db.execSQL("INSERT INTO _transaction (Amount, Shared) VALUES (5, 0)");
        // The version numbers here are only arguments to the call. Afterwards the row inserted
        // above must be gone, while both tables come back with the same columns in the same order.
        helper.onUpgrade(db, 11, 12);
        assertEquals("id _Name", columns(db, "userMaster"));
        assertEquals("id _DATE _MONTH _YEAR Shared Amount", columns(db, "_transaction"));
        assertEquals(0, rowCount(db));
    }

    @Test
    public void insertStoresTodayAsDayZeroBasedMonthAndYear() {
        Calendar now = Calendar.getInstance();
        helper.insertTransaction(12, 1);
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT _DATE, _MONTH, _YEAR, Amount, Shared FROM _transaction", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(now.get(Calendar.DAY_OF_MONTH), c.getInt(0));
            // Calendar.MONTH is zero based, so a row written in March stores 2.
            assertEquals(now.get(Calendar.MONTH), c.getInt(1));
            assertEquals(now.get(Calendar.YEAR), c.getInt(2));
            assertEquals(12, c.getInt(3));
            assertEquals(1, c.getInt(4));
        }
    }

    @Test
    public void todaysCountTakesOnlyTodaysUnsharedRows() {
        helper.insertTransaction(3, 0);
        helper.insertTransaction(4, 0);
        helper.insertTransaction(5, 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ContentValues old = new ContentValues();
        old.put("_DATE", yesterday.get(Calendar.DAY_OF_MONTH));
        old.put("_MONTH", yesterday.get(Calendar.MONTH));
        old.put("_YEAR", yesterday.get(Calendar.YEAR));
        old.put("Shared", 0);
        old.put("Amount", 6);
        // Goes through the database instead of insertTransaction so the row can carry yesterday's
        // date. Calendar.add rolls over months, so on 1 March it gives the last day of February
        // with month 1.
        helper.getWritableDatabase().insert("_transaction", null, old);
        // The result is 2 and not 7: rows are counted rather than their amounts summed, and both
        // the shared row and yesterday's row are left out.
        assertEquals(2, helper.countTodayUnshared());
    }

    // A reward is 0 in every tenth second, so each band is checked only for its ceiling.
    private static void assertBand(boolean isPrime, int balance, int max) {
        for (int i = 0; i < 300; i++) {
            int reward = EarnDatabaseHelper.generateReward(isPrime, balance);
            assertTrue(balance + " gave " + reward, reward >= 0 && reward <= max);
        }
    }

    @Test
    public void rewardShrinksAsTheBalanceGrows() {
        // At the same balance of 4700, isPrime raises the ceiling from 5 to 29. Balances of 5000
        // and -1 must give 0 in every draw.
        assertBand(true, 4700, 29);
        assertBand(false, 0, 50);
        assertBand(false, 1500, 30);
        assertBand(false, 2500, 20);
        assertBand(false, 3500, 10);
        assertBand(false, 4200, 10);
        assertBand(false, 4700, 5);
        assertBand(false, 5000, 0);
        assertBand(false, -1, 0);
    }
}
