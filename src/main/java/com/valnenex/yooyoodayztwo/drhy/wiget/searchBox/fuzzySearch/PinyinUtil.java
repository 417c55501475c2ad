/*
 * Turns a text into two search strings with pinyin4j, character by character: the full pinyin and
 * the first letters. The shared format gives lower-case syllables without tone marks and writes ü
 * as v.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.fuzzySearch;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Pinyin of a text for fuzzy search (pinyin4j).
 */
public class PinyinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * [full pinyin, initials], e.g. "北京" gives ["beijing", "bj"]; other characters are kept as
     * they are (lower case). Empty list for empty text.
     */
    public static List<String> getPinYinList(String source) {
        List<String> list = new ArrayList<>();
        if (source == null || source.isEmpty()) {
            return list;
        }
        StringBuilder full = new StringBuilder();
        StringBuilder initials = new StringBuilder();
        for (char c : source.toCharArray()) {
            String py = null;
            try {
                // Only the first reading of a character with several readings is used; a null or
                // empty array means pinyin4j has no pinyin for the character.
                String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (all != null && all.length > 0) {
                    py = all[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // Characters with no pinyin, such as digits or Latin letters, are kept as one
            // lower-case character, e.g. "A北" gives "abei" and "ab".
            if (py == null) {
                py = String.valueOf(Character.toLowerCase(c));
            }
            full.append(py);
            // Each character adds exactly one initial, so the initials string is as long as the
            // source text.
            initials.append(py.charAt(0));
        }
        list.add(full.toString());
        list.add(initials.toString());
        return list;
    }
}
