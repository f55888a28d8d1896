/*
 * RecyclerView adapter base requiring two list hooks; AccountDetailsAdapter uses initData to
 * replace its rows and addData to append to them.
 */
package com.pelrarel.www.adpter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<E,T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public abstract void initData(List<E> list);

    public abstract void addData(List<E> list);
}
