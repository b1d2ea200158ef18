/*
 * Callable whose call and finalize methods each throw NullPointerException when invoked.
 */
package com.cylara.news.dao

internal class LocationDaoCallable : java.util.concurrent.Callable<Any?> {
  public override fun call(): Any? {
    throw NullPointerException()
  }

  public fun finalize() {
    throw NullPointerException()
  }
}
