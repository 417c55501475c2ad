/*
 * Base RecyclerView adapter that keeps the item list and the host view, and hands the per-item
 * work to subclasses. RecyclerView asks getItemViewType, which forwards to divideItemViewType.
 * onCreateViewHolder forwards to initItemViewHolder. onBindViewHolder first stores the adapter,
 * the item and its position in the holder through addAdapter, then calls initViewData. So a
 * subclass's initViewData can read the holder's mData and mPosition instead of indexing the list
 * itself.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;

import java.util.List;

/**
 说明：RecycleViewAdapter的基类，定义了大体的响应流程，各个adapter只需要按需编写即可
 类的关系：

 BaseViewHolder<A, P>   ，是基类，里边存的是加入的数据实体和当前的位置，还有adapter
 内存储的逻辑高度统一，所以相关逻辑单独分营。同时，P存的是单个位置的数据

 BaseAdapter<A extends BaseViewHolder, L extends List>   里
 A是单个View的事件响应统一包裹在里边，所以单个View的操作可以在里边直接完成，简洁明了
 L是整个数据里，需要展示的内容，同时ViewHolder要和数据对应，所以这个List的泛型核心作用就在于
 把泛型的ViewHolder和数据生成对应，这样就可以清晰的知道是哪个ViewHolder对应哪个数据对象
 ViewHolder也继承自BaseViewHolder<A, P>，有了ViewHolder存的position和data的对应关系，就可以直接计算得到对应的数据
 */
public abstract class BaseAdapter<A extends BaseViewHolder, L extends List> extends RecyclerView.Adapter<A> {

    public L mListData;

    public Context mContext;

    public IBaseView mBaseActivity;
    /**
     * The host supplies both the context and itself. The list is kept by reference, not copied, so
     * later changes to it show up after a notify call.
     */
    public BaseAdapter(IBaseView content, L list){
        mContext = content.getMContext();
        mBaseActivity = content;
        mListData = list;
    }

    @NonNull
    @Override
    public A onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return initItemViewHolder( parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull A holder, int position) {
        // Binding is skipped for a null list, an out-of-range position or a null item. In that
        // case the holder keeps whatever it last displayed, and initViewData is not called.
        if(mListData == null || mListData.size() <= position || mListData.get(position) == null){
            return;
        }
        //绑定了数据和ViewHolder
        holder.addAdapter(this, mListData.get(position), position);
        initViewData(holder);
    }

    @Override
    public int getItemCount() {
        if(mListData != null){
            return mListData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return divideItemViewType(position);
    }

    /**
     *  增加一个方法，返回当前位置的item类型
     * */
    public abstract int divideItemViewType(int position);

    /**
     * 接入item的layout
     * 以及里边内容的逻辑
     */
    public abstract @NonNull
    A initItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 根据当前的holder，每个里边内容不同，以及recycle的利用，最好遍历整个holder
     */
    public abstract void initViewData(@NonNull A holder);
}
