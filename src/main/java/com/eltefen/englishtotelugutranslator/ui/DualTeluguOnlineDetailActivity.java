package com.eltefen.englishtotelugutranslator.ui;

/** The detail screen for words whose source is online. */
public class DualTeluguOnlineDetailActivity extends DualTeluguDetailActivity {
}
