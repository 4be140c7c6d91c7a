/*
 * Builds, on every call, a new list of Turkish-language achievement entries for a quit-smoking
 * tracker, filling each one field by field through Achievement setters. The single method creates
 * an entry and sets its display texts, its badge image name, a type-and-count pair and the "tr"
 * language tag. It then stamps the entry with the list's current size as its id and appends it.
 * Because the id is read just before the add, ids run from 0 to 26 with no gaps, and each id
 * equals the entry's list index. No state is kept between calls.
 */
package com.renvolor.QuitSmoking.Data;

import com.renvolor.QuitSmoking.Model.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so each instance only serves getAchievementList and any two instances give
 * equal results.
 */
public class AchievementJsonTR {

    /**
     * Returns 27 entries in groups: minute, hour, day, week, month and year, then cigarette,
     * packet and money, with counts rising inside each group. A new entry gets a correct id only
     * if its setAchievementId call reads the size before its own add. Inserting an entry in the
     * middle shifts the id of every entry after it.
     */
    public List<Achievement> getAchievementList() {

        // The size of this list doubles as the id counter for the next entry, so it must start
        // empty.
        List<Achievement> achievementList = new ArrayList<>();

        // First entry; its id is 0 because the list is still empty when the id is read.
        Achievement achievement0 = new Achievement();
        achievement0.setTitle("İstekli 1/1");
        achievement0.setSubtitle("1 dakika");
        achievement0.setDetail("Tebrikler, sigarayı bırakma kararı aldın.");
        achievement0.setBadgeImage("ic_badge_bronze");
        // This is the only "minute" entry and the only entry in the list whose count is zero.
        achievement0.setAchievementType("minute");
        achievement0.setAchievementCount(0);
        achievement0.setLanguage("tr");
        // The size is read before the add on the next line. Swapping those two lines would give
        // this entry id 1 and push every later id up by one.
        achievement0.setAchievementId(achievementList.size());
        achievementList.add(achievement0);


        // Hour entries take ids 1 to 3, and each count matches the number in its subtitle, for
        // example 6 for "6 saat".
        Achievement achievement1 = new Achievement();
        achievement1.setTitle("Kararlı 1/6");
        achievement1.setSubtitle("1 saat");
        achievement1.setDetail("1 Saattir sigara içmedin.");
        achievement1.setBadgeImage("ic_badge_bronze");
        achievement1.setAchievementType("hour");
        achievement1.setAchievementCount(1);
        achievement1.setLanguage("tr");
        achievement1.setAchievementId(achievementList.size());
        achievementList.add(achievement1);

        Achievement achievement2 = new Achievement();
        achievement2.setTitle("Kararlı 2/6");
        achievement2.setSubtitle("6 saat");
        achievement2.setDetail("6 Saattir sigara içmedin.");
        achievement2.setBadgeImage("ic_badge_bronze");
        achievement2.setAchievementType("hour");
        achievement2.setAchievementCount(6);
        achievement2.setLanguage("tr");
        achievement2.setAchievementId(achievementList.size());
        achievementList.add(achievement2);

        Achievement achievement3 = new Achievement();
        achievement3.setTitle("Kararlı 3/6");
        achievement3.setSubtitle("12 saat");
        achievement3.setDetail("12 Saattir sigara içmedin.");
        achievement3.setBadgeImage("ic_badge_bronze");
        achievement3.setAchievementType("hour");
        achievement3.setAchievementCount(12);
        achievement3.setLanguage("tr");
        achievement3.setAchievementId(achievementList.size());
        achievementList.add(achievement3);

        // Day entries (ids 4 to 6) continue the same titled series as the hour entries, so one
        // series can span two type strings.
        Achievement achievement4 = new Achievement();
        achievement4.setTitle("Kararlı 4/6");
        achievement4.setSubtitle("1 gün");
        achievement4.setDetail("1 Gündür sigara içmedin.");
        achievement4.setBadgeImage("ic_badge_bronze");
        achievement4.setAchievementType("day");
        achievement4.setAchievementCount(1);
        achievement4.setLanguage("tr");
        achievement4.setAchievementId(achievementList.size());
        achievementList.add(achievement4);

        Achievement achievement5 = new Achievement();
        achievement5.setTitle("Kararlı 5/6");
        achievement5.setSubtitle("2 gün");
        achievement5.setDetail("2 Gündür sigara içmedin.");
        // The badge is a resource-name string. In this six-step series silver first appears at
        // step five and gold at step six.
        achievement5.setBadgeImage("ic_badge_silver");
        achievement5.setAchievementType("day");
        achievement5.setAchievementCount(2);
        achievement5.setLanguage("tr");
        achievement5.setAchievementId(achievementList.size());
        achievementList.add(achievement5);

        Achievement achievement6 = new Achievement();
        achievement6.setTitle("Kararlı 6/6");
        achievement6.setSubtitle("3 gün");
        achievement6.setDetail("3 Gündür sigara içmedin.");
        achievement6.setBadgeImage("ic_badge_gold");
        achievement6.setAchievementType("day");
        achievement6.setAchievementCount(3);
        achievement6.setLanguage("tr");
        achievement6.setAchievementId(achievementList.size());
        achievementList.add(achievement6);

        // Variable suffixes do not match ids: achievement10 gets id 7, since the seven entries
        // with ids 0 to 6 were added before it.
        Achievement achievement10 = new Achievement();
        achievement10.setTitle("İstikrarlı 1/5");
        achievement10.setSubtitle("1 hafta");
        achievement10.setDetail("1 Haftadır sigara içmedin.");
        achievement10.setBadgeImage("ic_badge_bronze");
        achievement10.setAchievementType("week");
        achievement10.setAchievementCount(1);
        achievement10.setLanguage("tr");
        achievement10.setAchievementId(achievementList.size());
        achievementList.add(achievement10);

        Achievement achievement11 = new Achievement();
        achievement11.setTitle("İstikrarlı 2/5");
        achievement11.setSubtitle("2 hafta");
        achievement11.setDetail("2 Haftadır sigara içmedin.");
        achievement11.setBadgeImage("ic_badge_bronze");
        achievement11.setAchievementType("week");
        achievement11.setAchievementCount(2);
        achievement11.setLanguage("tr");
        achievement11.setAchievementId(achievementList.size());
        achievementList.add(achievement11);

        Achievement achievement12 = new Achievement();
        achievement12.setTitle("İstikrarlı 3/5");
        achievement12.setSubtitle("3 hafta");
        achievement12.setDetail("3 Haftadır sigara içmedin.");
        achievement12.setBadgeImage("ic_badge_bronze");
        achievement12.setAchievementType("week");
        achievement12.setAchievementCount(3);
        achievement12.setLanguage("tr");
        achievement12.setAchievementId(achievementList.size());
        achievementList.add(achievement12);

        // The "month" type starts here with ids 10 and 11 and runs on into the next titled series
        // at id 12. Grouping by type and grouping by title therefore do not line up.
        Achievement achievement13 = new Achievement();
        achievement13.setTitle("İstikrarlı 4/5");
        achievement13.setSubtitle("1 ay");
        achievement13.setDetail("1 Aydır sigara içmedin.");
        achievement13.setBadgeImage("ic_badge_silver");
        achievement13.setAchievementType("month");
        achievement13.setAchievementCount(1);
        achievement13.setLanguage("tr");
        achievement13.setAchievementId(achievementList.size());
        achievementList.add(achievement13);

        Achievement achievement14 = new Achievement();
        achievement14.setTitle("İstikrarlı 5/5");
        achievement14.setSubtitle("3 ay");
        achievement14.setDetail("3 Aydır sigara içmedin.");
        achievement14.setBadgeImage("ic_badge_gold");
        achievement14.setAchievementType("month");
        achievement14.setAchievementCount(3);
        achievement14.setLanguage("tr");
        achievement14.setAchievementId(achievementList.size());
        achievementList.add(achievement14);



        // achievement20 gets id 12, after the seven and then five entries added before it. It is
        // the third "month" entry, with count 6.
        Achievement achievement20 = new Achievement();
        achievement20.setTitle("Bağışık 1/6");
        achievement20.setSubtitle("6 ay");
        achievement20.setDetail("6 Aydır sigara içmedin.");
        achievement20.setBadgeImage("ic_badge_bronze");
        achievement20.setAchievementType("month");
        achievement20.setAchievementCount(6);
        achievement20.setLanguage("tr");
        achievement20.setAchievementId(achievementList.size());
        achievementList.add(achievement20);

        // Year entries take ids 13 to 17, with counts 1, 3, 5, 10 and 15.
        Achievement achievement21 = new Achievement();
        achievement21.setTitle("Bağışık 2/6");
        achievement21.setSubtitle("1 yıl");
        achievement21.setDetail("1 Yıldır sigara içmedin.");
        achievement21.setBadgeImage("ic_badge_bronze");
        achievement21.setAchievementType("year");
        achievement21.setAchievementCount(1);
        achievement21.setLanguage("tr");
        achievement21.setAchievementId(achievementList.size());
        achievementList.add(achievement21);

        Achievement achievement22 = new Achievement();
        achievement22.setTitle("Bağışık 3/6");
        achievement22.setSubtitle("3 yıl");
        achievement22.setDetail("3 Yıldır sigara içmedin.");
        achievement22.setBadgeImage("ic_badge_bronze");
        achievement22.setAchievementType("year");
        achievement22.setAchievementCount(3);
        achievement22.setLanguage("tr");
        achievement22.setAchievementId(achievementList.size());
        achievementList.add(achievement22);

        Achievement achievement23 = new Achievement();
        achievement23.setTitle("Bağışık 4/6");
        achievement23.setSubtitle("5 yıl");
        achievement23.setDetail("5 Yıldır sigara içmedin.");
        achievement23.setBadgeImage("ic_badge_bronze");
        achievement23.setAchievementType("year");
        achievement23.setAchievementCount(5);
        achievement23.setLanguage("tr");
        achievement23.setAchievementId(achievementList.size());
        achievementList.add(achievement23);

        Achievement achievement24 = new Achievement();
        achievement24.setTitle("Bağışık 5/6");
        achievement24.setSubtitle("10 yıl");
        achievement24.setDetail("10 Yıldır sigara içmedin.");
        achievement24.setBadgeImage("ic_badge_silver");
        achievement24.setAchievementType("year");
        achievement24.setAchievementCount(10);
        achievement24.setLanguage("tr");
        achievement24.setAchievementId(achievementList.size());
        achievementList.add(achievement24);

        Achievement achievement25 = new Achievement();
        achievement25.setTitle("Bağışık 6/6");
        achievement25.setSubtitle("15 yıl");
        achievement25.setDetail("15 Yıldır sigara içmedin.");
        achievement25.setBadgeImage("ic_badge_gold");
        achievement25.setAchievementType("year");
        achievement25.setAchievementCount(15);
        achievement25.setLanguage("tr");
        achievement25.setAchievementId(achievementList.size());
        achievementList.add(achievement25);


        // Quantity-based entries start here. achievement30 gets id 18, and its type "cigarette"
        // counts cigarettes rather than elapsed time, as the subtitle "10 sigara" shows.
        Achievement achievement30 = new Achievement();
        achievement30.setTitle("Sigara savar 1/3");
        achievement30.setSubtitle("10 sigara");
        achievement30.setDetail("10 Adet sigarayı içmedin.");
        achievement30.setBadgeImage("ic_badge_bronze");
        achievement30.setAchievementType("cigarette");
        achievement30.setAchievementCount(10);
        achievement30.setLanguage("tr");
        achievement30.setAchievementId(achievementList.size());
        achievementList.add(achievement30);

        Achievement achievement31 = new Achievement();
        achievement31.setTitle("Sigara savar 2/3");
        achievement31.setSubtitle("100 sigara");
        achievement31.setDetail("100 Adet sigarayı içmedin.");
        achievement31.setBadgeImage("ic_badge_silver");
        achievement31.setAchievementType("cigarette");
        achievement31.setAchievementCount(100);
        achievement31.setLanguage("tr");
        achievement31.setAchievementId(achievementList.size());
        achievementList.add(achievement31);

        Achievement achievement32 = new Achievement();
        achievement32.setTitle("Sigara savar 3/3");
        achievement32.setSubtitle("1000 sigara");
        achievement32.setDetail("1000 Adet sigarayı içmedin.");
        achievement32.setBadgeImage("ic_badge_gold");
        achievement32.setAchievementType("cigarette");
        achievement32.setAchievementCount(1000);
        achievement32.setLanguage("tr");
        achievement32.setAchievementId(achievementList.size());
        achievementList.add(achievement32);


        // Packet entries take ids 21 to 23. Their counts 100 and 1000 repeat cigarette counts, so
        // an entry is identified only by type and count together, never by count alone.
        Achievement achievement40 = new Achievement();
        achievement40.setTitle("Azimli 1/3");
        achievement40.setSubtitle("100 paket");
        achievement40.setDetail("100 Paket sigarayı içmedin.");
        achievement40.setBadgeImage("ic_badge_bronze");
        achievement40.setAchievementType("packet");
        achievement40.setAchievementCount(100);
        achievement40.setLanguage("tr");
        achievement40.setAchievementId(achievementList.size());
        achievementList.add(achievement40);

        Achievement achievement41 = new Achievement();
        achievement41.setTitle("Azimli 2/3");
        achievement41.setSubtitle("500 paket");
        achievement41.setDetail("500 Paket sigarayı içmedin.");
        achievement41.setBadgeImage("ic_badge_silver");
        achievement41.setAchievementType("packet");
        achievement41.setAchievementCount(500);
        achievement41.setLanguage("tr");
        achievement41.setAchievementId(achievementList.size());
        achievementList.add(achievement41);

        Achievement achievement42 = new Achievement();
        achievement42.setTitle("Azimli 3/3");
        achievement42.setSubtitle("1000 paket");
        achievement42.setDetail("1000 Paket sigarayı içmedin.");
        achievement42.setBadgeImage("ic_badge_gold");
        achievement42.setAchievementType("packet");
        achievement42.setAchievementCount(1000);
        achievement42.setLanguage("tr");
        achievement42.setAchievementId(achievementList.size());
        achievementList.add(achievement42);


        // Money entries take ids 24 to 26, and their subtitles hold only the bare number, with no
        // unit word.
        Achievement achievement50 = new Achievement();
        achievement50.setTitle("Kazançlı 1/3");
        achievement50.setSubtitle("100");
        // All three money entries share this detail text word for word, so they differ only in
        // title, subtitle, badge and count.
        achievement50.setDetail("Sigara içmeyerek $ kurtardın");
        achievement50.setBadgeImage("ic_badge_bronze");
        achievement50.setAchievementType("money");
        achievement50.setAchievementCount(100);
        achievement50.setLanguage("tr");
        achievement50.setAchievementId(achievementList.size());
        achievementList.add(achievement50);

        Achievement achievement51 = new Achievement();
        achievement51.setTitle("Kazançlı 2/3");
        achievement51.setSubtitle("1000");
        achievement51.setDetail("Sigara içmeyerek $ kurtardın");
        achievement51.setBadgeImage("ic_badge_silver");
        achievement51.setAchievementType("money");
        achievement51.setAchievementCount(1000);
        achievement51.setLanguage("tr");
        achievement51.setAchievementId(achievementList.size());
        achievementList.add(achievement51);

        Achievement achievement52 = new Achievement();
        achievement52.setTitle("Kazançlı 3/3");
        achievement52.setSubtitle("10000");
        achievement52.setDetail("Sigara içmeyerek $ kurtardın");
        achievement52.setBadgeImage("ic_badge_gold");
        achievement52.setAchievementType("money");
        // achievement52 is added last and gets id 26, which brings the list to 27 entries.
        achievement52.setAchievementCount(10000);
        achievement52.setLanguage("tr");
        achievement52.setAchievementId(achievementList.size());
        achievementList.add(achievement52);


        // Callers receive the ArrayList built here, which can be changed. Since the list and its
        // entries are created fresh on each call, changes made by one caller do not reach the
        // result of the next call.
        return achievementList;
    }
}
