/*
 * Holds a smoker's quit date, counts, duration and packet price as nullable boxed values, set and
 * read through plain accessors with no validation.
 */
package com.renvolor.QuitSmoking.Model;

import java.util.Date;

public class User {
    /**
     * These fields have package access, so code in this package can read or write them without the
     * accessors.
     */
    Date quitDate;

    Integer smokeCount;
    Integer cigaretteCount;  //Per Packet Count and is referred for price
    Integer smokeDuration;

    Float packetPrice;

    /**
     * Each getter returns null until its setter has been called.
     */
    public Date getQuitDate() {
        return quitDate;
    }

    public void setQuitDate(Date quitDate) {
        this.quitDate = quitDate;
    }

    public Integer getSmokeCount() {
        return smokeCount;
    }

    public void setSmokeCount(Integer smokeCount) {
        this.smokeCount = smokeCount;
    }

    public Integer getCigaretteCount() {
        return cigaretteCount;
    }

    public void setCigaretteCount(Integer cigaretteCount) {
        this.cigaretteCount = cigaretteCount;
    }

    public Integer getSmokeDuration() {
        return smokeDuration;
    }

    public void setSmokeDuration(Integer smokeDuration) {
        this.smokeDuration = smokeDuration;
    }

    public Float getPacketPrice() {
        return packetPrice;
    }

    public void setPacketPrice(Float packetPrice) {
        this.packetPrice = packetPrice;
    }
}
