package com.eltefen.englishtotelugutranslator.utils;

/**
 * Empty abstract base with no members; subclasses supply all behaviour.
 */
public abstract class BaseUtilsManager {

}
