/*
 * getArgs puts cls under JUMP_CLASS into args, or into a new Bundle when args is null, and returns
 * that Bundle.
 */
package com.dq.base.constants;

import android.os.Bundle;

public class Jump {

    public static <T> Bundle getArgs(Bundle args, Class<T> cls) {
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable(ExtraKeys.JUMP_CLASS, cls);
        return args;
    }

}
