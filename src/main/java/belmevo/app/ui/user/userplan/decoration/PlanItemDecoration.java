package belmevo.app.ui.user.userplan.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.user.UserDimens;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * Insets the plan page's rows from the list's edges.
 */
public class PlanItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = ViewUtils.getDimensionPixelSize(UserDimens.spaceHeight);
        outRect.set(space, 0, space, 0);
    }
}
