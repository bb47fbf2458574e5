/*
 * Generic EventBus payload that pairs a public int code with data of type T, and the static post
 * builds and sends one on the default bus in a single call.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * An app-wide EventBus message: an int code saying what happened and the data that goes with it.
 * Subscribers receive it in onEvent(EventMessage) and switch on code.
 */
public class EventMessage<T> {

    public int code;
    public T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Posts a new message with this code and data on the default EventBus.
     */
    public static <T> void post(int code, T data) {
        // The thread each subscriber runs on follows its own subscription settings, not the
        // posting thread.
        EventBus.getDefault().post(new EventMessage<>(code, data));
    }
}
