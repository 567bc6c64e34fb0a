/*
 * Data binding for the action bar layout. It shows a coin count, drives an included progress bar
 * toward the next price, and forwards clicks on one image to the presenter's openProfile. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings later reads and clears the
 * bits, updates only the affected views, then runs the included progress bar binding. Bits are 0x1
 * presenter, 0x2 coins, 0x4 next price and 0x8 for the one-time constant setup.
 */
package me.almelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.games.databinding.ProgressBarWithIconBinding;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;
import me.almelix.main.MainPresenter;

public class ActionbarLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight view slots; slot 3 of the root holds the included progress bar binding, and views
        // that only carry an id take slots 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"progress_bar_with_icon"},
            new int[] {3}, new int[] {me.almelix.R.layout.progress_bar_with_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 4);
        sViewsWithIds.put(R.id.imageView8, 5);
        sViewsWithIds.put(R.id.action_bar_logo, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }
    // views
    public final TextView actionBarCoins;
    public final ImageView actionBarLogo;
    public final Guideline guideline2;
    public final ImageView imageView2;
    public final ImageView imageView7;
    public final ImageView imageView8;
    private final ConstraintLayout mboundView0;
    private final ProgressBarWithIconBinding mboundView01;
    // variables
    private MainPresenter mPresenter;
    private long mCoins;
    private long mNextPriceValue;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback7;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the constant-setup bit is needed, because it is
                // part of both the coins mask 0xa and the next price mask 0xc, so those views are
                // refreshed too.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
          if (BR.presenter == variableId) {
            setPresenter((MainPresenter) variable);
        }
        else if (BR.coins == variableId) {
            // The cast unboxes a Long, so a null or an Integer argument throws instead of being
            // converted.
            setCoins((long) variable);
        }
        else if (BR.nextPriceValue == variableId) {
            setNextPriceValue((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(MainPresenter Presenter) {
        // No view reads the presenter during binding; the click handler reads this field at click
        // time, so a new presenter takes effect without a view update.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public MainPresenter getPresenter() {
        return mPresenter;
    }
    public void setCoins(long Coins) {
        this.mCoins = Coins;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coins);
        super.requestRebind();
    }
    public long getCoins() {
        return mCoins;
    }
    public void setNextPriceValue(long NextPriceValue) {
        this.mNextPriceValue = NextPriceValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nextPriceValue);
        super.requestRebind();
    }
    public long getNextPriceValue() {
        return mNextPriceValue;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during binding leaves its bit for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainPresenter presenter = mPresenter;
        long coins = mCoins;
        long nextPriceValue = mNextPriceValue;

        int mboundView01JavaLangObjectNullInt0 = 0;
        int javaLangObjectNullInt_nextPriceValue = 0;

        // 0xa means coins or full setup changed. The long is cast to int for the progress bar,
        // keeping only the low 32 bits: 4294967297 becomes 1.
        if ((dirtyFlags & 0xaL) != 0) {
            mboundView01JavaLangObjectNullInt0 = (int) coins;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            javaLangObjectNullInt_nextPriceValue = (int) nextPriceValue;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ConvertersKt.bindCoins(this.actionBarCoins, coins, '\0');
            this.mboundView01.setProgress(mboundView01JavaLangObjectNullInt0);
        }
        // Runs only after invalidateAll: attaches the click callback and sets the progress bar
        // images.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView2.setOnClickListener(mCallback7);
            this.mboundView01.setProgressImage(getDrawableFromResource(getRoot(), me.almelix.R.drawable.prize_progress_bar));
            this.mboundView01.setRightImage(getDrawableFromResource(getRoot(), me.almelix.R.drawable.prize_icon));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setMax(javaLangObjectNullInt_nextPriceValue);
        }
        // The included binding receives its new values first, then is executed in the same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked since only one callback, id 1, exists; with no presenter the
        // click is dropped.
        MainPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.openProfile();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, matching the zero local fields passed to the superclass
        // constructor.
        return false;
    }
    public ActionbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and fills the eight slots; the setTag(null) calls below clear
        // the tags used to locate the bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionBarCoins = (android.widget.TextView) bindings[1];
        this.actionBarCoins.setTag(null);
        this.actionBarLogo = (android.widget.ImageView) bindings[6];
        this.guideline2 = (android.support.constraint.Guideline) bindings[7];
        this.imageView2 = (android.widget.ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.imageView7 = (android.widget.ImageView) bindings[4];
        this.imageView8 = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ProgressBarWithIconBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Called last so the callback created just above exists when the first binding pass
        // attaches it.
        invalidateAll();
    }

    public static ActionbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActionbarLayoutBinding)DataBindingUtil.inflate(inflater, me.almelix.R.layout.actionbar_layout, root, attachToRoot, bindingComponent);
    }
    public static ActionbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(me.almelix.R.layout.actionbar_layout, null, false), bindingComponent);
    }
    public static ActionbarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; anything else throws.
        if (!"layout/actionbar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarLayoutBinding(bindingComponent, view);
    }
}
