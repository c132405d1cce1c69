/*
 * Drives the search on the home screen. Typed text lists matching WordItems in the word list and
 * hides the tile scroll view, and clearing reverses this. A tapped item opens the offline or
 * online detail screen, the word-of-the-day tile opens a detail screen with a database word, and a
 * speech result fills the field. The last test checks WordDatabase on its own.
 */
package com.eltefen.englishtotelugutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltefen.englishtotelugutranslator.ui.DualTeluguDetailActivity;
import com.eltefen.englishtotelugutranslator.ui.DualTeluguMainActivity;
import com.eltefen.englishtotelugutranslator.ui.DualTeluguOnlineDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.WordDatabase;
import model.WordItem;

public class DictionaryTest extends AppTest {

    /**
     * Reads each adapter item's englishWord by position, so the assertions check the order of the
     * list as well as its contents.
     */
    private static List<String> listed(Activity home) {
        ListView list = home.findViewById(R.id.wordList);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((WordItem) list.getAdapter().getItem(i)).englishWord);
        }
        return words;
    }

    /**
     * setText calls the field's text watchers at once, and the callers read the list right after
     * it without idling.
     */
    private static void type(Activity home, String text) {
        ((EditText) home.findViewById(R.id.searchEdt)).setText(text);
    }

    @Test
    public void typingListsTheWordsThatStartWithTheTextAndClearingShowsTheTiles() {
        DualTeluguMainActivity home = home();
        type(home, "wa");
        // Only words starting with "wa" are expected, in this order.
        assertEquals(Arrays.asList("walk", "wall", "watch", "water"), listed(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.wordList).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id._scroll_view).getVisibility());

        home.findViewById(R.id.image_clear).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.wordList).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id._scroll_view).getVisibility());
    }

    private Intent tapFirst(DualTeluguMainActivity home, String text, Class<?> screen) {
        type(home, text);
        ListView list = home.findViewById(R.id.wordList);
        // Clicks position 0 with a null view and id 0; which detail screen starts depends on the
        // first listed item.
        list.performItemClick(null, 0, 0);
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tappingAWordOpensTheDetailScreenOfItsSource() {
        DualTeluguMainActivity home = home();
        // "wate" must first list an offline word and "comp" an online one. The same home screen is
        // reused, so the second search replaces the first.
        Intent offline = tapFirst(home, "wate", DualTeluguDetailActivity.class);
        Intent online = tapFirst(home, "comp", DualTeluguOnlineDetailActivity.class);

        // Feeding the captured intents to the detail screens checks that each one carries enough
        // to show its word.
        Activity detail = start(DualTeluguDetailActivity.class, offline);
        assertEquals("water", ((TextView) detail.findViewById(R.id.txtEnglish)).getText().toString());
        assertEquals("నీరు", ((TextView) detail.findViewById(R.id.txtTelugu)).getText().toString());
        Activity onlineDetail = start(DualTeluguOnlineDetailActivity.class, online);
        assertEquals("computer", ((TextView) onlineDetail.findViewById(R.id.txtEnglish)).getText().toString());
    }

    @Test
    public void theWordOfTheDayTileOpensADictionaryWord() {
        home().findViewById(R.id.llWordDay).performClick();
        Intent intent = nextStarted();
        assertEquals(DualTeluguDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The "wod" flag is what makes the detail screen's title "Word of the Day", as the last
        // assertion checks.
        assertTrue(intent.getBooleanExtra("wod", false));
        WordItem word = (WordItem) intent.getSerializableExtra("word");
        // Exactly one database row must match both the English word and the translation, so the
        // tile's word comes from the database.
        assertEquals(1, new WordDatabase(app).searchWords(word.englishWord).stream()
                .filter(w -> w.translatedWord.equals(word.translatedWord)).count());
        assertEquals("Word of the Day", start(DualTeluguDetailActivity.class, intent).getTitle().toString());
    }

    @Test
    public void aSpeechResultFillsTheSearchFieldAndListsItsMatches() {
        DualTeluguMainActivity home = home();
        home.findViewById(R.id.image_voice).performClick();
        // The voice button starts recognition for a result; receiveResult below answers that same
        // request.
        Intent speech = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());

        // With the results "Water" and "walter", the field takes the first as spoken, while the
        // list still shows "water", so the search ignores case.
        ArrayList<String> results = new ArrayList<>(Arrays.asList("Water", "walter"));
        shadowOf(home).receiveResult(speech, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, results));
        assertEquals("Water", ((EditText) home.findViewById(R.id.searchEdt)).getText().toString());
        assertEquals(Arrays.asList("water"), listed(home));
    }

    @Test
    public void theDatabaseLoadsItsWordsOnce() throws Exception {
        WordDatabase database = new WordDatabase(app);
        // Calling prepareDatabase twice must leave a single copy of the words: "WATER" still finds
        // one row.
        database.prepareDatabase();
        database.prepareDatabase();
        assertTrue(database.isReady());
        assertEquals(1, database.searchWords("WATER").size());
        // The test expects "%" to find nothing, so the search text does not act as a SQL LIKE
        // wildcard.
        assertEquals(0, database.searchWords("%").size());
        database.close();
    }
}
