/*
 * Lets a subclass that stores one value per char answer key lookups and text matching. Both lookup
 * and findMatch check containsChar before calling getValueAt, so getValueAt is asked only about
 * chars the subclass reports.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class CharKeyedTrie<T> extends FlaggedChannelBase<T> {
  public CharKeyedTrie(boolean force) {
    super(force);
  }

  public abstract boolean containsChar(char c);

  public abstract T getValueAt(char c);

  public abstract T[] getValues();

  public T getValueForChar(char c) {
    return this.containsChar(c) ? this.getValueAt(c) : null;
  }

  @Override
  public T lookup(CharSequence key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Only one-character keys can match, so "" and "ab" both give null.
    return key.length() == 1 ? this.getValueForChar(key.charAt(0)) : null;
  }

  @Override
  public Pair<TextMatch, T> findMatch(CharSequence strToMatchAgainst, int fromIndex, MatchOptions options) {
    Intrinsics.checkNotNullParameter(strToMatchAgainst, "strToMatchAgainst");
    if (fromIndex < strToMatchAgainst.length()) {
      char c = strToMatchAgainst.charAt(fromIndex);
      if (this.containsChar(c)) {
        Object obj = this.getValueAt(c);
        // A stored null counts as no match.
        if (obj != null) {
          return MatchPairs.of(obj, strToMatchAgainst, fromIndex, 0, 4, null);
        }
      }
    }
    return null;
  }
}
