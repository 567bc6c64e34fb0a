/*
 * Binds the video screen layout to a nullable VideoPresenter: five life icons, a next-life timer,
 * two buttons and an included tutorial layout whose binding this class holds. The included binding
 * is local field 0. Three observables of the presenter's model (videoAvailable, nextLife and
 * lives) are registered as local fields 1 to 3. A change on any of them sets its bit in
 * mDirtyFlags through onFieldChange. executeBindings takes and clears the flags, rereads only the
 * model parts whose own bit or the presenter bit is set, and updates the matching views. It then
 * runs the included binding's pending work. Clicks on both buttons come back through
 * _internalCallbackOnClick to the presenter.
 */
package me.almelix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.almelix.BR;
import me.almelix.R;

public class VideoFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the tutorial layout at binding index 9. The views base and
        // linearLayout2 are found by id at indices 10 and 11, giving 12 slots in all.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"tutorial"},
            new int[] {9},
            new int[] {R.layout.tutorial});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView base;
    @NonNull
    public final android.widget.ImageView life1;
    @NonNull
    public final android.widget.ImageView life2;
    @NonNull
    public final android.widget.ImageView life3;
    @NonNull
    public final android.widget.ImageView life4;
    @NonNull
    public final android.widget.ImageView life5;
    @NonNull
    public final android.widget.TextView nextLife;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView videoBtn;
    @NonNull
    public final android.widget.ImageView videoIconBtn;
    // variables
    @Nullable
    private me.almelix.main.video.VideoPresenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries its source id, 1 or 2, so one handler can tell the two buttons apart.
     */
    private final android.view.View.OnClickListener mCallback1;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 is videoAvailable, 2 is nextLife
        // and 3 is lives. Slot 0 is the contained tutorial binding. A false return means no rebind
        // is requested.
        switch (localFieldId) {
        case 0 :
            return onChangeInclude7((me.almelix.databinding.TutorialBinding) object, fieldId);
        case 1 :
            return onChangePresenterModelVideoAvailable((android.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangePresenterModelNextLife((android.databinding.ObservableLong) object, fieldId);
        case 3 :
            return onChangePresenterModelLives((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude7(me.almelix.databinding.TutorialBinding Include7, int fieldId) {
        // Only the whole-object id BR._all dirties the bit; a change to one named property of the
        // included binding is ignored here.
        if (fieldId == me.almelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelVideoAvailable(android.databinding.ObservableBoolean PresenterModelVideoAvailable, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so each change of the value sets 0x2.
        if (fieldId == me.almelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelNextLife(android.databinding.ObservableLong PresenterModelNextLife, int fieldId) {
        // A new nextLife value reports BR._all and sets 0x4.
        if (fieldId == me.almelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelLives(android.databinding.ObservableInt PresenterModelLives, int fieldId) {
        // A new lives value reports BR._all and sets 0x8.
        if (fieldId == me.almelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public VideoFragmentBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves four observable slots, one for each localFieldId from 0 to 3.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.base = (android.widget.ImageView) bindings[10];
        this.include7 = (me.almelix.databinding.TutorialBinding) bindings[9];
        // Links the included binding to this one, so a rebind it requests is scheduled through
        // this binding.
        setContainedBinding(this.include7);
        this.life1 = (android.widget.ImageView) bindings[3];
        this.life1.setTag(null);
        this.life2 = (android.widget.ImageView) bindings[4];
        this.life2.setTag(null);
        this.life3 = (android.widget.ImageView) bindings[5];
        this.life3.setTag(null);
        this.life4 = (android.widget.ImageView) bindings[6];
        this.life4.setTag(null);
        this.life5 = (android.widget.ImageView) bindings[7];
        this.life5.setTag(null);
        this.nextLife = (android.widget.TextView) bindings[8];
        this.nextLife.setTag(null);
        this.linearLayout2 = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoBtn = (android.widget.TextView) bindings[2];
        this.videoBtn.setTag(null);
        this.videoIconBtn = (android.widget.ImageView) bindings[1];
        this.videoIconBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set. It passes masks 0x3e, 0x32, 0x34 and 0x38, so the full pass
                // rereads the model, registers all three observables and refreshes every view. The
                // tutorial binding is invalidated too.
                mDirtyFlags = 0x20L;
        }
        include7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tutorial binding counts as well, because executeBindings runs it at
        // its end.
        if (include7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted. Any other id returns false, and a value of another
        // type throws ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((me.almelix.main.video.VideoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable me.almelix.main.video.VideoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is in every model mask (0x32, 0x34 and 0x38). A new presenter therefore
            // rereads all three observables and moves their registrations to the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public me.almelix.main.video.VideoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so bits set during this pass
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter.model.lives value
        int androidLivesInt0 = 0;
        boolean androidLivesInt0GteLivesLivesInt3 = false;
        boolean androidLivesInt0GteLivesLivesInt5 = false;
        boolean androidLivesInt0GteLivesLivesInt4 = false;
        boolean androidLivesInt0GteLivesLivesInt2 = false;
        boolean androidLivesInt0GteLivesLivesInt1 = false;
        // presenter.model.videoAvailable value
        boolean androidGetVideoAvailable = false;
        // presenter
        me.almelix.main.video.VideoPresenter presenter = mPresenter;
        // presenter.model
        me.almelix.main.video.VideoModel presenterModel = null;
        // presenter.model.videoAvailable
        android.databinding.ObservableBoolean presenterModelVideoAvailable = null;
        // presenter.model.nextLife
        android.databinding.ObservableLong presenterModelNextLife = null;
        // presenter.model.lives
        android.databinding.ObservableInt presenterModelLives = null;
        // presenter.model.nextLife value
        long androidNextLife = 0L;

        // The mask 0x3e covers every bit except 0x1. A change inside the tutorial binding alone
        // skips every model read.
        if ((dirtyFlags & 0x3eL) != 0) {

                // read presenter.model
                presenterModel = (presenter != null) ? presenter.getModel() : null;

            if ((dirtyFlags & 0x32L) != 0) {

                    if (presenterModel != null) {
                        // read presenter.model.videoAvailable
                        presenterModelVideoAvailable = presenterModel.getVideoAvailable();
                    }
                    // updateRegistration is called even with null, which drops the listener kept
                    // in slot 1. For example, after setPresenter(null) the old model's
                    // videoAvailable no longer triggers rebinds.
                    updateRegistration(1, presenterModelVideoAvailable);


                    if (presenterModelVideoAvailable != null) {
                        // read presenter.model.videoAvailable value
                        androidGetVideoAvailable = presenterModelVideoAvailable.get();
                    }
                }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (presenterModel != null) {
                        // read presenter.model.nextLife
                        presenterModelNextLife = presenterModel.getNextLife();
                    }
                    // Slot 2 follows the same rule, so a null model also stops updates from the
                    // old nextLife.
                    updateRegistration(2, presenterModelNextLife);


                    if (presenterModelNextLife != null) {
                        // read presenter.model.nextLife value
                        androidNextLife = presenterModelNextLife.get();
                    }
                }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (presenterModel != null) {
                        // read presenter.model.lives
                        presenterModelLives = presenterModel.getLives();
                    }
                    // Slot 3 follows the same rule for lives.
                    updateRegistration(3, presenterModelLives);


                    if (presenterModelLives != null) {
                        // read presenter.model.lives value
                        androidLivesInt0 = presenterModelLives.get();
                    }
                        // one flag per life icon
                        androidLivesInt0GteLivesLivesInt3 = (androidLivesInt0) >= (3);
                        // For example, lives = 3 gives true for icons 1 to 3 and false for 4 and
                        // 5. Any value of 5 or more gives true for all five, and 0 or less gives
                        // true for none.
                        androidLivesInt0GteLivesLivesInt5 = (androidLivesInt0) >= (5);
                        androidLivesInt0GteLivesLivesInt4 = (androidLivesInt0) >= (4);
                        androidLivesInt0GteLivesLivesInt2 = (androidLivesInt0) >= (2);
                        androidLivesInt0GteLivesLivesInt1 = (androidLivesInt0) >= (1);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The tutorial key and header come from string resources and are set only on a full
            // pass. Each setter dirties the tutorial binding, and executeBindingsOn at the end of
            // this method pushes that work.
            this.include7.setPrefsKey(getRoot().getResources().getString(R.string.video_tutorial_key));
            this.include7.setTutorialText(getRoot().getResources().getString(R.string.video_header));
            // The listeners and the bounce effect are attached once, on the full pass.
            this.videoBtn.setOnClickListener(mCallback2);
            com.weldavik.games.utils.BounceAdapterKt.bindBounce(this.videoBtn, true);
            this.videoIconBtn.setOnClickListener(mCallback1);
        }
        // The five booleans were computed under this same mask above, so each icon gets the
        // current lives value, or false when lives cannot be read.
        if ((dirtyFlags & 0x38L) != 0) {

            me.almelix.main.video.VideoFragmentKt.bindLife(this.life1, androidLivesInt0GteLivesLivesInt1);
            me.almelix.main.video.VideoFragmentKt.bindLife(this.life2, androidLivesInt0GteLivesLivesInt2);
            me.almelix.main.video.VideoFragmentKt.bindLife(this.life3, androidLivesInt0GteLivesLivesInt3);
            me.almelix.main.video.VideoFragmentKt.bindLife(this.life4, androidLivesInt0GteLivesLivesInt4);
            me.almelix.main.video.VideoFragmentKt.bindLife(this.life5, androidLivesInt0GteLivesLivesInt5);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The timer view gets the raw nextLife value, or 0 when the observable is missing.
            me.almelix.main.video.VideoFragmentKt.bindTimer(this.nextLife, androidNextLife);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both buttons share one enabled state taken from videoAvailable.
            this.videoBtn.setEnabled(androidGetVideoAvailable);
            this.videoIconBtn.setEnabled(androidGetVideoAvailable);
        }
        // Pushes the tutorial binding's pending changes, including the key and text set above,
        // within this same pass.
        android.databinding.ViewDataBinding.executeBindingsOn(include7);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the icon button's listener and sourceId 2 is the text button's; both call
        // watchVideo. With no presenter set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                me.almelix.main.video.VideoPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // mPresenter is read once into a local, so the null check and the call use the
                // same object.
                if (presenterJavaLangObjectNull) {




                    presenter.watchVideo();
                }
                break;
            }
            case 2: {
                // presenter
                me.almelix.main.video.VideoPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // Same guard as case 1: the local copy is checked before watchVideo is called.
                if (presenterJavaLangObjectNull) {




                    presenter.watchVideo();
                }
                break;
            }
        }
    }

    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.video_fragment through DataBindingUtil, which returns the binding for
        // that layout's root.
        return (VideoFragmentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.video_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind for the tag check and
        // construction.
        return bind(inflater.inflate(R.layout.video_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static VideoFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the video layout's root, including one with a null tag.
        if (!"layout/video_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoFragmentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The binding of the included tutorial layout, taken from slot 9. It is public, so callers can
     * reach its views and setters directly.
     */
    @NonNull
    public final me.almelix.databinding.TutorialBinding include7;
    /* flag mapping
        flag 0 (0x1L): include7
        flag 1 (0x2L): presenter.model.videoAvailable
        flag 2 (0x4L): presenter.model.nextLife
        flag 3 (0x8L): presenter.model.lives
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
