/*
 * Contract for supplying card views by position, their count and a base elevation.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import androidx.cardview.widget.CardView;

/**
 * Classname: CardAdapter
 */
public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
