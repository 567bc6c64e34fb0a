/*
 * Holds a gift list screen's root frame and its RecyclerView and accepts a GiftPresenter variable,
 * but binds no values into the views. The constructor maps both views and schedules a bind, and
 * executeBindings only consumes the pending bits. The list is reachable only through the public
 * giftList field.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.main.gift.GiftPresenter;

public class GiftFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * gift_list is found by its view id and put into slot 1, so the constructor leaves its tag
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gift_list, 1);
    }
    private final FrameLayout mboundView0;
    public final RecyclerView giftList;
    private GiftPresenter mPresenter;
    /**
     * -1 until the constructor's invalidateAll assigns 0x2, the only bit used here.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits and applies nothing, so hasPendingBindings turns false after one
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the presenter id; any other id returns false.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((GiftPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Stores the presenter only. No bit is set and no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setPresenter(GiftPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public GiftPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed; the following pass only clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public GiftFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are registered, so onFieldChange returns false for any call.
        super(bindingComponent, root, 0);
        // Two views: index 0 is the root frame, index 1 is the list found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.giftList = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static GiftFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiftFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GiftFragmentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.gift_fragment, root, attachToRoot, bindingComponent);
    }
    public static GiftFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiftFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.gift_fragment, null, false), bindingComponent);
    }
    public static GiftFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiftFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the gift_fragment layout tag gets a RuntimeException naming the tag
        // found.
        if (!"layout/gift_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftFragmentBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
