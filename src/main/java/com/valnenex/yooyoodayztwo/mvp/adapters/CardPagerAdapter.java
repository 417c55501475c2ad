/*
 * Builds one card per discovered device for a pager. Each card is created in code in
 * instantiateItem and removed in destroyItem. mViews mirrors mData by position, holding the live
 * CardView or null, so getCardViewAt can return it. The bind button is enabled only for state 0,
 * and a click passes the item and its card to MyBack.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 配网找到的设备卡片：设备ID、状态和绑定按钮（R.id.button），点击按钮回调MyBack
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    public interface MyBack {
        void callBack(YYCanBindDevice item, View view);
    }

    /**
     * Always the same length as mData: addCardItem adds a null slot next to each item, and
     * instantiateItem and destroyItem set or clear that slot.
     */
    private List<CardView> mViews = new ArrayList<>();
    private List<YYCanBindDevice> mData = new ArrayList<>();
    /**
     * Stays 0 until a card is instantiated, so getBaseElevation returns 0 before then.
     */
    private float mBaseElevation;
    private MyBack myBack;

    public CardPagerAdapter(MyBack myBack) {
        this.myBack = myBack;
    }

    public void addCardItem(YYCanBindDevice item) {
        mViews.add(null);
        mData.add(item);
        // Tells the pager to read the new count and lay out the added page.
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for positions that are not currently instantiated.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the CardView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final YYCanBindDevice item = mData.get(position);
        Context context = container.getContext();
        final CardView cardView = new CardView(context);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels; at density 2.0 this gives 32px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        ll.setPadding(pad, pad, pad, pad);
        TextView tvId = new TextView(context);
        tvId.setText("ID: " + item.getPhysicalDeviceId());
        TextView tvState = new TextView(context);
        // Ids from resources let the MyBack receiver find these child views inside the card it is
        // given.
        tvState.setId(R.id.mce);
        // Any state other than 0 shows the bound name.
        tvState.setText(item.getState() == 0 ? "新设备" : "已绑定：" + item.getName());
        Button button = new Button(context);
        button.setId(R.id.button);
        //state 0 可以绑定，1 已被绑定
        button.setText(item.getState() == 0 ? "可以绑定" : "已被绑定");
        // Disabled for any nonzero state, so MyBack fires only for devices that can be bound.
        button.setEnabled(item.getState() == 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is passed along so the receiver can change its child views.
                myBack.callBack(item, cardView);
            }
        });
        ll.addView(tvId);
        ll.addView(tvState);
        ll.addView(button);
        cardView.addView(ll);
        container.addView(cardView);
        // Taken from the first card's default elevation; if that default is 0, it is read again
        // for each card.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        // MAX_ELEVATION_FACTOR comes from CardAdapter, scaling the stored base elevation for every
        // card.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return cardView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clears the slot so getCardViewAt returns null for pages the pager has removed.
        mViews.set(position, null);
    }
}
