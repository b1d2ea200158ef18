/*
 * Lifecycle observer that casts each emitted value to Location and stores it as the location on
 * the Global singleton.
 */
package com.cylara.news;

import androidx.lifecycle.Observer;

import com.cylara.news.model.room.Location;
import com.cylara.news.utils.Global;

public final class LocationObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Global.INSTANCE.setLocation((Location) obj);
    }
}
