/*
 * Builds the default food column: id "2" for non-Italian languages or "7" otherwise, style and
 * column type "1", and an empty name.
 */
package com.zy.app.model.response;

import app.main.AppGlobals;

public class RespOtherProgramStyle {
    public RespProgram food;

    public RespOtherProgramStyle() {
        food = new RespProgram();
        food.id = AppGlobals.isNonItalianLanguage() ? "2" : "7";
        food.style = "1";
        food.columnType = "1";
        food.name = "";
    }
}
