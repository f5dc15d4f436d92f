package com.dq.base.model;

/**
 * An item that a banner can show: the source of its image.
 */
public interface BannerImage {
    String getImageSrc();
}
