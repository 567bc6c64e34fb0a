/*
 * Binds the welcome layout's views to a WelcomePresenter's model: it shows a title, an HTML
 * description, call-to-action text, and an offer's thumbnail and coin count, and it forwards two
 * clicks to the presenter. A six-bit dirty mask records what has changed. The presenter setter,
 * invalidateAll and the callbacks from the four observed model fields set bits under the object
 * lock and then request a rebind. executeBindings then takes and clears the mask, rereads only the
 * model fields whose masks it hits, moves its listeners onto those fields, and pushes the values
 * into the views. Static inflate and bind methods build an instance either from the layout or from
 * a view that is already inflated.
 */
package me.almelix.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import me.almelix.BR;
import me.almelix.R;

/**
 * Implements the click listener interface so that both wrapped click listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class WelcomeBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 8 to 13 in the
     * bindings array, so mapBindings can still fill the public fields for them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.glow, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.top, 12);
        sViewsWithIds.put(R.id.gift_animation, 13);
    }
    // views
    public final android.widget.ImageView appIcon;
    public final android.widget.ImageView bottom;
    public final android.widget.FrameLayout frameLayout;
    public final com.airbnb.lottie.LottieAnimationView giftAnimation;
    public final android.widget.ImageView glow;
    /**
     * Each of these views is reached only through its slot in the bindings array, and the number
     * in the field name is that slot.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final com.weldavik.ui.ScrollViewWithMaxHeight mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.ImageView mboundView7;
    public final android.widget.TextView title;
    public final android.widget.ImageView top;
    // variables
    private me.almelix.welcome.WelcomePresenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WelcomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observed fields, which matches local field ids 0 to 3 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // Fourteen slots: indices 0 to 7 are views found through their layout tags, and 8 to 13
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appIcon = (android.widget.ImageView) bindings[1];
        // Once mapBindings has placed a view with a binding in its slot, that view's tag is
        // cleared.
        this.appIcon.setTag(null);
        this.bottom = (android.widget.ImageView) bindings[11];
        this.frameLayout = (android.widget.FrameLayout) bindings[8];
        this.giftAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[13];
        this.glow = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.weldavik.ui.ScrollViewWithMaxHeight) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.title = (android.widget.TextView) bindings[9];
        this.top = (android.widget.ImageView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass; without it the views stay empty until a presenter
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5, but 0x20 falls inside every mask tested in executeBindings
                // (0x31, 0x32, 0x34, 0x38 and 0x20). So the next pass rereads every model field
                // and also reruns the one-time setup block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set, meaning until executeBindings has
            // taken the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.presenter == variableId) {
                setPresenter((me.almelix.welcome.WelcomePresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPresenter(me.almelix.welcome.WelcomePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 lies in all four field masks, so a new presenter causes the title, description,
            // call-to-action and offer to be reread. It does not hit the 0x20 block, so the click
            // listeners and the max height set earlier are kept.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public me.almelix.welcome.WelcomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterModelCallToAction((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterModelOffer((android.databinding.ObservableParcelable<me.almelix.services.offers.DirectOffer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterModelTitle(android.databinding.ObservableField<java.lang.String> PresenterModelTitle, int fieldId) {
        // Only a change reported as BR._all marks the title dirty; any other fieldId returns
        // false, and the view is left as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelDescription(android.databinding.ObservableField<java.lang.String> PresenterModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelCallToAction(android.databinding.ObservableField<java.lang.String> PresenterModelCallToAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelOffer(android.databinding.ObservableParcelable<me.almelix.services.offers.DirectOffer> PresenterModelOffer, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterModelTitleGet = null;
        java.lang.String presenterModelCallToActionGet = null;
        android.databinding.ObservableField<java.lang.String> presenterModelTitle = null;
        me.almelix.welcome.WelcomeModel presenterModel = null;
        me.almelix.welcome.WelcomePresenter presenter = mPresenter;
        android.databinding.ObservableField<java.lang.String> presenterModelDescription = null;
        java.lang.String presenterModelOfferGetThumbURL = null;
        long presenterModelOfferGetCurrencyCount = 0;
        me.almelix.services.offers.DirectOffer presenterModelOfferGet = null;
        android.databinding.ObservableField<java.lang.String> presenterModelCallToAction = null;
        java.lang.String presenterModelDescriptionGet = null;
        android.databinding.ObservableParcelable<me.almelix.services.offers.DirectOffer> presenterModelOffer = null;

        // 0x3f covers all six flags. The model is fetched only when some view needs it, and with a
        // null presenter it stays null, which leaves every value below at null or 0.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (presenter != null) {
                    // read presenter.model
                    presenterModel = presenter.getModel();
                }


                // Example: a title change sets 0x1. 0x1 & 0x31 is nonzero, while 0x1 & 0x32, 0x34
                // and 0x38 are all zero, so only the title is reread and only mboundView2 is
                // updated.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.title
                            presenterModelTitle = presenterModel.getTitle();
                        }
                        // Registering, even with a null field, moves the listener off the title
                        // that was watched before. After the presenter or model is replaced, the
                        // old field therefore no longer triggers rebinds here.
                        updateRegistration(0, presenterModelTitle);


                        if (presenterModelTitle != null) {
                            // read presenter.model.title.get()
                            presenterModelTitleGet = presenterModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.description
                            presenterModelDescription = presenterModel.getDescription();
                        }
                        updateRegistration(1, presenterModelDescription);


                        if (presenterModelDescription != null) {
                            // read presenter.model.description.get()
                            presenterModelDescriptionGet = presenterModelDescription.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.callToAction
                            presenterModelCallToAction = presenterModel.getCallToAction();
                        }
                        updateRegistration(2, presenterModelCallToAction);


                        if (presenterModelCallToAction != null) {
                            // read presenter.model.callToAction.get()
                            presenterModelCallToActionGet = presenterModelCallToAction.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.offer
                            presenterModelOffer = presenterModel.getOffer();
                        }
                        updateRegistration(3, presenterModelOffer);


                        if (presenterModelOffer != null) {
                            // read the current value of presenter.model.offer
                            presenterModelOfferGet = presenterModelOffer.get();
                        }


                        // With no offer, the URL stays null and the coin count stays 0, and those
                        // defaults are still passed to the adapters below.
                        if (presenterModelOfferGet != null) {
                            // read thumbURL of the current offer
                            presenterModelOfferGetThumbURL = presenterModelOfferGet.getThumbURL();
                            // read currencyCount of the current offer
                            presenterModelOfferGetCurrencyCount = presenterModelOfferGet.getCurrencyCount();
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            me.almelix.binding.adapter.ConvertersKt.bindImageUrl(this.appIcon, presenterModelOfferGetThumbURL);
            me.almelix.binding.adapter.ConvertersKt.bindCoins(this.mboundView6, presenterModelOfferGetCurrencyCount, '+');
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterModelTitleGet);
        }
        // Only invalidateAll sets this bit, so the max height, the bounce effect and the two click
        // listeners are applied on the first pass and after later full invalidations, but not on
        // presenter or field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.weldavik.databinding.ConvertersKt.bindMaxHeight(this.mboundView3, this.mboundView3.getResources().getDimension(R.dimen.description_max_height));
            this.mboundView5.setOnClickListener(mCallback19);
            com.weldavik.games.utils.BounceAdapterKt.bindBounce(this.mboundView5, true);
            com.weldavik.games.utils.BounceAdapterKt.bindBounce(this.mboundView7, true);
            this.mboundView7.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.weldavik.databinding.ConvertersKt.bindTextHtml(this.mboundView4, presenterModelDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterModelCallToActionGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the listener on mboundView5 and source 2 is the one on mboundView7. Both
        // read mPresenter at the time of the click, so a click that comes before a presenter is
        // set does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                me.almelix.welcome.WelcomePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.openApp();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                me.almelix.welcome.WelcomePresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.close();
                }
                break;
            }
        }
    }
    /**
     * Overloads that take no component use DataBindingUtil's default DataBindingComponent.
     */
    public static WelcomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WelcomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (WelcomeBinding)android.databinding.DataBindingUtil.<WelcomeBinding>inflate(inflater, me.almelix.R.layout.welcome, root, attachToRoot, bindingComponent);
    }
    public static WelcomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WelcomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then goes through bind, so the root view's
        // layout tag is checked before the binding is built.
        return bind(inflater.inflate(me.almelix.R.layout.welcome, null, false), bindingComponent);
    }
    public static WelcomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WelcomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag is not this layout's marker, so this
        // binding cannot be attached to a view from another layout.
        if (!"layout/welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WelcomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.model.title
        flag 1 (0x2L): presenter.model.description
        flag 2 (0x4L): presenter.model.callToAction
        flag 3 (0x8L): presenter.model.offer
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
