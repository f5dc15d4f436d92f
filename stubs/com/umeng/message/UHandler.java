// Stand-in for Umeng push (com.umeng.umsdk:push 6.0.1), see PushAgent: what handles a push message the user acted on.
package com.umeng.message;

public interface UHandler {
}
