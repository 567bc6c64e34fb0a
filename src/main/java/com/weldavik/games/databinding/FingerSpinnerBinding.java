/*
 * Data binding glue for the finger spinner layout: it maps the inflated views into fields, holds a
 * FingerSpinnerGame and a presenter, and copies game values into the views on each rebind. Setting
 * the game marks a dirty bit and requests a rebind. executeBindings then reads the game once and
 * writes the texts, the finger animation, the progress bar and the rotations. The included title
 * layout is a nested binding that is invalidated, checked and executed together with this one. Bit
 * 0x2 means the game changed; bit 0x4 means a full invalidation, which also sets the constant
 * title.
 */
package com.weldavik.games.databinding;

import com.weldavik.games.BR;
import com.weldavik.games.R;

public class FingerSpinnerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; slot 1 holds the included game_title layout, whose binding lands
        // in slot 8.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(1,
            new String[] {"game_title"},
            new int[] {8},
            new int[] {R.layout.game_title});
        // Views that have ids but no expressions get slots 9 to 11, so mapBindings can still find
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.progress_bar_icon, 10);
        sViewsWithIds.put(R.id.bottom_half, 11);
    }
    // views
    public final android.view.View bottomHalf;
    public final android.widget.ImageView imageView4;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title layout, taken from slot 8.
     */
    private final com.weldavik.games.databinding.GameTitleBinding mboundView11;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView7;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView progressBarIcon;
    public final android.widget.ImageView speedometer;
    public final android.widget.ImageView spinner;
    // variables
    private boolean mOldGameSwipesInt0;
    private com.weldavik.games.fingerspinner.FingerSpinnerPresenter mPresenter;
    private com.weldavik.games.fingerspinner.FingerSpinnerGame mGame;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FingerSpinnerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds);
        this.bottomHalf = (android.view.View) bindings[11];
        this.imageView4 = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker that the layout put on each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldavik.games.databinding.GameTitleBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.progressBarIcon = (android.widget.ImageView) bindings[10];
        this.speedometer = (android.widget.ImageView) bindings[5];
        this.speedometer.setTag(null);
        this.spinner = (android.widget.ImageView) bindings[2];
        this.spinner.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first executeBindings runs every
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 alone still meets the 0x6 mask, so a
                // pending game change is not lost.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.weldavik.games.fingerspinner.FingerSpinnerPresenter) variable);
        }
        else if (BR.game == variableId) {
            setGame((com.weldavik.games.fingerspinner.FingerSpinnerGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the presenter: no dirty bit is set and no rebind is requested.
     */
    public void setPresenter(com.weldavik.games.fingerspinner.FingerSpinnerPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public com.weldavik.games.fingerspinner.FingerSpinnerPresenter getPresenter() {
        return mPresenter;
    }
    public void setGame(com.weldavik.games.fingerspinner.FingerSpinnerGame Game) {
        this.mGame = Game;
        synchronized(this) {
            // Bit 0x2 selects the game-dependent blocks in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }
    public com.weldavik.games.fingerspinner.FingerSpinnerGame getGame() {
        return mGame;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running meanwhile leaves its bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameGetSwipesMessageMboundView3AndroidStringStringGameGetSwipesMessage = null;
        int gameGoal = 0;
        java.lang.String gameSpinsMboundView7AndroidStringSpins = null;
        boolean gameSwipesInt0 = false;
        float gameRotation = 0f;
        int gameVelocityRotation = 0;
        int gameSwipes = 0;
        int gameSpins = 0;
        com.weldavik.games.fingerspinner.FingerSpinnerGame game = mGame;

        // Runs for a game change or a full invalidation. The spins text is formatted even when
        // game is null, using 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null game every value keeps its default: swipes, spins, goal and both
                // rotations are 0, and the message is null.
                if (game != null) {
                    // read game.velocityRotation()
                    gameVelocityRotation = game.velocityRotation();
                    // read game.goal()
                    gameGoal = game.goal();
                    // read game.rotation
                    gameRotation = game.getRotation();
                    // read game.swipes
                    gameSwipes = game.getSwipes();
                    // read game.getSwipesMessage()
                    gameGetSwipesMessageMboundView3AndroidStringStringGameGetSwipesMessage = game.getSwipesMessage();
                    // read game.spins()
                    gameSpins = game.spins();
                }


                // read game.swipes > 0
                gameSwipesInt0 = (gameSwipes) > (0);
            // read @string/spins formatted with game.spins()
            gameSpinsMboundView7AndroidStringSpins = mboundView7.getResources().getString(R.string.spins, gameSpins);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The title text is constant, so it is set only on full invalidation, from the
            // me.almelix resources.
            mboundView11.setTitle(getRoot().getResources().getString(me.almelix.R.string.space_spinner));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameGetSwipesMessageMboundView3AndroidStringStringGameGetSwipesMessage);
            // Receives the previous swipes > 0 flag from mOldGameSwipesInt0 along with the current
            // one, so the adapter can react to a change.
            com.weldavik.games.utils.ConvertersKt.bindAnimateFinger(this.mboundView4, this.mOldGameSwipesInt0, gameSwipesInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, gameSpinsMboundView7AndroidStringSpins);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With goal 100 and spins 30 this order shows 30; the reverse order against an old max
            // of 10 would clamp 30 down to 10.
            this.progressBar.setMax(gameGoal);
            this.progressBar.setProgress(gameSpins);
            // View.setRotation exists only from API 11, so older builds skip both rotations.
            if(getBuildSdkInt() >= 11) {
                this.speedometer.setRotation(gameVelocityRotation);
                this.spinner.setRotation(gameRotation);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Saved only after the adapter call, so the next pass sees this pass's value as the
            // old one.
            this.mOldGameSwipesInt0 = gameSwipesInt0;
        }
        // Runs the included title binding's pending work, including the title just set.
        executeBindingsOn(mboundView11);
    }
    public static FingerSpinnerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FingerSpinnerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FingerSpinnerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.finger_spinner, root, attachToRoot, bindingComponent);
    }
    public static FingerSpinnerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FingerSpinnerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied to any
        // container.
        return bind(inflater.inflate(R.layout.finger_spinner, null, false), bindingComponent);
    }
    public static FingerSpinnerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FingerSpinnerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout root carries this tag, so a view inflated from another layout fails here.
        if (!"layout/finger_spinner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FingerSpinnerBinding(bindingComponent, view);
    }
}
