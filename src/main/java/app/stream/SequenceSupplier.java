/*
 * Wraps a Kotlin Sequence as a Supplier that hands out a Java Stream over it.
 */
package app.stream;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class SequenceSupplier implements Supplier {
    public final Sequence sequence;

    public SequenceSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Object get() {
        // Each call builds a new Stream over the same stored sequence.
        return StreamsKt.asStream(this.sequence);
    }
}
