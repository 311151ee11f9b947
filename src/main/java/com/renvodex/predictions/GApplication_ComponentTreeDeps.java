/*
 * Empty final class with no fields, methods or state.
 */
package com.renvodex.predictions;

public final class GApplication_ComponentTreeDeps {
}
