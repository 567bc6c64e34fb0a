/*
 * Binds the game layout to a GameStatus and a GameViewHolder. The status's coins and its game's
 * icon and name fill the views, and tapping either the root layout or the start text calls start
 * on the holder. No observables are watched, so views change only when setStatus is called (bit 1)
 * or everything is invalidated (bit 4). Setting the view holder sets bit 2, which schedules a pass
 * that changes no view, because the click callbacks read the holder only when a tap arrives.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.games.Game;
import com.weldavik.games.data.GameStatus;
import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;
import me.almelix.main.mission.GameViewHolder;

public class GameBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * background and guideline are found by id at slots 5 and 6 and are not bound to any data.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final TextView attemptLeft;
    public final View background;
    public final ImageView gameIcon;
    public final Guideline guideline;
    
    private GameStatus mStatus;
    private GameViewHolder mViewHolder;
    private final View.OnClickListener startClickListener;
    private final View.OnClickListener rootClickListener;
    
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public final TextView name;
    public final TextView start;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    
    public GameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.attemptLeft = (TextView) bindings[2];
        this.attemptLeft.setTag(null);
        this.background = (View) bindings[5];
        this.gameIcon = (ImageView) bindings[4];
        this.gameIcon.setTag(null);
        this.guideline = (Guideline) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.start = (TextView) bindings[3];
        this.start.setTag(null);
        setRootTag(root);
        // Source 2 is the start text and source 1 the root layout; both end in the same start
        // call.
        startClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for the first pass: it is in the 0x5 mask, so that pass reads
            // the status as well as wiring the listeners.
            mDirtyFlags = 4;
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
        if (BR.status == variableId) {
            setStatus((GameStatus) variable);
        } else if (BR.viewHolder == variableId) {
            setViewHolder((GameViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setStatus(GameStatus status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    
    public GameStatus getStatus() {
        return mStatus;
    }
    
    public void setViewHolder(GameViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // Bit 2 appears in no mask in executeBindings, so this only keeps hasPendingBindings
            // true until the next pass clears it.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    
    public GameViewHolder getViewHolder() {
        return mViewHolder;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply for a null status or game: 0 coins, resource ids of 0 and a null name.
        String gameNameString = null;
        long statusCoins = 0;
        int gameNameRes = 0;
        int gameIconRes = 0;
        GameStatus status = mStatus;
        Game game = null;
        
        // 0x5 is bits 1 and 4. Example: setStatus on an already bound view sets only bit 1, so
        // coins, icon and name are refreshed but the listeners are not attached again.
        if ((dirtyFlags & 0x5L) != 0) {
            
            if (status != null) {
                // read status.coins
                statusCoins = status.coins();
                // read status.game
                game = status.game();
            }
            if (game != null) {
                // read status.game.iconRes
                gameIconRes = game.getIconRes();
                // read status.game.nameRes
                gameNameRes = game.getNameRes();
                // The name is resolved through the root view's context; with no game it stays null.
                gameNameString = getRoot().getContext().getString(gameNameRes);
            }
        }
        
        if ((dirtyFlags & 0x5L) != 0) {
            // A null status reaches the coin adapter as 0, and a null game gives icon resource 0
            // and a null name.
            ConvertersKt.bindCoins(this.attemptLeft, statusCoins, '+');
            com.weldavik.databinding.ConvertersKt.bindSrcRes(this.gameIcon, gameIconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, gameNameString);
        }
        // Only a full invalidation attaches the two click listeners and the bounce on the start
        // text.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
            this.start.setOnClickListener(startClickListener);
            BounceAdapterKt.bindBounce(this.start, true);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            // Source 1 is the root layout and source 2 the start text; the two cases behave
            // identically.
            case 1: {
    
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                GameViewHolder viewHolder = mViewHolder;
    
    
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
    
    
                    viewHolder.start();
                }
                break;
            }
            case 2: {
    
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                GameViewHolder viewHolder = mViewHolder;
    
    
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
    
    
                    viewHolder.start();
                }
                break;
            }
        }
    }
    public static GameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the game layout into the optional parent with the given binding component.
        return (GameBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.game, root, attachToRoot, bindingComponent);
    }
    public static GameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.game, null, false), bindingComponent);
    }
    public static GameBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the game layout's tag; any other view makes this throw before a
        // binding is built.
        if (!"layout/game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameBinding(bindingComponent, view);
    }
}
