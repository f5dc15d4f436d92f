package com.pelsarix.cinitalia.mvp.model.entity.theme;

import java.io.Serializable;

/**
 * A colour theme: style id, example image, name, and whether it is the current one (status 1).
 */
public class Theme implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int image;
    private int name;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
