/*
 * Shows a single-column list of health milestones and puts the count of finished milestones in the
 * action bar title. Each row has a progress bar and a percentage, both measured from the stored
 * quit date. onCreateView loads the milestones from Functions, builds the adapter and reads the
 * quit date; the fragment-level quitDate, itemsList and functions are shared by the title count
 * and every row. Rows below 100% keep a CountDownTimer that recomputes progress about once a
 * second until it reaches 100. The first visible row is saved to default shared preferences on
 * pause and scrolled back to on resume, and tapping a row pushes a HealthDetailFragment through
 * MainActivity.
 */
package com.renvolor.QuitSmoking.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolor.QuitSmoking.Helper.FontChangeCrawler;
import com.renvolor.QuitSmoking.Helper.Functions;
import com.renvolor.QuitSmoking.Helper.GridSpacingItemDecoration;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;
import com.renvolor.QuitSmoking.MainActivity;
import com.renvolor.QuitSmoking.Model.Health;
import com.renvolor.QuitSmoking.R;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HealthFragment extends Fragment {

    private static final String TAG = HealthFragment.class.getSimpleName();

    /**
     * Preferences key under which onPause stores the first visible row and onResume reads it back.
     */
    private static final String POSITION_KEY = "health_position";
    private Context mContext;
    private Activity mActivity;
    private Functions functions = new Functions();
    private List<Health> itemsList;
    private RecyclerView recyclerView;
    private GridLayoutManager mLayoutManager;
    /**
     * Replaced in onCreateView with the stored quit date; the title count and all row progress are
     * measured from it.
     */
    private Date quitDate = new Date();
    private HealthAdapter mAdapter;
    private MainActivity mainActivity;
    /**
     * Both are created in onCreateView, and onResume and onPause use them, so those callbacks
     * assume the view was already created.
     */
    private SharedPreferences.Editor editor = null;
    private SharedPreferences preferences = null;

    public static HealthFragment newInstance(String param1, String param2) {
        HealthFragment fragment = new HealthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("onCreate","HealthFragment");

        FirebaseCrashlytics.getInstance().log(TAG + " HealthFragment onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("onStart", "HealthFragment: ");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Defaults to 0 when nothing has been stored yet, so the first visit starts at the top;
        // offset 0 aligns the saved row with the top edge.
        Integer position = preferences.getInt(POSITION_KEY, 0);
        mLayoutManager.scrollToPositionWithOffset(position,0);

        Log.d("OnResume","HealthFragment " + position);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Read while the layout manager still holds the rows; commit writes synchronously, so the
        // value is in place for the next onResume.
        Integer firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
        Log.d("onPause","HealthFragment - " + firstVisiblePosition);

        editor.putInt(POSITION_KEY, firstVisiblePosition).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycle the rows so that their timers are cancelled
        recyclerView.setAdapter(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached for the row click handler, which pushes detail fragments through it.
        mainActivity = (MainActivity) getActivity();

        // Font
        String currentFont = mContext.getResources().getString(R.string.font_name);

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout, so the font named in R.string.font_name can be applied over it.
        FontChangeCrawler fontChanger = new FontChangeCrawler(mContext.getAssets(), currentFont);
        fontChanger.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mContext = getContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = preferences.edit();

        View view = inflater.inflate(R.layout.fragment_health, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);

        // A span count of 1 makes the grid a single-column list; the decoration below uses the
        // same span count with 8 dp spacing.
        mLayoutManager = new GridLayoutManager(getActivity(),1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(8), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        itemsList = functions.getHealthData();
        mAdapter = new HealthAdapter(getActivity(), itemsList);
        recyclerView.setAdapter(mAdapter);

        // Must be set before setCompletedCount, which measures each milestone against it.
        quitDate = new Date(SharedPrefsUtils.getQuitDate(mContext));

        setCompletedCount();

        return view;
    }

    /**
     * Sets the title to the health title followed by the completed count, e.g. 3 of 12 milestones
     * done gives the title text plus " (3 / 12)".
     */
    private void setCompletedCount() {
        String completedCount = getCompletedHealthCount(quitDate);
        setActivityTitle(getResources().getString(R.string.title_health) + " (" + completedCount + ")");
    }

    /**
     * Counts milestones whose Functions.getPercentage value is at least 100 and returns that count
     * over the total, e.g. percentages 100, 120, 40 give "2 / 3"; an empty list gives "0 / 0".
     */
    private String getCompletedHealthCount(Date quitDate) {
        Integer count = 0;

        for (Health health: itemsList) {
            Integer percentage = functions.getPercentage(mContext, health.getDurationType(), health.getDuration(), quitDate);
            if (percentage >= 100) {
                count++;
            }
        }

        return count + " / "  + itemsList.size();
    }

    /**
     * Does nothing if the fragment is detached or the activity has no action bar.
     */
    private void setActivityTitle(String title){
        MainActivity ac = (MainActivity) getActivity();
        if (ac != null) {
            ActionBar actionBar = ac.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Converts density-independent pixels to whole pixels for this display, e.g. 8 dp at density
     * 2.0 is 16 px, rounded to the nearest int.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Binds Health items to health_cell rows and owns one CountDownTimer per holder; a holder's
     * timer is cancelled on rebind and on recycle, so each row has at most one running.
     */
    class HealthAdapter extends RecyclerView.Adapter<HealthAdapter.MyViewHolder> {
        private Context context;
        private List<Health> healthList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView duration;
            ProgressBar progressBar;
            TextView percentage;
            /**
             * Refresh timer for the row's current item; null until the first bind with progress
             * under 100.
             */
            CountDownTimer timer;

            MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.health_list_tv);
                duration = view.findViewById(R.id.health_list_duration_tv);
                progressBar = view.findViewById(R.id.circularProgressbar);
                percentage = view.findViewById(R.id.health_progress_tv);
            }
        }

        HealthAdapter(Context context, List<Health> healthList) {
            this.context = context;
            this.healthList = healthList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.health_cell, parent,false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final Health health = healthList.get(position);
            holder.name.setText(health.getTitle());
            holder.duration.setText(health.getSubtitle());

            // A new listener is set on every bind, replacing the one captured for the holder's
            // previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG,"onClick: ");
                    Log.d(TAG,"onClick: " + health.getTitle());

                    HealthDetailFragment detailFragment = new HealthDetailFragment();
                    HealthDetailFragment.newInstance(health);
                    mainActivity.pushFragment(detailFragment);
                }
            });

            // Computed from the milestone's duration type and length against the quit date; a
            // value of 100 or more means the milestone is done.
            Integer percentage = functions.getPercentage(mContext,
                    health.getDurationType(),
                    health.getDuration(),
                    quitDate);

            // Set progress bar status
            holder.progressBar.setProgress(percentage);

            // Set text
            holder.percentage.setText(String.format(Locale.getDefault(),"%2d%%",percentage));

            // Cancel the timer left from a previous bind of this holder
            if (holder.timer != null) {
                holder.timer.cancel();
            }

            // Completed milestones get no timer, so their rows stay static. Otherwise a 1-second
            // countdown with a 1-second interval refreshes the row, and onFinish restarts it,
            // which gives a refresh about once a second until the value reaches 100.
            if (percentage < 100) {
                holder.timer = new CountDownTimer(1000,1000) {
                    public void onTick(long millisUntilFinished) {
                        // Recomputed on each tick because progress grows with the time elapsed
                        // since quitDate.
                        Integer percentage = functions.getPercentage(mContext,
                                health.getDurationType(),
                                health.getDuration(),
                                quitDate);

                        // Set progress bar status
                        holder.progressBar.setProgress(percentage);

                        // Set text
                        holder.percentage.setText(String.format(Locale.getDefault(),"%2d%%",percentage));

                    }
                    public void onFinish() {
                        Integer percentage = functions.getPercentage(mContext,
                                health.getDurationType(),
                                health.getDuration(),
                                quitDate);
                        // recall if not done
                        if  (percentage < 100){
                            // Restarting the same timer object rather than creating a new one
                            // keeps the holder's single reference valid for cancel.
                            holder.timer.start();
                        } else {
                            // Final update shows the completed value, after which no timer runs
                            // for this row.
                            holder.progressBar.setProgress(percentage);
                            holder.percentage.setText(String.format(Locale.getDefault(),"%2d%%",percentage));
                        }

                    }
                }.start();
            }
        }

        @Override
        public void onViewRecycled(MyViewHolder holder) {
            // Stops updates to a row that no longer shows its item; its next bind starts a new
            // timer if that item is still below 100.
            if (holder.timer != null) {
                holder.timer.cancel();
            }
        }

        @Override
        public int getItemCount() {
            return healthList.size();
        }
    }
}
