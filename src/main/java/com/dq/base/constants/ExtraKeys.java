/*
 * String keys for Bundle extras; JUMP_CLASS is the key Jump.getArgs uses to store a target class.
 */
package com.dq.base.constants;

public interface ExtraKeys {

    String CLASS_NAME = "className";

    String TITLE = "title";

    String STYLE = "style";

    String URL = "url";

    String IS_USE = "isUse";

    String TEXT = "text";

    String ID = "id";
    String TYPE = "type";

    String IS_CANCEL = "isCancel";

    String RESULT = "result";

    String DATA = "data";

    String JUMP_CLASS = "jump_class";
}
