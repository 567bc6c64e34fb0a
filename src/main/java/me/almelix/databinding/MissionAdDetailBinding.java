/*
 * Binds a detailed view of a DirectOffer: title, HTML description, coin reward on earn and the
 * offer image, with bounce on the close and earn views. setOffer sets a bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, adds bounce only on a full refresh,
 * and reapplies the offer views whenever the offer or full-refresh bit is set. No click listener
 * is attached here; close and earn are exposed as public fields. Instances come from inflate or
 * bind, which checks the layout tag first.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;
import me.almelix.services.offers.DirectOffer;

public class MissionAdDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView close;
    public final TextView earn;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final ImageView mboundView4;
    public final TextView title;
    private DirectOffer mOffer;
    /**
     * Bits: 0x1 offer set, 0x2 full refresh. The value is -1 until the constructor's invalidateAll
     * assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setOffer during this pass leaves
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectOffer offer = mOffer;
        String offerDescription = null;
        long offerCurrencyCount = 0;
        String offerTitle = null;
        // 0x3 covers both bits. A null offer leaves the description and title null and the reward
        // 0, and those values are still passed to the views below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (offer != null) {
                offerDescription = offer.getDescription();
                offerCurrencyCount = offer.getCurrencyCount();
                offerTitle = offer.getTitle();
            }
        }
        // Bounce is attached on a full refresh only, not on each offer change.
        if ((dirtyFlags & 0x2L) != 0) {
            BounceAdapterKt.bindBounce(this.close, true);
            BounceAdapterKt.bindBounce(this.earn, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ConvertersKt.bindCoins(this.earn, offerCurrencyCount, '+');
            // The description goes through bindTextHtml, while the title uses the plain setText
            // adapter.
            com.weldavik.databinding.ConvertersKt.bindTextHtml(this.mboundView2, offerDescription);
            ConvertersKt.bindOfferImage(this.mboundView4, offer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, offerTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the offer id; any other id returns false.
        boolean variableSet = true;
        if (BR.offer == variableId) {
            setOffer((DirectOffer)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setOffer(DirectOffer Offer) {
        // Sets bit 0x1 and requests a rebind; the views change on the next executeBindings, not in
        // this call.
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }

    public MissionAdDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots; only setOffer and invalidateAll cause rebinds.
        super(bindingComponent, root, 0);
        // Six views: 0 root, 1 title, 2 description, 3 earn, 4 image, 5 close. Each has its tag
        // cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[5];
        this.close.setTag(null);
        this.earn = (TextView) bindings[3];
        this.earn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any slot, since no observable is registered.
        return false;
    }
    public DirectOffer getOffer() {
        return mOffer;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed. 0x2 is inside both masks, 0x2 and 0x3, so bounce and all offer
            // views are applied on the next pass.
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
    public static MissionAdDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MissionAdDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MissionAdDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.mission_ad_detail, root, attachToRoot, bindingComponent);
    }
    public static MissionAdDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MissionAdDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.mission_ad_detail, null, false), bindingComponent);
    }
    public static MissionAdDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MissionAdDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the mission_ad_detail layout tag gets a RuntimeException naming the tag
        // found.
        if (!"layout/mission_ad_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MissionAdDetailBinding(bindingComponent, view);
    }
}
