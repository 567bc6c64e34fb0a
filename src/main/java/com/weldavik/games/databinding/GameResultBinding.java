/*
 * Data binding for the game result screen. It holds a ResultPresenter, shows the message as the
 * title, and chooses between two rows by the sign of the outcome value. Bit 0x1 marks a new
 * presenter and bit 0x2 a full invalidation; the text and visibility block runs for either, while
 * the close button's click listener and bounce are set only on full invalidation. Clicks on close
 * go through a generated callback to _internalCallbackOnClick, which calls presenter.close().
 */
package com.weldavik.games.databinding;

import com.weldavik.games.BR;
import com.weldavik.games.R;

public class GameResultBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views: every mapped view has a binding expression.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView close;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    public final android.widget.TextView title;
    // variables
    private com.weldavik.games.result.ResultPresenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GameResultBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots; the close image is in slot 6 and the title in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);
        this.close = (android.widget.ImageView) bindings[6];
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 still meets the 0x3 mask, so a pending
                // presenter change is still applied.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            // Any id other than presenter returns false without storing anything.
            setPresenter((com.weldavik.games.result.ResultPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.weldavik.games.result.ResultPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 reruns only the presenter-dependent block, not the listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.weldavik.games.result.ResultPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set meanwhile trigger a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String presenterParamOutcomeValueMboundView4AndroidStringCoinsParam = null;
        java.lang.Long presenterParamOutcomeValue = null;
        java.lang.String presenterParamMessageTitleAndroidStringString = null;
        boolean PresenterParamOutcomeValue0 = false;
        com.weldavik.games.data.GameOutcome presenterParamOutcome = null;
        boolean PresenterParamOutcomeValue0n = false;
        com.weldavik.games.result.ResultPresenter presenter = mPresenter;
        com.weldavik.games.result.ResultActivity.Params presenterParam = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each link of presenter.param.outcome.value is null-checked; a break anywhere
                // leaves both the value and the message null.
                if (presenter != null) {
                    // read presenter.param
                    presenterParam = presenter.getParam();
                }


                if (presenterParam != null) {
                    // read presenter.param.outcome
                    presenterParamOutcome = presenterParam.getOutcome();
                    // read presenter.param.message
                    presenterParamMessageTitleAndroidStringString = presenterParam.getMessage();
                }


                if (presenterParamOutcome != null) {
                    // read presenter.param.outcome.value
                    presenterParamOutcomeValue = presenterParamOutcome.getValue();
                }


                // read @string/coins_param formatted with presenter.param.outcome.value
                presenterParamOutcomeValueMboundView4AndroidStringCoinsParam = mboundView4.getResources().getString(R.string.coins_param, presenterParamOutcomeValue);


                // read safeUnbox(presenter.param.outcome.value) > 0
                PresenterParamOutcomeValue0 = (android.databinding.DynamicUtil.safeUnbox(presenterParamOutcomeValue)) > (0);


                // read safeUnbox(presenter.param.outcome.value) == 0
                PresenterParamOutcomeValue0n = (android.databinding.DynamicUtil.safeUnbox(presenterParamOutcomeValue)) == (0);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on full invalidation: the listener reads mPresenter at click time, so a
            // presenter set later still gets the click.
            this.close.setOnClickListener(mCallback6);
            // Bounce is always switched on; the value true is fixed.
            com.weldavik.games.utils.BounceAdapterKt.bindBounce(this.close, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A value of 25 shows this row with the coins text for 25 and hides mboundView5. A
            // value of 0, or null, which safeUnbox turns into 0, hides this row and shows
            // mboundView5. A negative value hides both.
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.mboundView3, PresenterParamOutcomeValue0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterParamOutcomeValueMboundView4AndroidStringCoinsParam);
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.mboundView5, PresenterParamOutcomeValue0n);
            // A null message leaves the title empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, presenterParamMessageTitleAndroidStringString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time; with no presenter the click does nothing.
        com.weldavik.games.result.ResultPresenter presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            presenter.close();
        }
    }
    public static GameResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates game_result into root, attaching it only when attachToRoot is true.
        return (GameResultBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.game_result, root, attachToRoot, bindingComponent);
    }
    public static GameResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.game_result, null, false), bindingComponent);
    }
    public static GameResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without the tag, is rejected with a
        // RuntimeException.
        if (!"layout/game_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameResultBinding(bindingComponent, view);
    }
}
