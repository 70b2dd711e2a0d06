/*
 * Turns a FeatureInfo into the screen that shows it. createFragment matches the feature's type
 * against a fixed chain of names and builds the matching BaseFragment. Each builder gives its
 * fragment the same argument Bundle of level, feature id and feature type, and unmatched types get
 * a LoremFragment. The class also builds the Intent that opens a feature in FeatureModalActivity,
 * and the top tab views for a feature, where a selected flag picks which icon drawable is loaded
 * and tinted. All methods are static and keep no state, so each call returns new objects.
 */
package io.aida.plato.components.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.aida.plato.Level;
import io.aida.plato.PlatoConfig;
import io.aida.plato.models.FeatureInfo;
import io.aida.plato.activities.agenda.AgendaFragment;
import io.aida.plato.activities.assessments.AssessmentsFragment;
import io.aida.plato.activities.albums.GalleryFragment;
import io.aida.plato.activities.feature_groups.FeatureGroupFragment;
import io.aida.plato.activities.blog.BlogFragment;
import io.aida.plato.activities.great_hunt.GreatHuntFragment;
import io.aida.plato.activities.connects.ConnectsFragment;
import io.aida.plato.activities.info.InfoFragment;
import io.aida.plato.activities.documents.DocumentsFragment;
import io.aida.plato.activities.leaderboard.LeaderboardFragment;
import io.aida.plato.activities.event_calendars.EventCalendarFragment;
import io.aida.plato.activities.exhibitors.ExhibitorsFragment;
import io.aida.plato.activities.learning_modules.LearningModuleFragment;
import io.aida.plato.activities.faqs.FaqsFragment;
import io.aida.plato.activities.polls.PollsFragment;
import io.aida.plato.activities.quiz.QuizFragment;
import io.aida.plato.activities.social.SocialFragment;
import io.aida.plato.activities.speakers.SpeakersFragment;
import io.aida.plato.activities.spinwheel.SpinwheelFragment;
import io.aida.plato.activities.surveys.SurveysFragment;
import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.base.ThemeConfig;
import io.aida.plato.activities.webviews.WebViewsFragment;
import io.aida.plato.activities.navigation.FeatureModalActivity;
import io.aida.plato.activities.presentations.PresentationsFragment;
import io.aida.plato.activities.profile.ProfileFragment;
import io.aida.plato.activities.sponsors.SponsorsFragment;
import io.aida.plato.activities.timeline.TimelineFragment;
import io.aida.plato.activities.workforce.WorkforceFragment;
import io.aida.plato.activities.workforce.WorkforceListFragment;
import io.aida.plato.data.WorkforceUserLoader;
import io.aida.plato.utils.FontUtils;
import io.aida.plato.utils.ImageLoader;
import io.aida.plato.utils.IntentBuilder;

import io.aida.plato.org9fbc1ec7d65847b68ea309f1411a936d.R;

/**
 * Has no fields, so it needs no instance; callers use the static methods directly, and every
 * fragment, view or Intent returned is newly built on that call.
 */
public class FeatureFragmentFactory {

    /**
     * Tests the type names one by one and returns at the first match, so a new feature type needs
     * a new branch here and a builder below. context is used only by the Workforce login check and
     * by the fallback; every other branch needs just level and featureInfo. A type missing from
     * the chain, including a spelling that differs from these names, yields the placeholder rather
     * than null, so callers always get a fragment.
     */
    public static BaseFragment createFragment(Context context, Level level, FeatureInfo featureInfo) {
        if (featureInfo.isType("Info")) {
            return createInfoFragment(level, featureInfo);
        } else if (featureInfo.isType("Timeline")) {
            return  createTimelineFragment(level, featureInfo);
        } else if (featureInfo.isType("Blogs")) {
            return createBlogFragment(level, featureInfo);
        } else if (featureInfo.isType("Faqs")) {
            return  createFaqsFragment(level, featureInfo);
        } else if (featureInfo.isType("Gallery")) {
            return  createGalleryFragment(level, featureInfo);
        } else if (featureInfo.isType("Sponsors")) {
            return   createSponsorsFragment(level, featureInfo);
        } else if (featureInfo.isType("Exhibitors")) {
            return   createExhibitorsFragment(level, featureInfo);
        } else if (featureInfo.isType("Polls")) {
            return  createPollsFragment(level, featureInfo);
        } else if (featureInfo.isType("WebViews")) {
            return  createWebViewsFragment(level, featureInfo);
        } else if (featureInfo.isType("Profile")) {
            return  createProfileFragment(level, featureInfo);
        } else if (featureInfo.isType("FeatureGroup")) {
            return   createFeatureGroupFragment(level, featureInfo);
        } else if (featureInfo.isType("Agenda")) {
            return  createAgendaFragment(level, featureInfo);
        } else if (featureInfo.isType("EventCalendar")) {
            return   createEventCalendarFragment(level, featureInfo);
        } else if (featureInfo.isType("Connect")) {
            return   createConnectsFragment(level, featureInfo);
        } else if (featureInfo.isType("Speakers")) {
            return   createSpeakersFragment(level, featureInfo);
        } else if (featureInfo.isType("Documents")) {
            return  createDocumentsFragment(level, featureInfo);
        } else if (featureInfo.isType("Spinwheel")) {
            return  createSpinwheelFragment(level, featureInfo);
        } else if (featureInfo.isType("GreatHunt")) {
            return  createGreatHuntFragment(level, featureInfo);
        } else if (featureInfo.isType("Quiz")) {
            return  createQuizFragment(level, featureInfo);
        } else if (featureInfo.isType("Assessments")) {
            return  createAssessmentsFragment(level, featureInfo);
        } else if (featureInfo.isType("Surveys")) {
            return  createSurveysFragment(level, featureInfo);
        } else if (featureInfo.isType("Social")) {
            return   createSocialFragment(level, featureInfo);
        } else if (featureInfo.isType("Leaderboard")) {
            return  createLeaderboardFragment(level, featureInfo);
        } else if (featureInfo.isType("Presentations")) {
            return  createPresentationsFragment(level, featureInfo);
        } else if (featureInfo.isType("LearningModule")) {
            return  createLearningModuleFragment(level, featureInfo);
        } else if (featureInfo.isType("Workforce")) {
            // The && short-circuits, so a WorkforceUserLoader is built and queried only when the
            // user is logged in. A logged-out user and a logged-in user whose loaded user is not a
            // workforce user both get the list fragment; only a logged-in workforce user gets
            // WorkforceFragment. Both fragments get the same arguments, so the choice lies in the
            // fragment class alone.
            if (PlatoConfig.isLoggedIn(context) && new WorkforceUserLoader(context, level).getUser().isWorkforceUser()){
                return  createWorkforceFragment(level, featureInfo);
            } else {
                return createWorkforceListFragment(level, featureInfo);
            }
        }
        // Reached for any type the chain above does not name, including Workforce never, since
        // that branch always returns one of its two fragments.
        return createPlaceholderFragment(context, level, featureInfo);
    }

    /**
     * Like most builders below, makes a new fragment and attaches the shared Bundle from
     * createFeatureArguments; the fragment reads its arguments later, so they must be set before
     * the fragment is shown.
     */
    private static BaseFragment createLeaderboardFragment(Level level, FeatureInfo featureInfo) {
        LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
        leaderboardFragment.setArguments(createFeatureArguments(level, featureInfo));
        return leaderboardFragment;
    }

    /**
     * Chosen only for a logged-in workforce user; see the Workforce branch in createFragment.
     */
    private static BaseFragment createWorkforceFragment(Level level, FeatureInfo featureInfo) {
        WorkforceFragment workforceFragment = new WorkforceFragment();
        workforceFragment.setArguments(createFeatureArguments(level, featureInfo));
        return workforceFragment;
    }

    /**
     * The fallback Workforce screen, used whenever the login or workforce-user check fails.
     */
    private static BaseFragment createWorkforceListFragment(Level level, FeatureInfo featureInfo) {
        WorkforceListFragment workforceListFragment = new WorkforceListFragment();
        workforceListFragment.setArguments(createFeatureArguments(level, featureInfo));
        return workforceListFragment;
    }

    /**
     * Unlike the item placeholder, feature_id and item_id both carry the feature's own id. The
     * color is the Support Library's background_floating_material_light.
     */
    private static BaseFragment createPlaceholderFragment(Context context, Level level, FeatureInfo featureInfo) {
        // Unlike createFeatureArguments, no "feature_type" key is written, so code reading that
        // key gets nothing from this fragment.
        LoremFragment itemFragment = new LoremFragment();
        Bundle bundle = new Bundle();
        // getColor resolves the resource to a packed ARGB int at build time; LoremFragment reads
        // it back with getInt.
        bundle.putInt("color", context.getResources().getColor(R.color.background_floating_material_light));
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",featureInfo.getId());
        itemFragment.setArguments(bundle);
        return itemFragment;

    }

    /**
     * Builds, but does not start, an Intent for FeatureModalActivity. Only level and feature_id go
     * into the extras, not the type or the whole FeatureInfo; the caller passes the Intent to
     * startActivity or similar.
     */
    public static Intent createFeatureModalIntent(Context context, Level level, FeatureInfo featureInfo) {
        Intent intent = new Intent(context, FeatureModalActivity.class);
        new IntentBuilder(intent)
                .put("level",level)
                .put("feature_id",featureInfo.getId())
                .apply();
        return intent;
    }

    /**
     * Timeline, like the builders that follow, differs from the others only in the fragment class
     * created.
     */
    private static BaseFragment createTimelineFragment(Level level, FeatureInfo featureInfo) {
        TimelineFragment fragment = new TimelineFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createSpinwheelFragment(Level level, FeatureInfo featureInfo) {
        SpinwheelFragment spinwheelFragment = new SpinwheelFragment();
        spinwheelFragment.setArguments(createFeatureArguments(level, featureInfo));
        return spinwheelFragment;
    }

    private static BaseFragment createGreatHuntFragment(Level level, FeatureInfo featureInfo) {
        GreatHuntFragment greatHuntFragment = new GreatHuntFragment();
        greatHuntFragment.setArguments(createFeatureArguments(level, featureInfo));
        return greatHuntFragment;
    }


    private static BaseFragment createProfileFragment(Level level, FeatureInfo featureInfo) {
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(createFeatureArguments(level, featureInfo));
        return profileFragment;
    }


    private static BaseFragment createBlogFragment(Level level, FeatureInfo featureInfo) {
        BlogFragment blogFragment = new BlogFragment();
        blogFragment.setArguments(createFeatureArguments(level, featureInfo));
        return blogFragment;
    }

    private static BaseFragment createPresentationsFragment(Level level, FeatureInfo featureInfo) {
        PresentationsFragment presentationsFragment = new PresentationsFragment();
        presentationsFragment.setArguments(createFeatureArguments(level, featureInfo));
        return presentationsFragment;
    }

    private static BaseFragment createLearningModuleFragment(Level level, FeatureInfo featureInfo) {
        LearningModuleFragment learningModuleFragment = new LearningModuleFragment();
        learningModuleFragment.setArguments(createFeatureArguments(level, featureInfo));
        return learningModuleFragment;
    }

    private static BaseFragment createFaqsFragment(Level level, FeatureInfo featureInfo) {
        FaqsFragment faqsFragment = new FaqsFragment();
        faqsFragment.setArguments(createFeatureArguments(level, featureInfo));
        return faqsFragment;
    }

    private static BaseFragment createInfoFragment(Level level, FeatureInfo featureInfo) {
        InfoFragment infoFragment = new InfoFragment();
        infoFragment.setArguments(createFeatureArguments(level, featureInfo));
        return infoFragment;
    }

    private static BaseFragment createGalleryFragment(Level level, FeatureInfo featureInfo) {
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }


    private static BaseFragment createSponsorsFragment(Level level, FeatureInfo featureInfo) {
        SponsorsFragment fragment = new SponsorsFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }


    private static BaseFragment createExhibitorsFragment(Level level, FeatureInfo featureInfo) {
        ExhibitorsFragment fragment = new ExhibitorsFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createPollsFragment(Level level, FeatureInfo featureInfo) {
        PollsFragment fragment = new PollsFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createQuizFragment(Level level, FeatureInfo featureInfo) {
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    /**
     * The argument set for every feature fragment except the placeholder: the Parcelable level
     * plus the feature's id and type strings under "level", "feature_id" and "feature_type".
     * Fragments reading these keys depend on these exact spellings, so renaming one here means
     * changing every reader too.
     */
    private static Bundle createFeatureArguments(Level level, FeatureInfo featureInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("feature_type",featureInfo.getType());
        return bundle;
    }

    private static BaseFragment createAssessmentsFragment(Level level, FeatureInfo featureInfo) {
        AssessmentsFragment fragment = new AssessmentsFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }
    private static BaseFragment createSurveysFragment(Level level, FeatureInfo featureInfo) {
        SurveysFragment fragment = new SurveysFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createSocialFragment(Level level, FeatureInfo featureInfo) {
        SocialFragment fragment = new SocialFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createWebViewsFragment(Level level, FeatureInfo featureInfo) {
        WebViewsFragment fragment = new WebViewsFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createAgendaFragment(Level level, FeatureInfo featureInfo) {
        AgendaFragment fragment = new AgendaFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createEventCalendarFragment(Level level, FeatureInfo featureInfo) {
        EventCalendarFragment fragment = new EventCalendarFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createConnectsFragment(Level level, FeatureInfo featureInfo) {
        ConnectsFragment fragment = new ConnectsFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }

    private static BaseFragment createSpeakersFragment(Level level, FeatureInfo featureInfo) {
        SpeakersFragment fragment = new SpeakersFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }
    private static BaseFragment   createDocumentsFragment(Level level, FeatureInfo featureInfo) {
        DocumentsFragment fragment = new DocumentsFragment();
        fragment.setArguments(createFeatureArguments(level, featureInfo));
        return fragment;
    }
    /**
     * Adds a fourth key, "feature_group", on top of the shared three. Its value is
     * featureInfo.toString(), so what the group fragment receives depends entirely on how
     * FeatureInfo formats itself as text.
     */
    private static BaseFragment  createFeatureGroupFragment(Level level, FeatureInfo featureInfo) {
        FeatureGroupFragment fragment = new FeatureGroupFragment();
        Bundle args = createFeatureArguments(level,featureInfo);
        args.putString("feature_group",featureInfo.toString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unselected tab; identical to createSelectedNavigationTabView except for the flag, which only
     * changes the icon.
     */
    public static View createNavigationTabView(Context context, LayoutInflater inflater,
                                               FeatureInfo featureInfo, ThemeConfig themeConfig) {
        return buildTabView(context, inflater,featureInfo, themeConfig, false);
    }

    public static View createSelectedNavigationTabView(Context context, LayoutInflater inflater,
                                                       FeatureInfo featureInfo, ThemeConfig themeConfig) {
        return buildTabView(context, inflater,featureInfo, themeConfig, true);
    }

    /**
     * The title color and the icon tint both come from themeConfig.getTextColor().
     */
    private static View buildTabView(Context context, LayoutInflater inflater,
                                     FeatureInfo featureInfo, ThemeConfig themeConfig, boolean selected) {
        // Inflated with no parent, so layout params on the layout's root element are not applied
        // until a caller adds the view to a container; the view must contain the text and icon ids
        // found below.
        View tabView = inflater.inflate(R.layout.nav_top_tab, null);
        TextView titleView = (TextView) tabView.findViewById(R.id.text);
        ImageView iconView = (ImageView) tabView.findViewById(R.id.icon);
        titleView.setTextColor(themeConfig.getTextColor());

        // The title font comes from FontUtils and is set before the text; font and title are the
        // same for selected and unselected tabs.
        Typeface typeFace = FontUtils.getTitleTypeface(context);
        titleView.setTypeface(typeFace);
        titleView.setText(featureInfo.getTitle());

        // The selected flag reaches only loadTabIcon, so the two tab states differ in icon
        // drawable alone.
        Bitmap iconBitmap = loadTabIcon(context, themeConfig, featureInfo, selected);
        iconView.setImageBitmap(iconBitmap);
        return tabView;
    }

    /**
     * Public so an icon can be swapped on an existing tab when selection changes. A feature using
     * the "class" icon always gets the classboard pair. Otherwise the name is derived: an icon
     * named "Agenda" gives "agenda", or "agenda_selected" when selected, looked up as a drawable
     * in the app's package. In that branch getIcon() is dereferenced, so it must return an icon.
     */
    public static Bitmap loadTabIcon(Context context, ThemeConfig themeConfig, FeatureInfo featureInfo, boolean selected) {
        Bitmap iconBitmap;
        if (featureInfo.usesIcon("class")) {
            if (selected) {
                iconBitmap = loadDrawable(context, themeConfig, R.drawable.classboard_selected);
            } else {
                iconBitmap = loadDrawable(context, themeConfig, R.drawable.classboard);
            }
        } else {
            String iconName;
            if (selected) {
                // Lower-casing matters because Android resource names are lower-case, so a
                // mixed-case icon name would otherwise never match a drawable.
                iconName = featureInfo.getIcon().getName().toLowerCase() + "_selected";
            } else {
                iconName = featureInfo.getIcon().getName().toLowerCase();
            }
            // getIdentifier returns 0 when no drawable of that name exists, which is the case the
            // fallback below tests.
            int resId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            // Fall back to the info icon when no drawable matches the icon name
            if (resId == 0) {
                if (selected) {
                    resId = R.drawable.info_selected;
                } else {
                    resId = R.drawable.info;
                }
            }
            // Both branches end in loadDrawable, so every tab icon, fallback included, is tinted
            // the same way.
            iconBitmap = loadDrawable(context, themeConfig, resId);
        }
        return iconBitmap;
    }

    /**
     * The single place tab icons get their tint; changing the color here changes icons but not tab
     * titles, which are colored separately in buildTabView.
     */
    private static Bitmap loadDrawable(Context context, ThemeConfig themeConfig, int resourceId) {
        return ImageLoader.getTintedBitmap(context, resourceId, themeConfig.getTextColor());
    }

}
