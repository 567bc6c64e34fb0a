/*
 * Data binding for the small banner layout. It maps eight views into fields and has no variables,
 * so its only work is a single binding step that runs after each invalidation. Slot 0 is the
 * ConstraintLayout root and slot 1 is the description; the others are id-only views listed in the
 * static table.
 */
package com.weldavik.games.databinding;

import com.weldavik.games.R;

public class GameBannerSmallBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views, which have no expressions, take slots 2 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_icon, 2);
        sViewsWithIds.put(R.id.banner_privacy_icon, 3);
        sViewsWithIds.put(R.id.banner_ad_choices, 4);
        sViewsWithIds.put(R.id.banner_title, 5);
        sViewsWithIds.put(R.id.banner_cta, 6);
        sViewsWithIds.put(R.id.textView, 7);
    }
    // views
    public final com.avocarrot.androidsdk.ui.AdChoicesView bannerAdChoices;
    public final android.widget.TextView bannerCta;
    public final android.widget.TextView bannerDescription;
    public final android.widget.ImageView bannerIcon;
    public final android.support.constraint.ConstraintLayout bannerLayout;
    public final android.widget.ImageView bannerPrivacyIcon;
    public final android.widget.TextView bannerTitle;
    public final android.widget.TextView textView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GameBannerSmallBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the description and the six id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.bannerAdChoices = (com.avocarrot.androidsdk.ui.AdChoicesView) bindings[4];
        this.bannerCta = (android.widget.TextView) bindings[6];
        this.bannerDescription = (android.widget.TextView) bindings[1];
        // Only the root and the description have their binding tags cleared, since only they take
        // part in binding.
        this.bannerDescription.setTag(null);
        this.bannerIcon = (android.widget.ImageView) bindings[2];
        this.bannerLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.bannerLayout.setTag(null);
        this.bannerPrivacyIcon = (android.widget.ImageView) bindings[3];
        this.bannerTitle = (android.widget.TextView) bindings[5];
        this.textView = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, 0x1, marks a full invalidation.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock; with only bit 0x1 in use, the step runs
            // once per invalidateAll.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Marks the description as selected on each full rebind, independent of any data.
            this.bannerDescription.setSelected(true);
        }
    }
    public static GameBannerSmallBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when none is passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameBannerSmallBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id comes from me.almelix.R. bind() checks the tag of that same layout.
        return (GameBannerSmallBinding)android.databinding.DataBindingUtil.inflate(inflater, me.almelix.R.layout.game_banner_small, root, attachToRoot, bindingComponent);
    }
    public static GameBannerSmallBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameBannerSmallBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not resolved against any container,
        // and the view comes back unattached.
        return bind(inflater.inflate(me.almelix.R.layout.game_banner_small, null, false), bindingComponent);
    }
    public static GameBannerSmallBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GameBannerSmallBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose root tag does not name this layout, including an untagged
        // view, whose tag prints as null.
        if (!"layout/game_banner_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameBannerSmallBinding(bindingComponent, view);
    }
}
