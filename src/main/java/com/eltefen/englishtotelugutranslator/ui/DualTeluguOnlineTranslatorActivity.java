package com.eltefen.englishtotelugutranslator.ui;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that the home screen opens; it shows only its title. */
public class DualTeluguOnlineTranslatorActivity extends AppCompatActivity {
}
