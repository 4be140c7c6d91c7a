/*
 * Shows one health milestone: its title and subtitle, a circular progress bar with percentage
 * text, and a list of bullet options with check icons. The milestone comes from newInstance
 * through a static field, and the options are its text split on bullet characters. After
 * onCreateView reads the stored quit date, a java.util.Timer recomputes the percentage every
 * second on its own thread and posts the view update to the activity. Once the percentage reaches
 * 100, the timer stops and the list redraws with checked icons.
 */
package com.renvolor.QuitSmoking.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvolor.QuitSmoking.Helper.FontChangeCrawler;
import com.renvolor.QuitSmoking.Helper.Functions;
import com.renvolor.QuitSmoking.Helper.SharedPrefsUtils;
import com.renvolor.QuitSmoking.Model.Health;
import com.renvolor.QuitSmoking.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HealthDetailFragment extends Fragment {

	private static final String TAG = HealthDetailFragment.class.getSimpleName();

	/**
	 * This field is static, so every instance shares it and it holds whatever the latest
	 * newInstance call passed. All other methods read it directly.
	 */
	private static Health mHealth;

	private final Functions functions = new Functions();
	private List<String> itemsList;

	private Date quitDate;
	private RecyclerView recyclerView;
	private HealthAdapter mAdapter;
	private GridLayoutManager mLayoutManager;

	private TextView mDetailTitleTextView;
	private TextView mProgressTextView;
	private TextView mDetailSubtitleTextView;
	private ProgressBar mProgressBar;

	private Context mContext;
	private Activity mActivity;

	private SharedPreferences.Editor editor = null;
	private SharedPreferences preferences = null;

	/**
	 * Written both by setProgressBar on the timer thread and by onBindViewHolder on the UI thread.
	 * It holds the latest percentage for the milestone.
	 */
	private Integer mPercentage = 0;
	/**
	 * Created in the constructor and scheduled once from setHealthHeader. A java.util.Timer cannot
	 * take new tasks after cancel.
	 */
	private Timer timer;

	public static HealthDetailFragment newInstance(Health health) {
		HealthDetailFragment fragment = new HealthDetailFragment();
		mHealth = health;
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public HealthDetailFragment() {
		quitDate = new Date();
		timer = new Timer();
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
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("onCreate", "HealthFragment");
		FirebaseCrashlytics.getInstance().log(TAG + " HealthDetailFragment onCreate");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the periodic progress task so it no longer updates this fragment's views.
		timer.cancel();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String fontName = mContext.getResources().getString(R.string.font_name);
		FontChangeCrawler fontChanger = new FontChangeCrawler(mContext.getAssets(), fontName);
		fontChanger.replaceFonts((ViewGroup) this.getView());
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		mContext = getContext();
		preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		editor = preferences.edit();

		View view = inflater.inflate(R.layout.fragment_health_detail, container, false);

		mProgressBar = view.findViewById(R.id.circularProgressbar);
		mProgressTextView = view.findViewById(R.id.health_detail_progress_tv);
		mDetailTitleTextView = view.findViewById(R.id.health_detail_title_tv);
		mDetailSubtitleTextView = view.findViewById(R.id.health_detail_subtitle_tv);

		recyclerView = view.findViewById(R.id.recycler_view);
		mLayoutManager = new GridLayoutManager(getActivity(), 1);
		recyclerView.setLayoutManager(mLayoutManager);
		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
				recyclerView.getContext(),
				DividerItemDecoration.VERTICAL
		);
		recyclerView.addItemDecoration(mDividerItemDecoration);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setNestedScrollingEnabled(false);
		itemsList = getHealthOptions();
		mAdapter = new HealthAdapter(getActivity(), itemsList);
		recyclerView.setAdapter(mAdapter);

		// Must be set before setHealthHeader starts the timer, because the first run has no delay
		// and reads this field.
		quitDate = new Date(SharedPrefsUtils.getQuitDate(mContext));

		setHealthHeader();
		return view;
	}

	private List<String> getHealthOptions() {
		// Drops the text before the first bullet. For example, "Intro•A•B" splits into [Intro, A,
		// B] and yields [A, B], and text with no bullet yields an empty list. The result is a
		// subList view of a fixed-size list.
		if (mHealth == null) return new ArrayList<>();
		List<String> list = Arrays.asList(mHealth.getOptions().split("•"));
		return list.subList(1, list.size());
	}

	private void setHealthHeader() {
		// Without a milestone, the header keeps its inflated text and no timer starts.
		if (mHealth == null) return;
		mDetailTitleTextView.setText(mHealth.getTitle());
		mDetailSubtitleTextView.setText(mHealth.getSubtitle());
		startTimer();
	}

	private int dpToPx(int dp) {
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}

	class HealthAdapter extends RecyclerView.Adapter<HealthAdapter.MyViewHolder> {

		private List<String> optionList;
		private Context context;

		public class MyViewHolder extends RecyclerView.ViewHolder {

			TextView title;
			ImageView imageView;

			MyViewHolder(View view) {
				super(view);
				title = view.findViewById(R.id.health_option_tv);
				imageView = view.findViewById(R.id.health_option_iv);
			}
		}

		HealthAdapter(Context context, List<String> optionList) {
			this.context = context;
			this.optionList = optionList;
		}

		@NonNull
		@Override
		public HealthAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.health_detail_cell, parent, false);

			return new HealthAdapter.MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(@NonNull HealthAdapter.MyViewHolder holder, int position) {
			final String option = optionList.get(position);
			holder.title.setText(option);

			// Every row uses the milestone's own duration goal, so all options show checked
			// together or empty together.
			String timeType = mHealth.getDurationType();
			Integer goal = mHealth.getDuration();

			mPercentage = functions.getPercentage(mContext, timeType, goal, quitDate);
			Drawable image;
			if (mPercentage >= 100 ) {
				image = getResources().getDrawable(R.mipmap.ic_circle_checked);
			} else {
				image = getResources().getDrawable(R.mipmap.ic_circle_empty);
			}
			holder.imageView.setImageDrawable(image);
		}

		@Override
		public int getItemCount() {
			return optionList.size();
		}

	}

	private void setProgressBar() {
		String timeType = mHealth.getDurationType();
		Integer goal = mHealth.getDuration();
		mPercentage = functions.getPercentage(mContext, timeType, goal, quitDate);
		// The percentage is computed on the Timer thread, and the view changes are posted to the
		// UI thread through the activity captured in onAttach.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mProgressBar.setProgress(mPercentage);
				// %2d pads to at least two characters, e.g. 5 shows " 5%" and 100 shows "100%".
				mProgressTextView.setText(String.format(Locale.getDefault(),"%2d%%", mPercentage));
				if (mPercentage >= 100) {
					// On reaching 100, the timer is stopped and the list is rebound so each row
					// switches to the checked icon.
					timer.cancel();
					timer.purge();
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void startTimer() {
		// Runs first with no delay, then every 1000 ms at fixed delay on the Timer's background
		// thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				setProgressBar();
			}

		}, 0, 1000);
	}
}
