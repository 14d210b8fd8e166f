// Stand-in for the data binding runtime's ObservableField (androidx.databinding), whose runtime library is not
// served; written from the app's callers.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
  private T mValue;

  public ObservableField() {}

  public ObservableField(T value) {
    mValue = value;
  }

  public T get() {
    return mValue;
  }

  /** Stores {@code value} and notifies the listeners when it is not the same object as before. */
  public void set(T value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
