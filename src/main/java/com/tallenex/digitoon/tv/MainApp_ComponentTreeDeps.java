/*
 * Declares an empty final class holding no fields, methods or state.
 */
package com.tallenex.digitoon.tv;

public final class MainApp_ComponentTreeDeps {
}
