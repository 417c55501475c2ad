package com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.fuzzySearch;

import java.util.List;

/**
 * Decides whether an item matches the typed text.
 */
public interface IFuzzySearchRule {

    boolean accept(CharSequence constraint, String itemSource, List<String> itemPinYinList);
}
