/*
 * Binds the mission screen: a presenter variable fans out to an included sliding bar, bonus bar
 * and tutorial, next to a recycler view found only by id. executeBindings follows the presenter to
 * its model and the model's observable mission status, and registers a listener on that
 * observable. It hands the model and status to the bonus bar and the presenter to the sliding bar.
 * When the status fires later, only bit 0x1 is set, so just the status is pushed to the bonus bar
 * again. Tutorial strings are loaded only on a full rebind, and the children run their own
 * bindings at the end of each pass.
 */
package me.almelix.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import me.almelix.BR;

public class MissionFragmentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 the root frame, 1 to 3 the sliding bar, bonus bar and tutorial included inside
    // it, 4 the recycler view.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"mission_sliding_bar", "mission_bonus_bar", "tutorial"}, new int[] {1, 2, 3}, new int[] {me.almelix.R.layout.mission_sliding_bar,
        me.almelix.R.layout.mission_bonus_bar, me.almelix.R.layout.tutorial});
    sViewsWithIds = new android.util.SparseIntArray();
    // The recycler view is located by its id, and unlike the tagged views its tag is left
    // untouched in the constructor.
    sViewsWithIds.put(me.almelix.R.id.recycler_view, 4);
  }
  
  /**
   * Pending-work bits: 0x1 mission status observable fired, 0x2 sliding bar changed, 0x4 bonus bar
   * changed, 0x8 presenter set, 0x10 full rebind.
   */
  private long mDirtyFlags = -1;
  public final MissionBonusBarBinding bonusBar;
  private final android.widget.FrameLayout rootLayout;
  private final TutorialBinding tutorial;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final MissionSlidingBarBinding sliding;
  private me.almelix.main.mission.MissionPresenter mPresenter;

  public MissionFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Three local ids: 0 the mission status observable, 1 the sliding bar, 2 the bonus bar,
    // matching onFieldChange.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.bonusBar = (MissionBonusBarBinding) bindings[2];
    setContainedBinding(this.bonusBar);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tutorial = (TutorialBinding) bindings[3];
    setContainedBinding(this.tutorial);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
    this.sliding = (MissionSlidingBarBinding) bindings[1];
    setContainedBinding(this.sliding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with a full rebind and invalidates all three includes so the
        // whole tree is redrawn.
        mDirtyFlags = 0x10l;
    }
    sliding.invalidateAll();
    bonusBar.invalidateAll();
    tutorial.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (sliding.hasPendingBindings()) {
        return true;
    }
    if (bonusBar.hasPendingBindings()) {
        return true;
    }
    if (tutorial.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((me.almelix.main.mission.MissionPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x8 is in the masks for both the model and status reads and the child setters, so a new
   * presenter re-walks the whole chain.
   */
  public void setPresenter(me.almelix.main.mission.MissionPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8l;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  public me.almelix.main.mission.MissionPresenter getPresenter() {
    return this.mPresenter;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenterModelMissionStatus((android.databinding.ObservableParcelable<me.almelix.data.MissionStatus>) object, fieldId);
      case 1 :
        return onChangeSliding((MissionSlidingBarBinding) object, fieldId);
      case 2 :
        return onChangeBonusBar((MissionBonusBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only an all-fields notification sets 0x1 and asks for a rebind, which re-reads the status and
   * passes it to the bonus bar.
   */
  private boolean onChangePresenterModelMissionStatus(android.databinding.ObservableParcelable<me.almelix.data.MissionStatus> PresenterModelMissionStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSliding(MissionSlidingBarBinding Sliding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBonusBar(MissionBonusBarBinding BonusBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared together, so changes during this pass are kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.almelix.main.mission.MissionPresenter presenter = mPresenter;
    me.almelix.data.MissionStatus pModelMissionStatus = null;
    android.databinding.ObservableParcelable<me.almelix.data.MissionStatus> pModelMissionStatus1 = null;
    me.almelix.main.mission.MissionModel pModel = null;

    // 0x19 is status fired, presenter set or full rebind. A null presenter or null model leaves
    // pModel and the status null.
    if ((dirtyFlags & 0x19l) != 0) {



        if (presenter != null) {
            // read presenter.model
            pModel = presenter.getModel();
        }


        if (pModel != null) {
            // read presenter.model.missionStatus
            pModelMissionStatus1 = pModel.getMissionStatus();
        }
        // Keeps listener slot 0 on the current model's status observable, so a replaced model
        // stops triggering rebinds here; null unregisters it.
        updateRegistration(0, pModelMissionStatus1);


        if (pModelMissionStatus1 != null) {
            // read presenter.model.missionStatus.get()
            pModelMissionStatus = pModelMissionStatus1.get();
        }
    }
    // 0x18 is a subset of 0x19, so pModel has always been read above when this block runs.
    // Example: setPresenter sets 0x8 and runs both blocks, while a status change sets only 0x1,
    // skips this block and pushes just the new status.
    if ((dirtyFlags & 0x18l) != 0) {

            this.bonusBar.setModel(pModel);
            this.sliding.setPresenter(presenter);
    }
    if ((dirtyFlags & 0x19l) != 0) {

            this.bonusBar.setStatus(pModelMissionStatus);
    }
    // Runs only on a full rebind, such as the one the constructor requests, since these strings
    // depend on no variable.
    if ((dirtyFlags & 0x10l) != 0) {
                // read @string/mission_tutorial_key
            java.lang.String stringMissionTutorialKeyGetRootGetResourcesGetStringStringMissionTutorialKey = getRoot().getResources().getString(me.almelix.R.string.mission_tutorial_key);
                // read @string/missions_header
            java.lang.String stringMissionsHeaderGetRootGetResourcesGetStringStringMissionsHeader = getRoot().getResources().getString(me.almelix.R.string.missions_header);


            this.tutorial.setPrefsKey(stringMissionTutorialKeyGetRootGetResourcesGetStringStringMissionTutorialKey);
            this.tutorial.setTutorialText(stringMissionsHeaderGetRootGetResourcesGetStringStringMissionsHeader);
    }
    // The children run after their inputs were set above, so each binds this pass's values.
    executeBindingsOn(sliding);
    executeBindingsOn(bonusBar);
    executeBindingsOn(tutorial);
  }
  public static MissionFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (MissionFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, me.almelix.R.layout.mission_fragment, root, attachToRoot, bindingComponent);
  }
  public static MissionFragmentBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(me.almelix.R.layout.mission_fragment, null, false), bindingComponent);
  }
  public static MissionFragmentBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/mission_fragment_0"; otherwise RuntimeException is
    // thrown and no binding is built.
    if (!"layout/mission_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MissionFragmentBinding(bindingComponent, view);
  }
}
