/*
 * Guide page fragment for the welcome step: it inflates the welcome layout and puts the welcome
 * title and content from GuideTextRes into it; GuidePageBase supplies the scroll-to-bottom on
 * resume.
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

public class GuideWelcomePage extends GuidePageBase {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false because the framework adds the fragment's view to the
        // container.
        return inflater.inflate(R.layout.guide_pages_view_welcome, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups need tv_title and tv_content in the welcome layout, or setText fails on
        // null.
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        mTvTitle.setText(GuideTextRes.welcomeTitle.getText());
        mTvContent.setText(GuideTextRes.welcomeContent.getText());
    }
}
