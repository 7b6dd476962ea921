/*
 * A single Comparator whose kind field picks one of several orderings. It can compare
 * ExclusionFolder by lowercased name or path, MediaFolder by lowered name, Strings by descending
 * length, or Video by lowercased display name. compare casts both arguments to the type that kind
 * expects, so passing the wrong type throws ClassCastException.
 */
package xyz.jalvator.rex.utils.storage;

import java.util.Comparator;
import java.util.Locale;

import xyz.jalvator.rex.domain.media.model.MediaFolder;
import xyz.jalvator.rex.domain.media.model.Video;

public final class VisibleExclusionFoldersComparator implements Comparator {
  /**
   * Kinds 0 and 4 compare ExclusionFolder names, 1 and 2 compare MediaFolder names, 3 compares
   * ExclusionFolder paths, 5 compares Strings, and any other value compares Video.
   */
  public final int kind;

  public VisibleExclusionFoldersComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object a, Object b) {
    int i = 0;
    switch (this.kind) {
      case 0: {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        Locale locale = Locale.ROOT;
        String lowerName = ((ExclusionFolder) a).getName().toLowerCase(locale);
        lowerName.getClass();
        String lowerName2 = ((ExclusionFolder) b).getName().toLowerCase(locale);
        lowerName2.getClass();
        i = lowerName.compareTo(lowerName2);
        break;
      }
      case 1: {
        // Both names are lowercased under the device locale before comparing; cases 1 and 2
        // behave identically.
        i = ((MediaFolder) a).getName().toLowerCase(Locale.getDefault()).compareTo(((MediaFolder) b).getName().toLowerCase(Locale.getDefault()));
        break;
      }
      case 2: {
        i = ((MediaFolder) a).getName().toLowerCase(Locale.getDefault()).compareTo(((MediaFolder) b).getName().toLowerCase(Locale.getDefault()));
        break;
      }
      case 3: {
        Locale locale = Locale.ROOT;
        String lowerPath = ((ExclusionFolder) a).getPath().toLowerCase(locale);
        lowerPath.getClass();
        String lowerPath2 = ((ExclusionFolder) b).getPath().toLowerCase(locale);
        lowerPath2.getClass();
        i = lowerPath.compareTo(lowerPath2);
        break;
      }
      case 4: {
        Locale locale = Locale.ROOT;
        String lowerName = ((ExclusionFolder) a).getName().toLowerCase(locale);
        lowerName.getClass();
        String lowerName2 = ((ExclusionFolder) b).getName().toLowerCase(locale);
        lowerName2.getClass();
        i = lowerName.compareTo(lowerName2);
        break;
      }
      case 5: {
        // Longer strings first.
        Integer valueOf = Integer.valueOf(((String) b).length());
        String str = (String) a;
        // Comparing b's length against a's reverses the natural order: for "abc" and "de" this
        // gives 2.compareTo(3) = -1, so "abc" sorts first.
        i = valueOf.compareTo(str.length());
        break;
      }
      default: {
        // Unlike the other branches, this uses the device default locale, so the ordering can vary
        // with language, as with the Turkish dotted and dotless I.
        Locale locale = Locale.getDefault();
        locale.getClass();
        String lowerName = ((Video) a).getDisplayName().toLowerCase(locale);
        lowerName.getClass();
        Locale locale2 = Locale.getDefault();
        locale2.getClass();
        String lowerName2 = ((Video) b).getDisplayName().toLowerCase(locale2);
        lowerName2.getClass();
        i = lowerName.compareTo(lowerName2);
        break;
      }
    }
    return i;
  }
}
