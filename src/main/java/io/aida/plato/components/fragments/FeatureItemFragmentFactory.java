/*
 * Builds the fragment that shows one item inside a feature, plus the Intents that open
 * FeatureItemModalActivity for an item. createFragment first looks at an explicit featureType
 * string, which, when given, alone decides among three types. Otherwise it goes by the
 * FeatureInfo's own type across ten types. Each builder makes a new item fragment with level,
 * feature_id and item_id, and anything unmatched gets a LoremFragment. All methods are static and
 * share no state.
 */
package io.aida.plato.components.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.aida.plato.Level;
import io.aida.plato.models.FeatureInfo;
import io.aida.plato.activities.assessments.AssessmentItemFragment;
import io.aida.plato.activities.agenda.AgendaItemFragment;
import io.aida.plato.activities.blog.BlogItemFragment;
import io.aida.plato.activities.documents.DocumentItemFragment;
import io.aida.plato.activities.event_calendars.EventCalendarItemFragment;
import io.aida.plato.activities.learning_modules.LearningModuleItemFragment;
import io.aida.plato.activities.polls.PollItemFragment;
import io.aida.plato.activities.quiz.QuizItemFragment;
import io.aida.plato.activities.surveys.SurveyItemFragment;
import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.activities.navigation.FeatureItemModalActivity;
import io.aida.plato.activities.presentations.PresentationItemFragment;
import io.aida.plato.utils.IntentBuilder;

import io.aida.plato.org9fbc1ec7d65847b68ea309f1411a936d.R;

public class FeatureItemFragmentFactory {

    /**
     * When featureType is non-null, the FeatureInfo's type is never consulted: for example,
     * featureType "Blogs" reaches the default fragment even if featureInfo is a Blogs feature.
     * featureInfo is still dereferenced for its id in those branches, so it must not be null. The
     * match uses String.equals, so it is exact and case-sensitive.
     */
    public static ItemFragmentBase createFragment(Context context, Level level, FeatureInfo featureInfo, String itemId, String featureType) {
        if (featureType != null) {
            if (featureType.equals("Assessments")) {
                return createAssessmentsFragment(level,featureInfo,itemId);
            } else if (featureType.equals("Presentations")) {
                return createPresentationsFragment(level,featureInfo,itemId);
            } else if (featureType.equals("Surveys")) {
                return createSurveysFragment(level,featureInfo,itemId);
            }
        }else {
            if (featureInfo.isType("Blogs")) {
                return createBlogFragment(level,featureInfo,itemId);
            } else if (featureInfo.isType("Documents")) {
                return createDocumentsFragment(level, featureInfo, itemId);
            } else if (featureInfo.isType("Agenda")) {
                return createAgendaFragment(level, featureInfo, itemId);
            } else if (featureInfo.isType("EventCalendar")) {
                return createEventCalendarFragment(level, featureInfo, itemId);
            } else if (featureInfo.isType("Polls")) {
                return createPollsFragment(level, featureInfo, itemId);
            } else if (featureInfo.isType("Quiz")) {
                return createQuizFragment(level, featureInfo, itemId);
            } else if (featureInfo.isType("Assessments")) {
                return createAssessmentsFragment(level,featureInfo,itemId);
            } else if (featureInfo.isType("Presentations")) {
                return createPresentationsFragment(level,featureInfo,itemId);
            } else if (featureInfo.isType("Surveys")) {
                return createSurveysFragment(level, featureInfo, itemId);
            } else if (featureInfo.isType("LearningModule")) {
                return createLearningModuleFragment(level, featureInfo, itemId);
            }
        }
        // Reached for an unmatched featureType or an unmatched FeatureInfo type; the requested
        // itemId and feature are not passed on.
        return createDefaultFragment(context, level);
    }

    /**
     * Every item builder uses the same three keys, "level", "feature_id" and "item_id"; unlike
     * FeatureFragmentFactory's feature arguments, no "feature_type" is written.
     */
    private static ItemFragmentBase createSurveysFragment(Level level, FeatureInfo featureInfo, String itemId) {
        SurveyItemFragment itemFragment = new SurveyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private static ItemFragmentBase createAssessmentsFragment(Level level, FeatureInfo featureInfo, String itemId) {
        AssessmentItemFragment itemFragment = new AssessmentItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }
    private static ItemFragmentBase createPresentationsFragment(Level level, FeatureInfo featureInfo, String itemId) {
        PresentationItemFragment itemFragment = new PresentationItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private static ItemFragmentBase createDocumentsFragment(Level level, FeatureInfo featureInfo, String itemId) {
        DocumentItemFragment itemFragment = new DocumentItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private static ItemFragmentBase   createAgendaFragment(Level level, FeatureInfo featureInfo, String itemId) {
        AgendaItemFragment itemFragment = new AgendaItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private static ItemFragmentBase createEventCalendarFragment(Level level, FeatureInfo featureInfo, String itemId) {
        EventCalendarItemFragment itemFragment = new EventCalendarItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private static ItemFragmentBase createPollsFragment(Level level, FeatureInfo featureInfo, String itemId) {
        PollItemFragment itemFragment = new PollItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private static ItemFragmentBase createQuizFragment(Level level, FeatureInfo featureInfo, String itemId) {
        QuizItemFragment itemFragment = new QuizItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    private static ItemFragmentBase createLearningModuleFragment(Level level, FeatureInfo featureInfo, String itemId) {
        LearningModuleItemFragment itemFragment = new LearningModuleItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level",level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    /**
     * Public, so callers can ask for the fallback directly. Both ids are the literal "xxx"
     * whatever feature or item was requested, so it never shows real item data.
     */
    public static ItemFragmentBase createDefaultFragment(Context context, Level level) {
        LoremFragment itemFragment = new LoremFragment();
        Bundle bundle = new Bundle();
        // The color comes from the Support Library's resources. It is resolved to an int here
        // because LoremFragment reads only an int.
        bundle.putInt("color", context.getResources().getColor(R.color.background_floating_material_light));
        bundle.putParcelable("level",level);
        bundle.putString("feature_id","xxx");
        bundle.putString("item_id","xxx");
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    /**
     * Builds, but does not start, the item modal Intent; ids travel as strings rather than as a
     * FeatureInfo.
     */
    public static Intent createFeatureItemIntent(Context context, Level level, String featureId, String itemId) {
        Intent intent = new Intent(context, FeatureItemModalActivity.class);
        new IntentBuilder(intent)
              .put("level",level)
              .put("feature_id",featureId)
              .put("item_id",itemId)
              .apply();
        return intent;
    }

    /**
     * Same extras as createFeatureItemIntent plus "force_feature_type", which carries the
     * featureType argument as given.
     */
    public static Intent createFeatureItemIntentWithType(Context context, Level level, String featureId, String itemId, String featureType) {
        Intent intent = new Intent(context, FeatureItemModalActivity.class);
        new IntentBuilder(intent)
                .put("level",level)
                .put("feature_id",featureId)
                .put("item_id",itemId)
                .put("force_feature_type", featureType)
                .apply();
        return intent;
    }


    /**
     * Reached only from the branch where featureType is null, since the featureType branch has no
     * Blogs case.
     */
    private static ItemFragmentBase createBlogFragment(Level level, FeatureInfo featureInfo, String itemId) {
        BlogItemFragment fragment = new BlogItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("level", level);
        bundle.putString("feature_id",featureInfo.getId());
        bundle.putString("item_id",itemId);
        fragment.setArguments(bundle);
        return fragment;

    }

}
