/*
 * Produces the English health-milestone list by taking the list from HealthJsonTR and overwriting
 * the title, subtitle, detail and options text on its first 21 entries, in order. Each block
 * fetches the entry at index healthList.size(), so the n-th block edits the Turkish entry at index
 * n and appends it to a new list, which keeps both lists in the same order. Fields not set here
 * keep whatever HealthJsonTR assigned. The result holds the same Health instances as the Turkish
 * list, not copies, so the Turkish list's entries change too.
 */
package com.renvolor.QuitSmoking.Data;

import com.renvolor.QuitSmoking.Model.Health;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, and its result depends wholly on the order and length of HealthJsonTR's list.
 */
public class HealthJsonEN {

    /**
     * The Turkish list must hold at least 21 entries, because List.get throws
     * IndexOutOfBoundsException at the first index past its end. Any Turkish entries after index
     * 20 are left out of the result.
     */
    public List<Health> getHealthList() {

        // Reuses the Turkish entries and overwrites their texts with English ones
        List<Health> healthListTR = new HealthJsonTR().getHealthList();

        // Its size before each add is the read index into the Turkish list. So it must start
        // empty, and every block must add exactly once, or later blocks would edit the wrong
        // entry.
        List<Health> healthList = new ArrayList<>();

        // Reads index 0. The next block reads index 1 because one entry has been added by then.
        Health health0 = healthListTR.get(healthList.size());
        health0.setTitle("Your heart rate and blood pressure start to drop.");
        health0.setSubtitle("3 Minutes");
        health0.setDetail("As soon as you stop smoking your body begins to repair itself.");
        health0.setOptions("\u2022" + "Heart rate start to drop \u2022" + "Blood pressure start to drop");
        healthList.add(health0);

        Health health1 = healthListTR.get(healthList.size());
        health1.setTitle("Your heart rate and blood pressure has returned to normal");
        health1.setSubtitle("20 Minutes");
        health1.setDetail("20 minutes after from your last cigarette");
        health1.setOptions("\u2022" + "Heart rate has returned to normal \u2022" + "Blood pressure returned to normal \u2022"
                + "At the same time, you will notice that your hands and feet get warmer because your " +
                "circulation functions better");
        healthList.add(health1);

        Health health2 = healthListTR.get(healthList.size());
        health2.setTitle("Nicotine level will has fallen dramatically within the first 8 hours of not smoking.");
        health2.setSubtitle("8 Hours");
        // The detail is set to empty on purpose; without this the Turkish detail text would stay
        // on an entry that is otherwise English.
        health2.setDetail("");
        health2.setOptions("\u2022" + "Nicotine level will has fallen dramatically.");
        healthList.add(health2);

        Health health3 = healthListTR.get(healthList.size());
        health3.setTitle("The oxygen level has started to increase, Carbon monoxide level has started to decrease.");
        health3.setSubtitle("12 Hours");
        health3.setDetail("");
        health3.setOptions("\u2022" + "The oxygen level has started to increase \u2022" + "Carbon monoxide level has " +
                "started to decrease \u2022" + "Most of the nicotine is out of your blood.");
        healthList.add(health3);

        Health health4 = healthListTR.get(healthList.size());
        health4.setTitle("Carbon monoxide level has returned to normal.");
        health4.setSubtitle("1 Day");
        health4.setDetail("There's now more oxygen in your blood to help your organs function better.");
        health4.setOptions("\u2022" + "Carbon monoxide level has returned to normal.");
        healthList.add(health4);

        Health health5 = healthListTR.get(healthList.size());
        health5.setTitle("Nicotine is completely out of your blood");
        health5.setSubtitle("2 Days");
        health5.setDetail("Try to cut down on caffeinated drinks (e.g. coffee, cola) in the first few weeks.");
        health5.setOptions("\u2022" + "Nicotine is completely out of your blood, \u2022" + "Food may seem more " +
                "delicious and enticing");
        healthList.add(health5);

        Health health6 = healthListTR.get(healthList.size());
        health6.setTitle("Body energy has started to increase");
        health6.setSubtitle("3 Days");
        health6.setDetail("You may feel like you have more energy to get through your day.");
        health6.setOptions("\u2022" + "Body energy start to increase.  \u2022" + "Your hair and clothes will smell fresher.");
        healthList.add(health6);

        // Index 7; this entry and the next (index 8) also clear the detail and keep only a
        // one-item options string.
        Health health7 = healthListTR.get(healthList.size());
        health7.setTitle("Disease fighting anti-oxidants are on the increase in your body");
        health7.setSubtitle("4 Days");
        health7.setDetail("");
        health7.setOptions("\u2022" + "Disease fighting anti-oxidants are on the increase in your body.");
        healthList.add(health7);

        Health health8 = healthListTR.get(healthList.size());
        health8.setTitle("Liver and kidneys have started to clean your body");
        health8.setSubtitle("5 Days");
        health8.setDetail("");
        health8.setOptions("\u2022" + "Liver and kidneys have started to clean your body of chemicals from cigarettes.");
        healthList.add(health8);

        Health health9 = healthListTR.get(healthList.size());
        health9.setTitle("Your lungs start to heal as cilia, the tiny hairs that clean your lungs, begin to " +
                "recover from paralysing tobacco toxins");
        health9.setSubtitle("1 Week");
        health9.setDetail("");
        health9.setOptions("\u2022" + "The cilia in your lungs started to clean from toxins. \u2022" + "Your sense of " +
                "taste and smell may seem better.");
        healthList.add(health9);

        Health health10 = healthListTR.get(healthList.size());
        // Index 10. It is the only entry here that clears options while keeping a non-empty
        // detail.
        health10.setTitle("Your Body has started to remove mucus, tar and dust form your lungs");
        health10.setSubtitle("2 Weeks");
        health10.setDetail("Your lungs’ natural cleaning system is starting to recover, becoming better at removing " +
                "mucus, tar and dust from your lungs");
        // Setting an empty string, rather than skipping the call, removes the Turkish options from
        // this entry.
        health10.setOptions("");
        healthList.add(health10);

        Health health11 = healthListTR.get(healthList.size());
        health11.setTitle("Vitamin C levels are back to normal.");
        health11.setSubtitle("6 Weeks");
        health11.setDetail("Vitamin C helps your body repair skin, blood vessels and cartilage. As thoughts about smoking " +
                "become more rare, don't fall into the trap of over confidence. Be prepared for occasional thoughts to " +
                "pop up unexpectedly.");
        health11.setOptions("\u2022" + "Your vitamin C levels are back to normal.");
        healthList.add(health11);

        Health health12 = healthListTR.get(healthList.size());
        health12.setTitle("Coughing and wheezing started to decrease");
        health12.setSubtitle("2 Months");
        health12.setDetail("Say goodbye to smokers cough! Any coughing and wheezing you experienced while smoking will " +
                "have eased so you may be coughing less in the morning.");
        health12.setOptions("\u2022" + "Coughing and wheezing started to decrease.");
        healthList.add(health12);

        Health health13 = healthListTR.get(healthList.size());
        health13.setTitle("Your breathing problems are gone");
        health13.setSubtitle("3 Months");
        health13.setDetail("Your lungs are now healthier and you’ll be breathing easier than if you’d kept smoking.");
        // Three bullet items are joined by ending each of the first two literals with a bullet.
        health13.setOptions("\u2022" + "Your lung capacity has increased by 30% \u2022" + "Resistance of your lungs " +
                "against infections has increased. \u2022" + "Your voice is clearer");
        healthList.add(health13);

        Health health14 = healthListTR.get(healthList.size());
        health14.setTitle("Lung functions are improved, Stress level decreased");
        health14.setSubtitle("6 Months");
        health14.setDetail("Your lungs are healthier and you’ll be breathing easier than if you’d kept smoking.");
        health14.setOptions("\u2022" + "Lungs function improved \u2022" + "Stress level decreased.");
        healthList.add(health14);

        Health health15 = healthListTR.get(healthList.size());
        health15.setTitle("Your immune system has started to improving.");
        health15.setSubtitle("9 Months");
        health15.setDetail("You're less likely to get sick, and will experience less severe symptoms when you do");
        health15.setOptions("\u2022" + "Immune system has started do improving \u2022" + "Your blood is less thick and sticky");
        healthList.add(health15);

        // Index 16, the first of the year-based milestones; the entries up to index 20 follow the
        // same four-setter pattern.
        Health health16 = healthListTR.get(healthList.size());
        health16.setTitle("Heart disease risk reduced by half");
        health16.setSubtitle("1 Year");
        health16.setDetail("");
        health16.setOptions("\u2022" + "coronary heart disease risk is reduced by half, according to one of the risks " +
                "associated with continuing to smoke. \u2022" + "Lungs gain the self-cleaning ability again");
        healthList.add(health16);

        Health health17 = healthListTR.get(healthList.size());
        health17.setTitle("The risk of bladder cancer is reduced");
        health17.setSubtitle("3 Years");
        health17.setDetail("");
        health17.setOptions("\u2022" + "Bladder cancer risk is reduced by half, according to one of the risks associated with continuing to smoke");
        healthList.add(health17);

        Health health18 = healthListTR.get(healthList.size());
        health18.setTitle("Heart attack risk reduced by half.");
        health18.setSubtitle("5 Years");
        health18.setDetail("");
        // Joins four items, so three bullets appear inside the literals and one leads the string.
        health18.setOptions("\u2022" + "Heart attack risk reduced by half. \u2022" + "Cerebral hemorrhage risk reduced " +
                "by half. \u2022" + "Mouth, throat and esophagus cancer risk decreased by 50 percent. \u2022" +
                "The stomach ulcers risk reduced");
        healthList.add(health18);

        Health health19 = healthListTR.get(healthList.size());
        health19.setTitle("The lung cancer risk reduced by half");
        health19.setSubtitle("10 Years");
        health19.setDetail("Your risk of cancer is lower than that of a continuing smoker");
        health19.setOptions("\u2022" + "The lung cancer risk reduced by half. \u2022" + "Heart attack risk has become equal to the risk that a person has not been smoking.");
        healthList.add(health19);

        // Index 20 is the last index read; after its add the result holds 21 entries.
        Health health20 = healthListTR.get(healthList.size());
        health20.setTitle("Heart attack and stroke risk has been almost same as a non-smokers one");
        health20.setSubtitle("15 Years");
        health20.setDetail("");
        health20.setOptions("\u2022" + "Heart attack and stroke risk has been almost same as a non smoker. \u2022" + "Smoking-related death threat came to the same level as non-smokers one. ");
        healthList.add(health20);

        // Returns the new list. The Turkish list object is no longer referenced here, but its
        // first 21 entries live on in this result.
        return healthList;
    }
}
