package com.weldavik.games.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weldavik.games.R;

public class ProgressBarWithIconBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private int mMax;
    private int mProgress;
    private Drawable mRightImage;
    private Drawable mProgressImage;
    private long mDirtyFlags;
    public final ImageView imageView4;
    private final FrameLayout frameLayout;
    public final ProgressBar progressBar3;
    public final ImageView progressBarIcon;
    
    public ProgressBarWithIconBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, ProgressBarWithIconBinding.sIncludes, ProgressBarWithIconBinding.sViewsWithIds);
        this.imageView4 = (ImageView)mapBindings[3];
        this.frameLayout = (FrameLayout)mapBindings[0];
        this.frameLayout.setTag((Object)null);
        this.progressBar3 = (ProgressBar)mapBindings[1];
        this.progressBar3.setTag((Object)null);
        this.progressBarIcon = (ImageView)mapBindings[2];
        this.progressBarIcon.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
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
        if (16 == n) {
            this.setRightImage((Drawable)o);
        }
        else if (15 == n) {
            this.setProgressImage((Drawable)o);
        }
        else if (7 == n) {
            this.setMax((Integer)o);
        }
        else if (14 == n) {
            this.setProgress((Integer)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setRightImage(final Drawable mRightImage) {
        this.mRightImage = mRightImage;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }
    
    public Drawable getRightImage() {
        return this.mRightImage;
    }
    
    public void setProgressImage(final Drawable mProgressImage) {
        this.mProgressImage = mProgressImage;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    public Drawable getProgressImage() {
        return this.mProgressImage;
    }
    
    public void setMax(final int mMax) {
        this.mMax = mMax;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    public int getMax() {
        return this.mMax;
    }
    
    public void setProgress(final int mProgress) {
        this.mProgress = mProgress;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public int getProgress() {
        return this.mProgress;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable rightImage = this.mRightImage;
        final Drawable progressImage = this.mProgressImage;
        final int max = this.mMax;
        final int progress = this.mProgress;
        if ((n & 0x14L) != 0x0L) {
            this.progressBar3.setMax(max);
        }
        if ((n & 0x18L) != 0x0L) {
            this.progressBar3.setProgress(progress);
        }
        if ((n & 0x12L) != 0x0L) {
            this.progressBar3.setProgressDrawable(progressImage);
        }
        if ((n & 0x11L) != 0x0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.progressBarIcon, rightImage);
        }
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final android.databinding.DataBindingComponent bindingComponent) {
        return (ProgressBarWithIconBinding)android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.progress_bar_with_icon, viewGroup, b, bindingComponent);
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater, final android.databinding.DataBindingComponent bindingComponent) {
        return bind(layoutInflater.inflate(R.layout.progress_bar_with_icon, null, false), bindingComponent);
    }
    
    public static ProgressBarWithIconBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ProgressBarWithIconBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/progress_bar_with_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressBarWithIconBinding(bindingComponent, view);
    }
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.imageView4, 3);
    }
}
