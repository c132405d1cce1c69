/*
 * Keeps the dictionary in words.db. onCreate makes a table of three text columns, prepareDatabase
 * fills it from the asset on first use, and searchWords and getRandomWord read rows through query
 * into WordItem objects. Callers run prepareDatabase before reading, as the alarm scheduling does.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import model.WordItem;

/**
 * The offline dictionary in SQLite, loaded once from the asset words.txt (English, Telugu and
 * source, tab separated, one word a line).
 */
public class WordDatabase extends SQLiteOpenHelper {
    private final Context context;

    public WordDatabase(Context context) {
        super(context, "words.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order matters: query reads english at 0, telugu at 1 and source at 2.
        db.execSQL("CREATE TABLE words (english TEXT, telugu TEXT, source TEXT)");
    }

    /**
     * The version passed to the constructor is 1, so this empty body has not run yet; it runs only
     * once that number is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void prepareDatabase() throws IOException {
        // Loading is skipped once any row exists. Because the inserts commit as one transaction, a
        // failed load leaves the table empty and is retried on the next call.
        if (isReady()) {
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("words.txt"), "UTF-8"));
        SQLiteDatabase db = getWritableDatabase();
        // One transaction commits all inserts together and avoids a commit per row.
        db.beginTransaction();
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Each line's tab-separated fields bind to the three placeholders in column order.
                db.execSQL("INSERT INTO words VALUES (?, ?, ?)", line.split("\t"));
            }
            db.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful was reached, and the
            // reader closes even on failure.
            db.endTransaction();
            reader.close();
        }
    }

    public boolean isReady() {
        // Counts rows rather than checking whether the table exists; onCreate has created the
        // table on the first open.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "words") > 0;
    }

    /** The words whose English starts with text, ignoring case. */
    public List<WordItem> searchWords(String text) {
        // instr equal to 1 means the text starts at the first character, which makes this a prefix
        // match. For example, "ca" matches "Cat" and "cake" but not "scan".
        return query("SELECT * FROM words WHERE instr(lower(english), lower(?)) = 1 ORDER BY english", text);
    }

    public WordItem getRandomWord() {
        // An empty table gives an empty list, so null is returned.
        List<WordItem> words = query("SELECT * FROM words ORDER BY random() LIMIT 1");
        return words.isEmpty() ? null : words.get(0);
    }

    private List<WordItem> query(String sql, String... args) {
        List<WordItem> words = new ArrayList<>();
        // try-with-resources closes the cursor. args is empty for queries without placeholders.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                words.add(new WordItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return words;
    }
}
