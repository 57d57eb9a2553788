// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.utils;

/**
 * Stand-in for a help page of one locale. Pages are equal when their locales are, so a set
 * holds one page per locale.
 */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  public final String url, description;

  public HtmlPageInfo(LocaleItem localeItem, String url, String description) {
    this.localeItem = localeItem;
    this.url = url;
    this.description = description;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  @Override public boolean equals(Object o) {
    return o instanceof HtmlPageInfo && ((HtmlPageInfo) o).localeItem.equals(localeItem);
  }

  @Override public int hashCode() { return localeItem.hashCode(); }
}
