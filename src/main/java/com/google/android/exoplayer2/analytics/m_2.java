/*
 * Serves two roles in one class: a ListenerSet event that passes an event time and an int to one
 * of six DefaultAnalyticsCollector calls, and a CoroutineDispatcherFactory built from an int and a
 * name. The field b holds the event time or the name, depending on which constructor ran. invoke
 * casts b to AnalyticsListener.EventTime and create casts it to String, so each method matches the
 * constructor that filled b.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

import io.realm.kotlin.internal.util.CoroutineDispatcherFactory;
import io.realm.kotlin.internal.util.DispatcherHolder;

public final class m_2 implements ListenerSet.Event, CoroutineDispatcherFactory {
    public final int a;
    public final int c;
    public final Object b;

    public m_2(AnalyticsListener.EventTime eventTime, int index, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = index;
    }

    /**
     * Sets the selector to 6, outside the 0 to 4 values that invoke handles by name; c holds the
     * index and b holds the name for create.
     */
    public m_2(int index, String name) {
        this.a = 6;
        this.c = index;
        this.b = name;
    }

    @Override
    public DispatcherHolder create() {
        // Passes the stored index and name to the companion's a; b must hold a String or null here
        // for the cast to succeed.
        return CoroutineDispatcherFactory.Companion.a(this.c, (String) this.b);
    }

    @Override
    public void invoke(Object obj) {
        // Selectors 0 to 4 call o, f, r, V and m, and any other value, including the 6 set by the
        // name constructor, reaches A.
        switch (this.a) {
            case 0: {
                int index = this.c;
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) this.b, index, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                int index = this.c;
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.b, index, (AnalyticsListener) obj);
                return;
            }
            case 2: {
                int index = this.c;
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.b, index, (AnalyticsListener) obj);
                return;
            }
            case 3: {
                int index = this.c;
                DefaultAnalyticsCollector.V((AnalyticsListener.EventTime) this.b, index, (AnalyticsListener) obj);
                return;
            }
            case 4: {
                int index = this.c;
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.b, index, (AnalyticsListener) obj);
                return;
            }
            default: {
                int index = this.c;
                DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) this.b, index, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
