/*
 * Declares an empty abstract base class with no members, state or behavior of its own.
 */
package com.eltefen.englishtotelugutranslator.ui;

public abstract class BaseUiController {
}
