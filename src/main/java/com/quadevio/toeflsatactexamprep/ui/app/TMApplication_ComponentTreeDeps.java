/*
 * Declares no members, so only its type can be referenced.
 */
package com.quadevio.toeflsatactexamprep.ui.app;

public final class TMApplication_ComponentTreeDeps {
}
