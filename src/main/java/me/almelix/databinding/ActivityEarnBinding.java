/*
 * Connects the earn screen's FrameLayout root and its two included layouts, collect and toolbar,
 * to an EarnPresenter and an EarnModel. Setting either variable sets a bit in mDirtyFlags, and so
 * does a change in the model's coins or nextPriceValue ObservableLong. executeBindings turns those
 * bits into calls that pass the presenter to collect and the two numbers to toolbar, and then runs
 * each include's own pass. invalidateAll and hasPendingBindings also reach both includes, so the
 * parent and its children refresh together.
 */
package me.almelix.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.almelix.BR;
import me.almelix.R;

public class ActivityEarnBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three view slots: the included layouts sit inside the root at index 0, with
        // collect_layout in slot 1 and actionbar_layout in slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"collect_layout", "actionbar_layout"},
            new int[] {1, 2},
            new int[] {me.almelix.R.layout.collect_layout,
                me.almelix.R.layout.actionbar_layout});
        sViewsWithIds = null;
    }
    // views
    public final me.almelix.databinding.CollectLayoutBinding collect;
    private final android.widget.FrameLayout mboundView0;
    public final me.almelix.databinding.ActionbarLayoutBinding toolbar;
    // variables
    private me.almelix.earn.EarnPresenter mPresenter;
    private me.almelix.earn.EarnModel mModel;
    private long mDirtyFlags = -1L;

    public ActivityEarnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 observable slots, matching the ids handled in onFieldChange: 0 collect, 1 coins, 2
        // toolbar, 3 nextPriceValue.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.collect = (me.almelix.databinding.CollectLayoutBinding) bindings[1];
        setContainedBinding(this.collect);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (me.almelix.databinding.ActionbarLayoutBinding) bindings[2];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough for a full pass, because every mask in executeBindings (0x6a,
            // 0x62, 0x68, 0x50) contains it. Both includes are invalidated as well.
            mDirtyFlags = 0x40L;
        }
        collect.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either include has some, even when this binding's own flags are
        // clear.
        if (collect.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((me.almelix.earn.EarnPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((me.almelix.earn.EarnModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(me.almelix.earn.EarnPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 falls only in mask 0x50, so a new presenter is passed to collect without
            // re-reading the model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public me.almelix.earn.EarnPresenter getPresenter() {
        return mPresenter;
    }
    public void setModel(me.almelix.earn.EarnModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 falls in 0x62 and 0x68, so a new model makes the next pass re-read both counts
            // and move observer slots 1 and 3 onto its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public me.almelix.earn.EarnModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slot ids to dirty bits: 0 collect 0x1, 1 coins 0x2, 2 toolbar 0x4, 3 nextPriceValue
        // 0x8. Only whole-observable changes (BR._all) set a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeCollect((me.almelix.databinding.CollectLayoutBinding) object, fieldId);
            case 1 :
                return onChangeModelCoins((android.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeToolbar((me.almelix.databinding.ActionbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeModelNextPriceValue((android.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollect(me.almelix.databinding.CollectLayoutBinding Collect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCoins(android.databinding.ObservableLong ModelCoins, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(me.almelix.databinding.ActionbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNextPriceValue(android.databinding.ObservableLong ModelNextPriceValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.almelix.earn.EarnModel model = mModel;
        // These default to 0 when the model or a field is null, so toolbar then receives 0.
        long modelCoinsGet = 0;
        long modelNextPriceValueGet = 0;
        android.databinding.ObservableLong ModelCoins = null;
        android.databinding.ObservableLong ModelNextPriceValue = null;
        me.almelix.earn.EarnPresenter presenter = mPresenter;

        // 0x6a is coins 0x2, nextPriceValue 0x8, model 0x20 and full refresh 0x40. For example,
        // dirtyFlags 0x2 matches 0x62 but not 0x68, so only the coins value is read and only
        // setCoins runs.
        if ((dirtyFlags & 0x6aL) != 0) {


                if ((dirtyFlags & 0x62L) != 0) {

                        if (model != null) {
                            // read model.coins
                            ModelCoins = model.getCoins();
                        }
                        // A null field here stops observing slot 1, so an old model's coins no
                        // longer trigger passes.
                        updateRegistration(1, ModelCoins);


                        if (ModelCoins != null) {
                            // read model.coins.get()
                            modelCoinsGet = ModelCoins.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (model != null) {
                            // read model.nextPriceValue
                            ModelNextPriceValue = model.getNextPriceValue();
                        }
                        // A null field here stops observing slot 3, the same way as for coins.
                        updateRegistration(3, ModelNextPriceValue);


                        if (ModelNextPriceValue != null) {
                            // read model.nextPriceValue.get()
                            modelNextPriceValueGet = ModelNextPriceValue.get();
                        }
                }
        }
        // 0x50 is presenter 0x10 plus full refresh 0x40.
        if ((dirtyFlags & 0x50L) != 0) {

            this.collect.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.toolbar.setCoins(modelCoinsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.toolbar.setNextPriceValue(modelNextPriceValueGet);
        }
        // The includes run their own pending bindings only after the values above have been handed
        // to them, so they show this pass's presenter and counts.
        executeBindingsOn(collect);
        executeBindingsOn(toolbar);
    }

    public static ActivityEarnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEarnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEarnBinding) DataBindingUtil.inflate(inflater, R.layout.activity_earn, root, attachToRoot, bindingComponent);
    }

    public static ActivityEarnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEarnBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_earn, null, false), bindingComponent);
    }

    public static ActivityEarnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEarnBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_earn_0"; any other tag, or no tag at all,
        // throws a RuntimeException.
        if (!"layout/activity_earn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEarnBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): collect
        flag 1 (0x2L): model.coins
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): model.nextPriceValue
        flag 4 (0x10L): presenter
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
