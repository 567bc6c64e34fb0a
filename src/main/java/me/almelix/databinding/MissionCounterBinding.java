/*
 * Shows the hours, minutes and seconds of a MissionModel, each held in its own ObservableInt, in
 * three TextViews through bindDigits. Setting the model marks bit 0x8. executeBindings then reads
 * each observable and registers a listener on it under local ids 0 to 2. When one observable later
 * fires, onFieldChange sets only that field's bit, so the next pass rewrites just its TextView. A
 * null model or null observable drops that registration and passes 0.
 */
package me.almelix.databinding;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.almelix.BR;
import me.almelix.binding.adapter.ConvertersKt;

public class MissionCounterBinding extends ViewDataBinding {
  /**
   * No includes and no id-only views, so mapBindings only collects the tagged views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Pending-work bits: 0x1 hours, 0x2 seconds and 0x4 minutes observable fired, 0x8 model set,
   * 0x10 full rebind.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout rootLayout;
  public final TextView textView7;
  public final TextView textView8;
  public final TextView textView9;
  private me.almelix.main.mission.MissionModel mModel;

  public MissionCounterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Three local observable ids: 0 hours, 1 seconds, 2 minutes, matching updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 3);
    // Slots: 0 the root, 1 textView7 for hours, 2 textView9 for minutes, 3 textView8 for seconds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView7 = (TextView) bindings[1];
    this.textView7.setTag(null);
    this.textView8 = (TextView) bindings[3];
    this.textView8.setTag(null);
    this.textView9 = (TextView) bindings[2];
    this.textView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so a full rebind refreshes all three
        // fields.
        mDirtyFlags = 0x10l;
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((me.almelix.main.mission.MissionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x8 is in all three field masks, so a new model causes all three observables to be re-read
   * and re-registered.
   */
  public void setModel(me.almelix.main.mission.MissionModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8l;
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
        return onChangeModelHours((android.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelSeconds((android.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeModelMinutes((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Only an all-fields notification sets bit 0x1 and returns true, asking for a rebind; any other
   * field id is ignored. The seconds and minutes handlers below do the same with bits 0x2 and 0x4.
   */
  private boolean onChangeModelHours(android.databinding.ObservableInt ModelHours, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSeconds(android.databinding.ObservableInt ModelSeconds, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMinutes(android.databinding.ObservableInt ModelMinutes, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.almelix.main.mission.MissionModel model = mModel;

    int modelHours = 0;
    int modelSecondsGet = 0;
    int modelMinutes = 0;

    // 0x1f covers every bit, so this only guards the three reads below.
    if ((dirtyFlags & 0x1fl) != 0) {



        // 0x19 is hours fired, model set or full rebind.
        if ((dirtyFlags & 0x19l) != 0) {
                ObservableInt hours = null;
                if (model != null) {
                    // read model.hours
                    hours = model.getHours();
                }
                // Moves listener slot 0 onto the current hours observable, dropping the one held
                // for an earlier model; a null observable only unregisters.
                updateRegistration(0, hours);


                // read model.hours.get()
                modelHours = (hours != null) ? hours.get() : 0;
        }
        // Example: the seconds observable changes to 42 and onChangeModelSeconds sets 0x2. Only
        // this block and the textView8 update run, passing 42 to bindDigits, while hours and
        // minutes are left untouched.
        if ((dirtyFlags & 0x1al) != 0) {
                ObservableInt seconds = null;
                if (model != null) {
                    // read model.seconds
                    seconds = model.getSeconds();
                }
                updateRegistration(1, seconds);


                // read model.seconds.get()
                modelSecondsGet = (seconds != null) ? seconds.get() : 0;
        }
        // 0x1c is minutes fired, model set or full rebind.
        if ((dirtyFlags & 0x1cl) != 0) {
                ObservableInt minutes = null;
                if (model != null) {
                    // read model.minutes
                    minutes = model.getMinutes();
                }
                updateRegistration(2, minutes);


                // read model.minutes.get()
                modelMinutes = (minutes != null) ? minutes.get() : 0;
        }
    }
    // Each view is written under the same mask as its read, so the value passed was just computed
    // and is not the 0 default.
    if ((dirtyFlags & 0x19l) != 0) {

            ConvertersKt.bindDigits(this.textView7, modelHours);
    }
    if ((dirtyFlags & 0x1al) != 0) {

            ConvertersKt.bindDigits(this.textView8, modelSecondsGet);
    }
    if ((dirtyFlags & 0x1cl) != 0) {

            ConvertersKt.bindDigits(this.textView9, modelMinutes);
    }
  }
  public static MissionCounterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionCounterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (MissionCounterBinding)android.databinding.DataBindingUtil.inflate(inflater, me.almelix.R.layout.mission_counter, root, attachToRoot, bindingComponent);
  }
  public static MissionCounterBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionCounterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(me.almelix.R.layout.mission_counter, null, false), bindingComponent);
  }
  public static MissionCounterBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MissionCounterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/mission_counter_0"; otherwise RuntimeException is thrown
    // and no binding is built.
    if (!"layout/mission_counter_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MissionCounterBinding(bindingComponent, view);
  }
}
