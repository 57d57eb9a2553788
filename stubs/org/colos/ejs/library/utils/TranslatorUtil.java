// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.utils;

/** Stand-in for the runtime's message translator: this model translates nothing. */
public class TranslatorUtil {
}
