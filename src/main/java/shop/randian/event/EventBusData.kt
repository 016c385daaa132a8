/*
 * Pairs an integer event id with optional data; the one-argument constructor leaves data null.
 */
package shop.randian.event

data class EventBusData<T>(val eventId: Int, val data: T?) {
    constructor(eventId: Int) : this(eventId, null)
}
