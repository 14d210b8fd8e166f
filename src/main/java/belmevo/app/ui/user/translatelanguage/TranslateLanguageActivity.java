/*
 * Screen for picking the translation language. onCreate sets the layout, builds the view model and
 * loads the list before inflating the toolbar and content stubs. This way the toolbar title and
 * the adapter's list are ready when they are used. Every close plays a slide animation, and the
 * result is set by the view model's saveLanguage before it calls finish.
 */
package belmevo.app.ui.user.translatelanguage;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.RecyclerBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

public class TranslateLanguageActivity extends BaseUserActivity {

    public TranslateLanguageViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so that every close gets this transition, whether from the
        // back button or from saveLanguage.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBinding binding = DataBindingUtil.setContentView(this, ViewIds.layoutActivity);
        viewModel = new TranslateLanguageViewModel(this);
        // Loaded before the adapter is attached so that the first layout already has every row.
        viewModel.loadLanguages();
        ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, ViewIds.layoutToolbar);

        // The title is read once, so later changes to viewModel.title do not reach the toolbar.
        toolbarBinding.setTitle(viewModel.title.get());
        toolbarBinding.setOnBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerBinding recyclerBinding = (RecyclerBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub, ViewIds.layoutRecycler);

        RecyclerBinder.attach(recyclerBinding.recyclerView, new LanguageAdapter(viewModel.languages, this));


    }


    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
