/*
 * Launches the app as the launcher would and prints what its first screen shows. MainActivityTest
 * also reuses launch to check that the launcher resolves to MainActivity.
 */
package com.peltevex.charm_faceexercises;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README: mvn test -Dtest=Start): resolves the launcher intent through the
 * package manager as Android does, runs that activity through onCreate, onStart and onResume, and
 * prints the texts of the views that its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity the package manager matches for MAIN and LAUNCHER in this
        // package; if there is none, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        // The class is loaded from the resolved name, so the start follows the manifest rather
        // than a fixed class.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The intent carries the resolved component, as a real launch would; idling then runs any
        // work the start posted.
        Activity activity = Robolectric.buildActivity(launcher, intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getName() + ", its screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Skips a view that isn't shown or has no visible area, and all its children with it, so
        // only what is on screen is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // TextViews print their text and other views their content description; an empty or
        // missing one prints nothing.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null && text.length() > 0) {
            System.out.println("  " + text);
        }
        // Recurses in child order, so the output follows the view tree depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
