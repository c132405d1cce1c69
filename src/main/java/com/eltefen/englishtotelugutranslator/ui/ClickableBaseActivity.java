/*
 * Pairs AppCompatActivity with View.OnClickListener in an abstract base, so concrete subclasses
 * must supply onClick.
 */
package com.eltefen.englishtotelugutranslator.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ClickableBaseActivity extends AppCompatActivity implements View.OnClickListener {
}
