/*
 * Base fragment for the guide pages: on each resume it scrolls the page's scrollView, if present,
 * to the bottom.
 */
package belmevo.app.ui.splash;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import belmevo.app.R;

public class GuidePageBase extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        final ScrollView scrollView = getView().findViewById(R.id.scrollView);
        if (null != scrollView) {
            // Posting waits for the pending layout pass, so the content height is known before
            // scrolling.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }
}
