/*
 * Binds a nine-cell board layout to a TrisBoard and a TrisPresenter. The setters record which
 * input changed in a dirty-flag mask and request a rebind. executeBindings later reads the nine
 * cell statuses and hands each old/new pair to TrisActivityKt.bindCell for its ImageView. Clicks
 * on the nine ImageViews come into one shared callback, keyed by source id 1 to 9, which turns
 * them into presenter.addPiece calls with cell index 0 to 8. The flag mask is guarded by
 * synchronizing on this, while the bound variables and the previous cell statuses are read and
 * written outside the lock.
 */
package com.weldavik.games.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldavik.games.BR;
import com.weldavik.games.R;
import com.weldavik.games.tris.CellStatus;
import com.weldavik.games.tris.TrisActivityKt;
import com.weldavik.games.tris.TrisBoard;
import com.weldavik.games.tris.TrisPresenter;

public class TrisBoardBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Both tables are set to null in the static block and passed as they are to mapBindings in the
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // 0x1: presenter changed, 0x2: board changed, 0x4: full rebind (click listeners)
    private long mDirtyFlags;
    private TrisBoard mBoard;
    /**
     * Cell statuses from the previous binding pass, for indices 0 to 8, so that bindCell receives
     * both the previous and the current status of each cell. All of them start null.
     */
    private CellStatus mOldBoardGetInt0;
    private CellStatus mOldBoardGetInt1;
    private CellStatus mOldBoardGetInt2;
    private CellStatus mOldBoardGetInt3;
    private CellStatus mOldBoardGetInt4;
    private CellStatus mOldBoardGetInt5;
    private CellStatus mOldBoardGetInt6;
    private CellStatus mOldBoardGetInt7;
    private CellStatus mOldBoardGetInt8;
    private TrisPresenter mPresenter;
    /**
     * mboundView0 is the root FrameLayout. mboundView1 to mboundView9 are the nine cells, where
     * mboundViewN shows board index N-1.
     */
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;
    /**
     * Each listener carries a source id that _internalCallbackOnClick maps to a cell, and
     * executeBindings attaches the listener with id N to mboundViewN. The field number is not the
     * id: mCallback29 has id 1 and mCallback37 has id 9.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback34;
    
    public TrisBoardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten views, with indices 0 to 9 matching the ten mboundView fields. Each view's tag is
        // cleared right after its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // -1 sets every flag bit. invalidateAll at the end of the constructor then overwrites the
        // mask with 4, and that still makes the first pass attach the click listeners and draw the
        // cells.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.setRootTag(root);
        this.mCallback30 = new OnClickListener(this, 2);
        this.mCallback32 = new OnClickListener(this, 4);
        this.mCallback31 = new OnClickListener(this, 3);
        this.mCallback37 = new OnClickListener(this, 9);
        this.mCallback35 = new OnClickListener(this, 7);
        this.mCallback36 = new OnClickListener(this, 8);
        this.mCallback33 = new OnClickListener(this, 5);
        this.mCallback29 = new OnClickListener(this, 1);
        this.mCallback34 = new OnClickListener(this, 6);
        this.invalidateAll();
    }
    
    /**
     * Replaces the whole mask with 0x4 rather than OR-ing it in. This is enough because the
     * full-rebind bit alone also passes the 0x6 board test in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or after any setter, until executeBindings clears the mask.
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * BR.presenter is the presenter and BR.board is the board. Any other id returns false, so the
     * caller knows the variable was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            this.setPresenter((TrisPresenter) variable);
        } else if (BR.board == variableId) {
            this.setBoard((TrisBoard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * The field is written before the lock is taken, and only the flag update is synchronized. A
     * presenter change alone (0x1) redraws nothing in executeBindings, because the click listeners
     * read mPresenter when the click happens.
     */
    public void setPresenter(TrisPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    
    public TrisPresenter getPresenter() {
        return this.mPresenter;
    }
    
    /**
     * Any call, even with null or the same board object, sets 0x2, so the next pass rereads all
     * nine cells.
     */
    public void setBoard(TrisBoard board) {
        this.mBoard = board;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.board);
        super.requestRebind();
    }
    
    public TrisBoard getBoard() {
        return this.mBoard;
    }
    
    /**
     * The superclass was given 0 as the observed-field count, so there is nothing to react to
     * here. Returning false requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TrisPresenter presenter = this.mPresenter;
        final TrisBoard board = this.mBoard;
        CellStatus boardGetInt0 = null;
        CellStatus boardGetInt1 = null;
        CellStatus boardGetInt2 = null;
        CellStatus boardGetInt3 = null;
        CellStatus boardGetInt4 = null;
        CellStatus boardGetInt5 = null;
        CellStatus boardGetInt6 = null;
        CellStatus boardGetInt7 = null;
        CellStatus boardGetInt8 = null;
        // 0x6 covers a board change or a full rebind. With a null board the nine values stay null,
        // so every cell is bound to null. Example: flags 0x1 (presenter only) give 0x6 & 0x1 = 0,
        // so no cell is read or redrawn.
        if ((0x6L & dirtyFlags) != 0L && board != null) {
            boardGetInt0 = board.get(0);
            boardGetInt1 = board.get(1);
            boardGetInt2 = board.get(2);
            boardGetInt3 = board.get(3);
            boardGetInt4 = board.get(4);
            boardGetInt5 = board.get(5);
            boardGetInt6 = board.get(6);
            boardGetInt7 = board.get(7);
            boardGetInt8 = board.get(8);
        }
        // Listeners are attached only on a full rebind. They stay attached after that, since later
        // passes never remove them.
        if ((0x4L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback29);
            this.mboundView2.setOnClickListener(this.mCallback30);
            this.mboundView3.setOnClickListener(this.mCallback31);
            this.mboundView4.setOnClickListener(this.mCallback32);
            this.mboundView5.setOnClickListener(this.mCallback33);
            this.mboundView6.setOnClickListener(this.mCallback34);
            this.mboundView7.setOnClickListener(this.mCallback35);
            this.mboundView8.setOnClickListener(this.mCallback36);
            this.mboundView9.setOnClickListener(this.mCallback37);
        }
        // bindCell receives the view, the status from the previous pass and the new status. On the
        // first pass the previous values are all null.
        if ((0x6L & dirtyFlags) != 0L) {
            TrisActivityKt.bindCell(this.mboundView1, this.mOldBoardGetInt0, boardGetInt0);
            TrisActivityKt.bindCell(this.mboundView2, this.mOldBoardGetInt1, boardGetInt1);
            TrisActivityKt.bindCell(this.mboundView3, this.mOldBoardGetInt2, boardGetInt2);
            TrisActivityKt.bindCell(this.mboundView4, this.mOldBoardGetInt3, boardGetInt3);
            TrisActivityKt.bindCell(this.mboundView5, this.mOldBoardGetInt4, boardGetInt4);
            TrisActivityKt.bindCell(this.mboundView6, this.mOldBoardGetInt5, boardGetInt5);
            TrisActivityKt.bindCell(this.mboundView7, this.mOldBoardGetInt6, boardGetInt6);
            TrisActivityKt.bindCell(this.mboundView8, this.mOldBoardGetInt7, boardGetInt7);
            TrisActivityKt.bindCell(this.mboundView9, this.mOldBoardGetInt8, boardGetInt8);
        }
        // The old values are updated only after every bindCell call, so each call still sees the
        // status from before this pass. The next pass compares against these values.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.mOldBoardGetInt0 = boardGetInt0;
            this.mOldBoardGetInt1 = boardGetInt1;
            this.mOldBoardGetInt2 = boardGetInt2;
            this.mOldBoardGetInt3 = boardGetInt3;
            this.mOldBoardGetInt4 = boardGetInt4;
            this.mOldBoardGetInt5 = boardGetInt5;
            this.mOldBoardGetInt6 = boardGetInt6;
            this.mOldBoardGetInt7 = boardGetInt7;
            this.mOldBoardGetInt8 = boardGetInt8;
        }
    }
    
    /**
     * Handles clicks from all nine listeners. Each case reads mPresenter at click time. When it is
     * null, the local flag (which starts false) stops the call, so clicks before setPresenter are
     * ignored. Otherwise source id N calls addPiece(N-1); for example, id 4 from mboundView4 calls
     * addPiece(3). Ids outside 1 to 9 match no case and do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean presenter6Null = false;
        boolean presenter0Null = false;
        boolean presenter4Null = false;
        boolean presenter3Null = false;
        boolean presenter8Null = false;
        boolean presenter5Null = false;
        boolean presenter2Null = false;
        boolean presenter7Null = false;
        boolean presenter1Null = false;
        switch (sourceId) {
            case 4: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter3Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(3);
                }
                break;
            }
            case 7: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter4Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(6);
                }
                break;
            }
            case 8: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter5Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(7);
                }
                break;
            }
            case 5: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter6Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(4);
                }
                break;
            }
            case 6: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter7Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(5);
                }
                break;
            }
            case 9: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter8Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(8);
                }
                break;
            }
            case 1: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter0Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(0);
                }
                break;
            }
            case 2: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter1Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(1);
                }
                break;
            }
            case 3: {
                final TrisPresenter presenter = this.mPresenter;
                final boolean presenterIsNull = presenter == null;
                boolean presenterNotNull;
                if (presenterIsNull) {
                    presenterNotNull = presenter2Null;
                } else {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.addPiece(2);
                }
                break;
            }
        }
    }
    
    /**
     * This overload uses the default component and delegates to the overload that takes a
     * DataBindingComponent.
     */
    public static TrisBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates R.layout.tris_board into the given parent through DataBindingUtil and casts the
     * result to this binding.
     */
    public static TrisBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrisBoardBinding) DataBindingUtil.inflate(inflater, R.layout.tris_board, root, attachToRoot, bindingComponent);
    }
    
    public static TrisBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates the layout with no parent and without attaching it, then checks the root and wraps
     * it through bind.
     */
    public static TrisBoardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tris_board, null, false), bindingComponent);
    }
    
    public static TrisBoardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static TrisBoardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other tag, null included, fails equals and
        // throws a RuntimeException, so no binding is built on the wrong view.
        if (!"layout/tris_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrisBoardBinding(bindingComponent, view);
    }
}
