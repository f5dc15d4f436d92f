/*
 * A method marker kept at runtime so that ConverterFactory can read it; a bare @Encrypt yields
 * false and turns encryption off for that call.
 */
package com.zy.app.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Encrypt {
    boolean value() default false;
}
