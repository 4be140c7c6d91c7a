/*
 * Data holder for one achievement: display texts, badge image, type and count, plus language and
 * id. The fields are package-private, so classes in this package can read them directly. Outside
 * the package, subtitle, language and id can only be set, since they have no getters.
 */
package com.renvolor.QuitSmoking.Model;

public class Achievement {
    String title;
    String subtitle;
    String detail;
    String badgeImage;
    String achievementType;
    /**
     * A boxed Integer stays null until it is set; unboxing it while unset throws
     * NullPointerException.
     */
    Integer achievementCount;
    String language;
    Integer achievementId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.badgeImage = badgeImage;
    }

    public String getAchievementType() {
        return achievementType;
    }

    public void setAchievementType(String achievementType) {
        this.achievementType = achievementType;
    }

    public Integer getAchievementCount() {
        return achievementCount;
    }

    public void setAchievementCount(Integer achievementCount) {
        this.achievementCount = achievementCount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAchievementId(Integer achievementId) {
        this.achievementId = achievementId;
    }
}
