/*
 * Stand-in for Smaato's functional interface com.smaato.sdk.core.util.fi.Consumer, which no
 * registry serves: takes one value.
 */
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T t);
}
