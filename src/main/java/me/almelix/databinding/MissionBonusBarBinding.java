/*
 * Binds a mission bonus bar layout to a MissionStatus and a MissionModel, with two included
 * bindings: a progress bar inside the in-progress frame and a mission counter inside the completed
 * frame. Setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, recomputes only the values whose
 * inputs are dirty, and pushes them onto the views and child bindings. It then runs the children's
 * own pending bindings. The status drives texts, progress and visibility, the model is only passed
 * on to the counter, and the two drawables are set only on a full rebind.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.almelix.BR;

public class MissionBonusBarBinding extends ViewDataBinding {
  /**
   * Maps a parent view slot to the layouts included inside it, so mapBindings can create each
   * child binding in its own slot.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight binding slots: 0 to 5 are views of this layout, 6 and 7 hold the included progress bar
    // and mission counter bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The progress bar include fills slot 6 and sits inside view slot 3, the in-progress frame;
    // the mission counter below fills slot 7 inside view slot 5, the completed frame.
    sIncludes.setIncludes(3, new String[] {"progress_bar_with_icon"}, new int[] {6}, new int[] {me.almelix.R.layout.progress_bar_with_icon});
    sIncludes.setIncludes(5, new String[] {"mission_counter"}, new int[] {7}, new int[] {me.almelix.R.layout.mission_counter});
    sViewsWithIds = null;
  }
  
  /**
   * Pending-work bits: 0x1 the included progress bar reported a change, 0x2 status set, 0x4 model
   * set, 0x8 full rebind. The starting value -1 marks everything dirty until the constructor's
   * invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1;
  public final com.weldavik.games.databinding.ProgressBarWithIconBinding include5;
  private final android.support.constraint.ConstraintLayout rootLayout;
  public final TextView textView;
  public final TextView textView11;
  public final TextView textView2;
  private final FrameLayout inProgressFrame;
  private final FrameLayout completedFrame;
  private final MissionCounterBinding missionCounter;
  private me.almelix.data.MissionStatus mStatus;
  private me.almelix.main.mission.MissionModel mModel;

  public MissionBonusBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one local observable id, 0, which onFieldChange maps to the progress bar
    // include.
    super(bindingComponent, root, 1);
    // Returns the tagged views and included bindings of root, placed in the slots described by
    // sIncludes.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.include5 = (com.weldavik.games.databinding.ProgressBarWithIconBinding) bindings[6];
    setContainedBinding(this.include5);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to locate this view, as is done for every tagged view below.
    this.rootLayout.setTag(null);
    this.inProgressFrame = (android.widget.FrameLayout) bindings[3];
    this.inProgressFrame.setTag(null);
    this.completedFrame = (android.widget.FrameLayout) bindings[5];
    this.completedFrame.setTag(null);
    this.missionCounter = (MissionCounterBinding) bindings[7];
    setContainedBinding(this.missionCounter);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    this.textView11 = (TextView) bindings[4];
    this.textView11.setTag(null);
    this.textView2 = (TextView) bindings[2];
    this.textView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets every view, including the drawables
    // that are only applied on a full rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR is enough, because every mask tested in executeBindings
        // (0xa, 0x8, 0xc) contains 0x8.
        mDirtyFlags = 0x8l;
    }
    // The includes are invalidated too, so the whole tree is redrawn on the next pass.
    include5.invalidateAll();
    missionCounter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include5.hasPendingBindings()) {
        return true;
    }
    if (missionCounter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.status == variableId) {
      setStatus((me.almelix.data.MissionStatus) variable);
    }
    else if (BR.model == variableId) {
      setModel((me.almelix.main.mission.MissionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the status and sets bit 0x2, which feeds every status-derived view in executeBindings;
   * a null status is accepted and falls back to zero and false values there.
   */
  public void setStatus(me.almelix.data.MissionStatus Status) {
    this.mStatus = Status;
    synchronized(this) {
      mDirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }
  public me.almelix.data.MissionStatus getStatus() {
    return this.mStatus;
  }
  /**
   * Sets bit 0x4; the model is never read by this binding, only handed to the mission counter.
   */
  public void setModel(me.almelix.main.mission.MissionModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public me.almelix.main.mission.MissionModel getModel() {
    return this.mModel;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressBar((com.weldavik.games.databinding.ProgressBarWithIconBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only an all-fields change sets bit 0x1 and returns true, which asks for a rebind; a change to
   * a single field is ignored.
   */
  private boolean onChangeProgressBar(com.weldavik.games.databinding.ProgressBarWithIconBinding ProgressBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setter called during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable bonusProgressCoinsIconProgressBarBarJavaLangObjectNullBonusProgressCoinsIconDrawable = null;
    int statusTotal = 0;
    int statusProgress = 0;
    long statusCoins = 0;
    me.almelix.data.MissionStatus status = mStatus;
    java.lang.String stringsFormatStringCoinsStatusGetCoins = null;
    boolean statusInProgress = false;
    boolean statusNotInProgress = false;
    android.graphics.drawable.Drawable coinsHeaderProgressBarProgressImageJavaLangObjectNullCoinsHeaderProgressBarDrawable = null;
    me.almelix.main.mission.MissionModel model = mModel;
    boolean statusNull = false;

    // 0xa is status set (0x2) or full rebind (0x8).
    if ((dirtyFlags & 0xal) != 0) {



        // With a null status, total, progress and coins stay 0 and in-progress stays false;
        // statusNull, despite its name, is true exactly when status is present.
        if (status != null) {
            // read status.total
            statusTotal = status.total();
            // read status.progress
            statusProgress = status.progress();
            // read status.coins
            statusCoins = status.getCoins();
            // read status.getInProgress()
            statusInProgress = status.isInProgress();
        }
        else {

            // read status.getInProgress()
            statusInProgress = false;
        }
        // read status != null
        statusNull = (status) != null;
        // read @string/coins formatted with status.coins
        stringsFormatStringCoinsStatusGetCoins = textView.getResources().getString(me.almelix.R.string.coins, statusCoins);
        // read !status.getInProgress()
        statusNotInProgress = !statusInProgress;
    }
    // The drawables depend on no variable, so they are loaded only on a full rebind.
    if ((dirtyFlags & 0x8l) != 0) {
            // read @drawable/coins_header_progress_bar
        coinsHeaderProgressBarProgressImageJavaLangObjectNullCoinsHeaderProgressBarDrawable = getDrawableFromResource(getRoot(), me.almelix.R.drawable.coins_header_progress_bar);
            // read @drawable/bonus_progress_coins_icon
        bonusProgressCoinsIconProgressBarBarJavaLangObjectNullBonusProgressCoinsIconDrawable = getDrawableFromResource(getRoot(), me.almelix.R.drawable.bonus_progress_coins_icon);
    }
    // Example: a status with total 10, progress 3 and 150 coins that is in progress gives the bar
    // max 10 and progress 3, and textView gets the coins string formatted with 150.
    // bindVisibleOrGone gets true for the root, the in-progress frame, textView and textView2, and
    // false for the completed frame and textView11; the root is enabled. A null status passes
    // false for the root and true for the completed frame and textView11.
    if ((dirtyFlags & 0xal) != 0) {

            this.include5.setMax(statusTotal);
            this.include5.setProgress(statusProgress);
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.rootLayout, statusNull);
            this.rootLayout.setEnabled(statusInProgress);
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.inProgressFrame, statusInProgress);
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.completedFrame, statusNotInProgress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringsFormatStringCoinsStatusGetCoins);
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.textView, statusInProgress);
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.textView11, statusNotInProgress);
            com.weldavik.databinding.ConvertersKt.bindVisibleOrGone(this.textView2, statusInProgress);
    }
    if ((dirtyFlags & 0x8l) != 0) {

            this.include5.setProgressImage(coinsHeaderProgressBarProgressImageJavaLangObjectNullCoinsHeaderProgressBarDrawable);
            this.include5.setRightImage(bonusProgressCoinsIconProgressBarBarJavaLangObjectNullBonusProgressCoinsIconDrawable);
    }
    // 0xc is model set (0x4) or full rebind; the counter then tracks its own dirty state for that
    // model.
    if ((dirtyFlags & 0xcl) != 0) {

            this.missionCounter.setModel(model);
    }
    // The children run after this pass has pushed their inputs, so they bind the values set above
    // in the same pass.
    executeBindingsOn(include5);
    executeBindingsOn(missionCounter);
  }
  public static MissionBonusBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Without a component argument the default DataBindingComponent is used; the overloads below
    // follow the same pattern.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionBonusBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the mission_bonus_bar layout and returns its binding, attached to
    // root only when attachToRoot is true.
    return (MissionBonusBarBinding)android.databinding.DataBindingUtil.inflate(inflater, me.almelix.R.layout.mission_bonus_bar, root, attachToRoot, bindingComponent);
  }
  public static MissionBonusBarBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionBonusBarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, then validates and binds the new root view through bind.
    return bind(inflater.inflate(me.almelix.R.layout.mission_bonus_bar, null, false), bindingComponent);
  }
  public static MissionBonusBarBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionBonusBarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/mission_bonus_bar_0"; any other view, including one with
    // no tag, throws RuntimeException before any binding is built.
    if (!"layout/mission_bonus_bar_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MissionBonusBarBinding(bindingComponent, view);
  }
}
