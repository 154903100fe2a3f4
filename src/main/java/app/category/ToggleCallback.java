/*
 * Turns a toggle callback into a Flag event carrying the same boolean and posts it on the shared
 * event bus for any subscriber.
 */
package app.category;

import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.Flag;

import app.listener.ToggleListener;

class ToggleCallback implements ToggleListener {
    final CategoryDetailFragment detailFragment;

    ToggleCallback(CategoryDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void postToggleEvent(boolean value) {
        EventBusHolder.getEventBus().post(new Flag(value));
    }
}
