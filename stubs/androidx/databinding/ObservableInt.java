// Stand-in for the data binding runtime's ObservableInt (androidx.databinding), whose runtime library is not
// served; written from the app's callers.
package androidx.databinding;

import java.io.Serializable;

public class ObservableInt extends BaseObservable implements Serializable {
  private int mValue;

  public ObservableInt() {}

  public ObservableInt(int value) {
    mValue = value;
  }

  public int get() {
    return mValue;
  }

  public void set(int value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
