/*
 * Data holder for one health entry: display texts, options, a duration with its type, a
 * percentage, language and id. The fields are package-private. Detail, language and healthId have
 * setters but no getters, so code outside this package can only write them.
 */
package com.renvolor.QuitSmoking.Model;

public class Health {
    String title;
    String subtitle;
    String detail;
    String options;
    String durationType;
    /**
     * Duration and percentage are boxed and start as null, so code that unboxes them before they
     * are set throws NullPointerException.
     */
    Integer duration;
    Integer percentage;
    String language;
    Integer healthId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getDurationType() {
        return durationType;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setHealthId(Integer healthId) {
        this.healthId = healthId;
    }
}
