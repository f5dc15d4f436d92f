package com.zy.app.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 友情链接栏目
 */
public class RespFriendshipProgram extends RespProgram implements Serializable {

    /**
     * 子栏目
     */
    public List<RespFriendshipProgram> child;
}
