/*
 * Robolectric tests of UpgradeActivity. A plan tap alone must not grant Premium, and
 * onPurchasesUpdated, called directly, must store Premium and close the screen only for a
 * purchased result. The stored plan is read through MainActivityTest.prefs.
 */
package com.peltevex.charm_faceexercises;

import static com.peltevex.charm_faceexercises.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    private static UpgradeActivity open() {
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        // Set to Free after setup, so each test starts from a known plan before any purchase
        // result.
        activity.getSharedPreferences("isPremiumPref", Context.MODE_PRIVATE).edit().putString("isPremiumPref", "Free").commit();
        return activity;
    }

    private static void purchase(UpgradeActivity activity, int responseCode, int purchaseState) {
        // Hands the activity one monthly purchase with the given result code and state, as the
        // billing client would report it.
        activity.onPurchasesUpdated(new BillingResult(responseCode),
                Collections.singletonList(new Purchase(MainActivity.SKU_CHARM_MONTHLY, purchaseState)));
    }

    @Test
    public void aTapEndsUnpaidThroughTheStandIn() {
        UpgradeActivity activity = open();
        // A tap with no completed purchase leaves the plan Free and the screen open; close then
        // finishes it.
        activity.findViewById(R.id.upgrade_weekly_button).performClick();
        assertEquals("Free", prefs(activity, "isPremiumPref"));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.upgrade_close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAPurchasedSubscriptionStoresPremiumAndCloses() {
        UpgradeActivity activity = open();
        // A cancelled result is ignored even with a purchased item, and so is an OK result with a
        // pending item.
        purchase(activity, BillingClient.BillingResponseCode.USER_CANCELED, Purchase.PurchaseState.PURCHASED);
        purchase(activity, BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.PENDING);
        assertEquals("Free", prefs(activity, "isPremiumPref"));
        assertFalse(activity.isFinishing());

        purchase(activity, BillingClient.BillingResponseCode.OK, Purchase.PurchaseState.PURCHASED);
        assertEquals("Premium", prefs(activity, "isPremiumPref"));
        assertTrue(activity.isFinishing());
    }
}
