/*
 * Guide page fragment that inflates its own layout and fills the title and content views from the
 * all-in-one entries of GuideTextRes; it inherits the scroll-to-bottom on resume from
 * GuidePageBase.
 */
package belmevo.app.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevo.app.R;
import belmevo.app.index.resource.GuideTextRes;

public class GuideAllInOnePage extends GuidePageBase {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.guide_pages_view_all_in_one, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain tv_title and tv_content, or the setText calls below fail on a
        // null view.
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        mTvTitle.setText(GuideTextRes.allInOneTitle.getText());
        mTvContent.setText(GuideTextRes.allInOneContent.getText());
    }
}
