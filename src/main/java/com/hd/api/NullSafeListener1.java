package com.hd.api;

/**
 * Forwards results to the wrapped callback, if one is set.
 */
final class NullSafeListener1 implements com.b.a.a {
    final com.b.a.a delegate;
    NullSafeListener1(com.b.a.a delegate) { this.delegate = delegate; }
    @Override
    public void a(com.b.a.c result) {
        // The null check runs on every call, so a null delegate silently drops every result.
        if (delegate != null) delegate.a(result);
    }
}
