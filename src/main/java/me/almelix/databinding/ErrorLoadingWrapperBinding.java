/*
 * Binds the error_loading_wrapper layout to an ErrorLoadingData presenter. Its loading flag drives
 * the loading layout's visibility and a rotation on the spinner container, and its error flag
 * drives the error layout's visibility. Two observable strings fill the error text and the retry
 * button, and tapping the retry button calls retryFromUi. Each of the four observables owns one
 * dirty bit (1 retry text, 2 error text, 4 error, 8 loading), the presenter owns bit 16 and a full
 * invalidation owns bit 32. Change callbacks and setPresenter only set bits and request a rebind.
 * executeBindings snapshots the bits, re-reads just the affected observables and updates only
 * their views.
 */
package me.almelix.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.databinding.ConvertersKt;
import com.weldavik.games.utils.BounceAdapterKt;
import com.weldavik.lib.mvp.ErrorLoadingData;

import me.almelix.BR;
import me.almelix.R;

public class ErrorLoadingWrapperBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The two views found by id rather than by tag, view at slot 6 and imageView at slot 7;
     * executeBindings never touches either.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView button2;
    public final ConstraintLayout errorLayout;
    public final ImageView imageView;
    public final ConstraintLayout loadingLayout;
    
    private ErrorLoadingData mPresenter;
    private final View.OnClickListener retryClickListener;
    
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;
    private final FrameLayout spinnerContainer;
    public final TextView textView5;
    public final View view;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }
    
    public ErrorLoadingWrapperBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots, in the order onFieldChange switches on: retry message, error
        // message, error flag, loading flag.
        super(bindingComponent, root, 4);
        // Eight slots: 0 is the root; 1 to 5 are loadingLayout, spinnerContainer, errorLayout,
        // textView5 and button2; 6 and 7 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button2 = (TextView) bindings[5];
        this.button2.setTag(null);
        this.errorLayout = (ConstraintLayout) bindings[3];
        this.errorLayout.setTag(null);
        this.imageView = (ImageView) bindings[7];
        this.loadingLayout = (ConstraintLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinnerContainer = (FrameLayout) bindings[2];
        this.spinnerContainer.setTag(null);
        this.textView5 = (TextView) bindings[4];
        this.textView5.setTag(null);
        this.view = (View) bindings[6];
        setRootTag(root);
        // The only click source; the callback method below does not even look at the id.
        retryClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is included in every read mask (0x31, 0x32, 0x34, 0x38), so a full
            // invalidation re-reads all four observables and also attaches the retry listener.
            mDirtyFlags = 32;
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
        if (BR.presenter == variableId) {
            setPresenter((ErrorLoadingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setPresenter(ErrorLoadingData presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 16 is also in every read mask, so a new presenter refreshes every bound view and
            // moves all four registrations to its observables.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    
    public ErrorLoadingData getPresenter() {
        return mPresenter;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterRetryButtonMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePresenterErrorMessage((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePresenterError((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePresenterLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangePresenterRetryButtonMessage(ObservableField<String> PresenterRetryButtonMessage, int fieldId) {
        // Only BR._all changes mark the bit, which is how an observable reports a set; a true
        // return tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangePresenterErrorMessage(ObservableField<String> PresenterErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangePresenterError(ObservableBoolean PresenterError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangePresenterLoading(ObservableBoolean PresenterLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits set by a change during this pass survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults cover a missing presenter or observable: null for both texts, and false for
        // both the error and loading flags.
        String presenterRetryButtonMessageA = null;
        boolean presenterErrorA = false;
        boolean presenterLoadingA = false;
        ObservableField<String> PresenterRetryButtonMessage = null;
        String presenterErrorMessageA = null;
        ObservableBoolean PresenterError = null;
        ObservableField<String> PresenterErrorMessage = null;
        ObservableBoolean PresenterLoading = null;
        ErrorLoadingData presenter = mPresenter;
        
        // Example: the loading flag flips, so only bit 8 is set; of the four inner masks only 0x38
        // matches, so just loading is read and only the loading layout and spinner are updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            
            if ((dirtyFlags & 0x31L) != 0) {
                
                // read presenter.retryButtonMessage.get()
                
                if (presenter != null) {
                    PresenterRetryButtonMessage = presenter.getRetryButtonMessage();
                }
                // Registering on every read, even with null, keeps slot 0 on the current
                // presenter's observable and releases any previous one; the other three slots work
                // the same way.
                updateRegistration(0, PresenterRetryButtonMessage);
                
                if (PresenterRetryButtonMessage != null) {
                    presenterRetryButtonMessageA = PresenterRetryButtonMessage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                
                // read presenter.errorMessage.get()
                
                if (presenter != null) {
                    PresenterErrorMessage = presenter.getErrorMessage();
                }
                updateRegistration(1, PresenterErrorMessage);
                
                if (PresenterErrorMessage != null) {
                    presenterErrorMessageA = PresenterErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                
                // read presenter.error.get()
                
                if (presenter != null) {
                    PresenterError = presenter.getError();
                }
                updateRegistration(2, PresenterError);
                
                if (PresenterError != null) {
                    presenterErrorA = PresenterError.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                
                // read presenter.loading.get()
                
                if (presenter != null) {
                    PresenterLoading = presenter.getLoading();
                }
                updateRegistration(3, PresenterLoading);
                
                if (PresenterLoading != null) {
                    presenterLoadingA = PresenterLoading.get();
                }
            }
        }
        
        // Only a full invalidation reaches here, so the retry listener and its bounce are attached
        // once after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button2.setOnClickListener(retryClickListener);
            BounceAdapterKt.bindBounce(this.button2, true);
        }
        // Each write uses the same mask as its read, so a view is never given a default value that
        // was not actually read this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.button2, presenterRetryButtonMessageA);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ConvertersKt.bindVisibleOrGone(this.errorLayout, presenterErrorA);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The loading flag feeds two adapters: visibility of the loading layout and the
            // rotation on the spinner container.
            ConvertersKt.bindVisibleOrGone(this.loadingLayout, presenterLoadingA);
            me.almelix.binding.adapter.ConvertersKt.bindAnimateRotation(this.spinnerContainer, presenterLoadingA);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, presenterErrorMessageA);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ErrorLoadingData presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.retryFromUi();
        }
    }
    public static ErrorLoadingWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates error_loading_wrapper into the optional parent with the given binding component.
     */
    public static ErrorLoadingWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ErrorLoadingWrapperBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.error_loading_wrapper, root, attachToRoot, bindingComponent);
    }
    public static ErrorLoadingWrapperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorLoadingWrapperBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.error_loading_wrapper, null, false), bindingComponent);
    }
    public static ErrorLoadingWrapperBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ErrorLoadingWrapperBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root is not tagged for this layout, so a view of a different layout is
        // never bound here.
        if (!"layout/error_loading_wrapper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorLoadingWrapperBinding(bindingComponent, view);
    }
}
