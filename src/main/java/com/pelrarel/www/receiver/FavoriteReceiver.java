package com.pelrarel.www.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the local "favorite_action" broadcast sent when a station is favourited or
 * unfavourited, and tells the listener so it can reload its list.
 */
public class FavoriteReceiver extends BroadcastReceiver {

    private final OnFavoriteListener mListener;

    public FavoriteReceiver(OnFavoriteListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mListener.favoriteAction();
    }

    public interface OnFavoriteListener {
        void favoriteAction();
    }
}
