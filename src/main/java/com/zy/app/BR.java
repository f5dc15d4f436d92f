package com.zy.app;

/**
 * Data binding variable ids of the app: the same app-wide numbering as com.dq.base.BR, whose
 * fields this class inherits.
 */
public class BR extends com.dq.base.BR {
}
