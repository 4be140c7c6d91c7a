/*
 * Shows the achievement list as a one-column grid and puts the completed count in the action bar
 * title. onCreateView loads the achievements from Functions, reads the stored quit date and builds
 * the adapter. Each row asks functions.getPercentage whether it is done and shows at half opacity
 * while it is not. Rows still under 100 run a one-second CountDownTimer that rechecks and restarts
 * itself until they are done. The first visible row is saved to default SharedPreferences on pause
 * and scrolled back to on resume.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.renvolor.QuitSmoking.Model.Achievement;
import com.renvolor.QuitSmoking.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AchievementsFragment extends Fragment {

    private static final String TAG = AchievementsFragment.class.getSimpleName();
    /**
     * Preference key written by onPause and read by onResume. The value is an adapter position, so
     * it points at the same achievement only while the list keeps its order.
     */
    private static final String POSITION_KEY = "achievement_position";
    private final Functions functions = new Functions();
    /**
     * Loaded in onCreateView and handed to the adapter, which holds the same list, so the title
     * count and the rows come from one set of items.
     */
    private List<Achievement> itemsList;

    /**
     * Starts as the current time and is replaced in onCreateView by the stored quit date. The
     * adapter and its timers read this field directly, so later reads see the replaced value.
     */
    private Date quitDate;
    private RecyclerView recyclerView;
    private AchievementAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private Context mContext;
    private Activity mActivity;

    private SharedPreferences.Editor editor = null;
    private SharedPreferences preferences = null;

    public static AchievementsFragment newInstance(String title, String image) {
        AchievementsFragment fragment = new AchievementsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AchievementsFragment() {
        quitDate = new Date();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = getActivity();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String fontName = mContext.getResources().getString(R.string.font_name);
        FontChangeCrawler fontChanger = new FontChangeCrawler(mContext.getAssets(), fontName);
        // Walks the inflated root view and applies the font named by R.string.font_name. This runs
        // after onCreateView, so getView already returns the inflated layout.
        fontChanger.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("onCreate", "AchievementFragment");
        FirebaseCrashlytics.getInstance().log(TAG + " AchievementFragment onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("onStart", "onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // preferences and mLayoutManager are created in onCreateView, which the lifecycle runs
        // before onResume. A missing key restores to the top, position 0.
        int position = preferences.getInt(POSITION_KEY, 0);
        mLayoutManager.scrollToPositionWithOffset(position, 0);
        Log.d("OnResume", "AchievementFragment " + position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the first row that is at least partly visible, so onResume can scroll that row to
        // the top with zero offset. commit writes synchronously before the fragment moves on.
        int position =  mLayoutManager.findFirstVisibleItemPosition();
        Log.d("onPause", "AchievementFragment - " + position);
        editor.putInt(POSITION_KEY, position).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycle the rows so that their timers are cancelled
        recyclerView.setAdapter(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Log.d("onCreateView", "AchievementFragment");
        mContext = getContext();
        // The default shared preferences hold the saved scroll position, and the editor is kept
        // for onPause to write it.
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = preferences.edit();

        View view = inflater.inflate(R.layout.fragment_achievements, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // Uses one span with 8dp spacing, converted to pixels by dpToPx; the true flag is passed
        // through to GridSpacingItemDecoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(8), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(true);
        itemsList = functions.getAchievementData();
        mAdapter = new AchievementAdapter(getActivity(), itemsList);
        recyclerView.setAdapter(mAdapter);

        // Read after the adapter is attached but before setCompletedCount. Rows bind on the later
        // layout pass, so they also see this date.
        quitDate = new Date(SharedPrefsUtils.getQuitDate(mContext));
        setCompletedCount();

        return view;
    }

    private void setCompletedCount() {
        String completed = getCompletedAchievementCount(quitDate);
        setActivityTitle(getResources().getString(R.string.title_achievements) + " (" + completed + ")");
    }

    /**
     * Counts the items whose percentage reaches 100 and formats the count against the list size.
     * For example, 3 done out of 20 gives "3 / 20", and an empty list gives "0 / 0".
     */
    private String getCompletedAchievementCount(Date quitDate) {
        Integer completed = 0;
        for(Achievement achievement: itemsList) {
            String achievementType = achievement.getAchievementType();
            Integer achievementCount = achievement.getAchievementCount();
            Integer percentage = functions.getPercentage(mContext, achievementType, achievementCount, quitDate);
            if (percentage >= 100) completed++;
        }
        return completed + " / " + itemsList.size();

    }

    private void setActivityTitle(String title) {
        if (getActivity() != null) {
            // Casts to MainActivity to reach the support action bar. The title stays unchanged
            // when there is no activity or no action bar.
            ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Converts density-independent pixels using the display metrics and rounds the result, e.g.
     * 8dp at density 2.0 gives 16px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Binds each achievement to a cell and keeps one CountDownTimer per view holder, so locked
     * rows brighten on their own once they complete.
     */
    class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.MyViewHolder> {

        private List<Achievement> achievementList;
        private Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name, duration;
            ImageView imageView;
            /**
             * The timer belongs to the holder, not the achievement, so it is cancelled on rebind
             * and on recycle before the holder shows another item.
             */
            CountDownTimer timer;
            View rootView;

            MyViewHolder(View view) {
                super(view);
                rootView = view;
                imageView = view.findViewById(R.id.achievement_icon);
                name = view.findViewById(R.id.achievement_title_tv);
                duration = view.findViewById(R.id.achievement_subtitle_tv);
            }
        }

        AchievementAdapter(Context context, List<Achievement> achievementsList) {
            this.context = context;
            this.achievementList = achievementsList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.achievement_cell, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final Achievement achievement = achievementList.get(position);
            final String achievementType = achievement.getAchievementType();
            final Integer achievementCount = achievement.getAchievementCount();
            String achievementDetail = achievement.getDetail();

            // For money achievements, the "$" placeholder in the detail text is replaced by the
            // formatted count plus the default locale's currency symbol. For example, a count of
            // 1000 with a US default locale gives "1,000 $".
            if (achievementType.equals("money")) {
                Currency currency = Currency.getInstance(Locale.getDefault());
                NumberFormat format = NumberFormat.getNumberInstance();
                format.setMinimumFractionDigits(0);
                String formatted = format.format(achievementCount);
                String amount = formatted + " " + currency.getSymbol(Locale.getDefault());
                achievementDetail = achievement.getDetail().replace("$", amount);
            }
            holder.name.setText(achievement.getTitle());
            holder.duration.setText(achievementDetail);
            holder.imageView.setImageResource(getImageId(context, achievement.getBadgeImage()));

            Integer percentage = functions.getPercentage(mContext, achievementType, achievementCount, quitDate);
            // Sets opacity on every bind, full for completed rows and half for unfinished ones,
            // because reused holders keep the alpha from their last item.
            if (percentage >= 100) {
                holder.rootView.setAlpha(1.0f);
            } else {
                holder.rootView.setAlpha(0.5f);
            }

            // Stops any timer left from an earlier bind of this holder before deciding whether a
            // new one is needed.
            if (holder.timer != null) holder.timer.cancel();

            if (percentage < 100) {
                // With total and interval both 1000 ms, onTick runs at the start and onFinish
                // about a second later. onFinish restarts the same timer while the goal is unmet,
                // so the row is rechecked roughly every second until it completes or the holder is
                // recycled.
                holder.timer = new CountDownTimer(1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        Integer percentage = functions.getPercentage(mContext, achievementType, achievementCount, quitDate);
                        if (percentage >= 100) {
                            holder.rootView.setAlpha(1.0f);
                        } else {
                            holder.rootView.setAlpha(0.5f);
                        }
                    }

                    @Override
                    public void onFinish() {
                        Integer percentage = functions.getPercentage(mContext, achievementType, achievementCount, quitDate);
                        if (percentage < 100) {
                            holder.timer.start();
                        } else {
                            holder.rootView.setAlpha(1.0f);
                        }
                    }
                }.start();
            }
        }

        @Override
        public void onViewRecycled(@NonNull MyViewHolder holder) {
            // Also cancels here because a recycled holder can wait in the pool with its timer
            // still firing against a view that now belongs elsewhere.
            if (holder.timer != null) holder.timer.cancel();
        }

        @Override
        public int getItemCount() {
            return achievementList.size();
        }

        private int getImageId(Context ctx, String imageName) {
            // Resolves a resource id from the badge name, e.g. "badge_1" is looked up as
            // "mipmap/badge_1". Resources.getIdentifier returns 0 when no such resource exists.
            return ctx.getResources().getIdentifier("mipmap/" + imageName, null, ctx.getPackageName());
        }
    }
}
