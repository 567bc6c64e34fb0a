/*
 * Binds a start screen for a game: a GameStatus fills in the title, icon and remaining count, and
 * a StartGamePresenter receives clicks from the start and close buttons. The title lives in an
 * included layout whose own GameTitleBinding is held as a child; this binding pushes the name into
 * it with setTitle and then runs the child's pending pass at the end of its own. Dirty bits are
 * 0x1 presenter, 0x2 game status and 0x4 invalidate-all. Button clicks go through two callback
 * listeners tagged 1 and 2 that land in _internalCallbackOnClick.
 */
package com.weldavik.games.databinding;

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
import com.weldavik.games.Game;
import com.weldavik.games.BR;
import com.weldavik.games.R;
import com.weldavik.games.data.GameStatus;
import com.weldavik.games.start.StartGamePresenter;
import com.weldavik.games.utils.BounceAdapterKt;

public class StartGameBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private StartGamePresenter mPresenter;
    private GameStatus mGameStatus;
    private long mDirtyFlags;
    private final FrameLayout frameLayout;
    private final LinearLayout contentLayout;
    private final GameTitleBinding titleBinding;
    private final ImageView gameIconView;
    private final TextView leftCountView;
    private final TextView startButton;
    private final ImageView closeButton;
    private final View.OnClickListener mStartListener;
    private final View.OnClickListener mCloseListener;
    
    public StartGameBinding(final android.databinding.DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: indexes 0 to 5 are views of this layout, and index 6 holds the binding for
        // the included title layout, as declared in sIncludes.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, StartGameBinding.sIncludes, StartGameBinding.sViewsWithIds);
        this.frameLayout = (FrameLayout)mapBindings[0];
        this.frameLayout.setTag(null);
        this.contentLayout = (LinearLayout)mapBindings[1];
        this.contentLayout.setTag(null);
        this.titleBinding = (GameTitleBinding)mapBindings[6];
        // Registers the included binding as contained in this one, so rebind requests from the
        // title are routed through this binding.
        this.setContainedBinding(this.titleBinding);
        this.gameIconView = (ImageView)mapBindings[2];
        this.gameIconView.setTag(null);
        this.leftCountView = (TextView)mapBindings[3];
        this.leftCountView.setTag(null);
        this.startButton = (TextView)mapBindings[4];
        this.startButton.setTag(null);
        this.closeButton = (ImageView)mapBindings[5];
        this.closeButton.setTag(null);
        this.setRootTag(view);
        // The numbers 2 and 1 are the source ids that _internalCallbackOnClick switches on: 1 for
        // start, 2 for close.
        this.mCloseListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mStartListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The title binding is invalidated as well, so a full pass also rewrites the title view.
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller checking this binding also
        // waits for the title.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            this.setPresenter((StartGamePresenter)variable);
        }
        else if (BR.gameStatus == variableId) {
            // A value that is not a GameStatus fails this cast; an id that is neither presenter
            // nor gameStatus returns false and changes nothing.
            this.setGameStatus((GameStatus)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setPresenter(final StartGamePresenter mPresenter) {
        // Setting only the presenter raises bit 0x1, which no mask in executeBindings tests, so no
        // view changes; clicks read mPresenter at the moment they happen.
        this.mPresenter = mPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    
    public StartGamePresenter getPresenter() {
        return this.mPresenter;
    }
    
    public void setGameStatus(final GameStatus mGameStatus) {
        this.mGameStatus = mGameStatus;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.gameStatus);
        super.requestRebind();
    }
    
    public GameStatus getGameStatus() {
        return this.mGameStatus;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        String gameName = null;
        String leftText = null;
        int iconRes = 0;
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StartGamePresenter startGamePresenter = this.mPresenter;
        final GameStatus gameStatus = this.mGameStatus;
        // Mask 0x6 fires on a new game status or on invalidate-all. With a null status, or a
        // status with no game, left stays 0 and both resource ids stay 0; a status whose getLeft()
        // is 3 gives leftText "3".
        if ((dirtyFlags & 0x6L) != 0x0L) {
            Game game = null;
            int left = 0;
            if (gameStatus != null) {
                game = gameStatus.game();
                left = gameStatus.getLeft();
            }
            int nameRes = 0;
            if (game != null) {
                nameRes = game.getNameRes();
                iconRes = game.getIconRes();
            }
            leftText = Integer.toString(left);
            // The name is looked up through the root view's Context from the resource id supplied
            // by the game.
            gameName = this.getRoot().getContext().getString(nameRes);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // setTitle only stores the name, marks the child dirty and asks for a rebind; the text
            // reaches its view when executeBindingsOn runs the child below.
            this.titleBinding.setTitle(gameName);
            ConvertersKt.bindSrcRes(this.gameIconView, iconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftCountView, leftText);
        }
        // one-time setup of the buttons after invalidateAll
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.startButton.setOnClickListener(this.mStartListener);
            BounceAdapterKt.bindBounce(this.startButton, true);
            BounceAdapterKt.bindBounce(this.closeButton, true);
            this.closeButton.setOnClickListener(this.mCloseListener);
        }
        // Runs the title binding's pass last, after setTitle above, so the new name is applied in
        // the same pass as this layout's views.
        executeBindingsOn(this.titleBinding);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                // The presenter is read at click time; with none set, the click does nothing.
                final StartGamePresenter presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.start();
                    break;
                }
                break;
            }
            case 2: {
                final StartGamePresenter presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.close();
                    break;
                }
                break;
            }
        }
    }
    
    public static StartGameBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static StartGameBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final android.databinding.DataBindingComponent bindingComponent) {
        return (StartGameBinding)android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.start_game, viewGroup, attachToRoot, bindingComponent);
    }
    
    public static StartGameBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static StartGameBinding inflate(final LayoutInflater layoutInflater, final android.databinding.DataBindingComponent bindingComponent) {
        return bind(layoutInflater.inflate(R.layout.start_game, null, false), bindingComponent);
    }
    
    public static StartGameBinding bind(final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static StartGameBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException.
        if (!"layout/start_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartGameBinding(bindingComponent, view);
    }
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(1, new String[] { "game_title" }, new int[] { 6 }, new int[] { R.layout.game_title });
        // Declares that the view at index 1, the content layout, includes game_title, whose
        // binding goes into slot 6; no views are looked up by id alone.
        sViewsWithIds = null;
    }
}
