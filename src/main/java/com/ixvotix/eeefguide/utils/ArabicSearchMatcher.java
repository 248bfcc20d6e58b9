/*
 * Turns an Arabic or Latin search query into the list of known keyword stems it mentions. The
 * constructor picks two stem lists, primary and secondary, from the search type. findKeywords then
 * runs tokenize on the query and tests each word against those lists, starting with the strictest
 * test and moving to looser ones that use foldLetters and countInOrder. Each word adds every stem
 * matched at the first tier that yields any, and fuzzyMatched records whether a looser tier was
 * ever used. Construct with a handled type before calling findKeywords, since otherwise both lists
 * stay null.
 */
package com.ixvotix.eeefguide.utils;

/** Keyword-based Arabic text matcher for search queries */
public class ArabicSearchMatcher {

    /**
     * Stems tried first for every word; secondary is checked for a word only when no primary stem
     * matched it at any of the three tiers.
     */
    private String[] primary;
    private String[] secondary;
    /**
     * Set to true whenever a stem is accepted by folding or by in-order letters rather than plain
     * containment; nothing in this class resets it, so once true it stays true for later
     * findKeywords calls on the same instance.
     */
    public boolean fuzzyMatched = false;

    /**
     * Fills both lists from searchType; a type not tested here, including null, leaves both null,
     * and findKeywords then throws NullPointerException on primary.length.
     */
    public ArabicSearchMatcher(SearchType searchType) {
        if (searchType == SearchType.All) {
            // All concatenates the Labs, Doctors, Rooms and Halls lists as they stand. A stem
            // present in more than one list is kept once, below, so it adds itself once.
            primary = new String[]{"c++","eldc","java","matlab","micro","plc","ابداع","اتمت","اسس","الياف","انترنت",
                    "انترنيت","بادئ","بحث","بحوث","برمج","بصر","بلس","تجهيز","تصميم","تصنيع",
                    "تطوير","تلفز","تلفاز","تنقل","جافا","حاسب","حاسوب","حكم","خاص","دار",
                    "دقيق","رسم","رقم","روبوت","ستخدام","سلك","سي","شار","شبك","صال",
                    "صناع","صوت","طاق","طبي","طلاب","عالج","عصبون","علم","فضا","فوق",
                    "فيزي","قاسم","قدر","قدم","قياد","قياس","كامل","كترون","كهرب","ماتلاب",
                    "محط","منطق","مواج","موج","ميكا","ميكرو","نظم","نمذج","هاتف","هندس",
                    "هوا","وتر","ورش","ابتسام","ابراهيم","ابو","احمد","ازاد","اسامه","استانبول",
                    "اسعد","اسود","اشرم","اصلان","اصلو","اغا","الاله","الله","اماني","امل",
                    "امين","انطوان","انعام","اياد","ايزا","ايليا","ايه","بازركان","باسل","باشا",
                    "باكير","بتول","بدر","بدوي","براق","بركات","بري","بزره","بسو","بكري",
                    "بليد","بيطار","تاتفي","تالين","تسقيه","تغريد","تميم","تولاي","توماس","جابر",
                    "جاسم","جانات","جانج","جبان","جبور","جديد","جربوع","جرجناز","جزمات","جطل",
                    "جلخي","جمال","جمان","جمل","جميل","جهاد","جوخدار","جوزيف","جوهر","جيج",
                    "جيلو","جيهان","حاج","حازم","حامات","حجار","حداد","حرير","حزين","حسام",
                    "حسان","حسكور","حسناء","حسون","حلاق","حلب","حليم","حماد","حماش","حمال",
                    "حمزه","حمندوش","حميد","حنان","حنين","حوايني","خالد","ختام","خديج","خضور",
                    "خطيب","خلف","خليل","خميس","خوام","خوري","خياط","داليا","دباس","دباغ",
                    "درويش","دقاق","دنيا","دهام","دياب","ديبو","ديما","ديمه","دين","ديوب",
                    "ذاكر","راغب","رامي","رانيا","ربيع","رحاب","رحال","رحمن","رزان","رشا",
                    "رشيد","رضوان","رعد","رغداء","رفاع","رفاه","رهف","رواس","روح","رولا",
                    "رويد","ريحاوي","ريما","زايغ","زبير","زحلان","زكر","زهير","زيتون","زيد",
                    "زينب","سامر","سامي","سجيع","سحر","سراج","سراديان","سردار","سعدي","سكر",
                    "سكيف","سلوم","سلوى","سليمان","سماعيل","سماق","سمعان","سمير","سميه","سوسن",
                    "شؤون","شادن","شاشات","شاهر","شاهين","شبيب","شد","شراب","شرف","شريف",
                    "شعار","شقيف","شكور","شلار","شمسي","شمه","شنن","شهيد","شوافع","شوكان",
                    "شيخو","صالح","صاووق","صباغ","صباهي","صديق","صراف","صفوان","صلاح","صلوح",
                    "ضحى","ططر","طعم","طه","عائشه","عارف","عاني","عباده","عبد","عبير",
                    "عثمان","عجمي","عدنان","عراب","عرج","عروبه","عزيز","علا","علب","علم",
                    "علوان","علي","عماد","عمار","عمايا","عمر","عمله","عميد","عهد","عوض",
                    "عيسى","غالون","غررو","غزال","غسان","غفار","غفران","غندور","غنوه","فؤاد",
                    "فاتح","فارس","فالح","فتاح","فتوح","فتيان","فراس","فرج","فريد","فلاح",
                    "فواز","فيروز","قادر","قاض","قباش","قدير","قربي","قرموط","قس","قصي",
                    "قعقع","قولي","كجو","كراد","كردوسلي","كرم","كريم","كشر","كمال","كندا",
                    "كنعان","كوثر","كوردي","كيالي","لؤي","لارا","لباد","لطيف","لعلو","لمى",
                    "لونا","ليزيت","ليلى","ماجد","ماري","مالك","مامو","ماهر","مجنو","محفوظ",
                    "محمد","محمود","مدبس","مرعش","مرفد","مروان","مريم","مسلمان","مسوت","مصطفى",
                    "مصعب","مضر","مضيف","معراوي","مفتي","مفيد","مكانسي","ملاح","ملك","ملوك",
                    "منار","مناف","منجد","منعم","منى","مها","مهروس","مهند","موصللي","مياده",
                    "ميرا","ميري","ميسون","نائب","نائل","ناجي","نادر","ناصر","ناصيف","ناهد",
                    "ناولو","نبيه","نجار","نجيب","نداف","نسرين","نعال","نعسان","نعمه","نور",
                    "نوسيل","هاشم","هباش","هبره","هبه","هدى","هديل","هشام","هلال","هنداوي",
                    "هندس","هواكميان","هيطلان","هيفاء","وائل","واعظ","وسيم","وضاح","وفاء","وليد",
                    "وهاب","ياسر","ياسمين","يحيى","يوسف",
                    "اتمت","اجتماع","احصاء","اخر","اساس","امتحان","امين","بحث","بريد","بعث",
                    "تصوير","تقني","تطوير","تواليت","تنسيق","تنميه","جامع","حاسب","حكم","حمام",
                    "حواسيب","دائر","داخل","دار","دراس","دوام","ديوان","ذاتي","رئيس","راقب",
                    "رسوم","رصد","سحب","سر","شؤون","شعب","صال","صيان","طالب","طلاب","علم",
                    "علوم","عليا","عمال","عميد","غرف","فرق","فني","قاع","قدر","قسم","قياد",
                    "كترون","كلية","كليه","كهرب","لجنه","ماركت","مجلس","مدير","مصلى","مستودع",
                    "سجد","معتمد","مكتبه","ميكا","ميني","نائب","نافذ","نظم","نقاب","هندس",
                    "هيئه","واحد","مرحاض","خلاء","مؤتمر","مطالع"};
            // Secondary for All is the Labs, Doctors and Rooms secondary lists in that order; none
            // of its entries repeats, so it is not passed through a set.
            secondary = new String[]{"الات","عال","ال","حسن","حمود","حنا","خال","دار","ديب","راني",
                    "رمو","ريم","زين","شام","شرم","شيخ","صبا","ملا","مي","هلا","ورد","يمان","مكتب"};
            // LinkedHashSet drops repeats while keeping each stem at its first position, so the
            // scan order, and with it the order of stems in the result, still follows the
            // concatenation.
            primary = new java.util.LinkedHashSet<>(java.util.Arrays.asList(primary)).toArray(new String[0]);
        } else if (searchType == SearchType.Halls) {
            primary = new String[]{"مؤتمر","مطالع"};
            // An empty secondary makes the three secondary tiers in findKeywords loop zero times,
            // so a Halls word either matches one of the two stems or adds nothing.
            secondary = new String[]{};
        } else if (searchType == SearchType.Labs || searchType == SearchType.LabsNakedName || searchType == SearchType.LabsExtendedName || searchType == SearchType.LabsExtendedNameThreshold) {
            // All four Labs variants tested above get these same lists, so the matcher behaves
            // identically for them.
            primary = new String[]{"c++","eldc","java","matlab","micro","plc","ابداع","اتمت","اسس","الياف","انترنت",
                    "انترنيت","بادئ","بحث","بحوث","برمج","بصر","بلس","تجهيز","تصميم","تصنيع",
                    "تطوير","تلفز","تلفاز","تنقل","جافا","حاسب","حاسوب","حكم","خاص","دار",
                    "دقيق","رسم","رقم","روبوت","ستخدام","سلك","سي","شار","شبك","صال",
                    "صناع","صوت","طاق","طبي","طلاب","عالج","عصبون","علم","فضا","فوق",
                    "فيزي","قاسم","قدر","قدم","قياد","قياس","كامل","كترون","كهرب","ماتلاب",
                    "محط","منطق","مواج","موج","ميكا","ميكرو","نظم","نمذج","هاتف","هندس",
                    "هوا","وتر","ورش"};
            secondary = new String[]{"الات","عال"};
        } else if (searchType == SearchType.Doctors) {
            primary = new String[]{"ابتسام","ابراهيم","ابو","احمد","ازاد","اسامه","استانبول","اسعد","اسود","اشرم",
                    "اصلان","اصلو","اغا","الاله","الله","اماني","امل","امين","انطوان","انعام",
                    "اياد","ايزا","ايليا","ايه","بازركان","باسل","باشا","باكير","بتول","بدر",
                    "بدوي","براق","بركات","بري","بزره","بسو","بكري","بليد","بيطار","تاتفي",
                    "تالين","تسقيه","تغريد","تميم","تولاي","توماس","جابر","جاسم","جانات","جانج",
                    "جبان","جبور","جديد","جربوع","جرجناز","جزمات","جطل","جلخي","جمال","جمان",
                    "جمل","جميل","جهاد","جوخدار","جوزيف","جوهر","جيج","جيلو","جيهان","حاج",
                    "حازم","حامات","حجار","حداد","حرير","حزين","حسام","حسان","حسكور","حسناء",
                    "حسون","حلاق","حلب","حليم","حماد","حماش","حمال","حمزه","حمندوش","حميد",
                    "حنان","حنين","حوايني","خالد","ختام","خديج","خضور","خطيب","خلف","خليل",
                    "خميس","خوام","خوري","خياط","داليا","دباس","دباغ","درويش","دقاق","دنيا",
                    "دهام","دياب","ديبو","ديما","ديمه","دين","ديوب","ذاكر","راغب","رامي",
                    "رانيا","ربيع","رحاب","رحال","رحمن","رزان","رشا","رشيد","رضوان","رعد",
                    "رغداء","رفاع","رفاه","رهف","رواس","روح","رولا","رويد","ريحاوي","ريما",
                    "زايغ","زبير","زحلان","زكر","زهير","زيتون","زيد","زينب","سامر","سامي",
                    "سجيع","سحر","سراج","سراديان","سردار","سعدي","سكر","سكيف","سلوم","سلوى",
                    "سليمان","سماعيل","سماق","سمعان","سمير","سميه","سوسن","شؤون","شادن","شاشات",
                    "شاهر","شاهين","شبيب","شد","شراب","شرف","شريف","شعار","شقيف","شكور",
                    "شلار","شمسي","شمه","شنن","شهيد","شوافع","شوكان","شيخو","صالح","صاووق",
                    "صباغ","صباهي","صديق","صراف","صفوان","صلاح","صلوح","ضحى","ططر","طعم",
                    "طه","عائشه","عارف","عاني","عباده","عبد","عبير","عثمان","عجمي","عدنان",
                    "عراب","عرج","عروبه","عزيز","علا","علب","علم","علوان","علي","عماد",
                    "عمار","عمايا","عمر","عمله","عميد","عهد","عوض","عيسى","غالون","غررو",
                    "غزال","غسان","غفار","غفران","غندور","غنوه","فؤاد","فاتح","فارس","فالح",
                    "فتاح","فتوح","فتيان","فراس","فرج","فريد","فلاح","فواز","فيروز","قادر",
                    "قاض","قباش","قدير","قربي","قرموط","قس","قصي","قعقع","قولي","كجو",
                    "كراد","كردوسلي","كرم","كريم","كشر","كمال","كندا","كنعان","كوثر","كوردي",
                    "كيالي","لؤي","لارا","لباد","لطيف","لعلو","لمى","لونا","ليزيت","ليلى",
                    "ماجد","ماري","مالك","مامو","ماهر","مجنو","محفوظ","محمد","محمود","مدبس",
                    "مرعش","مرفد","مروان","مريم","مسلمان","مسوت","مصطفى","مصعب","مضر","مضيف",
                    "معراوي","مفتي","مفيد","مكانسي","ملاح","ملك","ملوك","منار","مناف","منجد",
                    "منعم","منى","مها","مهروس","مهند","موصللي","مياده","ميرا","ميري","ميسون",
                    "نائب","نائل","ناجي","نادر","ناصر","ناصيف","ناهد","ناولو","نبيه","نجار",
                    "نجيب","نداف","نسرين","نعال","نعسان","نعمه","نور","نوسيل","هاشم","هباش",
                    "هبره","هبه","هدى","هديل","هشام","هلال","هنداوي","هندس","هواكميان","هيطلان",
                    "هيفاء","وائل","واعظ","وسيم","وضاح","وفاء","وليد","وهاب","ياسر","ياسمين","يحيى","يوسف"};
            secondary = new String[]{"ال","حسن","حمود","حنا","خال","دار","ديب","راني","رمو","ريم",
                    "زين","شام","شرم","شيخ","صبا","ملا","مي","هلا","ورد","يمان"};
        } else if (searchType == SearchType.Rooms) {
            primary = new String[]{"اتمت","اجتماع","احصاء","اخر","اساس","امتحان","امين","بحث","بريد","بعث",
                    "تصوير","تقني","تطوير","تواليت","تنسيق","تنميه","جامع","حاسب","حكم","حمام",
                    "حواسيب","دائر","داخل","دار","دراس","دوام","ديوان","ذاتي","رئيس","راقب",
                    "رسوم","رصد","سحب","سر","شؤون","شعب","صال","صيان","طالب","طلاب","علم",
                    "علوم","عليا","عمال","عميد","غرف","فرق","فني","قاع","قدر","قسم","قياد",
                    "كترون","كلية","كليه","كهرب","لجنه","ماركت","مجلس","مدير","مصلى","مستودع",
                    "سجد","معتمد","مكتبه","ميكا","ميني","نائب","نافذ","نظم","نقاب","هندس",
                    "هيئه","واحد","مرحاض","خلاء"};
            secondary = new String[]{"مكتب"};
        }
    }

    /** Extract matching keywords from a search query */
    public String[] findKeywords(String query) {
        // Words arrive lowercased, letter-normalized and stripped of the place-type words, so
        // stems are compared against that form.
        String[] words = tokenize(query);
        String result = "";
        for (int i = 0; i < words.length; i++) {
            boolean match = false;
            // Tier one is plain containment. Every primary stem inside the word is appended, not
            // just the first, so one word can yield several stems; with the Labs lists, "مخبر
            // الالكترونيات" tokenizes to "الالكترونيات", which contains "كترون" and so yields it.
            for (int j = 0; j < primary.length; j++)
                if (words[i].contains(primary[j])) { result += primary[j] + " "; match = true; }
            if (!match) {
                for (int j = 0; j < primary.length; j++) {
                    // For example, a typed "خاسب" fails tier one against "حاسب", but folding turns
                    // it into "حاسب", which contains the folded stem, so "حاسب" is appended and
                    // fuzzyMatched is set.
                    String foldedStem = foldLetters(primary[j]);
                    // Second tier: both the stem and the word are letter-folded by foldLetters. A
                    // stem therefore still matches a word that differs from it only in letters
                    // folded together there.
                    if (foldLetters(words[i]).contains(foldedStem)) { result += primary[j] + " "; fuzzyMatched = true; match = true; }
                }
            }
            // Tier three needs only the stem's letters to appear in the word in order, with
            // anything between them; countInOrder returning the full stem length is exactly that
            // test.
            if (!match) {
                for (int j = 0; j < primary.length; j++)
                    if (countInOrder(primary[j], words[i]) == primary[j].length()) { result += primary[j] + " "; fuzzyMatched = true; match = true; }
            }
            // Secondary stems get the same three tiers, but only for words that no primary stem
            // reached.
            if (!match) {
                for (int j = 0; j < secondary.length; j++)
                    if (words[i].contains(secondary[j])) { result += secondary[j] + " "; match = true; }
            }
            if (!match) {
                for (int j = 0; j < secondary.length; j++) {
                    String foldedStem = foldLetters(secondary[j]);
                    if (foldLetters(words[i]).contains(foldedStem)) { result += secondary[j] + " "; fuzzyMatched = true; match = true; }
                }
            }
            // This last tier does not set match; since nothing follows it in the loop, that
            // changes no result.
            if (!match) {
                for (int j = 0; j < secondary.length; j++)
                    if (countInOrder(secondary[j], words[i]) == secondary[j].length()) { result += secondary[j] + " "; fuzzyMatched = true; }
            }
        }
        // Stems are gathered space-separated and split at the end. A word can add a stem an
        // earlier word already added, so duplicates stay; if no word matched, result is empty and
        // split returns one empty string rather than an empty array.
        return result.trim().split(" ");
    }

    /** Normalize the query, drop place-type words and split it into words */
    public String[] tokenize(String query) {
        // Lowercasing lets Latin stems such as "java" match in any case. ة becomes ه and the hamza
        // and madda forms of alef become bare ا, the forms the stem lists are written in.
        String str = query.toLowerCase().replace('ة','ه').replace('أ','ا').replace('إ','ا').replace('آ','ا').trim();
        // The place-type words are deleted wherever they occur, even inside a longer word. This
        // runs after ة→ه so that "غرفة" and "قاعة" are caught too; deleting them can leave runs of
        // spaces or an empty string.
        str = str.replace("مخبر","").replace("مخبر ","").replace("غرفه","").replace("غرفه ","").replace("قاعه ","").replace("قاعه","").trim();
        // Space count of the original query bounds the collapsing passes
        int spaces = 0;
        for (int i = query.length() - 1; i >= 0; i--) if (query.charAt(i) == ' ') spaces++;
        // Each pass roughly halves every run of spaces. No run can be longer than the original
        // space count and the loop makes one pass more than that, so every run ends as a single
        // space; for example, four spaces become two, then one.
        for (int i = 0; i <= spaces; i++) str = str.replace("  "," ").replace("   "," ").trim();
        // A query made only of a removed word gives "" here, so the result is one empty word. No
        // non-empty stem is contained in it and countInOrder returns 0 for it, so it adds no
        // keyword.
        return str.split(" ");
    }

    /** Normalize similar Arabic letters */
    public String foldLetters(String s) {
        // Each rule maps to a letter that no later rule rewrites, so the order of the replacements
        // does not change the result. findKeywords folds both the stem and the word, so the
        // mapping only has to be consistent, not yield real words.
        s = s.replace('خ','ح').replace('ج','ح').replace('غ','ع').replace('ق','ف');
        s = s.replace('ض','ص').replace('ت','ن').replace('ش','س').replace('ث','ن');
        s = s.replace('ز','ر').replace('و','ر').replace('ذ','د').replace('ظ','ط');
        s = s.replace('ل','ا');
        return s;
    }

    /** Count matched characters in order between pattern and text */
    public int countInOrder(String pattern, String text) {
        // Greedy scan: for each pattern letter, the first matching text letter at or after pos is
        // counted and pos moves past it, while a letter with no match is skipped and pos stays
        // put. For example, pattern "حاسب" in text "حواسيب" matches at indices 0, 2, 3 and 5 and
        // returns 4. An empty pattern returns 0, equal to its length.
        int pos = 0, matched = 0;
        for (int i = 0; i < pattern.length(); i++)
            for (int j = pos; j < text.length(); j++)
                if (text.charAt(j) == pattern.charAt(i)) { matched++; pos = j + 1; break; }
        return matched;
    }

    /** Join a string array into a single string */
    public String joinWords(String[] parts) {
        // Reverses the split in findKeywords; an empty array gives "", and trim also strips any
        // whitespace at the start of the first part or the end of the last.
        String result = "";
        for (int i = 0; i < parts.length; i++) result += parts[i] + " ";
        return result.trim();
    }
}
