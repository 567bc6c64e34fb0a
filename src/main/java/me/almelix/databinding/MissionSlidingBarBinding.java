/*
 * Binds the mission sliding bar: a root ConstraintLayout holding a counter include, plus a
 * LinearLayout with three mission rows (install, survey, video), two separators and some id-only
 * views. setPresenter marks a dirty bit. executeBindings then walks
 * presenter.getModel().getMissionStatus(), registers that observable so its changes mark the
 * binding dirty again, and pushes each task status into its row along with the separator and root
 * visibility. A full refresh also gives each row its icon, title and click callback. Row clicks
 * return through _internalCallbackOnClick by source id and call the matching presenter method.
 * Child bindings are invalidated, checked and executed together with this one.
 */
package me.almelix.databinding;

import android.databinding.ObservableParcelable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavik.databinding.ConvertersKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.data.MissionStatus;
import me.almelix.data.MissionTaskStatus;
import me.almelix.main.mission.MissionModel;
import me.almelix.main.mission.MissionPresenter;

public class MissionSlidingBarBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Guideline guideline3;
    public final ImageView imageView9;
    public final MissionItemBinding include;
    public final MissionItemBinding include3;
    public final MissionItemBinding include4;
    public final MissionCounterBinding include6;
    /**
     * Dirty bits: 0x1 include6, 0x2 mission status observable, 0x4 include3, 0x8 include, 0x10
     * include4, 0x20 presenter, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;
    private MissionPresenter mPresenter;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    public final ImageView separator1;
    public final ImageView separator2;
    public final TextView textView3;

    /**
     * Three click callbacks are created once with source ids 1 to 3 and handed to the rows during
     * a full refresh.
     */
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;

    static {
        // Eleven binding slots. Index 0 holds the counter include at slot 4, and index 1 holds
        // three mission_item includes at slots 5, 6 and 7. Slots 8 to 10 are views found by id
        // rather than by binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"mission_item", "mission_item", "mission_item"}, new int[]{5, 6, 7}, new int[]{R.layout.mission_item, R.layout.mission_item, R.layout.mission_item});
        sIncludes.setIncludes(0, new String[]{"mission_counter"}, new int[]{4}, new int[]{R.layout.mission_counter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView9, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.textView3, 10);
    }

    public MissionSlidingBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.guideline3 = (Guideline) bindings[9];
        this.imageView9 = (ImageView) bindings[8];
        // Slot 6 is the middle row, so include is the survey row. include3 at slot 5 is the first
        // row and include4 at slot 7 is the last.
        this.include = (MissionItemBinding) bindings[6];
        setContainedBinding(this.include);
        this.include3 = (MissionItemBinding) bindings[5];
        setContainedBinding(this.include3);
        this.include4 = (MissionItemBinding) bindings[7];
        setContainedBinding(this.include4);
        this.include6 = (MissionCounterBinding) bindings[4];
        setContainedBinding(this.include6);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.separator1 = (ImageView) bindings[2];
        this.separator1.setTag(null);
        this.separator2 = (ImageView) bindings[3];
        this.separator2.setTag(null);
        this.textView3 = (TextView) bindings[10];
        setRootTag(root);
        // Each callback forwards clicks to _internalCallbackOnClick with its own id. They are
        // created before invalidateAll so they exist when the first full pass assigns them to the
        // rows.
        this.mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone suffices because every mask below includes it. The children are
                // invalidated too, so their views refresh in the next pass.
                mDirtyFlags = 0x40L;
        }
        include6.invalidateAll();
        include3.invalidateAll();
        include.invalidateAll();
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if this binding or any of the four children still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include6.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // presenter is the only variable; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((MissionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(MissionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 is part of masks 0x62 and 0x60, so a new presenter makes the next pass re-read
            // the mission status and hand the model to the counter.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public MissionPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot: 1 is the mission status and the other slots are the
        // included bindings. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude6((MissionCounterBinding) object, fieldId);
            case 1 :
                return onChangePresenterModelMissionStatus((ObservableParcelable<MissionStatus>) object, fieldId);
            case 2 :
                return onChangeInclude3((MissionItemBinding) object, fieldId);
            case 3 :
                return onChangeInclude((MissionItemBinding) object, fieldId);
            case 4 :
                return onChangeInclude4((MissionItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude6(MissionCounterBinding Include6, int fieldId) {
        // Reacts only to whole-object notifications (BR._all); specific field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePresenterModelMissionStatus(ObservableParcelable<MissionStatus> PresenterModelMissionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 falls inside mask 0x62, so a replaced MissionStatus re-runs the status
                    // block in executeBindings.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInclude3(MissionItemBinding Include3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInclude(MissionItemBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInclude4(MissionItemBinding Include4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // Snapshot and reset under the lock, so changes that arrive during this pass set
                // fresh bits for the next one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        MissionPresenter presenter = mPresenter;
        MissionTaskStatus surveys = null;
        MissionTaskStatus installs = null;
        MissionTaskStatus videos = null;
        boolean inProgress = false;
        boolean rightSeparatorVisible = false;
        boolean leftSeparatorVisible = false;
        MissionModel presenterModel = null;
        // 0x62 combines status 0x2, presenter 0x20 and full refresh 0x40. A null presenter, model,
        // observable or status leaves every row status null and every flag false, which hides the
        // root.
        if ((0x62 & dirtyFlags) != 0) {
            if (presenter != null) {
                presenterModel = presenter.getModel();
            }
            ObservableParcelable<MissionStatus> presenterModelMissionStatus = null;
            if (presenterModel != null) {
                presenterModelMissionStatus = presenterModel.getMissionStatus();
            }
            // Registers the current observable in slot 1, so a later change to it reaches
            // onChangePresenterModelMissionStatus, sets 0x2 and re-runs this block.
            updateRegistration(1, presenterModelMissionStatus);
            MissionStatus status = null;
            if (presenterModelMissionStatus != null) {
                status = presenterModelMissionStatus.get();
            }
            if (status != null) {
                surveys = status.getSurveys();
                installs = status.getInstalls();
                inProgress = status.isInProgress();
                rightSeparatorVisible = status.isRightSeparatorVisible();
                videos = status.getVideos();
                leftSeparatorVisible = status.isLeftSeparatorVisible();
            }
        }
        // On a full refresh only, each row gets its icon selector, click callback and title
        // string. These setters mark the rows dirty, and executeBindingsOn below applies the
        // changes in this same pass.
        if ((dirtyFlags & 0x40) != 0) {
            this.include.setBackgroundImage(getDrawableFromResource(getRoot(), R.drawable.questionnaire_bonus_icon_selector));
            this.include.setOnClick(this.mCallback17);
            this.include.setTitle(getRoot().getResources().getString(R.string.fill_in));
            this.include3.setBackgroundImage(getDrawableFromResource(getRoot(), R.drawable.install_app_bonus_icon_selector));
            this.include3.setOnClick(this.mCallback16);
            this.include3.setTitle(getRoot().getResources().getString(R.string.install));
            this.include4.setBackgroundImage(getDrawableFromResource(getRoot(), R.drawable.video_bonus_icon_selector));
            this.include4.setOnClick(this.mCallback18);
            this.include4.setTitle(getRoot().getResources().getString(R.string.watch));
        }
        if ((dirtyFlags & 0x62) != 0) {
            // Survey, install and video statuses go to include, include3 and include4. Example: an
            // in-progress status with only the left separator visible shows the root and
            // separator1, and passes false for separator2.
            this.include.setStatus(surveys);
            this.include3.setStatus(installs);
            this.include4.setStatus(videos);
            ConvertersKt.bindVisibleOrGone(this.mboundView0, inProgress);
            ConvertersKt.bindVisibleOrGone(this.separator1, leftSeparatorVisible);
            ConvertersKt.bindVisibleOrGone(this.separator2, rightSeparatorVisible);
        }
        // 0x60 means presenter or full refresh; a status change alone (0x2) does not send the
        // model again.
        if ((dirtyFlags & 0x60) != 0) {
            this.include6.setModel(presenterModel);
        }
        // Runs after the setters above, so each child applies the values just given to it. The
        // children execute on every pass, whatever bits were set here.
        executeBindingsOn(this.include6);
        executeBindingsOn(this.include3);
        executeBindingsOn(this.include);
        executeBindingsOn(this.include4);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // source ids: 1 = install item, 2 = survey item, 3 = video item
        boolean presenterSet;
        switch(sourceId) {
            case 1 :
                MissionPresenter presenter = mPresenter;
                // Each case reads mPresenter at click time, so a presenter set after construction
                // is used, and a click while it is null does nothing.
                if (presenter == null) {
                    presenterSet = false;
                } else {
                    presenterSet = true;
                }
                if (presenterSet) {
                    presenter.openRandomAdService();
                }
                break;
            case 2 :
                MissionPresenter presenter2 = mPresenter;
                if (presenter2 == null) {
                    presenterSet = false;
                } else {
                    presenterSet = true;
                }
                if (presenterSet) {
                    presenter2.openRandomSurveyService();
                }
                break;
            case 3 :
                MissionPresenter presenter3 = mPresenter;
                if (presenter3 == null) {
                    presenterSet = false;
                } else {
                    presenterSet = true;
                }
                if (presenterSet) {
                    presenter3.openRandomVideoService();
                }
                break;
        }
    }

    /**
     * These overloads fill in the default DataBindingComponent; the four-argument form resolves
     * the binding through DataBindingUtil.
     */
    public static MissionSlidingBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MissionSlidingBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MissionSlidingBarBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.mission_sliding_bar, root, attachToRoot, bindingComponent);
    }

    public static MissionSlidingBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MissionSlidingBarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.mission_sliding_bar, (ViewGroup) null, false), bindingComponent);
    }

    public static MissionSlidingBarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MissionSlidingBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with a null
        // tag, throws.
        if ("layout/mission_sliding_bar_0".equals(view.getTag())) {
            return new MissionSlidingBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
