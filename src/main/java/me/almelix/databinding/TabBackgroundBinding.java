/*
 * Binds the tab_background layout: a single FrameLayout root exposed as tabRoot, with no variables
 * and no observed fields. The dirty-flag bookkeeping matches the other bindings, but
 * executeBindings only clears the flags because nothing is bound. Instances come from inflate or
 * from bind, which checks the root's layout tag.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.almelix.R;

public class TabBackgroundBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    public final FrameLayout tabRoot;

    public TabBackgroundBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0);
        // Only slot 0, the root, is mapped, and it becomes tabRoot.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tabRoot = (FrameLayout) bindings[0];
        this.tabRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough; it only keeps hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, including ids this layout does not declare, and stores
        // nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static TabBackgroundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The four-argument form resolves the binding through DataBindingUtil; the other overloads
     * pass the default component.
     */
    public static TabBackgroundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TabBackgroundBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.tab_background, root, attachToRoot, bindingComponent);
    }

    public static TabBackgroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabBackgroundBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tab_background, (ViewGroup) null, false), bindingComponent);
    }

    public static TabBackgroundBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabBackgroundBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with a null tag, makes bind throw.
        if ("layout/tab_background_0".equals(view.getTag())) {
            return new TabBackgroundBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
