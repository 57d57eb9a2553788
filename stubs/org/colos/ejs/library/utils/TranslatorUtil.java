package org.colos.ejs.library.utils;

/** Stand-in for the runtime's message translator: this model translates nothing. */
public class TranslatorUtil {
}
