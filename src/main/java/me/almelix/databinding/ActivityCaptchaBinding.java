/*
 * Data binding for the captcha screen, a frame layout that includes the collect layout. It passes
 * the presenter set here down to the included binding. On full invalidation it sets that binding's
 * button text from the redeem string resource. Each executeBindings call then runs the included
 * binding. Dirty bits are 0x1 when the included binding reports a change, 0x2 for the presenter
 * and 0x4 for full invalidation.
 */
package me.almelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.almelix.BR;
import me.almelix.captcha.CaptchaPresenter;

public class ActivityCaptchaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root frame at 0 and the included collect binding at 1; there are no
        // id-only views, so the id map is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"collect_layout"},
            new int[] {1}, new int[] {me.almelix.R.layout.collect_layout});
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout activityCaptcha;
    public final CollectLayoutBinding collect;
    // variables
    private CaptchaPresenter mPresenter;
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which falls inside both the presenter mask
                // 0x6 and the button text mask 0x4.
                mDirtyFlags = 0x4L;
        }
        collect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding also counts as pending here.
        if (collect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
          if (BR.presenter == variableId) {
            setPresenter((CaptchaPresenter) variable);
        }
        else {
            // Any id other than presenter is rejected, telling callers this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(CaptchaPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public CaptchaPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset atomically so setters racing with binding keep their bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaptchaPresenter presenter = mPresenter;
        // 0x6 covers a presenter set or full invalidation; either way the current presenter,
        // possibly null, is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {
            this.collect.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Resolved from the root view's resources on each full invalidation.
            this.collect.setButtonText(getRoot().getResources().getString(me.almelix.R.string.redeem));
        }
        executeBindingsOn(collect);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included collect binding, matching the count of 1 passed to the
        // superclass constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeCollect((CollectLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCollect(CollectLayoutBinding Collect, int fieldId) {
        // Only an all-properties change from the included binding marks bit 0x1 and returns true;
        // other field ids are ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public ActivityCaptchaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.activityCaptcha = (android.widget.FrameLayout) bindings[0];
        this.activityCaptcha.setTag(null);
        this.collect = (CollectLayoutBinding) bindings[1];
        // Registers the included binding as a child so its invalidation and pending state flow
        // through this one.
        setContainedBinding(this.collect);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCaptchaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCaptchaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCaptchaBinding)DataBindingUtil.inflate(inflater, me.almelix.R.layout.activity_captcha, root, attachToRoot, bindingComponent);
    }
    public static ActivityCaptchaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCaptchaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(me.almelix.R.layout.activity_captcha, null, false), bindingComponent);
    }
    public static ActivityCaptchaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCaptchaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout, whose tag will not match.
        if (!"layout/activity_captcha_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaptchaBinding(bindingComponent, view);
    }
}
