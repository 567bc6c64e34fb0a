/*
 * Binds four values into a progress bar and an icon inside a FrameLayout root: a maximum and a
 * current value for the ProgressBar, a drawable for its progress track and a drawable for the
 * ImageView beside it. Each setter stores its value, ORs in its own dirty bit (0x1 right image,
 * 0x2 progress image, 0x4 max, 0x8 progress) and requests a rebind. executeBindings then updates
 * only the view properties whose bit is set, or all of them when the invalidate-all bit 0x10 is
 * set. Inflate and bind create instances after checking the root's layout tag.
 */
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

import com.weldavik.games.BR;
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
    public final ProgressBar progressBar;
    public final ImageView progressBarIcon;
    
    public ProgressBarWithIconBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Four slots: 0 the root, 1 the ProgressBar, 2 the icon, and 3 an ImageView found only
        // through its id in sViewsWithIds; that last one keeps its tag and no value is bound to
        // it.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, ProgressBarWithIconBinding.sIncludes, ProgressBarWithIconBinding.sViewsWithIds);
        this.imageView4 = (ImageView)mapBindings[3];
        this.frameLayout = (FrameLayout)mapBindings[0];
        this.frameLayout.setTag(null);
        this.progressBar = (ProgressBar)mapBindings[1];
        this.progressBar.setTag(null);
        this.progressBarIcon = (ImageView)mapBindings[2];
        this.progressBarIcon.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies outside all four setter bits and is part of every mask in
            // executeBindings, so a full pass rewrites all four view properties.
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.rightImage == variableId) {
            this.setRightImage((Drawable)variable);
        }
        else if (BR.progressImage == variableId) {
            this.setProgressImage((Drawable)variable);
        }
        else if (BR.max == variableId) {
            // The value is cast to Integer and unboxed, so a null fails with NullPointerException
            // and a non-Integer with ClassCastException; the same holds for progress below.
            this.setMax((Integer)variable);
        }
        else if (BR.progress == variableId) {
            this.setProgress((Integer)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setRightImage(final Drawable mRightImage) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // observers of the property, then request a rebind, so a pass that sees the bit also reads
        // the new value.
        this.mRightImage = mRightImage;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.rightImage);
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
        this.notifyPropertyChanged(BR.progressImage);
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
        this.notifyPropertyChanged(BR.max);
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
        this.notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    
    public int getProgress() {
        return this.mProgress;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setter racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Drawable rightImage = this.mRightImage;
        final Drawable progressImage = this.mProgressImage;
        final int max = this.mMax;
        final int progress = this.mProgress;
        // Mask 0x14 is max (0x4) plus invalidate-all (0x10). Max is applied before progress, so
        // when both change together the ProgressBar limits the new progress against the new max
        // rather than the old one.
        if ((dirtyFlags & 0x14L) != 0x0L) {
            this.progressBar.setMax(max);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            // Example: after setProgress alone the flags are 0x8; 0x8 & 0x18 is nonzero, so
            // progress is applied, while 0x8 & 0x14 is zero, so max is left alone.
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // Mask 0x12 is the progress image bit plus invalidate-all; the drawable is passed as
            // stored, null included.
            this.progressBar.setProgressDrawable(progressImage);
        }
        if ((dirtyFlags & 0x11L) != 0x0L) {
            // Mask 0x11 pairs the right image bit with invalidate-all; this drawable goes to the
            // icon view, not to the bar.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.progressBarIcon, rightImage);
        }
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (ProgressBarWithIconBinding)android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.progress_bar_with_icon, viewGroup, attachToRoot, bindingComponent);
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ProgressBarWithIconBinding inflate(final LayoutInflater layoutInflater, final android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then handed to bind, which enforces
        // the tag check.
        return bind(layoutInflater.inflate(R.layout.progress_bar_with_icon, null, false), bindingComponent);
    }
    
    public static ProgressBarWithIconBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static ProgressBarWithIconBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag and is rejected with a
        // RuntimeException that names the tag it carried.
        if (!"layout/progress_bar_with_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressBarWithIconBinding(bindingComponent, view);
    }
    
    static {
        // No layouts are included, and the one id-only view is mapped to slot 3 of the array built
        // in the constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.imageView4, 3);
    }
}
