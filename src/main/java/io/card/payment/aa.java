/*
 * Extends the trimmed, non-empty check so the text is valid only at 20 characters or fewer. a() in
 * ab calls b(), so completion follows this limit too.
 */
package io.card.payment;

final class aa
    extends ab implements ah {

    // maximum length
    private int a = 20;

    public final boolean b() {
        return super.b() && c().length() <= a;
    }
}
