package belmevo.app.uikit.activityandfragment;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's plain (non-MVVM) screens. It is a FragmentActivity, not an AppCompatActivity, so that
 * subclasses may declare a getDelegate() of their own.
 */
public class YQActivity extends FragmentActivity {
}
