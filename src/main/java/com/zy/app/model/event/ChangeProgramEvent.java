/*
 * Event carrying one RespProgram, set when it is built and read through getProgram.
 */
package com.zy.app.model.event;

import com.zy.app.model.response.RespProgram;

public class ChangeProgramEvent {

    private RespProgram program;

    public ChangeProgramEvent(RespProgram program) {
        this.program = program;
    }

    public RespProgram getProgram() {
        return program;
    }
}
