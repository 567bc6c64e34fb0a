/*
 * Binds one String, the title, into a TextView inside a FrameLayout root. A setter stores the
 * value, marks a dirty bit and asks for a rebind; executeBindings later reads and clears the bits
 * and pushes the stored title into the view. Bit 0x1 means the title changed and bit 0x2 means
 * everything must be rebound. The constructor sets 0x2 through invalidateAll, so the first pass
 * always writes the text. Instances come from the static inflate and bind methods, which check the
 * root's layout tag.
 */
package com.weldavik.games.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldavik.games.BR;
import com.weldavik.games.R;

public class GameTitleBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private String mTitle;
    private long mDirtyFlags;
    private final FrameLayout frameLayout;
    private final TextView titleView;
    
    public GameTitleBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Two slots are collected from the view tree: index 0 is the root FrameLayout and index 1
        // the title TextView, and both have their tags cleared after lookup.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, GameTitleBinding.sIncludes, GameTitleBinding.sViewsWithIds);
        this.frameLayout = (FrameLayout)mapBindings[0];
        this.frameLayout.setTag(null);
        this.titleView = (TextView)mapBindings[1];
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, leaving only the invalidate-all bit
            // 0x2, which the 0x3 mask in executeBindings picks up.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            // An id other than BR.title leaves state untouched and returns false; a value that is
            // not a String fails this cast with a ClassCastException.
            this.setTitle((String)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setTitle(final String mTitle) {
        // The value is stored before the 0x1 bit is set under the lock, so a pass that sees the
        // bit also reads this title.
        this.mTitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    
    public String getTitle() {
        return this.mTitle;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.mTitle;
        // Mask 0x3 covers both bits: after setTitle the flags are 0x1 and after invalidateAll they
        // are 0x2, and either gives a nonzero result, so the text is set.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (GameTitleBinding)android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.game_title, viewGroup, attachToRoot, bindingComponent);
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is checked.
        return bind(layoutInflater.inflate(R.layout.game_title, null, false), bindingComponent);
    }
    
    public static GameTitleBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static GameTitleBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including none,
        // throws before a binding is built.
        if (!"layout/game_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameTitleBinding(bindingComponent, view);
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
