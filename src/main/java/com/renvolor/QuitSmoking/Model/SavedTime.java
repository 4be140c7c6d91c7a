/*
 * Holds a time span split into day, hour and minute parts, each a boxed Integer that stays null
 * until its setter is called.
 */
package com.renvolor.QuitSmoking.Model;

public class SavedTime {
    Integer day;
    Integer hour;
    Integer minute;

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }
}
