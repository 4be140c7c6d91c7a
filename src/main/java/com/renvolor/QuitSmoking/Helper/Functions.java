/*
 * Turns a quit date and the user's stored smoking habits into progress figures: percentages toward
 * time, cigarette, packet and money goals, health recovery totals, elapsed-time breakdowns, and
 * counts of cigarettes, packets, money and time saved. Most calculations measure the gap between a
 * given Date and the current clock, so a result depends on when it is computed. getPercentage and
 * getHealthPercentage switch on a duration-type string ("minute" through "year", plus "cigarette",
 * "packet" and "money" for goals) to pick the matching private helper. Daily cigarette count,
 * packet size and price are read through SharedPrefsUtils, and the health and achievement lists
 * are chosen by the device's default language.
 */
package com.renvolor.QuitSmoking.Helper;

import android.content.Context;
import android.util.Log;

import com.renvolor.QuitSmoking.Data.AchievementJsonEN;
import com.renvolor.QuitSmoking.Data.AchievementJsonTR;
import com.renvolor.QuitSmoking.Data.HealthJsonEN;
import com.renvolor.QuitSmoking.Data.HealthJsonTR;
import com.renvolor.QuitSmoking.Model.Achievement;
import com.renvolor.QuitSmoking.Model.Health;
import com.renvolor.QuitSmoking.Model.SavedTime;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Seconds;
import org.joda.time.Weeks;
import org.joda.time.Years;

public class Functions {

    /**
     * Used only as the tag for the debug log lines written by joda.
     */
    private static final String TAG = "ContentValues";

    /**
     * Measures how far the gap between time and now has gone toward requiredMinute, as a
     * percentage. time is subtracted from now, so a past date gives a negative gap, and Math.abs
     * makes it positive. Example: a date 90 seconds ago with requiredMinute 3 gives 1.5 / 3 * 100
     * = 50. The result is not capped at 100 here.
     */
    private Double getMinutePercentage(Date time, Integer requiredMinute) {
        // A zero target counts as already complete, which also avoids dividing by zero.
        if (requiredMinute == 0) {
            return 100.0;
        }
        long diffInMillisec = time.getTime() - new Date().getTime();
        long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillisec);
        Double diffInMinute = Double.valueOf(diffInSec) / 60.0;

        Double percentage = (diffInMinute / requiredMinute) * 100;
        return Math.abs(percentage);
    }

    /**
     * Same scheme in hours, but the gap is first truncated to whole minutes, so seconds are
     * dropped; 150 minutes against requiredHour 5 gives 2.5 / 5 * 100 = 50. A zero target returns
     * 1.0 here, not 100.
     */
    private Double getHourPercentage(Date time, Integer requiredHour) {
        if (requiredHour == 0) {
            return 1.0;
        }
        long diffInMillisec = time.getTime() - new Date().getTime();
        long diffInMinute = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
        Double diffInHour = Double.valueOf(diffInMinute) / 60.0;

        Double percentage = (diffInHour / requiredHour) * 100;
        return Math.abs(percentage);
    }

    /**
     * Days are derived as minutes / 60 / 24; a date 36 hours ago against requiredDay 2 gives 1.5 /
     * 2 * 100 = 75.
     */
    private Double getDayPercentage(Date time, Integer requiredDay) {
        if (requiredDay == 0) {
            return 1.0;
        }
        long diffInMillisec = time.getTime() - new Date().getTime();
        long diffInMinute = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
        Double diffInHour = Double.valueOf(diffInMinute) / 60.0;
        Double diffInDay = diffInHour / 24.0;

        Double percentage = (diffInDay / requiredDay) * 100;
        return Math.abs(percentage);
    }

    /**
     * Weeks are derived as days / 7; 3.5 days against requiredWeek 1 gives 50.
     */
    private Double getWeekPercentage(Date time, Integer requiredWeek) {
        if (requiredWeek == 0) {
            return 1.0;
        }
        long diffInMillisec = time.getTime() - new Date().getTime();
        long diffInMinute = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
        Double diffInHour = Double.valueOf(diffInMinute) / 60.0;
        Double diffInDay = diffInHour / 24.0;
        Double diffInWeek = diffInDay / 7.0;

        Double percentage = (diffInWeek / requiredWeek) * 100;
        return Math.abs(percentage);
    }

    /**
     * Months are a fixed 30 days here, not calendar months; 45 days against requiredMonth 3 gives
     * 1.5 / 3 * 100 = 50.
     */
    private Double getMonthPercentage(Date time, Integer requiredMonth) {
        if (requiredMonth == 0) {
            return 1.0;
        }
        long diffInMillisec = time.getTime() - new Date().getTime();
        long diffInMinute = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
        Double diffInHour = Double.valueOf(diffInMinute) / 60.0;
        Double diffInDay = diffInHour / 24.0;
        Double diffInMonth = diffInDay / 30.0;

        Double percentage = (diffInMonth / requiredMonth) * 100;
        return Math.abs(percentage);
    }

    /**
     * Years are a fixed 365 days with no leap days; 73 days against requiredYear 1 gives 20.
     */
    private Double getYearPercentage(Date time, Integer requiredYear) {
        if (requiredYear == 0) {
            return 1.0;
        }
        long diffInMillisec = time.getTime() - new Date().getTime();
        long diffInMinute = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
        Double diffInHour = Double.valueOf(diffInMinute) / 60.0;
        Double diffInDay = diffInHour / 24.0;
        Double diffInYear = diffInDay / 365.0;


        Double percentage = (diffInYear / requiredYear) * 100;
        return Math.abs(percentage);
    }


    /**
     * Returns a whole-number progress value from 0 to 100 for one goal. Time types give a
     * proportional value from the helpers above, while "cigarette", "packet" and "money" are
     * all-or-nothing: 100 once the count or amount reaches duration, 0 before. An unknown
     * durationType leaves the value at 0. Example: "day", duration 2, date 36 hours ago gives 75.
     */
    public Integer getPercentage(Context context, String durationType, Integer duration, Date date) {

        //Get shared prefs info(packet price etc.)
        Integer smokeCount = SharedPrefsUtils.getSmokeCount(context);
        Double packetPrice = SharedPrefsUtils.getPacketPrice(context);
        Integer cigarettesInPacket = SharedPrefsUtils.getCigaretteCount(context);
        // Double divided by Integer is floating-point division, so a packet size of 0 gives
        // Infinity or NaN instead of throwing; only the "money" branch reads this value.
        Double priceForUnitCigarette = packetPrice / cigarettesInPacket;
        Double percentage = 0.0;
        Double savedMoney;

        // These are separate ifs rather than else-if, but the type strings are distinct, so at
        // most one branch sets the value.
        if (durationType.equals("minute")) {
            percentage = getMinutePercentage(date, duration);
        }
        if (durationType.equals("hour")) {
            percentage = getHourPercentage(date, duration);
        }

        if (durationType.equals("day")) {
            percentage = getDayPercentage(date, duration);
        }
        if (durationType.equals("week")) {
            percentage = getWeekPercentage(date, duration);
        }
        if (durationType.equals("month")) {
            percentage = getMonthPercentage(date, duration);
        }
        if (durationType.equals("year")) {
            percentage = getYearPercentage(date, duration);
        }

        if (durationType.equals("cigarette")) {
            int cigarettesNotSmokedUntilNow = getNotSmokedCount(date, smokeCount);
            if (cigarettesNotSmokedUntilNow >= duration) {
                percentage = 100.0;
            }
        }

        if (durationType.equals("packet")) {
            int packetsNotConsumedUntilNow = getSavedPackets(cigarettesInPacket, date, smokeCount);
            if (packetsNotConsumedUntilNow >= duration) {
                percentage = 100.0;
            }
        }

        if (durationType.equals("money")) {
            savedMoney = getSavedMoney(priceForUnitCigarette, date, smokeCount);
            if (savedMoney >= duration) {
                percentage = 100.0;
            }
        }

        // Caps a goal already passed, such as 150% of a 2-day goal, at 100.
        if (percentage >= 100) {
            percentage = 100.0;
        }

        // intValue truncates, so 99.9 is reported as 99.
        return percentage.intValue();
    }

    /**
     * Whole years between date and now, from Joda's calendar-aware yearsBetween.
     */
    public Integer getYearsFrom(Date date){
        Years myYears = Years.yearsBetween(new DateTime(date), new DateTime(new Date()));
        int difference = myYears.getYears();
        return difference;
    }
    /**
     * Months left after the whole years are added back onto date, so for a past date this stays
     * below 12. Example: a date 1 year, 2 months and 10 days ago gives 2 here.
     */
    public Integer getMonthsFrom(Date date){
        Months myMonths = Months.monthsBetween(new DateTime(date).withFieldAdded(DurationFieldType.years(),getYearsFrom(date)), new DateTime(new Date()));
        int difference = myMonths.getMonths();
        return difference;
    }

    /**
     * Each finer unit repeats the coarser calls and adds their results onto date before measuring
     * what remains; for the same 1 year, 2 months, 10 days example this gives 1 week, and
     * getDaysFrom then gives 3.
     */
    public Integer getWeeksFrom(Date date){
        Weeks myWeeks = Weeks.weeksBetween(new DateTime(date)
                .withFieldAdded(DurationFieldType.years(),getYearsFrom(date))
                .withFieldAdded(DurationFieldType.months(),getMonthsFrom(date)), new DateTime(new Date()));
        int difference = myWeeks.getWeeks();
        return difference;
    }

    public Integer getDaysFrom(Date date){
        Days myDays = Days.daysBetween(new DateTime(date)
                .withFieldAdded(DurationFieldType.years(),getYearsFrom(date))
                .withFieldAdded(DurationFieldType.months(),getMonthsFrom(date))
                .withFieldAdded(DurationFieldType.weeks(),getWeeksFrom(date)), new DateTime(new Date()));
        int difference = myDays.getDays();
        return difference;
    }

    public Integer getHoursFrom(Date date){
        Hours myHours = Hours.hoursBetween(new DateTime(date)
                .withFieldAdded(DurationFieldType.years(),getYearsFrom(date))
                .withFieldAdded(DurationFieldType.months(),getMonthsFrom(date))
                .withFieldAdded(DurationFieldType.weeks(),getWeeksFrom(date))
                .withFieldAdded(DurationFieldType.days(),getDaysFrom(date)), new DateTime(new Date()));
        int difference = myHours.getHours();
        return difference;
    }
    public Integer getMinutesFrom(Date date){
        Minutes myMinutes = Minutes.minutesBetween(new DateTime(date)
                .withFieldAdded(DurationFieldType.years(),getYearsFrom(date))
                .withFieldAdded(DurationFieldType.months(),getMonthsFrom(date))
                .withFieldAdded(DurationFieldType.weeks(),getWeeksFrom(date))
                .withFieldAdded(DurationFieldType.days(),getDaysFrom(date))
                .withFieldAdded(DurationFieldType.hours(),getHoursFrom(date)), new DateTime(new Date()));
        int difference = myMinutes.getMinutes();
        return difference;
    }

    /**
     * Math.abs keeps this seconds component non-negative even when date lies in the future, where
     * the coarser components come out zero or negative.
     */
    public Integer getSecondsFrom(Date date){
        Seconds mySeconds = Seconds.secondsBetween(new DateTime(date)
                .withFieldAdded(DurationFieldType.years(),getYearsFrom(date))
                .withFieldAdded(DurationFieldType.months(),getMonthsFrom(date))
                .withFieldAdded(DurationFieldType.weeks(),getWeeksFrom(date))
                .withFieldAdded(DurationFieldType.days(),getDaysFrom(date))
                .withFieldAdded(DurationFieldType.hours(),getHoursFrom(date))
                .withFieldAdded(DurationFieldType.minutes(),getMinutesFrom(date)), new DateTime(new Date()));
        int difference = mySeconds.getSeconds();
        return Math.abs(difference);
    }

    /**
     * Millisecond part of the gap, taken as the remainder modulo 1000; Math.abs keeps it between 0
     * and 999 whichever side of now the date lies.
     */
    public Integer getMilisecondsFrom(Date date){

        long diff = Math.abs((date.getTime() - new Date().getTime()) % 1000);
        return (int) diff;
    }


    /**
     * Logs the same years-to-seconds breakdown as the getXFrom methods, but carries one running
     * DateTime forward and reuses each component instead of recomputing the coarser ones, and
     * measures every step against a single "now". Output goes only to the debug log.
     */
    public void joda(Date date){
        DateTime dt1 = new DateTime(date);
        DateTime dt2 = new DateTime(new Date());

        //now calc date difference
        Years y = Years.yearsBetween(dt1, dt2);
        int diff = y.getYears();
        Log.d(TAG, "joda: years: "+diff);

        DateTime temp = dt1.withFieldAdded(DurationFieldType.years(), diff);
        Integer mnt = Months.monthsBetween(temp, dt2).getMonths();
        Log.d(TAG, "joda: monts: "+mnt);

        temp = temp.withFieldAdded(DurationFieldType.months(), mnt);
        Weeks w = Weeks.weeksBetween(temp, dt2);
        Integer week = w.getWeeks();
        Log.d(TAG, "joda: weeks: "+week);
        temp = temp.withFieldAdded(DurationFieldType.weeks(), week);
        Days d = Days.daysBetween(temp, dt2);
        Integer days = d.getDays();
        Log.d(TAG, "joda: days: "+days);
        temp = temp.withFieldAdded(DurationFieldType.days(), days);
        Hours h = Hours.hoursBetween(temp, dt2);
        Integer hour = h.getHours();
        Log.d(TAG, "joda: hours: "+hour);
        temp = temp.withFieldAdded(DurationFieldType.hours(), hour);
        Minutes m = Minutes.minutesBetween(temp, dt2);
        Integer minute = m.getMinutes();
        Log.d(TAG, "joda: minutes: "+minute);
        Seconds s = Seconds.secondsBetween(temp.withFieldAdded(DurationFieldType.minutes(), minute), dt2);
        int seconds = s.getSeconds();
        Log.d(TAG, "joda: seconds: "+seconds);

    }


    /**
     * Money saved is the cigarettes not smoked since date times pricePerCigarette; at 20 a day and
     * 0.5 per cigarette, 1000 minutes gives 13 * 0.5 = 6.5. A zero daily count returns 1.0 without
     * computing.
     */
    public Double getSavedMoney( Double pricePerCigarette, Date date, Integer smokeCount){
        if ( smokeCount == 0){
            return 1.0;
        }
        int cigarettes = getNotSmokedCount(date,smokeCount);
        Double savedMoney = cigarettes * pricePerCigarette;
        return savedMoney;
    }

    /**
     * Counts cigarettes that would have been smoked since startDate at smokeCount per day, by
     * dividing the elapsed whole minutes by the interval 1440 / smokeCount. Example: 20 a day
     * gives a 72-minute interval, so 1000 minutes gives 13.88, truncated to 13.
     */
    public  int getNotSmokedCount(Date startDate, Integer smokeCount){
        int minutesInDay = 1440;
        int total;

        // A zero daily count returns 1, which also avoids dividing by zero below.
        if (smokeCount == 0) return 1;

        int diff =  (int) getElapsedMinute(startDate).doubleValue();

        // Float division keeps the fractional interval for counts that do not divide 1440 evenly,
        // such as 7 a day at about 205.7 minutes.
        total = (int) ((float)diff/((float)minutesInDay/(float) smokeCount));
        return  total;
    }

    /**
     * Whole packets covered by the cigarettes not smoked; integer division drops the remainder, so
     * 45 cigarettes at 20 per packet is 2. A zero packet size returns 0 before dividing.
     */
    private int getSavedPackets( Integer cigarettesInPacket, Date date, Integer smokeCount){
        if (cigarettesInPacket  == 0){return 0;}
        Integer cigaretteCount = getNotSmokedCount(date,smokeCount);
        int packetCount = cigaretteCount / cigarettesInPacket;
        return packetCount;
    }

    /**
     * Elapsed whole minutes from startTime to now; long division truncates, and a start in the
     * future gives a negative value.
     */
    private Double getElapsedMinute(Date startTime) {
        long diff = new Date().getTime() - startTime.getTime();
        long elapsedMinutes = diff / 1000 / 60;
        return (double) elapsedMinutes;
    }

    /**
     * Splits the total saved minutes, cigarette count times minutes per cigarette, into days,
     * hours and leftover minutes. Example: 50 cigarettes at 11 minutes is 550 minutes, giving 0
     * days, 9 hours and 10 minutes; fractions of a minute are dropped.
     */
    public SavedTime getSavedComponents(Double notSmokedCigaretteCount, Double savedMinutesForTime) {

        SavedTime savedTime = new SavedTime();
        Double totalMinute = notSmokedCigaretteCount * savedMinutesForTime;
        //Saved Day
        int savedDay = (int) (totalMinute / 1440);
        Double minuteLessDay = totalMinute - (savedDay * 1440);
        //Saved Hour
        int savedHour = (int) (minuteLessDay / 60);
        Double minuteLessHour = minuteLessDay - (savedHour * 60);
        //Saved Minutes
        int savedMinute = minuteLessHour.intValue();

        savedTime.setDay(savedDay);
        savedTime.setHour(savedHour);
        savedTime.setMinute(savedMinute);

        return savedTime;
    }


    /**
     * Sums the health percentages reached since the given start date.
     */
    public Double getHealthPercentage(Date startDate) {
        List<Health> healthList = getHealthData();
        Double totalPercentage = 0.0;
        // Each item adds its full percentage once its duration in whole units has elapsed, and a
        // proportional share before that. Example: a "day" item of 7 days worth 10, after 3 days,
        // adds 3 / 7 * 10, about 4.29. An unmatched type leaves dif at 0, so it adds nothing
        // unless duration is 0.
        for (Health healthItem : healthList) {
            String durationType = healthItem.getDurationType();
            Integer duration = healthItem.getDuration();
            Integer total = healthItem.getPercentage();
            Double dif = 0.0;
            if (durationType.equals("minute")) {
                dif = getMinuteDifference(startDate, duration);
            }
            if (durationType.equals("hour")) {
                dif = getHourDifference(startDate, duration);

            }

            if (durationType.equals("day")) {
                dif = getDayDifference(startDate, duration);
            }
            if (durationType.equals("week")) {
                dif = getWeekDifference(startDate, duration);
            }
            if (durationType.equals("month")) {
                dif = getMonthDifference(startDate, duration);
            }
            if (durationType.equals("year")) {
                dif = getYearDifference(startDate, duration);
            }
            // A zero duration makes the helpers return 1.0, which lands in this branch and so
            // never reaches the division below.
            if (dif >= duration) {

                totalPercentage += healthItem.getPercentage();
            } else {

                totalPercentage += (dif / duration) * total;
            }
        }

        return totalPercentage;
    }

    /**
     * Whole minutes between startDate and now, made non-negative; duration is read only for the
     * zero check.
     */
    private Double getMinuteDifference(Date startDate, Integer duration) {
        if (duration == 0) {
            return 1.0;
        }

        int difference = Math.abs(Minutes.minutesBetween(new DateTime(startDate), new DateTime()).getMinutes());
        Double percentage = Double.valueOf(difference);

        return percentage;
    }

    /**
     * Same pattern in whole hours; the day, week, month and year helpers below differ only in the
     * Joda unit counted.
     */
    private Double getHourDifference(Date startDate, Integer duration) {
        if (duration == 0) {
            return 1.0;
        }
        int difference = Math.abs(Hours.hoursBetween(new DateTime(startDate), new DateTime()).getHours());
        Double percentage = Double.valueOf(difference);

        return percentage;
    }

    private Double getDayDifference(Date startDate, Integer duration) {
        if (duration == 0) {
            return 1.0;
        }
        int difference = Math.abs(Days.daysBetween(new DateTime(startDate), new DateTime()).getDays());
        Double percentage = Double.valueOf(difference);

        return percentage;
    }

    private Double getWeekDifference(Date startDate, Integer duration) {
        if (duration == 0) {
            return 1.0;
        }
        int difference = Math.abs(Weeks.weeksBetween(new DateTime(startDate), new DateTime()).getWeeks());
        Double percentage = Double.valueOf(difference);

        return percentage;
    }

    /**
     * Counts whole calendar months, unlike getMonthPercentage's fixed 30-day month.
     */
    private Double getMonthDifference(Date startDate, Integer duration) {
        if (duration == 0) {
            return 1.0;
        }
        int difference = Math.abs(Months.monthsBetween(new DateTime(startDate), new DateTime()).getMonths());
        Double percentage = Double.valueOf(difference);

        return percentage;
    }

    private Double getYearDifference(Date startDate, Integer duration) {
        if (duration == 0) {
            return 1.0;
        }
        int difference = Math.abs(Years.yearsBetween(new DateTime(startDate), new DateTime()).getYears());
        Double percentage = Double.valueOf(difference);

        return percentage;
    }


    /**
     * Returns the Turkish health list when the device's default language is "tr" and the English
     * one for any other language; the Turkish source object is created in both cases.
     */
    public List<Health> getHealthData() {

        Locale locale = Locale.getDefault();

        // get Json file for selected language
        HealthJsonTR tr = new HealthJsonTR();

        if (locale.getLanguage().equals("tr")) {
            List<Health> healthList = tr.getHealthList();
            return healthList;
        }

        List<Health> healthList = new HealthJsonEN().getHealthList();
        return healthList;
    }

    /**
     * Achievement Data for the current language
     */
    public List<Achievement> getAchievementData() {

        // Uses the same language rule as getHealthData.
        Locale locale = Locale.getDefault();

        // get Json file for selected language
        AchievementJsonTR tr = new AchievementJsonTR();

        if (locale.getLanguage().equals("tr")) {
            List<Achievement> achievementList = tr.getAchievementList();
            return achievementList;
        }

        List<Achievement> achievementList = new AchievementJsonEN().getAchievementList();
        return achievementList;
    }

    /**
     * Gets smoke interval in minutes by dividing 24 hours by the daily cigarette count
     */
    public int getSmokeInterval(Context context){
        int cigarettesPerDay = SharedPrefsUtils.getSmokeCount(context);
        // A zero count returns 0 rather than dividing by zero.
        if (cigarettesPerDay == 0) {
            return 0;
        }
        // Integer division truncates, so 7 a day gives 205 rather than about 205.7.
        return 1440/cigarettesPerDay;
    }



}
