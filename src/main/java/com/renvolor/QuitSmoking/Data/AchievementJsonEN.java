/*
 * Builds the English achievement list by taking the list from AchievementJsonTR and, entry by
 * entry in order, overwriting title, subtitle, detail and language on each object. Only those four
 * texts are written, so badge image, type, count and id keep whatever the Turkish list set. List
 * position is the only link between a Turkish entry and its English texts. Both lists must
 * therefore keep the same order of 27 entries: one Willing, six Determined, five Steady, six
 * Immune, then three each of Cigarette fighter, Resolute and Gainer.
 */
package com.renvolor.QuitSmoking.Data;

import com.renvolor.QuitSmoking.Model.Achievement;

import java.util.ArrayList;
import java.util.List;

public class AchievementJsonEN {

    /**
     * Asks AchievementJsonTR for its list on every call and returns a new list of exactly 27
     * entries. Source entries after the 27th are left out, and a source list shorter than 27 makes
     * a get call throw IndexOutOfBoundsException.
     */
    public List<Achievement> getAchievementList() {

        // Reuses the Turkish entries and overwrites their texts with English ones
        List<Achievement> achievementList0 = new AchievementJsonTR().getAchievementList();

        // The size of this output list doubles as the read index into the Turkish list, so no
        // separate counter is kept.
        List<Achievement> achievementList = new ArrayList<>();

        // The index is the number of entries already added: 0 here, 1 for the next block, and so
        // on up to 26 for the last one.
        Achievement achievement0 = achievementList0.get(achievementList.size());
        // The fetched object is changed in place, not copied, so the instance held in
        // achievementList0 now carries the English texts too.
        achievement0.setTitle("Willing 1/1");
        achievement0.setSubtitle("1 minute");
        achievement0.setDetail("Congratulations, you have decided to quit smoking.");
        // Every entry gets the language value "en", replacing the value the Turkish list gave it.
        achievement0.setLanguage("en");
        // Adding grows the size that serves as the next index, so dropping or moving one add
        // shifts every later block onto the wrong Turkish entry.
        achievementList.add(achievement0);

        Achievement achievement1 = achievementList0.get(achievementList.size());
        achievement1.setTitle("Determined 1/6");
        achievement1.setSubtitle("1 hour");
        achievement1.setDetail("You haven't smoked for 1 hour.");
        achievement1.setLanguage("en");
        achievementList.add(achievement1);

        Achievement achievement2 = achievementList0.get(achievementList.size());
        achievement2.setTitle("Determined 2/6");
        achievement2.setSubtitle("6 hours");
        achievement2.setDetail("You haven't smoked for 6 hours.");
        achievement2.setLanguage("en");
        achievementList.add(achievement2);

        Achievement achievement3 = achievementList0.get(achievementList.size());
        achievement3.setTitle("Determined 3/6");
        achievement3.setSubtitle("12 hours");
        achievement3.setDetail("You haven't smoked for 12 hours.");
        achievement3.setLanguage("en");
        achievementList.add(achievement3);

        Achievement achievement4 = achievementList0.get(achievementList.size());
        achievement4.setTitle("Determined 4/6");
        achievement4.setSubtitle("1 day");
        achievement4.setDetail("You haven't smoked for 1 day.");
        achievement4.setLanguage("en");
        achievementList.add(achievement4);

        Achievement achievement5 = achievementList0.get(achievementList.size());
        achievement5.setTitle("Determined 5/6");
        achievement5.setSubtitle("2 days");
        achievement5.setDetail("You haven't smoked for 2 days.");
        achievement5.setLanguage("en");
        achievementList.add(achievement5);

        Achievement achievement6 = achievementList0.get(achievementList.size());
        achievement6.setTitle("Determined 6/6");
        achievement6.setSubtitle("3 days");
        achievement6.setDetail("You haven't smoked for 3 days.");
        achievement6.setLanguage("en");
        achievementList.add(achievement6);

        // Steady starts at index 7, after the one Willing and six Determined entries; the k/n in
        // each title counts within its own group, not across the list.
        Achievement achievement7 = achievementList0.get(achievementList.size());
        achievement7.setTitle("Steady 1/5");
        achievement7.setSubtitle("1 week");
        achievement7.setDetail("You haven't smoked for 1 week.");
        achievement7.setLanguage("en");
        achievementList.add(achievement7);

        Achievement achievement8 = achievementList0.get(achievementList.size());
        achievement8.setTitle("Steady 2/5");
        achievement8.setSubtitle("2 weeks");
        achievement8.setDetail("You haven't smoked for 2 weeks.");
        achievement8.setLanguage("en");
        achievementList.add(achievement8);

        Achievement achievement9 = achievementList0.get(achievementList.size());
        achievement9.setTitle("Steady 3/5");
        achievement9.setSubtitle("3 weeks");
        achievement9.setDetail("You haven't smoked for 3 weeks.");
        achievement9.setLanguage("en");
        achievementList.add(achievement9);

        Achievement achievement10 = achievementList0.get(achievementList.size());
        achievement10.setTitle("Steady 4/5");
        achievement10.setSubtitle("1 month");
        achievement10.setDetail("You haven't smoked for 1 month.");
        achievement10.setLanguage("en");
        achievementList.add(achievement10);

        Achievement achievement11 = achievementList0.get(achievementList.size());
        achievement11.setTitle("Steady 5/5");
        achievement11.setSubtitle("3 months");
        achievement11.setDetail("You haven't smoked for 3 months.");
        achievement11.setLanguage("en");
        achievementList.add(achievement11);

        // Immune begins at index 12, and its 6 months follows Steady's last step of 3 months, so
        // the time-based groups form one rising run of durations from 1 minute to 15 years.
        Achievement achievement12 = achievementList0.get(achievementList.size());
        achievement12.setTitle("Immune 1/6");
        achievement12.setSubtitle("6 months");
        achievement12.setDetail("You haven't smoked for 6 months.");
        achievement12.setLanguage("en");
        achievementList.add(achievement12);

        Achievement achievement13 = achievementList0.get(achievementList.size());
        achievement13.setTitle("Immune 2/6");
        achievement13.setSubtitle("1 year");
        achievement13.setDetail("You haven't smoked for 1 year.");
        achievement13.setLanguage("en");
        achievementList.add(achievement13);

        Achievement achievement14 = achievementList0.get(achievementList.size());
        achievement14.setTitle("Immune 3/6");
        achievement14.setSubtitle("3 years");
        achievement14.setDetail("You haven't smoked for 3 years.");
        achievement14.setLanguage("en");
        achievementList.add(achievement14);

        Achievement achievement15 = achievementList0.get(achievementList.size());
        achievement15.setTitle("Immune 4/6");
        achievement15.setSubtitle("5 years");
        achievement15.setDetail("You haven't smoked for 5 years.");
        achievement15.setLanguage("en");
        achievementList.add(achievement15);

        Achievement achievement16 = achievementList0.get(achievementList.size());
        achievement16.setTitle("Immune 5/6");
        achievement16.setSubtitle("10 years");
        achievement16.setDetail("You haven't smoked for 10 years.");
        achievement16.setLanguage("en");
        achievementList.add(achievement16);

        Achievement achievement17 = achievementList0.get(achievementList.size());
        achievement17.setTitle("Immune 6/6");
        achievement17.setSubtitle("15 years");
        achievement17.setDetail("You haven't smoked for 15 years.");
        achievement17.setLanguage("en");
        achievementList.add(achievement17);

        // From index 18 the goals switch from elapsed time to cigarettes not smoked; the subtitle
        // still holds the goal as text with its unit.
        Achievement achievement18 = achievementList0.get(achievementList.size());
        achievement18.setTitle("Cigarette fighter 1/3");
        achievement18.setSubtitle("10 cigarettes");
        achievement18.setDetail("You didn't smoke 10 cigarettes.");
        achievement18.setLanguage("en");
        achievementList.add(achievement18);

        Achievement achievement19 = achievementList0.get(achievementList.size());
        achievement19.setTitle("Cigarette fighter 2/3");
        achievement19.setSubtitle("100 cigarettes");
        achievement19.setDetail("You didn't smoke 100 cigarettes.");
        achievement19.setLanguage("en");
        achievementList.add(achievement19);

        Achievement achievement20 = achievementList0.get(achievementList.size());
        achievement20.setTitle("Cigarette fighter 3/3");
        achievement20.setSubtitle("1000 cigarettes");
        achievement20.setDetail("You didn't smoke 1000 cigarettes.");
        achievement20.setLanguage("en");
        achievementList.add(achievement20);

        // Resolute, at indexes 21 to 23, counts packets instead of single cigarettes.
        Achievement achievement21 = achievementList0.get(achievementList.size());
        achievement21.setTitle("Resolute 1/3");
        achievement21.setSubtitle("100 packets");
        achievement21.setDetail("You didn't smoke 100 packets of cigarettes.");
        achievement21.setLanguage("en");
        achievementList.add(achievement21);

        Achievement achievement22 = achievementList0.get(achievementList.size());
        achievement22.setTitle("Resolute 2/3");
        achievement22.setSubtitle("500 packets");
        achievement22.setDetail("You didn't smoke 500 packets of cigarettes.");
        achievement22.setLanguage("en");
        achievementList.add(achievement22);

        Achievement achievement23 = achievementList0.get(achievementList.size());
        achievement23.setTitle("Resolute 3/3");
        achievement23.setSubtitle("1000 packets");
        achievement23.setDetail("You didn't smoke 1000 packets of cigarettes.");
        achievement23.setLanguage("en");
        achievementList.add(achievement23);

        // Gainer, at indexes 24 to 26, is the last group; its subtitle holds only the bare amount,
        // with no unit or currency sign.
        Achievement achievement24 = achievementList0.get(achievementList.size());
        achievement24.setTitle("Gainer 1/3");
        achievement24.setSubtitle("100");
        // The detail carries the $ sign but no amount; the amount appears only in the subtitle.
        achievement24.setDetail("You saved $ by not smoking.");
        achievement24.setLanguage("en");
        achievementList.add(achievement24);

        Achievement achievement25 = achievementList0.get(achievementList.size());
        achievement25.setTitle("Gainer 2/3");
        achievement25.setSubtitle("1000");
        achievement25.setDetail("You saved $ by not smoking.");
        achievement25.setLanguage("en");
        achievementList.add(achievement25);

        Achievement achievement26 = achievementList0.get(achievementList.size());
        achievement26.setTitle("Gainer 3/3");
        achievement26.setSubtitle("10000");
        achievement26.setDetail("You saved $ by not smoking.");
        achievement26.setLanguage("en");
        achievementList.add(achievement26);

        // Returns the 27 entries in the order of the Turkish list.
        return achievementList;
    }
}
