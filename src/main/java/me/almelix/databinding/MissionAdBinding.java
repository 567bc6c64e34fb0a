/*
 * Binds a mission ad row to a DirectOffer and a MissionAdViewHolder. The offer fills the title,
 * the coin reward on the earn view and the ad image, and taps on either the row or earn call the
 * holder's start. Setting the offer or the holder sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits and reapplies only the offer-driven views,
 * while the listeners and bounce are set up once on a full refresh. Instances come from inflate or
 * bind, which checks the layout tag before calling the constructor.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;
import me.almelix.main.mission.MissionAdViewHolder;
import me.almelix.services.offers.DirectOffer;

public class MissionAdBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // frame is found by id into slot 4 and keeps its tag; nothing is bound to it here.
        sViewsWithIds.put(R.id.frame, 4);
    }
    public final TextView earn;
    public final ImageView frame;
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    public final TextView title;
    /**
     * Listeners for earn (source id 2) and the row root (source id 1); both reach
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private DirectOffer mOffer;
    private MissionAdViewHolder mViewHolder;
    /**
     * Bits: 0x1 offer set, 0x2 holder set, 0x4 full refresh. The value is -1 until the
     * constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectOffer offer = mOffer;
        String offerTitle = null;
        long offerCurrencyCount = 0;
        // Mask 0x5 means the offer changed or a full refresh is pending. With a null offer the
        // count stays 0 and the title null, and those defaults are still passed to the views
        // below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (offer != null) {
                offerCurrencyCount = offer.getCurrencyCount();
                offerTitle = offer.getTitle();
            }
        }
        // Only on a full refresh: both listeners and the earn bounce. The holder bit 0x2 is in no
        // mask, because the listeners read mViewHolder when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.earn.setOnClickListener(mCallback9);
            BounceAdapterKt.bindBounce(this.earn, true);
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // bindCoins receives the reward count and the '+' character. bindOfferImage receives
            // the whole offer, which may be null.
            ConvertersKt.bindCoins(this.earn, offerCurrencyCount, '+');
            ConvertersKt.bindOfferImage(this.mboundView1, offer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, offerTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.offer == variableId) {
            setOffer((DirectOffer) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((MissionAdViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Sets bit 0x1 and requests a rebind; title, reward and image change on the next
     * executeBindings, not here.
     */
    public void setOffer(DirectOffer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offer);
        super.requestRebind();
    }
    public DirectOffer getOffer() {
        return mOffer;
    }
    /**
     * Sets bit 0x2, which leads to a rebind pass that changes no view. The new holder matters only
     * to the click handlers.
     */
    public void setViewHolder(MissionAdViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    public MissionAdViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed. 0x4 is inside both masks, 0x4 and 0x5, so the next pass does
            // everything.
            mDirtyFlags = 0x4L;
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

    public MissionAdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots: offer and holder are plain fields, so only their setters and
        // invalidateAll cause rebinds.
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 ad image, 2 title, 3 earn, 4 frame.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.earn = (TextView) bindings[3];
        this.earn.setTag(null);
        this.frame = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    public static MissionAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MissionAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MissionAdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.mission_ad, root, attachToRoot, bindingComponent);
    }
    public static MissionAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MissionAdBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.mission_ad, null, false), bindingComponent);
    }
    public static MissionAdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MissionAdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the mission_ad layout tag gets a RuntimeException naming the tag found.
        if (!"layout/mission_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MissionAdBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both sources take the same path: read the holder at tap time and call start if one is
        // set, otherwise ignore the tap. The separate ids only give each view its own listener.
        switch (sourceId) {
            case 1: {
                MissionAdViewHolder viewHolder = mViewHolder;
                if (viewHolder != null) {
                    viewHolder.start();
                }
                break;
            }
            case 2: {
                MissionAdViewHolder viewHolder = mViewHolder;
                if (viewHolder != null) {
                    viewHolder.start();
                }
                break;
            }
        }
    }
}
