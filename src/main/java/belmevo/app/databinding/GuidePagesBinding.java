/*
 * Holds the guide layout's pager, indicator and two buttons, plus three variables: the guide text,
 * the start listener and the skip listener. Each setter stores its value, sets its own dirty bit
 * under the instance lock and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them, and applies only the parts whose bit (or the all-bit 0x8) was set. Views are
 * found once by mapBindings through the id-to-slot table, so the public constructor is the entry
 * point that inflate reaches through DataBindingUtil.
 */
package belmevo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.R;
import belmevo.app.index.resource.GuideTextRes;
import belmevo.app.ui.splash.GuidePageIndicator;

/**
 * Binds guide_pages: the pager, its dots, and the Start and Skip buttons with their texts and click listeners.
 */
public class GuidePagesBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which is
     * why mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.startButton, 3);
        sViewsWithIds.put(R.id.skipButton, 4);
    }

    public final ViewPager viewPager;
    public final GuidePageIndicator indicator;
    private final Button startButton;
    private final Button skipButton;

    private GuideTextRes guideText;
    private View.OnClickListener onStartClick;
    private View.OnClickListener onSkipClick;
    /**
     * Bits: 0x1 guideText, 0x2 onStartClick, 0x4 onSkipClick, 0x8 everything. Starting at 0x8
     * makes the first pass bind all three.
     */
    private long mDirtyFlags = 0x8L;

    public GuidePagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GuidePagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.indicator = (GuidePageIndicator) bindings[2];
        this.startButton = (Button) bindings[3];
        this.skipButton = (Button) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the texts and listeners even if no setter
        // is ever called.
        invalidateAll();
    }

    public static GuidePagesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.guide_pages, null, false);
    }

    public void setGuideText(GuideTextRes guideText) {
        this.guideText = guideText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public GuideTextRes getGuideText() {
        return guideText;
    }

    public void setOnStartClick(View.OnClickListener onStartClick) {
        this.onStartClick = onStartClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setOnSkipClick(View.OnClickListener onSkipClick) {
        this.onSkipClick = onSkipClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the variables can only be set through the typed setters
        // below.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A setter racing with this either lands in
        // this snapshot or sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the text bit or the all-bit. Example: after only setOnStartClick the flags are
        // 0x2, so this test fails and only the 0xA test below passes. When guideText is null the
        // button texts are left unchanged, not cleared.
        if ((dirtyFlags & 0x9L) != 0 && guideText != null) {
            startButton.setText(guideText.getStart());
            skipButton.setText(guideText.getSkip());
        }
        // 0xA and 0xC each pair a listener bit with 0x8. The listener is passed as it is, even
        // null, and replaces the previous one.
        if ((dirtyFlags & 0xAL) != 0) {
            startButton.setOnClickListener(onStartClick);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            skipButton.setOnClickListener(onSkipClick);
        }
    }
}
