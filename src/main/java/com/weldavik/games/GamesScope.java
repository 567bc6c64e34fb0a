/*
 * Runtime-retained scope: bindings marked with it get one instance per component that carries it.
 */
package com.weldavik.games;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface GamesScope {
}
