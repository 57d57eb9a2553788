// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for the runtime's locale item: the default one, or a locale that Java knows.
 */
public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);
  /** the locale, null for the default item */
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** The item for "default", a language code or language_COUNTRY; null for anything else */
  public static LocaleItem getLocaleItem(String name) {
    if ("default".equals(name)) return DEFAULT;
    String[] parts = name.split("_", 2);
    Locale locale = parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
    boolean known = Arrays.asList(Locale.getAvailableLocales()).contains(locale);
    return known && !parts[0].isEmpty() ? new LocaleItem(locale) : null;
  }

  public boolean isDefaultItem() { return locale == null; }

  @Override public boolean equals(Object o) {
    return o instanceof LocaleItem && java.util.Objects.equals(((LocaleItem) o).locale, locale);
  }

  @Override public int hashCode() { return java.util.Objects.hashCode(locale); }
}
