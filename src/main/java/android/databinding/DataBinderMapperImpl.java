/*
 * Resolves data-binding lookups for the app: getLayoutId turns a root view's tag string into a
 * layout resource id, getDataBinder turns that id plus the inflated view into the matching
 * binding, and convertBrIdToString turns a numeric BR id back into its property name. The two
 * switch statements list the same 33 layouts, so every tag that getLayoutId recognises also has a
 * binding case. All layouts are keyed by ids from one R class, though seven of their binding
 * classes live in the games databinding package. Unknown ids and tags fall through to null or 0
 * rather than throwing, and no state is kept apart from the fixed sKeys table.
 */
package android.databinding;

import android.view.View;

/**
 * Maps each of the app's 33 binding layouts to its binding class; DataBindingUtil loads this class
 * by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Names of the BR ids, indexed by id. */
    private static final String[] sKeys = {
            "_all",
            "backgroundImage",
            "board",
            "buttonText",
            "coins",
            "game",
            "gameStatus",
            "max",
            "model",
            "nextPriceValue",
            "offer",
            "onClick",
            "prefsKey",
            "presenter",
            "progress",
            "progressImage",
            "rightImage",
            "state",
            "status",
            "title",
            "tutorialText",
            "viewHolder"
    };

    /**
     * Chooses the binding class by exact match of layoutId against the R constants and calls its
     * static bind with the already inflated root view and the component; nothing is cached in this
     * class, so each call makes its own bind call.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch depends on the R.layout
        // fields being constants in this module; each id appears once, so at most one binding
        // class is chosen.
        switch (layoutId) {
            // Each case hands the root view and the component, unchanged, to the binding class
            // named after the layout in camel case with Binding appended, for example
            // mission_ad_detail to MissionAdDetailBinding.
            case me.almelix.R.layout.actionbar_layout:
                return me.almelix.databinding.ActionbarLayoutBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_captcha:
                return me.almelix.databinding.ActivityCaptchaBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_congrats:
                return me.almelix.databinding.ActivityCongratsBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_contacts:
                return me.almelix.databinding.ActivityContactsBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_earn:
                return me.almelix.databinding.ActivityEarnBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_main:
                return me.almelix.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_profile:
                return me.almelix.databinding.ActivityProfileBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_reward:
                return me.almelix.databinding.ActivityRewardBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.activity_webview:
                return me.almelix.databinding.ActivityWebviewBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.collect_layout:
                return me.almelix.databinding.CollectLayoutBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.crate_view:
                return me.almelix.databinding.CrateViewBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.error_loading_wrapper:
                return me.almelix.databinding.ErrorLoadingWrapperBinding.bind(view, bindingComponent);
            // Some cases from here on bind with classes from the games databinding package while
            // still keyed by this app's R ids, as finger_spinner does with FingerSpinnerBinding;
            // moving such a binding class means editing its return, not its case label.
            case me.almelix.R.layout.finger_spinner:
                return com.weldavik.games.databinding.FingerSpinnerBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.game:
                return me.almelix.databinding.GameBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.game_banner_small:
                return com.weldavik.games.databinding.GameBannerSmallBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.game_result:
                return com.weldavik.games.databinding.GameResultBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.game_title:
                return com.weldavik.games.databinding.GameTitleBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.gift_cell:
                return me.almelix.databinding.GiftCellBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.gift_fragment:
                return me.almelix.databinding.GiftFragmentBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.mission_ad:
                return me.almelix.databinding.MissionAdBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.mission_ad_detail:
                return me.almelix.databinding.MissionAdDetailBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.mission_bonus_bar:
                return me.almelix.databinding.MissionBonusBarBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.mission_counter:
                return me.almelix.databinding.MissionCounterBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.mission_fragment:
                return me.almelix.databinding.MissionFragmentBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.mission_item:
                return me.almelix.databinding.MissionItemBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.mission_sliding_bar:
                return me.almelix.databinding.MissionSlidingBarBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.progress_bar_with_icon:
                return com.weldavik.games.databinding.ProgressBarWithIconBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.start_game:
                return com.weldavik.games.databinding.StartGameBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.tab_background:
                return me.almelix.databinding.TabBackgroundBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.tris_board:
                return com.weldavik.games.databinding.TrisBoardBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.tutorial:
                return me.almelix.databinding.TutorialBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.video_fragment:
                return me.almelix.databinding.VideoFragmentBinding.bind(view, bindingComponent);
            case me.almelix.R.layout.welcome:
                return me.almelix.databinding.WelcomeBinding.bind(view, bindingComponent);
        }
        // Any id not listed, including the 0 that getLayoutId gives for an unknown tag, yields
        // null, so callers must check for it.
        return null;
    }

    /**
     * Answers null for every layoutId, so a lookup through this overload never finds any of the
     * layouts bound above.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout has a <merge> root, so none binds several root views.
        return null;
    }

    /**
     * Maps a root tag of the form "layout/<name>_0" to R.layout.<name>; for example
     * "layout/game_0" gives R.layout.game, which getDataBinder then binds with GameBinding.
     */
    @Override
    public int getLayoutId(String tag) {
        // A view without a tag passes null; checking first keeps the string switch below from
        // throwing NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Matching uses exact, case-sensitive string equality, so "layout/game_1" or
        // "Layout/game_0" fall through to 0.
        switch (tag) {
            case "layout/actionbar_layout_0":
                return me.almelix.R.layout.actionbar_layout;
            case "layout/activity_captcha_0":
                return me.almelix.R.layout.activity_captcha;
            case "layout/activity_congrats_0":
                return me.almelix.R.layout.activity_congrats;
            case "layout/activity_contacts_0":
                return me.almelix.R.layout.activity_contacts;
            case "layout/activity_earn_0":
                return me.almelix.R.layout.activity_earn;
            case "layout/activity_main_0":
                return me.almelix.R.layout.activity_main;
            case "layout/activity_profile_0":
                return me.almelix.R.layout.activity_profile;
            case "layout/activity_reward_0":
                return me.almelix.R.layout.activity_reward;
            case "layout/activity_webview_0":
                return me.almelix.R.layout.activity_webview;
            case "layout/collect_layout_0":
                return me.almelix.R.layout.collect_layout;
            case "layout/crate_view_0":
                return me.almelix.R.layout.crate_view;
            case "layout/error_loading_wrapper_0":
                return me.almelix.R.layout.error_loading_wrapper;
            case "layout/finger_spinner_0":
                return me.almelix.R.layout.finger_spinner;
            case "layout/game_0":
                return me.almelix.R.layout.game;
            case "layout/game_banner_small_0":
                return me.almelix.R.layout.game_banner_small;
            case "layout/game_result_0":
                return me.almelix.R.layout.game_result;
            case "layout/game_title_0":
                return me.almelix.R.layout.game_title;
            case "layout/gift_cell_0":
                return me.almelix.R.layout.gift_cell;
            case "layout/gift_fragment_0":
                return me.almelix.R.layout.gift_fragment;
            case "layout/mission_ad_0":
                return me.almelix.R.layout.mission_ad;
            case "layout/mission_ad_detail_0":
                return me.almelix.R.layout.mission_ad_detail;
            case "layout/mission_bonus_bar_0":
                return me.almelix.R.layout.mission_bonus_bar;
            case "layout/mission_counter_0":
                return me.almelix.R.layout.mission_counter;
            case "layout/mission_fragment_0":
                return me.almelix.R.layout.mission_fragment;
            case "layout/mission_item_0":
                return me.almelix.R.layout.mission_item;
            case "layout/mission_sliding_bar_0":
                return me.almelix.R.layout.mission_sliding_bar;
            case "layout/progress_bar_with_icon_0":
                return me.almelix.R.layout.progress_bar_with_icon;
            case "layout/start_game_0":
                return me.almelix.R.layout.start_game;
            case "layout/tab_background_0":
                return me.almelix.R.layout.tab_background;
            case "layout/tris_board_0":
                return me.almelix.R.layout.tris_board;
            case "layout/tutorial_0":
                return me.almelix.R.layout.tutorial;
            case "layout/video_fragment_0":
                return me.almelix.R.layout.video_fragment;
            case "layout/welcome_0":
                return me.almelix.R.layout.welcome;
        }
        // 0 is the single not-found answer, the same as for a null tag.
        return 0;
    }

    /**
     * The name is found by position in sKeys, so id 0 gives "_all" and id 21 gives "viewHolder".
     */
    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 21 return null instead of throwing ArrayIndexOutOfBoundsException;
        // sKeys must stay in BR id order, since the id is used directly as the index.
        if (id < 0 || id >= sKeys.length) {
            return null;
        }
        return sKeys[id];
    }
}
