/*
 * Binds the collect screen to a CollectBasePresenter and an optional button label. The presenter's
 * observable enabled flag and coin count are registered in slots 0 and 1, so their changes set
 * bits in mDirtyFlags and request a rebind, as the two setters do. executeBindings takes and
 * clears the bits and reads only the values whose bits are set. It then writes the coin text and
 * the button's enabled state and label, and on the first pass adds the bounce effect.
 */
package me.almelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;

public class CollectLayoutBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 of the mapBindings array are views found by id; slots 0 to 2 are the root, the
     * coin text and the OK button, whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glow, 3);
        sViewsWithIds.put(R.id.mission_complete, 4);
        sViewsWithIds.put(R.id.video, 5);
        sViewsWithIds.put(R.id.video2, 6);
    }
    public final android.widget.TextView coinText;
    public final android.widget.ImageView glow;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.ImageView missionComplete;
    public final android.widget.TextView okButton;
    public final com.airbnb.lottie.LottieAnimationView video;
    public final com.airbnb.lottie.LottieAnimationView video2;
    // variables
    private String mButtonText;
    private me.almelix.earn.CollectBasePresenter mPresenter;
    // local field ids of the observed fields
    private static final int INVALIDATED_PRESENTER_BUTTON_ENABLED = 0;
    /**
     * These slot numbers are shared by updateRegistration and onFieldChange; the constructor
     * passes 2 to the base class to reserve both.
     */
    private static final int INVALIDATED_PRESENTER_EARNED_COINS = 1;

    // dirty bits: 0x1 presenter.buttonEnabled, 0x2 presenter.earnedCoins, 0x4 presenter,
    // 0x8 buttonText, 0x10 static bindings, 0x20/0x40 buttonText null/non-null
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    public CollectLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coinText = (android.widget.TextView) bindings[1];
        this.coinText.setTag(null);
        this.glow = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.missionComplete = (android.widget.ImageView) bindings[4];
        this.okButton = (android.widget.TextView) bindings[2];
        this.okButton.setTag(null);
        this.video = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        this.video2 = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask that executeBindings tests, so this single bit
                // rebinds everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An id other than presenter or buttonText returns false; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((me.almelix.earn.CollectBasePresenter) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x4, which falls inside both 0x15 and 0x16, so both observed fields are read from the
     * new presenter and their slots re-registered to them.
     */
    public void setPresenter(me.almelix.earn.CollectBasePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public me.almelix.earn.CollectBasePresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Marks 0x8. A null label is accepted and makes the button fall back to the collect string.
     */
    public void setButtonText(String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    public String getButtonText() {
        return mButtonText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries an ObservableBoolean and slot 1 an ObservableLong; the casts depend on
        // the slot numbers used in executeBindings.
        switch (localFieldId) {
            case INVALIDATED_PRESENTER_BUTTON_ENABLED :
                return onChangePresenterButtonEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case INVALIDATED_PRESENTER_EARNED_COINS :
                return onChangePresenterEarnedCoins((android.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterButtonEnabled(android.databinding.ObservableBoolean PresenterButtonEnabled, int fieldId) {
        // Only the all-properties id marks the bit and returns true; any other id leaves the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEarnedCoins(android.databinding.ObservableLong PresenterEarnedCoins, int fieldId) {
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
            // Snapshot and clear under the lock, so updates made during this pass set new bits for
            // a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterButtonEnabledGet = false;
        long presenterEarnedCoinsGet = 0;
        me.almelix.earn.CollectBasePresenter presenter = mPresenter;
        android.databinding.ObservableLong presenterEarnedCoins = null;
        boolean ButtonTextJavaLangObjectNull = false;
        java.lang.String buttonTextJavaLangCharSequence1okButtonGetResourcesGetString1 = null;
        android.databinding.ObservableBoolean presenterButtonEnabled = null;
        java.lang.String ButtonText = mButtonText;

        // 0x17 means static, presenter or either observed field. With a null presenter both slots
        // are passed null and the defaults stay in place: the button is disabled and the coin
        // count is 0.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (presenter != null) {
                    // read presenter.getButtonEnabled()
                    presenterButtonEnabled = presenter.getButtonEnabled();
                }
                updateRegistration(0, presenterButtonEnabled);
                if (presenterButtonEnabled != null) {
                    // read presenter.getButtonEnabled().get()
                    presenterButtonEnabledGet = presenterButtonEnabled.get();
                }
            }
            // Example: a change of earnedCoins alone sets 0x2, which passes 0x16 but not 0x15, so
            // only the coin text is rewritten.
            if ((dirtyFlags & 0x16L) != 0) {
                if (presenter != null) {
                    // read presenter.getEarnedCoins()
                    presenterEarnedCoins = presenter.getEarnedCoins();
                }
                updateRegistration(1, presenterEarnedCoins);
                if (presenterEarnedCoins != null) {
                    // read presenter.getEarnedCoins().get()
                    presenterEarnedCoinsGet = presenterEarnedCoins.get();
                }
            }
        }
        // 0x18 means static or buttonText; the null test below chooses between the given label and
        // the fallback string.
        if ((dirtyFlags & 0x18L) != 0) {
                // read ButtonText != null
                ButtonTextJavaLangObjectNull = (ButtonText) != (null);
            if ((dirtyFlags & 0x18L) != 0) {
                if (ButtonTextJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read ButtonText != null ? ButtonText : okButton.getResources().getString(R.string.collect)
                buttonTextJavaLangCharSequence1okButtonGetResourcesGetString1 = ((ButtonTextJavaLangObjectNull) ? (ButtonText) : (this.okButton.getResources().getString(R.string.collect)));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Hands the count and a '+' character to bindCoins for coinText.
            ConvertersKt.bindCoins(this.coinText, presenterEarnedCoinsGet, '+');
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.okButton.setEnabled(presenterButtonEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.okButton, buttonTextJavaLangCharSequence1okButtonGetResourcesGetString1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Applied only on the first pass or after invalidateAll, since the bounce setup
            // depends on no variable.
            BounceAdapterKt.bindBounce(this.okButton, true);
        }
    }

    public static CollectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CollectLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil.inflate using the given component.
        return (CollectLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.collect_layout, root, attachToRoot, bindingComponent);
    }

    public static CollectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CollectLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.collect_layout, null, false), bindingComponent);
    }

    public static CollectLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CollectLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view that is not tagged as this layout's root, including
        // an untagged one.
        if (!"layout/collect_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectLayoutBinding(bindingComponent, view);
    }
}
