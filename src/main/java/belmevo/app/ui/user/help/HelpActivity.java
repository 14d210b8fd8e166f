/*
 * Help article list screen. onCreate plays an entry transition, inflates a toolbar and a list into
 * the base layout's stubs, and builds a HelpViewModel whose item list feeds a HelpAdapter. A
 * RecyclerAdapterObserver on that list forwards later changes to the adapter. finish plays a
 * slide-out transition.
 */
package belmevo.app.ui.user.help;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import belmevo.app.index.resource.HelpArticles;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.ListContentBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.widget.recycler.RecyclerAdapterObserver;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

public class HelpActivity extends YQActivity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(UserAnimRes.ENTER, UserAnimRes.EXIT);
        ActivityBinding binding = DataBindingUtil.setContentView(this, ViewIds.BASE_ACTIVITY);
        ToolbarBinding toolbarBinding =
                (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub,
                        ViewIds.TOOLBAR);
        // The title comes from the HelpArticles TITLE entry keyed "03", the same entry
        // HelpViewModel uses for article pages.
        toolbarBinding.setTitle(HelpArticles.TITLE.getText("03"));
        toolbarBinding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListContentBinding listContentBinding =
                ViewStubHelper.inflateToolbar(binding.contentStub);

        HelpViewModel viewModel = new HelpViewModel(this);
        HelpAdapter adapter = new HelpAdapter(viewModel.items, this);
        // Items added in the view model's constructor are already present when the adapter is
        // bound. The observer forwards any later change to the adapter.
        viewModel.items.addOnListChangedCallback(new RecyclerAdapterObserver(adapter));
        RecyclerBinder.bindAdapter(listContentBinding.recyclerView, adapter);
    }

}
