package com.hd.api;

/**
 * Passes each result to the delegate, or drops it when the delegate is null.
 */
final class NullSafeListener11 implements com.b.a.a {
    final com.b.a.a delegate;
    NullSafeListener11(com.b.a.a delegate) { this.delegate = delegate; }
    @Override
    public void a(com.b.a.c result) {
        if (delegate != null) delegate.a(result);
    }
}
