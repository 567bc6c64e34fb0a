/*
 * Binds one gift cell to a GiftViewHolder. The holder's observable gift and coin count drive the
 * title, the icon, a coin label, a progress bar and the button state, and a button tap calls back
 * into the holder. Setting the holder, or a change to either observable, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The static inflate and bind methods all end in the
 * constructor, which maps the views and schedules a full first bind.
 */
package me.almelix.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;
import me.almelix.data.GiftData;
import me.almelix.main.gift.GiftViewHolder;

public class GiftCellBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private final ProgressBar mboundView3;
    private final TextView mboundView4;
    public final Button giftCellButton;
    public final ImageView giftCellImage;
    /**
     * Click listener with source id 1, attached to giftCellButton only on a full refresh; taps
     * reach _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback23;
    private GiftViewHolder mViewHolder;
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 gift changed, 0x2 coins changed, 0x4
     * holder replaced, 0x8 full refresh. The initial -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setViewHolder((GiftViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings (0xf, 0xd, 0xe, 0x8)
            // contains 0x8, so the next pass redoes all views and the one-time listener setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public GiftCellBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 holds the holder's gift and slot 1 its
        // coins, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Six views by index: 0 root frame, 1 image, 2 title, 3 progress bar, 4 coin label, 5
        // button.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.giftCellButton = (Button) bindings[5];
        // Each mapped view has its tag cleared once it is held in a field.
        this.giftCellButton.setTag(null);
        this.giftCellImage = (ImageView) bindings[1];
        this.giftCellImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until executeBindings runs, the views keep what the
        // layout inflated.
        invalidateAll();
    }
    /**
     * Stores the holder and sets bit 0x4, which is inside all three masks 0xf, 0xd and 0xe. Gift
     * and coin views are recomputed and both observables re-registered, but only on the next
     * executeBindings, not in this call.
     */
    public void setViewHolder(GiftViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    public GiftViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the gift, 1 for the coins.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderGift((ObservableField<GiftData>) object, fieldId);
            case 1 :
                return onChangeViewHolderCoins((ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderGift(ObservableField<GiftData> ViewHolderGift, int fieldId) {
        // Only a whole-object notification (BR._all) sets the gift bit. Any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderCoins(ObservableLong ViewHolderCoins, int fieldId) {
        // Same rule as the gift. It sets 0x2, so only coin-dependent views and the comparison are
        // redone.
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
        // Reads and clears the bits in one locked step. A change arriving during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftViewHolder viewHolder = mViewHolder;
        String viewHolderGiftTitle = null;
        String viewHolderGiftIconUrl = null;
        long viewHolderCoinsLong = 0;
        long viewHolderGiftCoins = 0;
        int viewHolderGiftCoinsInt = 0;
        int viewHolderCoinsInt = 0;
        ObservableLong viewHolderCoins = null;
        ObservableField<GiftData> viewHolderGift = null;
        boolean enoughCoins = false;
        GiftData viewDataGift = null;
        // Any pending bit reloads both observables, because enoughCoins and the coin label need
        // the gift price and the coin count together.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no holder, both observables stay null and all counts stay 0, so enoughCoins
            // becomes 0 >= 0, which is true.
            if (viewHolder != null) {
                // read viewHolder.gift
                viewHolderGift = viewHolder.getGift();
                // read viewHolder.coins
                viewHolderCoins = viewHolder.getCoins();
            }
            // Registering again on each pass moves the change listener from a previous holder's
            // observables to the current ones after setViewHolder.
            updateRegistration(0, viewHolderGift);
            updateRegistration(1, viewHolderCoins);

            if (viewHolderGift != null) {
                // read viewHolder.gift.get()
                viewDataGift = viewHolderGift.get();
            }
            if (viewHolderCoins != null) {
                // read viewHolder.coins.get()
                viewHolderCoinsLong = viewHolderCoins.get();
            }


            // Title and icon URL are read only when a gift-related bit (0x1, 0x4 or 0x8) is set.
            // On a coins-only change they stay null, and the 0xd block below that would apply them
            // is skipped too.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewDataGift != null) {
                    // read viewHolder.gift.title
                    viewHolderGiftTitle = viewDataGift.getTitle();
                    // read viewHolder.gift.iconUrl
                    viewHolderGiftIconUrl = viewDataGift.getIconUrl();
                }
            }
            if (viewDataGift != null) {
                // read viewHolder.gift.coins
                viewHolderGiftCoins = viewDataGift.getCoins();
            }
            // read viewHolder.coins.get() >= viewHolder.gift.coins
            enoughCoins = (viewHolderCoinsLong) >= (viewHolderGiftCoins);
            // The long counts are narrowed to int for the progress bar, keeping only the low 32
            // bits. A price of 100 becomes a max of 100, and a balance of 120 becomes a progress
            // of 120.
            if ((dirtyFlags & 0xdL) != 0) {
                // read (int) viewHolder.gift.coins
                viewHolderGiftCoinsInt = (int) viewHolderGiftCoins;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read (int) viewHolder.coins.get()
                viewHolderCoinsInt = (int) viewHolderCoinsLong;
            }
        }
        // Bounce and the click listener are attached only on a full refresh. The listener reads
        // the holder at tap time, so a later setViewHolder needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            BounceAdapterKt.bindBounce(this.giftCellButton, true);
            this.giftCellButton.setOnClickListener(mCallback23);
        }
        // Button selection and the coin label depend on both counts, so any bit redraws them.
        // bindCoinsAndTotal gets the raw long balance and price.
        if ((dirtyFlags & 0xfL) != 0) {
            this.giftCellButton.setSelected(enoughCoins);
		this.mboundView4.setEnabled(enoughCoins);
		ConvertersKt.bindCoinsAndTotal(this.mboundView4, viewHolderCoinsLong, viewHolderGiftCoins);
        }
        // Gift-only views: icon, title and the progress bar's maximum.
        if ((dirtyFlags & 0xdL) != 0) {
            ConvertersKt.bindImageUrl(this.giftCellImage, viewHolderGiftIconUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewHolderGiftTitle);
            this.mboundView3.setMax(viewHolderGiftCoinsInt);
        }
        // Runs after setMax above, so ProgressBar clamps the progress against the new price. A
        // balance of 120 against a max of 100 shows a full bar.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setProgress(viewHolderCoinsInt);
        }
    }
    /**
     * sourceId is ignored because the button is the only listener. The holder is read at tap time,
     * and the tap is dropped if none is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        GiftViewHolder viewHolder = mViewHolder;
        boolean viewHolderNotNull = (viewHolder) != (null);
        if (viewHolderNotNull) {

            viewHolder.openReward();
        }
    }
    /**
     * Uses the default binding component; root and attachToRoot are passed on to
     * DataBindingUtil.inflate.
     */
    public static GiftCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiftCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GiftCellBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.gift_cell, root, attachToRoot, bindingComponent);
    }
    public static GiftCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiftCellBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the new root
        // directly.
        return bind(inflater.inflate(R.layout.gift_cell, null, false), bindingComponent);
    }
    public static GiftCellBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GiftCellBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not the gift_cell layout tag gets a RuntimeException naming the tag
        // found, before any cast to these view types.
        if (!"layout/gift_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftCellBinding(bindingComponent, view);
    }
}
