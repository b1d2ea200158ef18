/*
 * Empty marker class whose only content is its ComponentTreeDeps annotation.
 */
package com.cylara.news;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class NbcNews_ComponentTreeDeps {
}
