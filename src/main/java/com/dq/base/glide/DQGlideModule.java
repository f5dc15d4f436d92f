/*
 * Empty app-level Glide module, so Glide runs with default settings.
 */
package com.dq.base.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class DQGlideModule extends AppGlideModule {
}
