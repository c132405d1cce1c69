/*
 * Shows one WordItem, passed as the serializable extra "word", in the detail layout. When the
 * boolean extra "wod" is true, the screen is retitled as the word of the day.
 */
package com.eltefen.englishtotelugutranslator.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtotelugutranslator.R;

import model.WordItem;

/** Shows the "word" extra; with "wod" true it is the word of the day. */
public class DualTeluguDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        // The caller must put a WordItem under "word", because the next lines read its fields
        // directly.
        WordItem word = (WordItem) getIntent().getSerializableExtra("word");
        ((TextView) findViewById(R.id.txtEnglish)).setText(word.englishWord);
        ((TextView) findViewById(R.id.txtTelugu)).setText(word.translatedWord);
        if (getIntent().getBooleanExtra("wod", false)) {
            setTitle("Word of the Day");
        }
    }
}
