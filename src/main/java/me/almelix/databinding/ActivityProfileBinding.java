/*
 * Binds the profile screen layout to a ProfilePresenter using the Android data binding library. It
 * watches no observables, so the only triggers are invalidateAll and setPresenter, both of which
 * set bits and request a rebind. executeBindings attaches click listeners and bounce behaviour
 * once, on a full refresh, and re-applies debug visibility whenever the presenter changes. Each
 * click goes through a shared listener carrying a source id into _internalCallbackOnClick, which
 * calls the matching presenter action. The static inflate and bind helpers create an instance
 * after checking the root view's tag.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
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
import me.almelix.profile.ProfilePresenter;
import me.almelix.profile.ProfileViewState;

public class ActivityProfileBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the debug views in slots 9 to 15, which are found by id and keep their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView button3;
    public final TextView captchaDebugButton;
    public final TextView coinsDebugButton;
    public final TextView congratsDebugButton;
    public final TextView contactButton;
    public final TextView dailyDebugButton;
    public final TextView dailyOfferDebugButton;
    public final TextView errorDebugButton;
    public final TextView loadingDebugButton;
    public final TextView missionDebugButton;
    public final TextView rewardDebugButton;
    public final TextView terms;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView6;
    private final TextView mboundView7;
    /**
     * Each listener carries a source id from 1 to 5 that _internalCallbackOnClick uses to pick an
     * action.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private ProfilePresenter mPresenter;
    private ProfileViewState mState;
    /**
     * Bit 1 is a new presenter and bit 4 is a full refresh. The constructor's invalidateAll
     * replaces the initial all-ones value with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captcha_debug_button, 9);
        sViewsWithIds.put(R.id.coins_debug_button, 10);
        sViewsWithIds.put(R.id.mission_debug_button, 11);
        sViewsWithIds.put(R.id.reward_debug_button, 12);
        sViewsWithIds.put(R.id.congrats_debug_button, 13);
        sViewsWithIds.put(R.id.daily_debug_button, 14);
        sViewsWithIds.put(R.id.daily_offer_debug_button, 15);
    }

    public ActivityProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Sixteen slots: 1 to 8 are found by tag and 9 to 15 by id.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        button3 = (ImageView) bindings[1];
        button3.setTag(null);
        captchaDebugButton = (TextView) bindings[9];
        coinsDebugButton = (TextView) bindings[10];
        congratsDebugButton = (TextView) bindings[13];
        contactButton = (TextView) bindings[2];
        contactButton.setTag(null);
        dailyDebugButton = (TextView) bindings[14];
        dailyOfferDebugButton = (TextView) bindings[15];
        errorDebugButton = (TextView) bindings[5];
        errorDebugButton.setTag(null);
        loadingDebugButton = (TextView) bindings[8];
        loadingDebugButton.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView6 = (LinearLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        missionDebugButton = (TextView) bindings[11];
        rewardDebugButton = (TextView) bindings[12];
        terms = (TextView) bindings[3];
        terms.setTag(null);
        setRootTag(root);
        // Source ids: 1 back, 2 terms, 3 debug error, 4 crash and 5 debug progress, matching the
        // cases in _internalCallbackOnClick.
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both the listener setup (0x4) and the visibility update (0x5), so the
            // first pass does both.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts presenter and state ids; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((ProfilePresenter) variable);
        } else if (BR.state == variableId) {
            setState((ProfileViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(ProfilePresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 falls within 0x5, so debug visibility is recomputed but the listeners are not
            // attached again.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public ProfilePresenter getPresenter() {
        return mPresenter;
    }

    public void setState(ProfileViewState state) {
        this.mState = state;
    }

    public ProfileViewState getState() {
        return mState;
    }

    /**
     * Nothing is registered for observation, so every callback is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterIsDebug = false;
        ProfilePresenter presenter = mPresenter;

        // 0x5 is 4 | 1: the debug flag is read only after a full refresh or a new presenter.
        if ((dirtyFlags & 0x5) != 0) {


            // A null presenter leaves presenterIsDebug false.
            if ((dirtyFlags & 0x5) != 0 && presenter != null) {
                presenterIsDebug = presenter.isDebug();
            }
        }
        // Listeners are attached only on a full refresh because they do not hold the presenter;
        // each click reads mPresenter when it happens.
        if ((dirtyFlags & 0x4) != 0) {
            button3.setOnClickListener(mCallback24);
            BounceAdapterKt.bindBounce(button3, true);
            BounceAdapterKt.bindBounce(contactButton, true);
            errorDebugButton.setOnClickListener(mCallback26);
            loadingDebugButton.setOnClickListener(mCallback28);
            mboundView7.setOnClickListener(mCallback27);
            terms.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5) != 0) {

            // Both debug containers get the same flag. Example: with a null presenter, false is
            // passed for both, the same as for a presenter that is not in debug mode.
            ConvertersKt.bindVisibleOrGone(mboundView4, presenterIsDebug);
            ConvertersKt.bindVisibleOrGone(mboundView6, presenterIsDebug);
        }
    }

    /**
     * Reads mPresenter at click time, so a later setPresenter redirects clicks without attaching
     * listeners again, and a click while no presenter is set does nothing. An unknown source id is
     * ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            // Id 1 comes from button3.
            case 1: {

                ProfilePresenter presenter = mPresenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {

                    presenter.back();
                }
                break;
            }

            // Id 2 comes from the terms view.
            case 2: {

                ProfilePresenter presenter = mPresenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {

                    presenter.openTermsAndConditions();
                }
                break;
            }
            // Id 3 comes from the error debug button.
            case 3: {

                ProfilePresenter presenter = mPresenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {

                    presenter.showDebugError();
                }
                break;
            }
            // Id 4 comes from mboundView7.
            case 4: {

                ProfilePresenter presenter = mPresenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {

                    presenter.crash();
                }
                break;
            }
            // Id 5 comes from the loading debug button.
            case 5: {

                ProfilePresenter presenter = mPresenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {

                    presenter.showDebugProgress();
                }
                break;
            }
        }
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityProfileBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }

    public static ActivityProfileBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from activity_profile. Any other view, including one
        // with no tag, throws rather than being bound.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
