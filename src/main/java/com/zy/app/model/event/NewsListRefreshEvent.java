/*
 * Event with no fields; its type alone is the signal.
 */
package com.zy.app.model.event;

public class NewsListRefreshEvent {
}
