/*
 * Binds the reward screen's views to a RewardPresenter and a RewardModel. The setters and the
 * observed-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, reads only the values whose bits are set, and pushes them into the
 * views. The email field is two-way: the model's email and error flow into the EditText, and typed
 * text flows back through emailTextAttrChanged. The back and redeem clicks and the send action on
 * the email field go through numbered callbacks to whatever presenter is set when the event fires.
 */
package me.almelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;
import me.almelix.data.GiftData;

/**
 * Implements both callback listener interfaces so the numbered callbacks built in the constructor
 * can call back into _internalCallbackOnClick and _internalCallbackRun.
 */
public class ActivityRewardBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.Runnable.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression slots 6 to 10 of the array filled by
     * mapBindings; slots 0 to 5 are the root and the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.reward_title, 7);
        sViewsWithIds.put(R.id.coins, 8);
        sViewsWithIds.put(R.id.email_hint, 9);
        sViewsWithIds.put(R.id.prize, 10);
    }
    public final android.view.View background;
    public final android.widget.ImageView button3;
    public final android.widget.ImageView coins;
    public final android.widget.EditText email;
    public final android.widget.TextView emailHint;
    // Pushes the edited text back into model.email
    private android.databinding.InverseBindingListener emailTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; if the model or its email field is null, the
            // edit is dropped and nothing is stored.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            android.databinding.ObservableField<java.lang.String> modelEmail = null;
            me.almelix.reward.RewardModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            boolean modelEmailJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {
                    // The field is registered in slot 1 by executeBindings, so this set comes back
                    // as bit 0x2 and schedules a pass that writes the value into the view again.
                    modelEmail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.ImageView prize;
    public final android.widget.TextView prizeTitle;
    public final android.widget.TextView redeemBtn;
    public final android.widget.TextView rewardTitle;
    public final android.widget.ImageView store;
    // variables
    private me.almelix.reward.RewardPresenter mPresenter;
    private me.almelix.reward.RewardModel mModel;
    // local field ids of the observed fields
    private static final int INVALIDATED_MODEL_EMAIL_ERROR = 0;
    private static final int INVALIDATED_MODEL_EMAIL = 1;

    // dirty bits: 0x1 model.emailError, 0x2 model.email, 0x4 presenter, 0x8 model, 0x10 static bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    public ActivityRewardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Collects the 11 views of the layout into one array, which the casts below unpack by
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.background = (android.view.View) bindings[6];
        this.button3 = (android.widget.ImageView) bindings[1];
        this.button3.setTag(null);
        this.coins = (android.widget.ImageView) bindings[8];
        this.email = (android.widget.EditText) bindings[4];
        this.email.setTag(null);
        this.emailHint = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prize = (android.widget.ImageView) bindings[10];
        this.prizeTitle = (android.widget.TextView) bindings[3];
        this.prizeTitle.setTag(null);
        this.redeemBtn = (android.widget.TextView) bindings[5];
        this.redeemBtn.setTag(null);
        this.rewardTitle = (android.widget.TextView) bindings[7];
        this.store = (android.widget.ImageView) bindings[2];
        this.store.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.Runnable(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with only the static bit set; because every group mask includes
        // 0x10, that pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, since 0x10 alone already selects
                // every group in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false so the caller can tell the variable was not taken; a value
        // of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((me.almelix.reward.RewardPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((me.almelix.reward.RewardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and marks 0x4, so the gift title and icon are re-read on the next pass.
     * The click callbacks use the new presenter at once because they read mPresenter when fired.
     */
    public void setPresenter(me.almelix.reward.RewardPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public me.almelix.reward.RewardPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Marks 0x8, which falls inside both 0x19 and 0x1a, so the email and error fields are read
     * from the new model and their slots re-registered to them.
     */
    public void setModel(me.almelix.reward.RewardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public me.almelix.reward.RewardModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on an observed field to the handler for its slot; an unknown slot
        // returns false.
        switch (localFieldId) {
            case INVALIDATED_MODEL_EMAIL_ERROR :
                return onChangeModelEmailError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INVALIDATED_MODEL_EMAIL :
                return onChangeModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id marks the bit and returns true; any other id leaves the flags
     * unchanged.
     */
    private boolean onChangeModelEmailError(android.databinding.ObservableField<java.lang.String> ModelEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(android.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a change that arrives during
            // this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmailErrorGet = null;
        GiftData presenterGift = null;
        java.lang.String modelEmailGet = null;
        java.lang.String presenterGiftTitle = null;
        android.databinding.ObservableField<java.lang.String> modelEmail = null;
        java.lang.String presenterGiftIconUrl = null;
        me.almelix.reward.RewardPresenter presenter = mPresenter;
        me.almelix.reward.RewardModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelEmailError = null;

        // 0x14 means presenter or static. The gift is read from the presenter but is not observed,
        // so a changed gift shows only after setPresenter or invalidateAll. A null presenter or
        // gift leaves the title and icon null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (presenter != null) {
                // read presenter.getGift()
                presenterGift = presenter.getGift();
            }
            if (presenterGift != null) {
                presenterGiftIconUrl = presenterGift.getIconUrl();
                presenterGiftTitle = presenterGift.getTitle();
            }
        }
        // 0x1b covers the model, both observed fields and the static bit, and the inner masks
        // split it. Example: a change of model.email alone gives 0x2, which passes 0x1a but not
        // 0x19, so only the email text is refreshed.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.getEmailError()
                    modelEmailError = model.getEmailError();
                }
                // Runs even when the field is null, so slot 0 follows whichever error field the
                // current model returns.
                updateRegistration(0, modelEmailError);
                if (modelEmailError != null) {
                    // read model.getEmailError().get()
                    modelEmailErrorGet = modelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.getEmail()
                    modelEmail = model.getEmail();
                }
                updateRegistration(1, modelEmail);
                if (modelEmail != null) {
                    // read model.getEmail().get()
                    modelEmailGet = modelEmail.get();
                }
            }
        }
        // Runs only on the first pass or after invalidateAll. It attaches the bounce effect and
        // the listeners for the back and redeem buttons, the send action, and the text watcher
        // that feeds emailTextAttrChanged.
        if ((dirtyFlags & 0x10L) != 0) {
            BounceAdapterKt.bindBounce(this.button3, true);
            this.button3.setOnClickListener(mCallback1);
            ConvertersKt.bindSendAction(this.email, mCallback2);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email,
            (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
            (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            emailTextAttrChanged);
            BounceAdapterKt.bindBounce(this.redeemBtn, true);
            this.redeemBtn.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null error from the model is passed straight to setError.
            this.email.setError(modelEmailErrorGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeTitle, presenterGiftTitle);
            ConvertersKt.bindImageUrl(this.store, presenterGiftIconUrl);
        }
    }
    // source 1: back button, source 3: redeem button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mPresenter at click time, and with no presenter the click is ignored;
        // any other id falls through to default and does nothing.
        switch (sourceId) {
            case 1: {
                me.almelix.reward.RewardPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.back();
                }
                break;
            }
            case 3: {
                me.almelix.reward.RewardPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.redeemClick();
                }
                break;
            }
            default:
                break;
        }
    }
    // send action on the email field
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // The sourceId is not checked because mCallback2 is the only Runnable built here; the send
        // action calls the same redeemClick as the redeem button.
        me.almelix.reward.RewardPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.redeemClick();
        }
    }
    private final java.lang.Runnable mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The four inflate overloads end in one of two paths: DataBindingUtil.inflate with a parent,
     * or a detached inflate followed by bind.
     */
    public static ActivityRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRewardBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reward, root, attachToRoot, bindingComponent);
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reward, null, false), bindingComponent);
    }

    public static ActivityRewardBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout's root, so no binding is built over
        // another layout. An untagged view also fails here, because equals returns false for null.
        if (!"layout/activity_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardBinding(bindingComponent, view);
    }
}
