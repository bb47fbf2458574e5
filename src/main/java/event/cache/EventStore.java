/*
 * Storage contract for analytics events that have not been sent yet. The SDK saves events as they
 * occur, loads them in order to build a batch, and deletes a batch after delivery. An event's time
 * is how a stored event is found again.
 */
package event.cache;

import app.token.Token;

import java.util.List;

/**
 * Events waiting for the collector, in the order they were kept. Each is a Token: id = collector
 * URL, secret = event JSON, scope = request headers as JSON, expiresAt = the event's time (ms).
 */
public interface EventStore {

    void saveEvent(Token event);

    /** All kept events, oldest first. */
    List<Token> loadEvents();

    /**
     * Number of events currently kept.
     */
    int count2();

    /** Removes the events whose time is in the list (the ones a batch delivered). */
    void deleteByCreateTime(List<Long> createTimes);
}
