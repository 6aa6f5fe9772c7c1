/*
 * Sells a subscription through the Play Billing library. A tap on one of the three plan buttons
 * connects the billing client, looks up that subscription's details and launches the purchase
 * flow. The client reports the result to onPurchasesUpdated because this activity is registered as
 * its listener. A purchased result writes "Premium" to the same preference file ProfileActivity
 * reads, then closes the screen.
 */
package com.peltevex.charm_faceexercises;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * Offers the weekly, monthly and yearly subscriptions. A purchased one stores "Premium" in
 * isPremiumPref, which the other screens re-read when the user returns.
 */
public class UpgradeActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {

    private BillingClient billingClient;
    private SharedPreferences isPremiumPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        findViewById(R.id.upgrade_close_button).setOnClickListener(this);
        findViewById(R.id.upgrade_weekly_button).setOnClickListener(this);
        findViewById(R.id.upgrade_monthly_button).setOnClickListener(this);
        findViewById(R.id.upgrade_yearly_button).setOnClickListener(this);

        isPremiumPref = getSharedPreferences("isPremiumPref", Context.MODE_PRIVATE);
        // enablePendingPurchases lets the library report purchases that are not yet paid;
        // onPurchasesUpdated skips those because their state is PENDING.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upgrade_weekly_button:
                buySubscription(MainActivity.SKU_CHARM_WEEKLY);
                break;

            case R.id.upgrade_monthly_button:
                buySubscription(MainActivity.SKU_CHARM_MONTHLY);
                break;

            case R.id.upgrade_yearly_button:
                buySubscription(MainActivity.SKU_CHARM_YEARLY);
                break;

            case R.id.upgrade_close_button:
                finish();
                break;
        }
    }

    /**
     * Each tap opens its own connection and runs the whole chain in callbacks: setup, then the
     * details query, then the flow. A failed setup or query ends the chain with nothing shown to
     * the user.
     */
    private void buySubscription(final String sku) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                // The query names only the tapped SKU, as a subscription type.
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(sku))
                        .setType(BillingClient.SkuType.SUBS)
                        .build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                            return;
                        }
                        // Launches a flow for each returned detail; since only one SKU was
                        // queried, this is normally a single flow.
                        for (SkuDetails skuDetails : skuDetailsList) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            billingClient.launchBillingFlow(UpgradeActivity.this, flowParams);
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        // A cancelled or failed result, or a null list, changes nothing and leaves the screen
        // open.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                // Pending purchases are skipped; only the first purchased one is acted on, and
                // then the method returns.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Log.i("userPlan", purchase.getSku());
                    SharedPreferences.Editor editor = isPremiumPref.edit();
                    editor.putString("isPremiumPref", "Premium");
                    // commit writes synchronously, so the value is stored before finish sends the
                    // user back to a screen whose onResume re-reads it.
                    editor.commit();
                    finish();
                    return;
                }
            }
        }
    }
}
