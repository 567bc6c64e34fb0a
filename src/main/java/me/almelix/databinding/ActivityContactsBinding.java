/*
 * Connects the contacts screen to a ContactsPresenter and keeps its two EditTexts in step with the
 * presenter's model. The constructor finds the views, creates four callback wrappers and marks
 * everything dirty. The first executeBindings pass then installs the listeners and reads every
 * model field. Later changes to the model's email, message, emailError or messageError observables
 * set bits in mDirtyFlags, and the next pass re-reads only those fields and pushes them into the
 * views. Text the user types flows back into the model through the two InverseBindingListeners.
 * Clicks and keyboard send actions reach presenter.send or presenter.back through
 * _internalCallbackOnClick and _internalCallbackRun. Until setPresenter supplies a non-null
 * presenter, every write-back and action is dropped.
 */
package me.almelix.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.Runnable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldavik.games.utils.BounceAdapterKt;

import me.almelix.BR;
import me.almelix.R;
import me.almelix.binding.adapter.ConvertersKt;

public class ActivityContactsBinding extends ViewDataBinding implements OnClickListener.Listener, Runnable.Listener {

    /**
     * There are no included layouts, so mapBindings gets null and only looks up plain views.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 5 to 9 of the bindings array;
     * slots 0 to 4 are the views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.contacts_title, 6);
        sViewsWithIds.put(R.id.contacts_info, 7);
        sViewsWithIds.put(R.id.email_hint, 8);
        sViewsWithIds.put(R.id.message_hint, 9);
    }
    // views
    public final android.view.View background;
    public final android.widget.ImageView button3;
    public final android.widget.TextView contactsInfo;
    public final android.widget.TextView contactsTitle;
    public final android.widget.EditText email;
    public final android.widget.TextView emailHint;
    public final android.support.constraint.ConstraintLayout layout;
    public final android.widget.EditText message;
    public final android.widget.TextView messageHint;
    public final android.widget.TextView sendBtn;
    // variables
    private me.almelix.contacts.ContactsPresenter mPresenter;
    // listeners
    private InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        // Runs when the email EditText's text changes and copies the current text into
        // presenter.getModel().getEmail(), so user edits reach the model without any explicit save
        // step.
        @Override
        public void onChange() {
            // Inverse of model.email.set((java.lang.String) callbackArg_0)
            //         is presenter.getModel().getEmail().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            me.almelix.contacts.ContactsPresenter presenter = mPresenter;
            // presenter.getModel() != null
            boolean presenterModelJavaLangObjectNull = false;
            // presenter.getModel()
            me.almelix.contacts.ContactsModel presenterModel = null;
            // presenter.getModel().getEmail()
            android.databinding.ObservableField<java.lang.String> presenterModelEmail = null;
            // presenter.getModel().getEmail() != null
            boolean presenterModelEmailJavaLangObjectNull = false;



            // Each link of presenter, model and email field is null-checked in turn, and the typed
            // text is silently dropped at the first null rather than throwing.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterModel = presenter.getModel();

                presenterModelJavaLangObjectNull = (presenterModel) != (null);
                if (presenterModelJavaLangObjectNull) {


                    presenterModelEmail = presenterModel.getEmail();

                    presenterModelEmailJavaLangObjectNull = (presenterModelEmail) != (null);
                    if (presenterModelEmailJavaLangObjectNull) {




                        // If this field is observed in slot 2, setting it triggers
                        // onChangePresenterModelEmail, which sets flag 0x4 and schedules a pass
                        // that writes the model value back into the EditText.
                        presenterModelEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener messageAttrChanged = new InverseBindingListener() {
        // Mirrors the email listener for the message EditText and writes into
        // presenter.getModel().getMessage(), null-checking the same chain.
        @Override
        public void onChange() {
            // Inverse of model.message.set((java.lang.String) callbackArg_0)
            //         is presenter.getModel().getMessage().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(message);
            // localize variables for thread safety
            // presenter.getModel() != null
            boolean presenterModelJavaLangObjectNull = false;
            // presenter.getModel()
            me.almelix.contacts.ContactsModel presenterModel = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.getModel().getMessage() != null
            boolean presenterModelMessageJavaLangObjectNull = false;
            // presenter.getModel().getMessage()
            android.databinding.ObservableField<java.lang.String> presenterModelMessage = null;
            // presenter
            me.almelix.contacts.ContactsPresenter presenter = mPresenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterModel = presenter.getModel();

                presenterModelJavaLangObjectNull = (presenterModel) != (null);
                if (presenterModelJavaLangObjectNull) {


                    presenterModelMessage = presenterModel.getMessage();

                    presenterModelMessageJavaLangObjectNull = (presenterModelMessage) != (null);
                    if (presenterModelMessageJavaLangObjectNull) {




                        // If this field is observed in slot 3, setting it sets flag 0x8 through
                        // onChangePresenterModelMessage.
                        presenterModelMessage.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x20. The bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener, Runnables, etc
    private final android.view.View.OnClickListener mCallback13; // Presenter::send
    /**
     * Each wrapper stores a source id (mCallback13 is 4, mCallback11 is 2, mCallback12 is 3,
     * mCallback10 is 1) that picks the branch taken in _internalCallbackOnClick or
     * _internalCallbackRun.
     */
    private final java.lang.Runnable mCallback11; // Presenter::send
    private final java.lang.Runnable mCallback12; // Presenter::send
    private final android.view.View.OnClickListener mCallback10; // Presenter::back

    public ActivityContactsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots used by updateRegistration, ids 0 to 3, which
        // onFieldChange maps back to dirty bits.
        super(bindingComponent, root, 4);
        // 10 is the total number of view slots: five bound views at indices 0 to 4 and five
        // id-only views at 5 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.background = (android.view.View) bindings[5];
        this.button3 = (android.widget.ImageView) bindings[1];
        // Clears the lookup tag on each view that was found by tag; the root's tag is taken over
        // by setRootTag below.
        this.button3.setTag(null);
        this.contactsInfo = (android.widget.TextView) bindings[7];
        this.contactsTitle = (android.widget.TextView) bindings[6];
        this.email = (android.widget.EditText) bindings[2];
        this.email.setTag(null);
        this.emailHint = (android.widget.TextView) bindings[8];
        this.layout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.message = (android.widget.EditText) bindings[3];
        this.message.setTag(null);
        this.messageHint = (android.widget.TextView) bindings[9];
        this.sendBtn = (android.widget.TextView) bindings[4];
        this.sendBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 4);
        mCallback11 = new Runnable(this, 2);
        mCallback12 = new Runnable(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // The constructor wires the callbacks before invalidateAll because the first
        // executeBindings pass hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone is enough, because every mask checked in executeBindings (0x3f,
            // 0x31, 0x32, 0x34, 0x38 and 0x20) contains it, so a full pass reads all fields and
            // reinstalls all listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the initial 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is accepted; any other id leaves the state untouched and
        // returns false.
        if (BR.presenter == variableId) {
            setPresenter((me.almelix.contacts.ContactsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(me.almelix.contacts.ContactsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is inside each of the four field masks, so a new presenter makes the next pass
            // re-read all four model fields and move each observer slot onto the new model's
            // fields. Listeners are not reinstalled, because 0x20 is not set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public me.almelix.contacts.ContactsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 messageError, 1 emailError, 2
        // email, 3 message. These set bits 0x1, 0x2, 0x4 and 0x8, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterModelMessageError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterModelEmailError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterModelMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0x1 only for a whole-observable change; any other fieldId returns false and
     * schedules no rebind. The three handlers below follow the same rule with bits 0x2, 0x4 and
     * 0x8.
     */
    private boolean onChangePresenterModelMessageError(android.databinding.ObservableField<java.lang.String> PresenterModelMessageError, int fieldId) {
        // BR._all means the whole observable changed. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelEmailError(android.databinding.ObservableField<java.lang.String> PresenterModelEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelEmail(android.databinding.ObservableField<java.lang.String> PresenterModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModelMessage(android.databinding.ObservableField<java.lang.String> PresenterModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterModelMessageError = null;
        java.lang.String presenterModelEmailError = null;
        me.almelix.contacts.ContactsPresenter presenter = mPresenter;
        java.lang.String presenterModelEmail = null;
        java.lang.String presenterModelMessage = null;
        android.databinding.ObservableField<java.lang.String> PresenterModelMessageError = null;
        android.databinding.ObservableField<java.lang.String> PresenterModelEmailError = null;
        me.almelix.contacts.ContactsModel presenterModel = null;
        android.databinding.ObservableField<java.lang.String> PresenterModelEmail = null;
        android.databinding.ObservableField<java.lang.String> PresenterModelMessage = null;

        // 0x3f covers flags 0 to 5, so any dirty bit means the model must be fetched from the
        // presenter.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (presenter != null) {
                    // read presenter.model
                    presenterModel = presenter.getModel();
                }


                // 0x31 is messageError 0x1 plus presenter 0x10 plus full refresh 0x20. For
                // example, dirtyFlags 0x4 (only email changed) gives 0x4 & 0x31 = 0, so this block
                // is skipped.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.messageError
                            PresenterModelMessageError = presenterModel.getMessageError();
                        }
                        // When the model or the field is null this passes null, which stops
                        // observing whatever slot 0 watched before.
                        updateRegistration(0, PresenterModelMessageError);


                        if (PresenterModelMessageError != null) {
                            // read presenter.model.messageError.get()
                            presenterModelMessageError = PresenterModelMessageError.get();
                        }
                }
                // 0x32 is emailError 0x2 plus presenter and full refresh, read into slot 1.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.emailError
                            PresenterModelEmailError = presenterModel.getEmailError();
                        }
                        updateRegistration(1, PresenterModelEmailError);


                        if (PresenterModelEmailError != null) {
                            // read presenter.model.emailError.get()
                            presenterModelEmailError = PresenterModelEmailError.get();
                        }
                }
                // 0x34 is email 0x4 plus presenter and full refresh, read into slot 2.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.email
                            PresenterModelEmail = presenterModel.getEmail();
                        }
                        updateRegistration(2, PresenterModelEmail);


                        if (PresenterModelEmail != null) {
                            // read presenter.model.email.get()
                            presenterModelEmail = PresenterModelEmail.get();
                        }
                }
                // 0x38 is message 0x8 plus presenter and full refresh, read into slot 3.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (presenterModel != null) {
                            // read presenter.model.message
                            PresenterModelMessage = presenterModel.getMessage();
                        }
                        updateRegistration(3, PresenterModelMessage);


                        if (PresenterModelMessage != null) {
                            // read presenter.model.message.get()
                            presenterModelMessage = PresenterModelMessage.get();
                        }
                }
        }
        // Runs only on a full refresh (0x20), so bounce effects, click listeners, send actions and
        // text watchers are attached once and not again on ordinary field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            BounceAdapterKt.bindBounce(this.button3, true);
            this.button3.setOnClickListener(mCallback10);
            ConvertersKt.bindSendAction(this.email, mCallback11);
            // Only the after-change hook, emailAttrChanged, is set, so each edit of the email
            // field is written back to the model.
            TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAttrChanged);
            ConvertersKt.bindSendAction(this.message, mCallback12);
            TextViewBindingAdapter.setTextWatcher(this.message, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageAttrChanged);
            BounceAdapterKt.bindBounce(this.sendBtn, true);
            this.sendBtn.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // presenterModelEmail stays null whenever any link from presenter to the field value
            // is null, and the field then receives null.
            TextViewBindingAdapter.setText(this.email, presenterModelEmail);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null error string, which also results from a missing presenter, model or field,
            // clears the error indicator on the EditText.
            this.email.setError(presenterModelEmailError);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.message, presenterModelMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Follows the same rule as the email error: null clears the message field's error
            // indicator.
            this.message.setError(presenterModelMessageError);
        }
    }
    /**
     * Id 4 (sendBtn) calls presenter.send and id 1 (button3) calls presenter.back. mPresenter is
     * copied into a local so the null check and the call use the same reference even if
     * setPresenter runs in between.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        me.almelix.contacts.ContactsPresenter presenter = mPresenter;



        switch(sourceId) {
            case 4: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.send();
                }
                break;
            }
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.back();
                }
                break;
            }
        }
    }
    /**
     * Ids 2 and 3 come from the send actions bound to the email and message fields; both call
     * presenter.send, and nothing happens while no presenter is set.
     */
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        me.almelix.contacts.ContactsPresenter presenter = mPresenter;



        switch(sourceId) {
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.send();
                }
                break;
            }
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.send();
                }
                break;
            }
        }
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityContactsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contacts, root, attachToRoot, bindingComponent);
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's layout tag is checked
        // the same way as for an existing view.
        return bind(inflater.inflate(R.layout.activity_contacts, null, false), bindingComponent);
    }

    public static ActivityContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_contacts_0"; any other tag, or no tag at
        // all, throws a RuntimeException naming the tag found.
        if (!"layout/activity_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter.model.messageError
        flag 1 (0x2L): presenter.model.emailError
        flag 2 (0x4L): presenter.model.email
        flag 3 (0x8L): presenter.model.message
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
