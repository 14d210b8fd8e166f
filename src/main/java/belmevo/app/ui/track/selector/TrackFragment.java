/*
 * Builds a vertical list in code with one row for each priority from 0 to HIGHEST, inflating each
 * row through data binding straight into that list. Tapping a row sets the host activity's result
 * and finishes it, so the fragment never navigates on its own. The caller reads the picked value
 * from the result intent.
 */
package belmevo.app.ui.track.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.GlobalBisPlatformKeys;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.binding.ItemTrackSelectPlatformTypeBinding;

/**
 * The priority picker of the memo screen (hosted by YQFragmentActivity): unspecified (0) and priorities 1 to 3.
 * A pick answers RESULT_OK with the priority as "pt".
 */
public class TrackFragment extends Fragment {
    /**
     * The top priority offered. The loop makes HIGHEST + 1 rows, so raising this adds rows and
     * widens the returned range together.
     */
    static final int HIGHEST = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int priority = 0; priority <= HIGHEST; priority++) {
            // attachToRoot is true, so each row is added to the list as it is inflated and needs
            // no addView.
            ItemTrackSelectPlatformTypeBinding row = DataBindingUtil.inflate(inflater, BindingLayoutIds.ITEM_TRACK_SELECT_PLATFORM_TYPE, list, true);
            // Row 0 gets the unspecified text. Rows 1 to 3 pass their number as text into the name
            // pattern, e.g. priority 2 is formatted with "2".
            row.setText(priority == 0 ? AppPreferences.unspecified.getText() : GlobalBisPlatformKeys.name.format(String.valueOf(priority)));
            // The loop variable changes on each pass and can't be captured, so the lambda captures
            // this per-row copy.
            final int chosen = priority;
            row.setOnClick(v -> {
                Activity activity = requireActivity();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pt", chosen));
                activity.finish();
            });
            // Binds at once, so the text and click listener are set before the list is first
            // drawn.
            row.executePendingBindings();
        }
        return list;
    }
}
