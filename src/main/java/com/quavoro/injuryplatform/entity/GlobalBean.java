/*
 * Declares an empty class with no fields or methods.
 */
package com.quavoro.injuryplatform.entity;

public class GlobalBean {
}
