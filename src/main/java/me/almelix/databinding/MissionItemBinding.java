/*
 * Binds one mission row, made of a root LinearLayout, a clickable FrameLayout, an image and three
 * text views, to four variables: status, title, click listener and background drawable. Each
 * setter stores its value, ORs one bit into mDirtyFlags, notifies and requests a rebind.
 * executeBindings later snapshots and clears those bits and pushes only the affected values into
 * the views. Bit 16 marks a full refresh, set by invalidateAll, and it also drives the one-time
 * bounce setup. Instances come from the static inflate and bind methods, which require the
 * mission_item layout tag on the root view.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavik.databinding.ConvertersKt;
import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.data.MissionTaskStatus;

public class MissionItemBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-mapped views, mapBindings finds all six views through
     * their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 1 status, 2 title, 4 onClick, 8 backgroundImage, 16 full refresh. The field
     * starts with every bit set, and the constructor's invalidateAll then narrows it to 16.
     */
    private long mDirtyFlags = -1L;
    private Drawable mBackgroundImage;
    private View.OnClickListener mOnClick;
    private MissionTaskStatus mStatus;
    private String mTitle;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final TextView textView4;

    public MissionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of observable slots is zero because this binding observes no fields, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Returns six views indexed by binding tag, and indices 0 to 5 are cast below, so the
        // layout must supply them in exactly this order and with these types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are only needed by mapBindings, so each one is cleared, and setRootTag
        // below links this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView4 = (TextView) bindings[5];
        this.textView4.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view gets its values even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing: bit 16 alone is enough because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller can tell that this layout does not declare
        // that variable.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((MissionTaskStatus) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (BR.backgroundImage == variableId) {
            setBackgroundImage((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All four setters follow the same store, mark, notify, rebind sequence; only the dirty bit
     * differs (1 here).
     */
    public void setStatus(MissionTaskStatus Status) {
        this.mStatus = Status;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    public MissionTaskStatus getStatus() {
        return this.mStatus;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    public void setBackgroundImage(Drawable BackgroundImage) {
        this.mBackgroundImage = BackgroundImage;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.backgroundImage);
        super.requestRebind();
    }

    public Drawable getBackgroundImage() {
        return this.mBackgroundImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter called during this pass sets fresh
            // bits and triggers another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MissionTaskStatus status = this.mStatus;
        boolean visible = false;
        String missionTotal = null;
        String title = this.mTitle;
        View.OnClickListener onClick = this.mOnClick;
        boolean statusInProgress = false;
        String missionProgress = null;
        Drawable backgroundImage = this.mBackgroundImage;
        // 17 is status bit 1 plus full-refresh bit 16. A null status counts as total 0 and
        // progress 0 with statusInProgress false. Example: total 5, progress 2, in progress gives
        // visible true, texts "2" and "5", an enabled image and shown counters.
        if ((dirtyFlags & 17) != 0) {
            int total;
            int progress;
            if (status != null) {
                total = status.getTotal();
                progress = status.getProgress();
                statusInProgress = status.isInProgress();
            } else {
                total = 0;
                progress = 0;
            }
            // The row is shown only when the task has a positive total, so a total of 0 passes
            // false for the root.
            visible = total > 0;
            missionTotal = Integer.toString(total);
            missionProgress = Integer.toString(progress);
        }
        if ((dirtyFlags & 17) != 0) {
            ConvertersKt.bindVisibleOrGone(this.mboundView0, visible);
            // The two number texts and textView4 all follow statusInProgress, so they show and
            // hide together while the image is enabled.
            this.mboundView2.setEnabled(statusInProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, missionProgress);
            ConvertersKt.bindVisibleOrGone(this.mboundView3, statusInProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, missionTotal);
            ConvertersKt.bindVisibleOrGone(this.mboundView4, statusInProgress);
            ConvertersKt.bindVisibleOrGone(this.textView4, statusInProgress);
        }
        // 20 is onClick bit 4 plus 16.
        if ((dirtyFlags & 20) != 0) {
            this.mboundView1.setOnClickListener(onClick);
        }
        // Checks bit 16 only, so bindBounce runs once per full refresh and not on every variable
        // change.
        if ((dirtyFlags & 16) != 0) {
            BounceAdapterKt.bindBounce(this.mboundView1, true);
        }
        // 24 is backgroundImage bit 8 plus 16.
        if ((dirtyFlags & 24) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, backgroundImage);
        }
        // 18 is title bit 2 plus 16. The title goes into textView4, the same view whose visibility
        // follows statusInProgress.
        if ((dirtyFlags & 18) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, title);
        }
    }

    /**
     * These overloads fill in the default DataBindingComponent; the four-argument form resolves
     * the binding through DataBindingUtil.
     */
    public static MissionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MissionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MissionItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.mission_item, root, attachToRoot, bindingComponent);
    }

    public static MissionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MissionItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.mission_item, (ViewGroup) null, false), bindingComponent);
    }

    public static MissionItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MissionItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with a null
        // tag, throws.
        if ("layout/mission_item_0".equals(view.getTag())) {
            return new MissionItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
