/*
 * Robolectric tests of the main screen: the plan of the day, the carousel of other plans and its
 * page indicator, the locked and unlocked exercise list, the stored subscription state, the rating
 * prompt and the daily reminder alarm. Each test starts MainActivity through startMain, then waits
 * for posted work or Glide images through the helpers below. It checks views, stored preferences
 * and the intents the activity starts. Purchases held through BillingClient before a launch decide
 * what the subscription check finds, and clearPurchases empties them after every test so none
 * carries over.
 */
package com.peltevex.charm_faceexercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import hotchemi.android.rate.AppRate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** The placeholder colours of a plan picture, an exercise picture, the lock and the play icon. */
    static final int PLAN_PICTURE = Color.rgb(0xF5, 0xD7, 0x6E), LOCK = Color.rgb(0xC6, 0x28, 0x28), PLAY = Color.rgb(0x2E, 0x7D, 0x32);

    /**
     * The thirteen plan ids, in the order the plan of the day is picked from; the date test
     * indexes this array, so reordering it changes the expected plan.
     */
    static final String[] PLAN_IDS = {"WorkoutPlanJowlJob", "WorkoutPlanDivasTipAndLip",
            "WorkoutPlanAllRoundRevitalizer1", "WorkoutPlanAllRoundRevitalizer2", "WorkoutPlanAllRoundRevitalizer3",
            "WorkoutPlanNoJokeJawlineSculptor", "WorkoutPlanSupermodelCheekShaper", "WorkoutPlanEyeSparkler",
            "WorkoutPlanLovelyLipFiller", "WorkoutPlanSkinSpa", "WorkoutPlanForever20", "WorkoutPlanJustRelax",
            "WorkoutPlanToningBootcamp"};

    @After
    public void clearPurchases() {
        BillingClient.clearPurchases();
    }

    static MainActivity startMain() {
        // setup runs create, start and resume; idling the main looper then runs anything those
        // steps posted to it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Glide sets images from its own threads: waits until the view holds one, and gives its centre colour. */
    static int awaitImage(ImageView imageView) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. Each round also advances the main
        // looper so Glide's result, delivered there, can be set on the view.
        for (int i = 0; i < 500 && imageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        Drawable drawable = imageView.getDrawable();
        assertNotNull(drawable);
        // The cast assumes Glide delivered a bitmap drawable; reading the centre pixel stays clear
        // of the image's edges.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static RecyclerView.ViewHolder bind(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Creates and binds a holder directly, without layout, so any position can be checked
        // whether or not it is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static String prefs(Context context, String name) {
        // The app stores each value under a key equal to its file's name; null means nothing was
        // stored.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, null);
    }

    @Test
    public void startsFromTheLauncherIntent() throws Exception {
        assertTrue(Start.launch() instanceof MainActivity);
    }

    @Test
    public void todaysPlanIsPickedFromTheDate() throws Exception {
        MainActivity activity = startMain();
        // The number of days since a fixed start date picks the plan. For example, 27 days gives
        // 27 % 13 = 1, which is WorkoutPlanDivasTipAndLip.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2020, 7, 5), LocalDate.now());
        Workout today = new Workout(activity, PLAN_IDS[(int) (days % PLAN_IDS.length)]);

        assertEquals(today.getId(), prefs(activity, "recommendedPref"));
        assertEquals(today.getTitle(), ((TextView) activity.findViewById(R.id.recommended_card_heading)).getText().toString());
        assertEquals(activity.getColor(today.getBackgroundColorId()),
                ((ColorDrawable) activity.findViewById(R.id.recommended_background_view).getBackground()).getColor());
        assertEquals(PLAN_PICTURE, awaitImage(activity.findViewById(R.id.recommended_card_image)));

        // Today's plan must be absent from the carousel, whatever date the test runs on.
        RecyclerView carousel = activity.findViewById(R.id.workout_plans_recyclerview);
        for (int i = 0; i < carousel.getAdapter().getItemCount(); i++) {
            TextView heading = bind(carousel, i).itemView.findViewById(R.id.workout_plan_heading);
            assertFalse(today.getTitle().equals(heading.getText().toString()));
        }

        activity.findViewById(R.id.recommended_gotoworkout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(today.getId(), started.getStringExtra("sentWorkoutId"));
    }

    @Test
    public void carouselHoldsTheOtherPlansWithAnIndicatorThatFollowsTheScroll() {
        MainActivity activity = startMain();
        DiscreteScrollView carousel = activity.findViewById(R.id.workout_plans_recyclerview);
        PageIndicatorView indicator = activity.findViewById(R.id.pageIndicatorView);
        // Twelve cards, one fewer than the thirteen plan ids, because today's plan is left out;
        // the indicator has one dot per card and starts at the first.
        assertEquals(12, carousel.getAdapter().getItemCount());
        assertEquals(12, indicator.getCount());
        assertEquals(0, indicator.getSelection());

        carousel.smoothScrollToPosition(5);
        // Five seconds of looper time let the smooth scroll and its snap settle before the centred
        // card is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The snap helper finds the child nearest the centre, which is the card the carousel
        // settled on. centred > 0 only shows that the scroll moved, since the exact stop may
        // differ from 5.
        int centred = carousel.getChildAdapterPosition(new LinearSnapHelper().findSnapView(carousel.getLayoutManager()));
        assertTrue(centred > 0);
        assertEquals(centred, indicator.getSelection());

        // Position 3 need not be on screen; bind builds its card, and a click must open
        // WorkoutActivity for the plan with that card's title.
        RecyclerView.ViewHolder card = bind(carousel, 3);
        String title = ((TextView) card.itemView.findViewById(R.id.workout_plan_heading)).getText().toString();
        card.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(title, new Workout(activity, started.getStringExtra("sentWorkoutId")).getTitle());
    }

    @Test
    public void exerciseListLocksPremiumExercisesUnlessThePlanIsPremium() throws Exception {
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.exercises_recyclerview);
        // 43 exercises; the test relies on position 0 being free and position 2 being premium.
        assertEquals(43, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder free = bind(list, 0), premium = bind(list, 2);
        assertEquals(PLAY, awaitImage(free.itemView.findViewById(R.id.exercise_icon)));
        assertEquals(LOCK, awaitImage(premium.itemView.findViewById(R.id.exercise_icon)));

        // A free exercise opens the player with its id; a locked one opens UpgradeActivity
        // instead.
        free.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("FaceExerciseEyeRouser", started.getStringExtra("sentExerciseId"));
        premium.itemView.performClick();
        assertEquals(UpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumPlanUnlocksEveryExercise() throws Exception {
        // Held before the launch so the subscription check at startup finds a purchased yearly
        // plan.
        BillingClient.holdPurchase(new Purchase(MainActivity.SKU_CHARM_YEARLY, Purchase.PurchaseState.PURCHASED));
        MainActivity activity = startMain();
        // Position 2, locked in the previous test, now shows the play icon and opens the player.
        RecyclerView.ViewHolder premium = bind(activity.findViewById(R.id.exercises_recyclerview), 2);
        assertEquals(PLAY, awaitImage(premium.itemView.findViewById(R.id.exercise_icon)));
        premium.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("FaceExerciseEyesInControl", started.getStringExtra("sentExerciseId"));
    }

    @Test
    public void subscriptionCheckStoresThePlan() {
        // Each startMain is a new activity that reruns the check and rewrites the stored value. No
        // purchase gives Free, a pending purchase still gives Free, and a completed one gives
        // Premium.
        assertEquals("Free", prefs(startMain(), "isPremiumPref"));

        BillingClient.holdPurchase(new Purchase(MainActivity.SKU_CHARM_WEEKLY, Purchase.PurchaseState.PENDING));
        assertEquals("Free", prefs(startMain(), "isPremiumPref"));

        BillingClient.holdPurchase(new Purchase(MainActivity.SKU_CHARM_MONTHLY, Purchase.PurchaseState.PURCHASED));
        assertEquals("Premium", prefs(startMain(), "isPremiumPref"));
    }

    @Test
    public void ratePromptShowsOnceItsConditionsAreMet() {
        // AppRate keeps the context of its first caller, which may be an earlier test's activity.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        // The install date is set two days back before any launch. With that, the test expects no
        // dialog after two launches and a showing dialog after the third.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_DAY).commit();
        startMain();
        startMain();
        assertNull(ShadowDialog.getLatestDialog());
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dailyNotificationIsScheduledOnceAndOpensTheApp() {
        // Two launches must still leave a single alarm, so starting the app again does not add
        // another.
        startMain();
        MainActivity activity = startMain();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent must be a broadcast to AlarmReceiver that repeats daily.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());

        // onReceive is called directly, as the alarm would call it, and must post a notification
        // whose tap opens MainActivity.
        new AlarmReceiver().onReceive(activity, broadcast);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.notification_title), shadowOf(notification).getContentTitle());
        assertEquals(activity.getString(R.string.notification_content), shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
