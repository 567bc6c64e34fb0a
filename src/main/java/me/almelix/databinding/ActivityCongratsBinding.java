/*
 * Data binding for the congratulations screen, which has no variables and one expression. On the
 * initial or any later full invalidation it turns on the bounce effect of one text view. The other
 * views are only exposed as fields.
 */
package me.almelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.R;

public class ActivityCongratsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; light, gift and congrats text are id-only views in slots 2 to 4,
        // while slot 1 holds the bounce view, which has a binding expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.light, 2);
        sViewsWithIds.put(R.id.gift, 3);
        sViewsWithIds.put(R.id.congrats_text, 4);
    }
    // views
    public final TextView bounceButton;
    public final TextView congratsText;
    public final ImageView gift;
    public final ImageView light;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit, since nothing can be set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to consult, so only this binding's bit matters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id even though nothing is stored, so each variable appears
        // accepted but no value reaches the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bounce is switched on with a constant true and reruns only after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            BounceAdapterKt.bindBounce(this.bounceButton, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, matching the zero passed to the superclass constructor.
        return false;
    }
    public ActivityCongratsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, with the root layout at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bounceButton = (android.widget.TextView) bindings[1];
        // Only the views touched by bindings, the bounce view and the root, have their tags
        // cleared.
        this.bounceButton.setTag(null);
        this.congratsText = (android.widget.TextView) bindings[4];
        this.gift = (android.widget.ImageView) bindings[3];
        this.light = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which applies the bounce effect.
        invalidateAll();
    }

    public static ActivityCongratsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCongratsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCongratsBinding)DataBindingUtil.inflate(inflater, me.almelix.R.layout.activity_congrats, root, attachToRoot, bindingComponent);
    }
    public static ActivityCongratsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCongratsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated, then checked by bind.
        return bind(inflater.inflate(me.almelix.R.layout.activity_congrats, null, false), bindingComponent);
    }
    public static ActivityCongratsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCongratsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the tag and throws.
        if (!"layout/activity_congrats_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCongratsBinding(bindingComponent, view);
    }
}
