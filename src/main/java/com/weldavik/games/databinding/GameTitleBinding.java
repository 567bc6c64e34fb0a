package com.weldavik.games.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, GameTitleBinding.sIncludes, GameTitleBinding.sViewsWithIds);
        this.frameLayout = (FrameLayout)mapBindings[0];
        this.frameLayout.setTag((Object)null);
        this.titleView = (TextView)mapBindings[1];
        this.titleView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (19 == n) {
            this.setTitle((String)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setTitle(final String mTitle) {
        this.mTitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }
    
    public String getTitle() {
        return this.mTitle;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String s = this.mTitle;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, s);
        }
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final android.databinding.DataBindingComponent bindingComponent) {
        return (GameTitleBinding)android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.game_title, viewGroup, b, bindingComponent);
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static GameTitleBinding inflate(final LayoutInflater layoutInflater, final android.databinding.DataBindingComponent bindingComponent) {
        return bind(layoutInflater.inflate(R.layout.game_title, null, false), bindingComponent);
    }
    
    public static GameTitleBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static GameTitleBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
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
