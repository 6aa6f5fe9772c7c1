/*
 * Robolectric tests that ProfileActivity shows the stored plan and offers the upgrade only on the
 * free plan.
 */
package com.peltevex.charm_faceexercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private static ProfileActivity open(String plan) {
        // Written before the activity is built, because setup runs onResume, which reads the
        // stored plan at that point.
        RuntimeEnvironment.getApplication().getSharedPreferences("isPremiumPref", Context.MODE_PRIVATE)
                .edit().putString("isPremiumPref", plan).commit();
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @Test
    public void freePlanOffersTheUpgrade() {
        ProfileActivity activity = open("Free");
        assertEquals("Free", ((TextView) activity.findViewById(R.id.profile_plan)).getText().toString());
        // On the free plan the button opens UpgradeActivity, and back closes the profile.
        activity.findViewById(R.id.profile_upgrade_button).performClick();
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.profile_back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumPlanHidesTheUpgrade() {
        ProfileActivity activity = open("Premium");
        assertEquals("Premium", ((TextView) activity.findViewById(R.id.profile_plan)).getText().toString());
        // Premium hides the upgrade button entirely.
        assertEquals(View.GONE, activity.findViewById(R.id.profile_upgrade_button).getVisibility());
    }
}
