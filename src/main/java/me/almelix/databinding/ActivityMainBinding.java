/*
 * Binds the main screen layout to a MainPresenter using the Android data binding library. The
 * constructor maps the inflated view tree into fields, including an included toolbar and three
 * included tab backgrounds held as child bindings. Setters and change callbacks only record bits
 * in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads the
 * presenter's model, pushes coins, next price and the presenter into the toolbar binding, and then
 * runs each child binding. The static inflate and bind helpers create an instance from the layout
 * resource or from an already inflated view.
 */
package me.almelix.databinding;

import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.main.MainModel;
import me.almelix.main.MainPresenter;

public class ActivityMainBinding extends ViewDataBinding {

    /**
     * Says which slots hold included layouts: root slot 0 holds the toolbar include in slot 4, and
     * tab slots 1 to 3 hold a tab background include in slots 5, 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 8 to 12 for views that are found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager pager;
    public final FrameLayout tab1;
    public final FrameLayout tab2;
    public final FrameLayout tab3;
    public final TabBackgroundBinding tabBackground1;
    public final TabBackgroundBinding tabBackground2;
    public final TabBackgroundBinding tabBackground3;
    public final TextView tabText1;
    public final TextView tabText2;
    public final TextView tabText3;
    public final LinearLayout tabsLayout;
    public final ActionbarLayoutBinding toolbar;
    private final FrameLayout mboundView0;
    private MainPresenter mPresenter;
    /**
     * Pending work as bits: 1, 2 and 4 are the tab backgrounds, 8 is coins, 16 is next price, 32
     * is the toolbar, 64 is a new presenter and 128 is a full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 128.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirteen slots cover the root, the three tabs, the four includes and the five views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"actionbar_layout"}, new int[]{4}, new int[]{R.layout.actionbar_layout});
        sIncludes.setIncludes(1, new String[]{"tab_background"}, new int[]{5}, new int[]{R.layout.tab_background});
        sIncludes.setIncludes(2, new String[]{"tab_background"}, new int[]{6}, new int[]{R.layout.tab_background});
        sIncludes.setIncludes(3, new String[]{"tab_background"}, new int[]{7}, new int[]{R.layout.tab_background});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.tabsLayout, 9);
        sViewsWithIds.put(R.id.tab_text_1, 10);
        sViewsWithIds.put(R.id.tab_text_2, 11);
        sViewsWithIds.put(R.id.tab_text_3, 12);
    }

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 reserves one change listener for each local field id from 0 to 5 that
        // onFieldChange handles.
        super(bindingComponent, root, 6);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        mboundView0 = (FrameLayout) bindings[0];
        // Views found by tag have that tag cleared once they are mapped; the id-found views in
        // slots 8 to 12 keep theirs.
        mboundView0.setTag(null);
        pager = (ViewPager) bindings[8];
        tab1 = (FrameLayout) bindings[1];
        tab1.setTag(null);
        tab2 = (FrameLayout) bindings[2];
        tab2.setTag(null);
        tab3 = (FrameLayout) bindings[3];
        tab3.setTag(null);
        tabBackground1 = (TabBackgroundBinding) bindings[5];
        setContainedBinding(tabBackground1);
        tabBackground2 = (TabBackgroundBinding) bindings[6];
        setContainedBinding(tabBackground2);
        tabBackground3 = (TabBackgroundBinding) bindings[7];
        setContainedBinding(tabBackground3);
        tabText1 = (TextView) bindings[10];
        tabText2 = (TextView) bindings[11];
        tabText3 = (TextView) bindings[12];
        tabsLayout = (LinearLayout) bindings[9];
        toolbar = (ActionbarLayoutBinding) bindings[4];
        setContainedBinding(toolbar);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass pushes every value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because bit 128 is in every mask that
            // executeBindings tests.
            mDirtyFlags = 128;
        }
        // The children are invalidated as well, so their own views refresh in the same pass.
        toolbar.invalidateAll();
        tabBackground1.invalidateAll();
        tabBackground2.invalidateAll();
        tabBackground3.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the four child bindings still has pending bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tabBackground1.hasPendingBindings()) {
            return true;
        }
        if (tabBackground2.hasPendingBindings()) {
            return true;
        }
        if (tabBackground3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its id. Any id other than presenter returns false, which tells the caller
     * the value was not applied.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((MainPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(MainPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 64 is in every mask that executeBindings tests, so a new presenter re-reads both
            // observables and is also handed to the toolbar.
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public MainPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Routes observer callbacks by local field id. Ids 3 and 4 come from the updateRegistration
     * calls in executeBindings. An unknown id returns false, so no rebind is asked for.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabBackground1((TabBackgroundBinding) object, fieldId);
            case 1:
                return onChangeTabBackground3((TabBackgroundBinding) object, fieldId);
            case 2:
                return onChangeTabBackground2((TabBackgroundBinding) object, fieldId);
            case 3:
                return onChangePresenterModelCoins((ObservableLong) object, fieldId);
            case 4:
                return onChangePresenterModelNextPriceValue((ObservableLong) object, fieldId);
            case 5:
                return onChangeToolbar((ActionbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTabBackground1(TabBackgroundBinding TabBackground1, int fieldId) {
        // Only a whole-object change sets the bit. Any other field id returns false and changes
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabBackground3(TabBackgroundBinding TabBackground3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabBackground2(TabBackgroundBinding TabBackground2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterModelCoins(ObservableLong Coins,
                                                int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterModelNextPriceValue(ObservableLong NextPriceValue,
                                                         int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ActionbarLayoutBinding Toolbar, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. The model is read only when the bits call for it, each
     * observable is re-registered when it is read, and values fall back to 0 when something along
     * the chain is null.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainPresenter presenter1 = mPresenter;
        ObservableLong coins = null;
        ObservableLong nextPriceValue = null;
        MainModel presenterModel = null;
        long nextPriceValuePresenterModelNextPriceValueA = 0;
        long coinsPresenterModelCoinsA = 0;

        // 0xd8 is 128 | 64 | 16 | 8, so the model is read only after a full refresh, a new
        // presenter or a change to either observable.
        if ((dirtyFlags & 0xd8) != 0) {

            if ((dirtyFlags & 0xd8) != 0) {
                if (presenter1 != null) {
                    presenterModel = presenter1.getModel();
                }


                if ((dirtyFlags & 0xc8) != 0) {

                    if (presenterModel != null) {
                        coins = presenterModel.getCoins();
                    }
                    // Moves listener id 3 onto the current coins object, so later changes to it
                    // reach onFieldChange case 3 and set bit 8.
                    updateRegistration(3, coins);


                    if (coins != null) {
                        // Stays 0 when the presenter, model or observable is null, so the toolbar
                        // is given zero.
                        coinsPresenterModelCoinsA = coins.get();
                    }
                }
                // 0xd0 is 128 | 64 | 16. Example: if only bit 8 is set because coins changed, this
                // test fails, so next price is neither re-read nor pushed.
                if ((dirtyFlags & 0xd0) != 0) {

                    if (presenterModel != null) {
                        nextPriceValue = presenterModel.getNextPriceValue();
                    }
                    updateRegistration(4, nextPriceValue);


                    if (nextPriceValue != null) {
                        nextPriceValuePresenterModelNextPriceValueA = nextPriceValue.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0xc8) != 0) {

            toolbar.setCoins(coinsPresenterModelCoinsA);
        }
        if ((dirtyFlags & 0xd0) != 0) {

            toolbar.setNextPriceValue(nextPriceValuePresenterModelNextPriceValueA);
        }
        // 0xc0 is 128 | 64, so the toolbar gets the presenter only after it was replaced or on a
        // full refresh.
        if ((dirtyFlags & 0xc0) != 0) {

            toolbar.setPresenter(presenter1);
        }
        // The children run on every pass, whatever bits were set, and after they have received the
        // new values.
        executeBindingsOn(toolbar);
        executeBindingsOn(tabBackground1);
        executeBindingsOn(tabBackground2);
        executeBindingsOn(tabBackground3);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from activity_main. Any other view, including one
        // with no tag, throws rather than being bound to the wrong layout.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
