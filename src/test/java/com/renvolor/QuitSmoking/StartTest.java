package com.renvolor.QuitSmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsHomeWithTimerCounting() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        TextView ms = activity.findViewById(R.id.milisecond_count);
        System.out.println("title=" + activity.getSupportActionBar().getTitle() + " ms=" + ms.getText()
                + " s=" + ((TextView) activity.findViewById(R.id.second_count)).getText());
    }
}
