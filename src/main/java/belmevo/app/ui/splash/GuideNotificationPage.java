/*
 * Guide page fragment that shows the notification title and content texts from GuideTextRes in its
 * own layout; on resume, GuidePageBase scrolls it to the bottom.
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

public class GuideNotificationPage extends GuidePageBase {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, since the fragment framework attaches the returned view to the
        // container later.
        return inflater.inflate(R.layout.guide_pages_view_notification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ids must exist in the notification layout, otherwise setText below throws on a null
        // view.
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        mTvTitle.setText(GuideTextRes.notificationTitle.getText());
        mTvContent.setText(GuideTextRes.notificationContent.getText());
    }
}
