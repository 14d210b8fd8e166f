/*
 * Language picker screen. onCreate creates a LanguageViewModel and fills its list, inflates a
 * toolbar and a recycler into the base layout's stubs, and attaches a LanguageAdapter over the
 * view model's list. Saving happens in the view model, which calls finish once the choice is
 * stored. finish adds a slide-out transition.
 */
package belmevo.app.ui.user.applanguage;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.RecyclerBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

public class AppLanguageActivity extends BaseUserActivity {

    public LanguageViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so the exit uses the platform slide animations.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBinding binding = DataBindingUtil.setContentView(this, ViewIds.BASE_ACTIVITY);
        viewModel = new LanguageViewModel(this);
        // Loaded before the adapter is created, so the adapter starts with the complete list.
        viewModel.loadLanguages();

        ToolbarBinding toolbarBinding =
                (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub,
                        ViewIds.TOOLBAR);

        toolbarBinding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is read once as a plain string, so later changes to viewModel.title do not
        // reach the toolbar.
        toolbarBinding.setTitle(viewModel.title.get());

        RecyclerBinding bindings =
                (RecyclerBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub,
                        ViewIds.RECYCLER);
        RecyclerView recyclerView = bindings.recyclerView;
        RecyclerBinder.attachAdapter(recyclerView,
                new LanguageAdapter(viewModel.languageItems, this));
    }

    @Override
    public BaseViewModel getViewModel() {
        // Returns the field assigned in onCreate; it is null before onCreate runs.
        return viewModel;
    }
}
