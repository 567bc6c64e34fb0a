/*
 * Binds the tutorial layout (a root frame and two text views) to two nullable strings: the
 * tutorial text and a preferences key. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears the flags under the lock, then
 * pushes only the values whose bits were set into the views. Instances come from the inflate and
 * bind factories, which check the root view's tag before constructing.
 */
package me.almelix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;

public class TutorialBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts and no views mapped only by id, so mapBindings receives null
     * for both.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private String mTutorialText;
    @Nullable
    private String mPrefsKey;

    /**
     * Always returns false, because the constructor passes 0 to super and so reserves no
     * observable slots; no field change can arrive here.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public TutorialBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a three-slot array: slot 0 is the root frame, and slots 1 and 2 are
        // the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. The value 0x4 alone passes every mask in
        // executeBindings (0x6, 0x5 and 0x4), so the first pass updates all three views.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set; executeBindings clears all of them at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tutorialText == variableId) {
            setTutorialText((String) variable);
        }
        else if (BR.prefsKey == variableId) {
            setPrefsKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTutorialText(@Nullable String TutorialText) {
        this.mTutorialText = TutorialText;
        // Bit 0x1 passes only the text mask 0x5, so the next pass rewrites the text and nothing
        // else.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tutorialText);
        super.requestRebind();
    }
    @Nullable
    public String getTutorialText() {
        return mTutorialText;
    }
    public void setPrefsKey(@Nullable String PrefsKey) {
        this.mPrefsKey = PrefsKey;
        // Bit 0x2 passes only mask 0x6, which reruns the visibility and close-click bindings but
        // leaves the text alone.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.prefsKey);
        super.requestRebind();
    }
    @Nullable
    public String getPrefsKey() {
        return mPrefsKey;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A change made during this pass
        // then sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // tutorialText
        java.lang.String tutorialText = mTutorialText;
        // prefsKey
        java.lang.String prefsKey = mPrefsKey;

        // Both the root frame and the close handler on the second text view depend only on
        // prefsKey. For example, after setPrefsKey alone the flags are 0x2: 0x2 & 0x6 is nonzero,
        // while 0x2 & 0x5 is zero.
        if ((dirtyFlags & 0x6L) != 0) {

            ConvertersKt.bindTutorialVisible(this.mboundView0, prefsKey);
            ConvertersKt.bindcloseTutorialOnClick(this.mboundView2, prefsKey);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tutorialText);
        }
        // Bit 0x4 is set only by invalidateAll, so the bounce effect is applied on a full pass and
        // never on a plain variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.weldavik.games.utils.BounceAdapterKt.bindBounce(this.mboundView2, true);
        }
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.tutorial through DataBindingUtil, which returns the binding for that
        // layout's root.
        return (TutorialBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.tutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind for the tag check and
        // construction.
        return bind(inflater.inflate(R.layout.tutorial, null, false), bindingComponent);
    }
    @NonNull
    public static TutorialBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the tutorial layout's root, including one with a null tag.
        if (!"layout/tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TutorialBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorialText
        flag 1 (0x2L): prefsKey
        flag 2 (0x4L): null
    flag mapping end*/
}
