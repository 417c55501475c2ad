/*
 * Orders items by their source key in plain String order, except that the key "#" sorts after
 * every other key; equal keys, including two "#" keys, compare as 0.
 */
package com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.azlist;

import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ItemEntity;

import java.util.Comparator;

/**
 * A-Z order of the items' keys, with "#" (no letter) last.
 */
public class LettersComparator implements Comparator<ItemEntity> {

    @Override
    public int compare(ItemEntity o1, ItemEntity o2) {
        String l = o1.getSourceKey(), r = o2.getSourceKey();
        if (l.equals(r)) {
            return 0;
        }
        if (l.equals("#")) {
            return 1;
        }
        if (r.equals("#")) {
            return -1;
        }
        return l.compareTo(r);
    }
}
