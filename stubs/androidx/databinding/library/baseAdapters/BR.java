// Stand-in for the data binding runtime's generated BR of its base adapters module
// (androidx.databinding.library.baseAdapters); written from the app's callers (SettingListPresenter reads a..e).
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;
  public static final int a = 1;
  public static final int b = 2;
  public static final int c = 3;
  public static final int d = 4;
  public static final int e = 5;
}
