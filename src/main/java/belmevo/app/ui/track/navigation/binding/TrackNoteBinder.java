/*
 * Binds the memo editor row: label, hint, a 200-character limit, the memo text and a tag picker.
 * The add-tag button and the tag chip with no tag set send navigation event 10004, which opens tag
 * selection. Tapping a chip that has a tag clears it. A ViewModel supplies the text, the selected
 * tag id and the event channel, and DataProvider and NoteViewModel map differently named getters
 * onto these three.
 */
package belmevo.app.ui.track.navigation.binding;

import android.text.InputFilter;
import android.view.View;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.TagTexts;
import belmevo.app.ui.track.binding.ViewCommonEditMemoBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.widget.input.CharInputFilter;

/**
 * 笔记
 */
public class TrackNoteBinder extends BaseBinder<TrackNoteBinder.ViewModel, ViewCommonEditMemoBinding> {
    /**
     * Click handlers send events to this view model from the constructor, not to the one passed
     * into bindItem.
     */
    private ViewModel viewModel;

    public TrackNoteBinder(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void bindItem(ObservableBinding observableBinding, final ViewModel viewModel, final ViewCommonEditMemoBinding detailTrackNoteBinding) {
        detailTrackNoteBinding.setLabel(DialogEvents.MEMO_LABEL.getText()); //输入框左边显示的东西
        detailTrackNoteBinding.setHint(AppPreferences.MEMO_HINT.getText()); //输入框里预显示的文字
        detailTrackNoteBinding.setMaxLength(200);
        detailTrackNoteBinding.setMemoText(viewModel.getMemoText());
        detailTrackNoteBinding.setOnAddTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackNoteBinder.this.viewModel.getUiEvent().setValue(new NavigationEvent2(10004));
            }
        });

        //编辑备注所在的分组时让其左边显示的东西有变化
        observableBinding.bindField1(viewModel.getMemoCount(), new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(final Integer categoryId) {

                // A null id clears the name, and getCategoryIcon then returns a null icon, so
                // nothing is shown for no tag.
                String strCategoryIdValue = categoryId == null ? null : String.valueOf(categoryId);
                detailTrackNoteBinding.setTagName(strCategoryIdValue == null ? null : TagTexts.Text.getTextByKey(strCategoryIdValue));
                detailTrackNoteBinding.setTagIcon(TrackItemHelper.getCategoryIcon(categoryId)); //上记录详情页备注行的备注盒子左边的图标(在未选分组时应是默认 *隐藏
                detailTrackNoteBinding.setOnTagClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no tag, a click opens tag selection. With a tag, it sets the id to
                        // null, which re-runs this mapper and clears the chip.
                        if (categoryId == null) {
                            TrackNoteBinder.this.viewModel.getUiEvent().setValue(new NavigationEvent2(10004));
                        } else {
                            TrackNoteBinder.this.viewModel.getMemoCount().setValue(null);
                        }
                    }
                });

                return new ObservableBinding[0];
            }
        });
    }

    @Override
    protected void configureInput(ViewCommonEditMemoBinding trackInputScanner) {
        CharInputFilter newLineFilter = new CharInputFilter() {
            @Override
            public boolean isAllowed(char flag) {
                return flag != '\r' && flag != '\n';
            }
        };

        trackInputScanner.memoInput.setFilters(new InputFilter[]{newLineFilter});
    }

    /**
     * The three values the binder reads: memo text, the selected tag id (returned by
     * getMemoCount), and the channel for navigation events.
     */
    public interface ViewModel {

        YQObservableString getMemoText();

        YQObservableInt getMemoCount();

        SingleUIEvent<NavigationEvent2> getUiEvent();

    }

    /** The same view model as the add screen names its fields. */
    public interface DataProvider extends ViewModel {
        YQObservableString getRemark();

        YQObservableInt getTagType();

        SingleUIEvent<NavigationEvent2> getNavigationEvent();

        /**
         * Default methods route the binder's getters to this model's own field names, so
         * implementers only provide the three abstract getters.
         */
        default YQObservableString getMemoText() {
            return getRemark();
        }

        default YQObservableInt getMemoCount() {
            return getTagType();
        }

        default SingleUIEvent<NavigationEvent2> getUiEvent() {
            return getNavigationEvent();
        }
    }

    /** The same view model as the memo screen names its fields. */
    public interface NoteViewModel extends ViewModel {
        YQObservableString getAliasField();

        YQObservableInt getTagTypeField();

        SingleUIEvent<NavigationEvent2> getNavigationEvent();

        /**
         * The memo text maps to the alias field, and the tag id to the tag type field.
         */
        default YQObservableString getMemoText() {
            return getAliasField();
        }

        default YQObservableInt getMemoCount() {
            return getTagTypeField();
        }

        default SingleUIEvent<NavigationEvent2> getUiEvent() {
            return getNavigationEvent();
        }
    }
}
