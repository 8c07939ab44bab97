// Stand-in for the codetail circular-reveal library's animator listener.
package io.codetail.a;

public interface h {
    /** The reveal ended. */
    void a();

    /** The reveal started. */
    void b();

    /** The reveal was cancelled. */
    void c();

    /** The reveal repeated. */
    void d();
}
