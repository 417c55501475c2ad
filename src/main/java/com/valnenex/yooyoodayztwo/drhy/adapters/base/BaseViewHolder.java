/*
 * View holder base that remembers the adapter, the bound item and its position. BaseAdapter sets
 * all three in addAdapter on every bind, before the subclass fills the views. The values are
 * overwritten on each rebind, so they always describe the latest binding.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明：全部变量mAdapter mData  mPosition；
 * 需要加强的是，当前的this和adapter有了绑定！
 * 使用它的内存模式已经建立，每次使用的时间，直接继承这个，存入当前需要的数据进来，然后获取的时候，直接问Adapter就行，返回这个的时候，只需要继承，解析
 * 自己中的Data和对应position，而且是什么adapter已知，拿什么都方便
 *
 * 子类继承自这个VH类，里边还保存着当前对应的Data
 *
 */

public abstract class BaseViewHolder<A extends BaseAdapter, P> extends RecyclerView.ViewHolder {


    //抽成全局，不用每次都send去传送，
    public A mAdapter;
    public P mData;
    public int mPosition;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public  void addAdapter(A adapter, P data, int position){
        this.mPosition = position;
        this.mData = data;
        this.mAdapter = adapter;
    }
    /**
     * Inflates an item layout with attachToRoot set to false. The parent supplies only the layout
     * params, and RecyclerView attaches the view itself.
     */
    public static View getView(Context context, int layout, ViewGroup parent){
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }
}
