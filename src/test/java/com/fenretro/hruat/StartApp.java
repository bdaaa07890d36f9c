/*
 * Prints what a user first sees: the URL of the server from TestSupport.server(), then the text of
 * the visible TextViews on the language-selection screen and on the screen that tapping English
 * starts, each built under Robolectric. The print overloads walk each activity's view tree
 * depth-first from its decor view and skip a hidden view together with all its children.
 */
package com.fenretro.hruat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenretro.hruat.Register.LangSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: the server stand-in, then the launcher under Robolectric, printing its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + TestSupport.server().url());
        Activity launcher = Robolectric.buildActivity(LangSelectionActivity.class).setup().get();
        print(launcher);
        launcher.findViewById(R.id.btnEnglish).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The next screen's class is loaded by name from the started intent, and the screen is
        // built with that same intent.
        print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  [" + view.getClass().getSimpleName() + "] "
                    + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
