/*
 * Empty Serializable base type with no fields or methods, so subclasses inherit only the
 * Serializable marker.
 */
package com.pelsarix.cinitalia.mvp.model.entity;

import java.io.Serializable;

public class BaseUser implements Serializable {
}
