/*
 * Binds the crate_view layout to a MissionViewHolder. The holder's ready flag enables or disables
 * every bound view, and its graphic supplies four image resources. A tap on the root or on the
 * earn text calls itemClicked. Setters and observable change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Bit 1 is ready, 2 is graphic, 4 is the view
 * holder itself and 8 is a full invalidation, which is also the only case that wires the click
 * listeners and the bounce. Instances come from the static inflate and bind methods, which need a
 * root tagged for this layout.
 */
package me.almelix.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.databinding.ConvertersKt;
import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.main.mission.MissionGraphic;
import me.almelix.main.mission.MissionViewHolder;

/**
 * Implements the callback listener so both click listeners route back into
 * _internalCallbackOnClick, each carrying its own source id.
 */
public class CrateViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views located by resource id rather than by binding tag; the crate FrameLayout lands at slot
     * 6 of the mapBindings array, after the tagged views at 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView backdrop;
    public final ImageView base;
    public final FrameLayout crate;
    public final TextView earn;
    public final ImageView front;
    
    private MissionViewHolder mViewHolder;
    private final View.OnClickListener earnClickListener;
    private final View.OnClickListener crateClickListener;
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 8
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;
    public final ImageView sliding;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crate, 6);
    }
    
    public CrateViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for the holder's
        // ready flag and slot 1 for its graphic, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Seven slots: index 0 is the root, 1 to 5 are the tagged children, and 6 is the crate
        // found through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backdrop = (ImageView) bindings[2];
        // Clears the binding tag that mapBindings used to locate this view; the crate at slot 6
        // was found by id and keeps its tag.
        this.backdrop.setTag(null);
        this.base = (ImageView) bindings[1];
        this.base.setTag(null);
        this.crate = (FrameLayout) bindings[6];
        this.earn = (TextView) bindings[5];
        this.earn.setTag(null);
        this.front = (ImageView) bindings[4];
        this.front.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sliding = (ImageView) bindings[3];
        this.sliding.setTag(null);
        // Stores this binding on the root view so the library can look it up again from that view.
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 2 for the earn text, 1
        // for the root layout.
        earnClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        crateClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with only bit 8 set; because 0xd and 0xe both include bit 8,
        // that pass reads ready and graphic as well as wiring the listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, which is enough because bit 8 alone makes executeBindings
            // refresh every view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setViewHolder((MissionViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewHolder(MissionViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // Bit 4 is in both 0xd and 0xe, so a new holder causes both its ready flag and its
            // graphic to be re-read and re-registered.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    
    public MissionViewHolder getViewHolder() {
        return mViewHolder;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewHolderReady((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewHolderGraphic((ObservableField<MissionGraphic>) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewHolderReady(ObservableBoolean ViewHolderReady, int fieldId) {
        // Only a whole-object change (BR._all) counts, which is what an ObservableBoolean reports
        // when set; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewHolderGraphic(ObservableField<MissionGraphic> ViewHolderGraphic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change arriving during this
        // pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the holder or an observable is missing: ready stays false, so the
        // views are disabled, and each image resource stays 0.
        boolean viewHolderReadyBoolean = false;
        int viewHolderGraphicSlidingImageRes = 0;
        int viewHolderGraphicBaseImageRes = 0;
        int viewHolderGraphicFrontImageRes = 0;
        int viewHolderGraphicBackDropImageRes = 0;
        ObservableBoolean ViewHolderReady = null;
        ObservableField<MissionGraphic> ViewHolderGraphic = null;
        MissionGraphic viewHolderGraphic = null;
        MissionViewHolder viewHolder = mViewHolder;
        
        if ((dirtyFlags & 0xfL) != 0) {
            
            // 0xd is bits 1, 4 and 8: a ready change, a new holder or a full invalidation.
            // Example: flags 0x1 after ready toggles takes this branch but skips the graphic
            // branch below.
            if ((dirtyFlags & 0xdL) != 0) {
                
                // read viewHolder.ready.get()
                
                if (viewHolder != null) {
                    ViewHolderReady = viewHolder.getReady();
                }
                // Called even with null so slot 0 always follows the current holder's observable
                // and drops the listener on an old one.
                updateRegistration(0, ViewHolderReady);
                
                if (ViewHolderReady != null) {
                    viewHolderReadyBoolean = ViewHolderReady.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                
                // read viewHolder.graphic.get()
                
                if (viewHolder != null) {
                    ViewHolderGraphic = viewHolder.getGraphic();
                }
                updateRegistration(1, ViewHolderGraphic);
                
                if (ViewHolderGraphic != null) {
                    viewHolderGraphic = ViewHolderGraphic.get();
                }
                
                // All four resources come from one MissionGraphic, so a graphic change rebinds
                // every image together.
                if (viewHolderGraphic != null) {
                    viewHolderGraphicSlidingImageRes = viewHolderGraphic.getSlidingImageRes();
                    viewHolderGraphicBaseImageRes = viewHolderGraphic.getBaseImageRes();
                    viewHolderGraphicFrontImageRes = viewHolderGraphic.getFrontImageRes();
                    viewHolderGraphicBackDropImageRes = viewHolderGraphic.getBackDropImageRes();
                }
            }
        }
        
        // Uses the same mask as the read above, so views are only set when viewHolderReadyBoolean
        // was actually read; otherwise its default false would wrongly disable them.
        if ((dirtyFlags & 0xdL) != 0) {
            this.backdrop.setEnabled(viewHolderReadyBoolean);
            this.base.setEnabled(viewHolderReadyBoolean);
            this.earn.setEnabled(viewHolderReadyBoolean);
            this.front.setEnabled(viewHolderReadyBoolean);
            this.rootLayout.setEnabled(viewHolderReadyBoolean);
            this.sliding.setEnabled(viewHolderReadyBoolean);
        }
        // Likewise matches the graphic read mask, so a ready-only change never resets the images
        // to resource 0.
        if ((dirtyFlags & 0xeL) != 0) {
            ConvertersKt.bindSrcRes(this.backdrop, viewHolderGraphicBackDropImageRes);
            ConvertersKt.bindSrcRes(this.base, viewHolderGraphicBaseImageRes);
            ConvertersKt.bindSrcRes(this.front, viewHolderGraphicFrontImageRes);
            ConvertersKt.bindSrcRes(this.sliding, viewHolderGraphicSlidingImageRes);
        }
        // Only a full invalidation sets bit 8, so the listeners and the bounce are attached once
        // after construction rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.earn.setOnClickListener(earnClickListener);
            BounceAdapterKt.bindBounce(this.earn, true);
            this.rootLayout.setOnClickListener(crateClickListener);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            // Source 1 is the root layout's listener and source 2 the earn text's; both cases lead
            // to the same itemClicked call.
            case 1: {
    
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                MissionViewHolder viewHolder = mViewHolder;
    
    
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
    
    
                    viewHolder.itemClicked();
                }
                break;
            }
            case 2: {
    
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                MissionViewHolder viewHolder = mViewHolder;
    
    
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
    
    
                    viewHolder.itemClicked();
                }
                break;
            }
        }
    }
    /**
     * Inflates crate_view into the optional parent, using the default binding component.
     */
    public static CrateViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CrateViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CrateViewBinding)android.databinding.DataBindingUtil.inflate(inflater, me.almelix.R.layout.crate_view, root, attachToRoot, bindingComponent);
    }
    public static CrateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so no container layout params apply, then binds the result
     * through the tag check below.
     */
    public static CrateViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(me.almelix.R.layout.crate_view, null, false), bindingComponent);
    }
    public static CrateViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CrateViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one whose tag was
        // already cleared, makes this throw.
        if (!"layout/crate_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrateViewBinding(bindingComponent, view);
    }
}
