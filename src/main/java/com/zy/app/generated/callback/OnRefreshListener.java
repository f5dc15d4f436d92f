/*
 * Turns each swipe-to-refresh gesture into a call to the ActionCallback given at construction.
 */
package com.zy.app.generated.callback;

import click.ActionCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ActionCallback handler;

    public OnRefreshListener(ActionCallback actionCallback, int i) {
        this.handler = actionCallback;
    }

    @Override
    public final void onRefresh() {
        // The handler is not null-checked, so it must be non-null.
        this.handler.onAction();
    }
}
