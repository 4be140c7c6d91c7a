/*
 * Shows a static about screen. onCreate inflates the layout, logs a Crashlytics breadcrumb and
 * applies the font named in resources to the views under the content root. It then wires the close
 * button to finish the activity.
 */
package com.renvolor.QuitSmoking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolor.QuitSmoking.Helper.FontChangeCrawler;

public class AboutAppActivity extends AppCompatActivity {

    private final static String TAG = AboutAppActivity.class.getSimpleName();

    private Button mCloseButton;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        FirebaseCrashlytics.getInstance().log(TAG + "AboutAppActivityonCreate");

        context = this;

        // Must run after setContentView, because the crawler walks the views under
        // android.R.id.content and would find none before the layout is inflated.
        setCustomFont();

        mCloseButton = findViewById(R.id.close_button);

        setCloseButton();
    }

    private void setCloseButton() {

        // Close only finishes the activity, since it holds no state that needs saving.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void setCustomFont() {

        //Custom font change
        String fontName = getResources().getString(R.string.font_name);

        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), fontName);
        fontChanger.replaceFonts((ViewGroup)this.findViewById(android.R.id.content));
        //Custom font end
    }

}
