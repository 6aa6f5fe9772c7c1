/*
 * Displays the user's plan from the isPremiumPref preferences and opens UpgradeActivity on
 * request.
 */
package com.peltevex.charm_faceexercises;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the stored plan, "Premium" or "Free", with a button to UpgradeActivity while it is not
 * "Premium".
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView userPlanText;
    private View upgradeButton;
    private SharedPreferences isPremiumPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        findViewById(R.id.profile_back_button).setOnClickListener(this);
        upgradeButton = findViewById(R.id.profile_upgrade_button);
        upgradeButton.setOnClickListener(this);
        userPlanText = findViewById(R.id.profile_plan);

        isPremiumPref = getSharedPreferences("isPremiumPref", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate so a purchase stored by UpgradeActivity shows on
        // return. A missing key gives "", and any value other than exactly "Premium" counts as
        // Free.
        boolean isPremium = isPremiumPref.getString("isPremiumPref", "").equals("Premium");
        userPlanText.setText(isPremium ? "Premium" : "Free");
        // Premium users get no upgrade button at all, not a disabled one.
        upgradeButton.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_upgrade_button:
                startActivity(new Intent(ProfileActivity.this, UpgradeActivity.class));
                break;

            case R.id.profile_back_button:
                finish();
                break;
        }
    }
}
