package jp.elvorio.emot.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

class EventBusLifecycleObserver : DefaultLifecycleObserver {

    // Registers the owner's subscriber methods with the default event bus. EventBus finds them by
    // reflection and caches them per subscriber class; a class with no @Subscribe method throws.
    override fun onCreate(owner: LifecycleOwner) {
        EventBus.getDefault().register(owner)
    }

    // Removes every subscription the owner holds on the default event bus
    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(owner)
    }
}
