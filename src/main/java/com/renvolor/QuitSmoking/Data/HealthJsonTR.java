/*
 * Builds the fixed, Turkish-language set of health milestones as a list of Health objects, ordered
 * from the shortest elapsed time after the last cigarette (3 minutes) to the longest (15 years).
 * Every entry goes through the same steps: create a fresh Health, set its texts, a time unit and
 * amount, a percentage and the "tr" language tag, then give it an ID equal to its list position
 * before appending it. The list holds 21 entries, with IDs 0 through 20, and no state persists
 * between calls.
 */
package com.renvolor.QuitSmoking.Data;

import com.renvolor.QuitSmoking.Model.Health;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so instances carry no state and any instance returns the same content.
 */
public class HealthJsonTR {
    /**
     * Each call builds and returns a new ArrayList, so a caller that sorts, filters or edits the
     * result does not affect what later calls return.
     */
    public List<Health> getHealthList() {
        // Entries are appended in increasing elapsed time, and each ID is taken from this list's
        // size, so list order and ID order always match.
        List<Health> healthList = new ArrayList<>();
        // This variable is reassigned to a new Health before each later entry; reusing one object
        // would make every list slot point to the same milestone.
        Health health = new Health();

        // Title, subtitle, detail and options are user-facing Turkish text. The numeric fields
        // below carry the same timing in machine-readable form.
        health.setTitle("Kan basıncın ve kalp atış hızın normale dönmeye başladı");
        // The subtitle writes out the amount and unit as display text ("3 Dakika" for duration 3
        // with type "minute"). It is not derived from the numeric fields, so editing one without
        // the other leaves them mismatched.
        health.setSubtitle("3 Dakika");
        health.setDetail("Sigarayı bıraktıktan hemen sonra vücudunda yıllarca devam edecek olan iyileşme süreci başlamış bulunmaktadır.");
        // Several points are packed into one string, each introduced by the "•" character, rather
        // than stored as separate list items.
        health.setOptions("•Kan basıncın azalmaya başladı •Kalp atışların azalmaya başladı");
        // The unit strings used across this method are "minute", "hour", "day", "week", "month"
        // and "year". The duration that follows counts in this unit.
        health.setDurationType("minute");
        health.setDuration(3);
        // The percentage is 1 for every entry through 6 weeks, 8 at 2 months and 10 from 3 months
        // on. The values are set by hand per entry rather than computed.
        health.setPercentage(1);
        // Every entry is tagged "tr", matching the language of its text.
        health.setLanguage("tr");
        // The size is read before the add on the next line, so the first entry gets ID 0, the
        // second ID 1, and so on. Inserting a new entry in the middle would shift the ID of every
        // entry after it by one.
        health.setHealthId(healthList.size());
        healthList.add(health);

        // Same build-and-append sequence as above, here for 20 minutes. ID 1 results because the
        // list now holds one entry.
        health = new Health();
        health.setTitle("Kan basıncın ve kalp atış hızın normale döndü.");
        health.setSubtitle("20 Dakika");
        health.setDetail("Son sigarandan 20 dakika sonra");
        health.setOptions("•Tansiyon ve nabız normale döndü. •Ellerin ve ayakların, dolaşım normale döndüğü için ısınmaya başladı.");
        health.setDurationType("minute");
        health.setDuration(20);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Kandaki nikotin seviyesi düşmeye başladı.");
        health.setSubtitle("8 Saat");
        // An empty detail string is stored rather than null. The same happens for several entries
        // further down.
        health.setDetail("");
        health.setOptions("•Kandaki nikotin seviyesi ciddi şekilde düşmeye başladı.");
        // Switches the unit to hours while keeping the ascending order: 8 hours comes after the
        // 20-minute entry.
        health.setDurationType("hour");
        health.setDuration(8);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Oksijen seviyesi artmaya, karbonmonoksit seviyesi azalmaya başladı.");
        health.setSubtitle("12 Saat");
        health.setDetail("");
        // Long option texts are split across source lines with string concatenation. The
        // separating spaces sit at the ends or starts of the pieces, so they belong to the single
        // resulting string.
        health.setOptions("•Kandaki oksijen seviyesi artmaya başladı" +
                " •Karbonmonoksit seviyesi azalmaya başladı" +
                " •Nikotin seviyesi azalmaya başladı. ");
        health.setDurationType("hour");
        health.setDuration(12);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Kandaki karbonmonoksit seviyesi normale döndü.");
        health.setSubtitle("1 Gün");
        health.setDetail("Artık organ fonksiyonların daha rahat çalışmaya başladığı için kanınızda çok daha fazla oksijen depolamaya başladın.");
        health.setOptions("•Karbonmonoksit vücuttan tamamen atıldı. •Akciğerdeki balgam ve diğer birikimler temizlenmeye başlandı. •Kalp krizi geçirme riskin azalmaya başladı.");
        // The first day-based entry. The amount restarts at 1 because it now counts days, not
        // hours.
        health.setDurationType("day");
        health.setDuration(1);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Vücuttaki nikotin tamamen atıldı");
        health.setSubtitle("2 Gün");
        health.setDetail("Yiyecekler artık size çok daha lezzetli gelmeye başladı. Eğer öyleyse düşük kalorili tatlılılar veya sağlıklı atıştırmalıklarla kendini ödüllendirebilirsin.");
        health.setOptions("•Vücuttaki nikotin tamamen temizlendi" +
                " •Koku ve tat duyuların gelişmeye başladı." +
                " •Cildin kendini yenilmeye başladı. " +
                "•Sinir uçlarındaki hasar tamir olmaya başladı.");
        health.setDurationType("day");
        health.setDuration(2);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Enerjin artmaya başladı");
        health.setSubtitle("3 Gün");
        health.setDetail("Gün içinde kendini daha enerjik hissedebilirsin");
        health.setOptions("•Vücut enerjisi atmaya başladı.");
        health.setDurationType("day");
        health.setDuration(3);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Kanınzdaki antioksidan seviyesi artmaya başladı");
        health.setSubtitle("4 Gün");
        health.setDetail("Kanında, hastalıklarla mücadele için gerekli olan anti-oksidan seviyesi artış göstermeye başladı");
        health.setOptions("•Kandaki antioksidan seviyesi artmaya başladı.");
        health.setDurationType("day");
        health.setDuration(4);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Ciğer ve böbreklerin vücudunu temizlenmeye başlıyor");
        health.setSubtitle("5 Gün");
        health.setDetail("Sigaranın içinde bulunan zararlı kimyasallardan kurtulmaya başlyorsun. Bu zararlı kimyasalların seviyesi günden güne daha da azalma gösterecek.");
        health.setOptions("•Karaciğerin ve böbreklerin vücudunu zararlı kimyasal maddelerden arındırmaya başlıyor.");
        health.setDurationType("day");
        health.setDuration(5);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Akciğerdeki kılcal tüyler temizlenmeye başlıyor");
        health.setSubtitle("1 Hafta");
        health.setDetail("");
        health.setOptions("•Akciğerindeki siller (Tüylü epitel hücrelr) tütün toksinlerinden arınmaya başlıyor.");
        // Week-based entries run 1, 2 and 6. The order stays ascending in real time because 6
        // weeks still comes before the first month-based entry.
        health.setDurationType("week");
        health.setDuration(1);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Akciğerdeki balgam atılmaya başladı");
        health.setSubtitle("2 Hafta");
        health.setDetail("Artık merdiven çıkarken daha rahat nefes alıp verebilir, daha rahat yürüyebilirsin.");
        health.setOptions("•Vücudundaki katran akciğerden balgam yolu ile atılmaya başladı. " +
                "•Öksürük, balgam, nefes darlığı ve hırıltı şikayetlerin azalmaya başladı. " +
                "•Vücut enerjin artmaya başladı. " +
                "•Kan değerleri ve C vitamini gibi koruyucu antioksidanlar yükselmeye başladı. ");
        health.setDurationType("week");
        health.setDuration(2);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("C Vitamini seviyen normale döndü");
        health.setSubtitle("6 Hafta");
        health.setDetail("C Vitamini; cilt, kan damarları ve kıkırdakların onarılmasına yardımcı olur");
        health.setOptions("•C Vitamini seviyesi normale döndü.");
        health.setDurationType("week");
        health.setDuration(6);
        health.setPercentage(1);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Hırıltı ve öksürük azalmaya başladı");
        health.setSubtitle("2 Ay");
        health.setDetail("Artık daha az öksürmeye başladın");
        health.setOptions("•Hırıltı ve öksürük azalmaya başladı.");
        // Month-based entries cover 2, 3, 6 and 9 months, ending before the 1-year entry.
        health.setDurationType("month");
        health.setDuration(2);
        // This is the only entry with percentage 8; it marks the change from 1 to 10 in the
        // hand-set values.
        health.setPercentage(8);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Nefes alma zorlukları ortadan kalktı");
        health.setSubtitle("3 Ay");
        health.setDetail("Artık çok daha rahat nefes alıp verebiliyorsun");
        // The option text contains a literal "%" inside the string itself. It is plain text here
        // and is not used as a format specifier by this method.
        health.setOptions("•Solunum kapasiten %30 arttı " +
                "•Akciğerlerinin enfeksiyona karşı direnci arttı. " +
                "•Sesin düzeldi " +
                "•Öksürük, sinüslerde doluluk, nefes darlığı şikayetlerin azaldığını gözlemleyeceksin.");
        health.setDurationType("month");
        health.setDuration(3);
        health.setPercentage(10);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Akciğerlerin daha iyi çalışıyor, Stres seviyen azaldı");
        health.setSubtitle("6 Ay");
        health.setDetail("");
        health.setOptions("•Akciğerlerin daha iyi çalışıyor, daha az balgam üretiyor " +
                "•Kendini daha az stres altında hissediyorsun.");
        health.setDurationType("month");
        health.setDuration(6);
        health.setPercentage(10);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Bağışıklık sistemin eskisine göre çok daha iyi çalışmaya başladı");
        health.setSubtitle("9 Ay");
        health.setDetail("");
        // The separators between these pieces are not uniform: some pieces end with a space and
        // some do not, and this is preserved exactly in the concatenated value.
        health.setOptions("•Bağışıklık sistemin güçleniyor ve böylece bakterilerle daha iyi savaşabiliyorsun. " +
                "•Kanın daha az kalın ve yapışkan." +
                "•El ve ayaklarında kan akışı daha güçlü.");
        health.setDurationType("month");
        health.setDuration(9);
        health.setPercentage(10);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Kalp hastalıkları riski yarı yarıya azaldı");
        health.setSubtitle("1 Yıl");
        health.setDetail("");
        health.setOptions("•Koroner kalp hastalıklarınada yakalanma riskin, sigara içmeye devam eden birinin taşıdığı riskin yaklaşık yarısına indi. " +
                "•Akciğerler kendini temizleme yeteneğini tekrar kazandı");
        // Year-based entries run 1, 3, 5, 10 and 15, the last five items of the list.
        health.setDurationType("year");
        health.setDuration(1);
        health.setPercentage(10);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Mesane kanserine yakalanma riski azaldı");
        health.setSubtitle("3 Yıl");
        health.setDetail("");
        health.setOptions("•Mesane kanserine yakalanma riski, sigara içmeye devam eden birinin taşıdığı riske göre yarı yarıya azaldı");
        health.setDurationType("year");
        health.setDuration(3);
        health.setPercentage(10);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Kalp krizi riski yarı yarıya azaldı");
        health.setSubtitle("5 Yıl");
        health.setDetail("");
        health.setOptions("•Kalp krizi gerçime riskin, sigara içenlerin taşıdığı riskin yarısına kadar düştü. " +
                "•Beyin kanaması riski yarı yarıya azaldı." +
                " •Ağız, boğaz ve yemek borusu kanserleri riski de yüzde 50 oranında geriledi." +
                " •Mide ülseri riski de oldukça azaldı");
        health.setDurationType("year");
        health.setDuration(5);
        health.setPercentage(10);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Akciğer kanserine yakalanma riskin, yarı yarıya azaldı");
        health.setSubtitle("10 Yıl");
        health.setDetail("");
        health.setOptions("•Akciğer kanserine yakalanma riskin, sigara içmeye devam eden birinin taşıdığı riskin yarısına indi. " +
                "•Kalp krizi riski de hiç içmemiş bir kişinin taşıdığı riske eşit hale geldi.");
        health.setDurationType("year");
        health.setDuration(10);
        health.setPercentage(10);
        health.setLanguage("tr");
        health.setHealthId(healthList.size());
        healthList.add(health);

        health = new Health();
        health.setTitle("Kalp krizi ve felç riskin hiç sigara içmemiş biriyle neredeyse aynı");
        health.setSubtitle("15 Yıl");
        health.setDetail("");
        health.setOptions("•Artık Felç geçirme ve kalp krizi riskin hiç sigara içmeyen birisi ile aynı. " +
                "•Sigaraya bağlı ölüm tehdidi hiç sigara içmeyen birisi ile aynı seviyeye geldi.");
        health.setDurationType("year");
        health.setDuration(15);
        health.setPercentage(10);
        health.setLanguage("tr");
        // This final append happens when the list already holds 20 entries, so the 15-year
        // milestone gets ID 20.
        health.setHealthId(healthList.size());
        healthList.add(health);

        // Returns the list with all 21 entries in ascending time order. Adding a milestone means
        // building a new Health, setting all nine fields, and appending it at the position its
        // elapsed time requires.
        return healthList;
    }
}
