package com.valnenex.yooyoodayztwo.drhy.wiget.searchBox;

import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;

import java.util.List;

/**
 * A log entry in the fuzzy-search list: the entry, its search/sort key and the key's pinyin.
 * Natural order is the log's order (newest first).
 */
public class ItemEntity implements Comparable<ItemEntity> {

    private final HostSkLog value;
    private final String sourceKey;
    private final List<String> fuzzyKey;

    public ItemEntity(HostSkLog value, String sourceKey, List<String> fuzzyKey) {
        this.value = value;
        this.sourceKey = sourceKey;
        this.fuzzyKey = fuzzyKey;
    }

    public HostSkLog getValue() {
        return value;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public List<String> getFuzzyKey() {
        return fuzzyKey;
    }

    @Override
    public int compareTo(ItemEntity o) {
        return value.compareTo(o.value);
    }
}
